/*
 * Holds the nickname query and paging values for a member search and returns
 * "v1/home/search/member" as its action; SearchUserResponse returns a weightValue of the same name
 * and type.
 */
package com.brisaren.news.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class SearchUserRequest extends MapiHttpRequest {
    private String nickName;
    /**
     * offset, limit and lastId are primitives, so unset values read as 0 instead of null; only
     * weightValue can be null here, unlike NewsSearchRequest, where every paging field is boxed.
     */
    private int offset;
    private int limit;
    private long lastId;
    private Long weightValue;

    public SearchUserRequest(MessageHost host) {
        super(host);
    }

    @Override
    public String getUrlAction() {
        return "v1/home/search/member";
    }

    public long getLastId() {
        return lastId;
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

    public void setLastId(long lastId) {
        this.lastId = lastId;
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

}
