/*
 * Cancels one kind of certification, chosen by optType, at a fixed action path.
 */
package com.brisaren.mine.person.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

/**
 * description:取消认证请求 (optType 1 real name, 3 enterprise)
 */
public class CancelIdentityCertificationRequest extends MapiHttpRequest {

    /**
     * A primitive int, so an unset optType is 0, which matches neither documented value.
     */
    private int optType;

    public CancelIdentityCertificationRequest(MessageHost messageHost) {
        super(messageHost);
    }

    public void setOptType(int optType) {
        this.optType = optType;
    }

    @Override
    public String getUrlAction() {
        return "v1/crm/auth/cancel";
    }
}
