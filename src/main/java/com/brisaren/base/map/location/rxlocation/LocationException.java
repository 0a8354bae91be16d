/*
 * Checked exception that carries a numeric location-failure code next to its message, with
 * constants that pair user-facing texts and codes.
 */
package com.brisaren.base.map.location.rxlocation;

public class LocationException extends Exception{
    public static final String PERMISSION_SERVICE_DENY = "定位服务开关关闭";
    public static final String PERMISSION_DENY = "定位权限获取失败";
    public static final String LOCATION_FAILED = "定位失败";
    public static final String REFUSED_NOT_REMIND_FAILED = "权限被拒绝,定位失败";

    /**
     * Codes run from 0 to 3, but the constructor accepts any int without checking it.
     */
    public static final int PERMISSION_DENY_CODE = 0;
    public static final int LOCATION_FAILED_CODE = 1;
    public static final int LOCATION_SERVICE_FAILED_CODE = 2;
    public static final int REFUSED_NOT_REMIND = 3;

    private int code;
    /**
     * Kept apart from Throwable's message, so setMsg changes getMsg while getMessage keeps the
     * constructor's text.
     */
    private String msg;

    public LocationException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
