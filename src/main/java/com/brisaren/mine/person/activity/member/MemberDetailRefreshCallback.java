/*
 * Handles the detail reply requested from onResume after a payment was started. It updates only
 * the member label, and only when the new text is non-empty, plus the VIP flag in UserSession.
 * Lists, selections and the header image are left alone. Its onFinish is empty, so unlike
 * MemberDetailCallback it never switches to the empty page.
 */
package com.brisaren.mine.person.activity.member;

import com.brisaren.base.device.StringUtils;
import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.user.UserSession;
import com.brisaren.mine.person.mapi.MemberCenterDetailResponse;

class MemberDetailRefreshCallback extends ApiCallback<ApiHttpResponse<MemberCenterDetailResponse>> {
    final MemberCenterActivity activity;

    MemberDetailRefreshCallback(MemberCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(boolean isException, Object data) {

    }

    @Override
    public void onBusinessSuccess(ApiHttpResponse<MemberCenterDetailResponse> response) {
        if (response == null || response.getContent() == null) {
            return;
        }

        MemberCenterDetailResponse detailResponse = response.getContent();

        // An empty label from the server keeps the current text instead of blanking it.
        if (!StringUtils.isEmpty(detailResponse.getContent())) {
            activity.labelView.setText(detailResponse.getContent());
        }

        // The VIP flag is stored even when the label is left unchanged.
        UserSession.setVip(response.getContent().getVip());

    }
}
