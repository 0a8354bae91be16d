/*
 * Signs OSS requests by sending the content to be signed to the app server and returning the
 * server's signature. Each call makes a blocking HTTP request through PicSignatureHelper on
 * whatever thread the SDK signs from.
 */
package com.brisaren.bizbase.util.oss;

import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.brisaren.base.application.RApplication;
import com.brisaren.base.log.LogUtils;

/**
 * OssClient鉴权类
 * OssClientHolder
 */
class OssCredentialProvider extends OSSCustomSignerCredentialProvider {
    final OssClientHolder owner;

    OssCredentialProvider(OssClientHolder owner) {
        this.owner = owner;
    }

    @Override
    public String signContent(String content) {
        LogUtils.logMessage("图片返回Content----->" + content);
        PicSignatureRequest request = new PicSignatureRequest(RApplication.getInstance());
        // The business type is fixed at 2 for every signature, whatever business type the upload
        // itself uses.
        request.setBusinessType(2);
        request.setContent(content);
        // PicSignatureHelper returns "" on any failure, and that empty string is handed back to
        // the SDK as the signature.
        String signature = PicSignatureHelper.requestSignature(request);
        return signature;
    }
}
