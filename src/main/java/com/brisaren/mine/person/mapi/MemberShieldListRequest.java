/*
 * Paged request for the list of blocked members. The caller sets offset and limit, and the action
 * path is fixed.
 */
package com.brisaren.mine.person.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

/**
 * description:屏蔽用户列表请求
 */
public class MemberShieldListRequest extends MapiHttpRequest {

    /**
     * Integer rather than int, so an unset offset or limit is null rather than 0.
     */
    private Integer offset;
    private Integer limit;

    public MemberShieldListRequest(MessageHost messageHost) {
        super(messageHost);
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    @Override
    public String getUrlAction() {
        return "v1/member/disableList";
    }
}
