/*
 * Carries the parameters for the signature endpoint: a business type, the content to sign, and the
 * relative action path that PicSignatureHelper appends to the API base URL.
 */
package com.brisaren.bizbase.util.oss;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PicSignatureRequest extends MapiHttpRequest {

    private int businessType;
    private String content;

    public PicSignatureRequest(MessageHost messageHost) {
        super(messageHost);
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        try {
            // Stores the UTF-8 URL-encoded form, so buildQueryString can append it as-is. For
            // example, "a b" becomes "a+b", and getContent returns the encoded text.
            this.content = URLEncoder.encode(content, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            this.content = content;
        }
    }

    @Override
    public String getUrlAction() {
        return "v1/base/signature";
    }
}
