/*
 * Receives the member detail response for PersonalCenterFragment. On business success with content
 * present, it saves the content to UserSession first and then binds it to the fragment. Error
 * toasts and the loading indicator are off, and the finish hook is empty.
 */
package com.brisaren.mine.personal;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.biz.user.detail.mapi.MineMemberInfoResponse;
import com.brisaren.bizbase.user.UserSession;

class PersonalInfoCallback extends ApiCallback<ApiHttpResponse<MineMemberInfoResponse>> {

    final PersonalCenterFragment fragment;

    PersonalInfoCallback(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onBusinessSuccess(ApiHttpResponse<MineMemberInfoResponse> response) {

        // A null response or null content skips both the session cache and the UI update, so the
        // fragment keeps its earlier state.
        if (response != null && response.getContent() != null) {
            //缓存 会员信息 具体业务
            UserSession.saveMemberInfo(response.getContent());
            //更新 会员信息 UI
            fragment.bindMemberInfo(response.getContent());
        }
    }

    @Override
    public boolean isErrorToastEnabled() {
        return false;
    }

    @Override
    public boolean isLoadingEnabled() {
        return false;
    }

    @Override
    public void onFinish(boolean isException, Object data) {

    }
}
