/*
 * Handles the first member-detail reply. Non-empty content is drawn through applyDetail, and its
 * vip value is stored in UserSession.
 */
package com.brisaren.mine.person.activity.member;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.user.UserSession;
import com.brisaren.mine.person.mapi.MemberCenterDetailResponse;

class MemberDetailCallback extends ApiCallback<ApiHttpResponse<MemberCenterDetailResponse>> {
    final MemberCenterActivity activity;

    MemberDetailCallback(MemberCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBusinessSuccess(ApiHttpResponse<MemberCenterDetailResponse> response) {
        // A null response or null content leaves the page as initView and initContext left it.
        if (response == null || response.getContent() == null) {
            return;
        }

        // applyDetail reads the icon, name and identity from UserSession and the label, plans and
        // rights from this response.
        activity.applyDetail(response.getContent());
        UserSession.setVip(response.getContent().getVip());
    }

    @Override
    public void onFinish(boolean isException, Object data) {
        // A failure shows the empty page.
        activity.showEmptyPage();
    }
}
