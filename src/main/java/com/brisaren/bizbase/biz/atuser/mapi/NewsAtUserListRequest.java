/*
 * A MapiHttpRequest whose getUrlAction names the v1/member/at endpoint. Callers fill limit,
 * offset, nickName and weightValue through the setters before the request is used.
 */
package com.brisaren.bizbase.biz.atuser.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class NewsAtUserListRequest extends MapiHttpRequest {
    private int limit;
    private String nickName;
    private int offset;
    /**
     * This is a boxed Long, so it stays null when never set, while limit and offset default to 0.
     */
    private Long weightValue;

    public NewsAtUserListRequest(MessageHost messageHost) {
        super(messageHost);
    }

    public int getLimit() {
        return limit;
    }

    public String getNickName() {
        return nickName;
    }

    public int getOffset() {
        return offset;
    }

    public Long getWeightValue() {
        return weightValue;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setWeightValue(Long weightValue) {
        this.weightValue = weightValue;
    }

    @Override
    public String getUrlAction() {
        return "v1/member/at";
    }
}
