/*
 * Holds the paging parameters sent to the endpoint named by getUrlAction: limit, offset, optType
 * and weightValue. All four are nullable wrapper types. MineProductPresenter sets them on one
 * reused instance before each execution, so any value not reset keeps its earlier setting.
 */
package com.brisaren.mine.person.activity.product;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class MineProductRequest extends MapiHttpRequest
{
    private Integer limit;
    private Integer offset;
    private Integer optType;
    /**
     * Null for a refresh; for later pages it is set from the previous reply.
     */
    private Long weightValue;

    public MineProductRequest(MessageHost activity)
    {
        super(activity);
    }

    public Integer getLimit() {
        return limit;
    }

    public Integer getOffset() {
        return offset;
    }

    public Integer getOptType() {
        return optType;
    }

    public Long getWeightValue() {
        return weightValue;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public void setOptType(Integer optType) {
        this.optType = optType;
    }

    public void setWeightValue(Long weightValue) {
        this.weightValue = weightValue;
    }

    @Override
    public String getUrlAction()
    {
        return "v1/crm/myInfoList";
    }
}
