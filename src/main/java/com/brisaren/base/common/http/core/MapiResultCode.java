package com.brisaren.base.common.http.core;

/**
 * The envelope's status values: 200 success, 400 business error (its msg is shown), 500 system error.
 */
public enum MapiResultCode {
    SUCCESS(200),
    BUSINESS_ERROR(400),
    SYSTEM_ERROR(500);

    private final int value;

    MapiResultCode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
