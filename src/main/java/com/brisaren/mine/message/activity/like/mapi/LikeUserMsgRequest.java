/*
 * Request object for the like-message list call, carrying paging and filter values through plain
 * getters and setters and naming its action as v1/message/likeList.
 */
package com.brisaren.mine.message.activity.like.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class LikeUserMsgRequest extends MapiHttpRequest {
    /**
     * limit and offset are primitives, so they are 0 until set.
     */
    private int limit;
    private int offset;
    /**
     * optType and weightValue are boxed, so they can be left null, which an int or long field
     * could not hold.
     */
    private Integer optType;
    private Long weightValue;
    
    public LikeUserMsgRequest(final MessageHost messageHost) {
        super(messageHost);
    }
    
    public int getLimit() {
        return this.limit;
    }
    
    public int getOffset() {
        return this.offset;
    }
    
    public Integer getOptType() {
        return this.optType;
    }
    
    public Long getWeightValue() {
        return this.weightValue;
    }
    
    public void setLimit(final int limit) {
        this.limit = limit;
    }
    
    public void setOffset(final int offset) {
        this.offset = offset;
    }
    
    public void setOptType(final Integer optType) {
        this.optType = optType;
    }
    
    public void setWeightValue(final Long weightValue) {
        this.weightValue = weightValue;
    }
    
    @Override
    public String getUrlAction() {
        return "v1/message/likeList";
    }
}
