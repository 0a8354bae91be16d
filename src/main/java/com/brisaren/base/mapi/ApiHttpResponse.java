/*
 * Envelope for MAPI responses: a numeric status, a string error code and message, a typed
 * Serializable payload, a user id and an API version. ApiCallback compares the status with the
 * request's success code and the errCode with known error values, and stores the uid when it is
 * non-empty.
 */
package com.brisaren.base.mapi;

import com.brisaren.base.common.http.core.CommonHttpResponse;

import java.io.Serializable;

public class ApiHttpResponse<Content extends Serializable> extends CommonHttpResponse {
    /**
     * 状态码
     */
    private int status;

    /**
     * 错误码
     */
    private String errCode;

    /**
     * 错误消息
     */
    private String msg;

    /**
     * 返回的内容
     */
    private Content content;


    /**
     * 用户的标识
     */
    private String uid;

    private String apiVersion;

    public String getApiVersion() {
        return apiVersion;
    }

    public Content getContent() {
        return content;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * A primitive int, so a status never set reads as 0.
     */
    public int getStatus() {
        return status;
    }

    public String getUid() {
        return uid;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
