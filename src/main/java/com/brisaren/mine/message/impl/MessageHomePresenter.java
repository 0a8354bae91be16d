/*
 * Presenter for the message home shown in the personal centre. requestMessageHome pairs a request
 * bound to the current fragment with a MessageHomeCallback that points back to this presenter, and
 * hands both to RequestExecutor.
 */
package com.brisaren.mine.message.impl;

import android.content.Context;

import com.brisaren.base.core.mvp.BasePresenter;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.mine.message.mapi.MessageHomeRequest;
import com.brisaren.mine.personalmsg.PersonalMsgFragment;
import com.brisaren.mine.message.view.MessagePresenterBase;

/**
 * 个人中心-消息首页
 */
public class MessageHomePresenter extends BasePresenter<PersonalMsgFragment> implements MessagePresenterBase {

    public MessageHomePresenter(Context context, PersonalMsgFragment baseFragment) {
        super(context, baseFragment);

    }

    /**
     * 请求 消息首页
     */
    public void requestMessageHome() {
        MessageHomeRequest request = new MessageHomeRequest(getView());
        // The callback keeps this presenter and reads its view only when the response arrives, not
        // when the request is sent.
        MessageHomeCallback callback = new MessageHomeCallback(this);
        RequestExecutor.execute(request, callback);
    }


}
