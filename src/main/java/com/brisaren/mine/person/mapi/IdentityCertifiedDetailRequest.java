/*
 * Asks for the details of one certification kind, chosen by optType, at a fixed action path.
 */
package com.brisaren.mine.person.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

/**
 * description:已认证信息详情请求 (optType 1 real name, 2 career, 3 enterprise)
 */
public class IdentityCertifiedDetailRequest extends MapiHttpRequest {

    /**
     * If never set, this stays 0, which is outside the three documented types.
     */
    private int optType;

    public IdentityCertifiedDetailRequest(MessageHost messageHost) {
        super(messageHost);
    }

    public void setOptType(int optType) {
        this.optType = optType;
    }

    @Override
    public String getUrlAction() {
        return "v1/crm/auth/detail";
    }
}
