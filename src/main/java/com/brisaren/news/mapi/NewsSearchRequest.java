/*
 * Holds the query text and paging values for a post search and returns "v1/home/search/info" as
 * its action.
 */
package com.brisaren.news.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class NewsSearchRequest extends MapiHttpRequest {

    /**
     * content : string
     * offset : 0
     * limit : 0
     * lastId : 0
     */

    private String content;
    /**
     * All paging fields are boxed, so any left unset stays null rather than 0, unlike the
     * primitive offset, limit and lastId in SearchUserRequest.
     */
    private Integer offset;
    private Integer limit;
    private Long lastId;
    
    /**
     * weightValue has the same name and Long type as the value NewsSearchResponse returns, so a
     * caller can carry that value into the next request.
     */
    private Long weightValue;

    public NewsSearchRequest(MessageHost host) {
        super(host);
    }

    @Override
    public String getUrlAction() {
        return "v1/home/search/info";
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getOffset() {
        return offset;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public Long getLastId() {
        return lastId;
    }

    public void setLastId(Long lastId) {
        this.lastId = lastId;
    }

    public Long getWeightValue() {
        return weightValue;
    }

    public void setWeightValue(Long weightValue) {
        this.weightValue = weightValue;
    }
    
}
