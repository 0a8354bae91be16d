/*
 * Request with a member id and an int type that forwards its MessageHost to MapiHttpRequest and
 * names a fixed disable path.
 */
package com.brisaren.bizbase.biz.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class MemberDisableRequest extends MapiHttpRequest {

    private String memberId;
    /**
     * Primitive int, so an unset type is 0 rather than null, and callers cannot leave it empty.
     */
    private int    type;

    public MemberDisableRequest(MessageHost messageHost){
        super(messageHost);
    }

    public String getMemberId() {
        return memberId;
    }

    public int getType() {
        return type;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String getUrlAction() {
        return "v1/member/disable";
    }
}
