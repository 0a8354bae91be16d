/*
 * Turns the unread message count reply into the message-tab dot: a count above 0 shows it, and 0
 * or less hides it.
 */
package com.brisaren.bc.home.presenter;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bc.home.mapi.HomeMsgCountResponse;

class MsgCountCallback extends ApiCallback<ApiHttpResponse<HomeMsgCountResponse>> {
    final HomePresenter presenter;
    MsgCountCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isLoadingEnabled() {
        return false;
    }

    @Override
    public void onSuccess(ApiHttpResponse<HomeMsgCountResponse> apiHttpResponse) {
        // A detached view or a reply without content leaves the dot unchanged, as does a failure
        // below.
        if (presenter.getView() != null && apiHttpResponse != null && apiHttpResponse.getContent() != null) {
            presenter.getView().setMsgTabDotVisible(apiHttpResponse.getContent().getCount() > 0); // 检测是否要显示小红点
        }
    }

    @Override
    public void onFailure(boolean isException, Object data) {
    }
}
