/*
 * Handles the reply to a follow or unfollow request. A reply with content refreshes the session's
 * vip value and then either shows the server's message as a member-right tip, or broadcasts an
 * AttentionEvent and reports success. A failed request reports failure, and the base class shows
 * the error toast.
 */
package com.brisaren.bizbase.social.action;

import android.content.Context;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.device.StringUtils;
import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.base.utils.EventBus;
import com.brisaren.bizbase.biz.event.AttentionEvent;
import com.brisaren.bizbase.biz.member.MemberRightTipHelper;
import com.brisaren.bizbase.biz.mapi.MemberAttentionResponse;
import com.brisaren.bizbase.user.UserSession;

class MemberAttentionResponseHandler extends ApiCallback<ApiHttpResponse<MemberAttentionResponse>> {
    final MessageHost host;
    final String memberId;
    final boolean isAttention;
    final MemberAttentionHelper.MemberAttentionCallback callback;

    MemberAttentionResponseHandler(MessageHost host, String memberId, boolean isAttention, MemberAttentionHelper.MemberAttentionCallback callback) {
        this.host = host;
        this.memberId = memberId;
        this.isAttention = isAttention;
        this.callback = callback;
    }

    @Override
    public boolean isLoadingEnabled() {
        return false;
    }

    @Override
    public boolean isErrorToastEnabled() {
        return true;
    }

    @Override
    public void onError(boolean isException, Object data) {
        if (callback != null) {
            callback.onFailure();
        }
    }

    @Override
    public void onSuccess(ApiHttpResponse<MemberAttentionResponse> response) {
        // A null response or empty content ends here without telling the callback anything.
        if (response != null && response.getContent() != null) {
            MemberAttentionResponse res = response.getContent();
            // The vip value is stored before the message check, so it changes even when the action
            // is refused.
            UserSession.setVip(res.getVip());
            // A non-empty message stops the flow: no event is posted and the callback gets neither
            // success nor failure.
            if (!StringUtils.isEmpty(res.getErrMsg())) {
                if (host == null) {
                    return;
                }

                // The cast needs the host to be a Context as well as a MessageHost.
                MemberRightTipHelper.showMemberRightTipWithTitle((Context) host, res.getErrMsg());
                return;
            }

            // The event is posted before the callback runs, so other listeners see the change
            // first.
            AttentionEvent event = new AttentionEvent();
            event.setMemberId(memberId);
            event.setAttention(isAttention);
            EventBus.getInstance().post(event);

            if (callback != null) {
                callback.onSuccess();
            }
        }
    }
}
