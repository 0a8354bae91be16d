/*
 * Eagerly built singleton that holds one OSSClient, used for both uploads and deletes. The
 * constructor sets 15-second connect and socket timeouts, at most 5 concurrent requests and 2
 * retries. The endpoint comes from OssConfig. Every request is signed through
 * OssCredentialProvider, which fetches the signature from the app server.
 */
package com.brisaren.bizbase.util.oss;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.brisaren.base.application.RApplication;
import com.brisaren.base.evnconfig.EnvConfig;

/**
 * 初始化图片上传到阿里云Oss鉴权类（单例）
 * OssUploader
 */
public class OssClientHolder {
    //单例
    private static final OssClientHolder INSTANCE = new OssClientHolder();
    private static final String endpoint = EnvConfig.getMapiUrl();
    private OSSClient client = null;

    /**
     * Runs when the class is first loaded, through the static INSTANCE field.
     * RApplication.getInstance must already return the application by the first time this class is
     * touched.
     */
    private OssClientHolder() {
        ClientConfiguration conf = new ClientConfiguration();
        // 15 * 1000 = 15000 milliseconds.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        OSSCustomSignerCredentialProvider credentialProvider = new OssCredentialProvider(this);
        client = new OSSClient(RApplication.getInstance(), OssConfig.getEndpoint(), credentialProvider, conf);
    }

    public static OssClientHolder getInstance() {
        return INSTANCE;
    }

    public OSSClient getClient() {
        return client;
    }
}
