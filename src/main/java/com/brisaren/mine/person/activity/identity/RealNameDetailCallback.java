/*
 * Fills the real-name detail screen: on business success with content, it writes the real name and
 * identity card number into the activity's nameTv and idNumTv. onFinish does nothing.
 */
package com.brisaren.mine.person.activity.identity;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.mine.person.mapi.IdentityCertifiedDetailResponse;

class RealNameDetailCallback extends ApiCallback<ApiHttpResponse<IdentityCertifiedDetailResponse>> {
    final RealNameCertifiedActivity activity;

    RealNameDetailCallback(RealNameCertifiedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(boolean isException, Object data) {

        // 服务请求失败
    }

    @Override
    public void onBusinessSuccess(ApiHttpResponse<IdentityCertifiedDetailResponse> response) {

        // 成功获取到实名认证的详情
        if(response != null && response.getContent() != null) {

            IdentityCertifiedDetailResponse detail = response.getContent();

            activity.nameTv.setText(detail.getRealName());
            activity.idNumTv.setText(detail.getIdentityCard());
        }
    }
}
