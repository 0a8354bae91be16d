package com.brisaren.bizbase.util.oss;

import java.io.Serializable;

/**
 * Content of the upload signature reply: the whole Authorization value ("OSS ak:signature").
 */
public class PicSignatureResponse implements Serializable {
    private String sign;

    public String getSign() {
        return sign;
    }
}
