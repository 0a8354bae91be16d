package com.brisaren.base.common.http.core;

/**
 * The envelope's errCode values that ApiCallback tells apart.
 */
public enum MapiErrorCode {
    BUSINESS_ERROR("BUSINESS_ERROR"),
    CHECK_RIGHT_ERROR("CHECK_RIGHT_ERROR"),
    SENSITIVE_WORDS_ERROR("SENSITIVE_WORDS_ERROR");

    private final String value;

    MapiErrorCode(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
