/*
 * Holds the query fields for the user-list request whose action path is "v1/member/at": a nickname
 * filter, paging by limit and offset, and a weightValue.
 */
package com.brisaren.news.activity.atuser.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class NewsAtUserListRequest extends MapiHttpRequest {
    private int limit;
    private String nickName;
    private int offset;
    /**
     * Boxed Long so it can stay null when unset, while the int fields default to 0.
     */
    private Long weightValue;

    public NewsAtUserListRequest(MessageHost p) {
        super(p);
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
