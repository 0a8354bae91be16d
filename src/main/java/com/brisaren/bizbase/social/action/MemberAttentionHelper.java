/*
 * Sends a follow or unfollow request for a member and hands the reply to
 * MemberAttentionResponseHandler, which updates the session and publishes the change.
 */
package com.brisaren.bizbase.social.action;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.bizbase.biz.mapi.MemberAttentionRequest;

public class MemberAttentionHelper {
    public interface MemberAttentionCallback {
        void onSuccess();

        void onFailure();
    }

    public static void setMemberAttention(MessageHost host, String memberId, boolean isAttention) {
        // Passes a null callback, so the handler's null checks skip every notification.
        setMemberAttentionWithCallback(host, memberId, isAttention, null);
    }

    public static void setMemberAttentionWithCallback(MessageHost host, String memberId, boolean isAttention, MemberAttentionCallback callback) {
        MemberAttentionRequest request = new MemberAttentionRequest(host);
        request.setMemberId(memberId);
        // The request encodes the action as a number: 1 to follow, 2 to unfollow.
        if (isAttention) {
            request.setType(1);
        } else {
            request.setType(2);
        }

        // The member id and flag go to the handler so it can build the AttentionEvent on success.
        RequestExecutor.execute(request, new MemberAttentionResponseHandler(host, memberId, isAttention, callback));
    }
}
