/*
 * Receives the message home API response for a presenter. The loading indicator is off and the
 * finish hook does nothing. On business success, the content goes to the presenter's view when
 * both the view and the content exist.
 */
package com.brisaren.mine.message.impl;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.mine.message.mapi.MessageHomeResponse;

/**
 * 消息首页[消息首页(显示在个人中心)]回调
 */
class MessageHomeCallback extends ApiCallback<ApiHttpResponse<MessageHomeResponse>> {

    final MessageHomePresenter presenter;

    MessageHomeCallback(MessageHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isLoadingEnabled() {
        return false;
    }

    @Override
    public void onFinish(boolean isException, Object data) {

    }

    @Override
    public void onBusinessSuccess(ApiHttpResponse<MessageHomeResponse> response) {
        // When the presenter has no view at the time the response arrives, the result is dropped.
        if (this.presenter.getView() != null) {
            if (response != null && response.getContent() != null) {
                /**
                 * 更新界面消息数据
                 */
                this.presenter.getView().showMessages(response.getContent());
            }
        }
    }

}
