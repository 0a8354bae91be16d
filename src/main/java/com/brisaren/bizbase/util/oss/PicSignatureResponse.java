package com.brisaren.bizbase.util.oss;

/**
 * Content of the upload signature reply: the whole Authorization value ("OSS ak:signature").
 */
public class PicSignatureResponse {
    private String sign;

    public String getSign() {
        return sign;
    }
}
