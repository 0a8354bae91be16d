/*
 * Declares the message home view contract, joining the base callback and activity host interfaces
 * with two hooks.
 */
package com.brisaren.mine.message;

import com.brisaren.base.core.mvp.BaseCallback;
import com.brisaren.base.host.ActivityHost;

/**
 * 消息首页[消息首页(显示在个人中心)]
 */
public interface MessageHomeView extends BaseCallback, ActivityHost {

   void getPresenter();

   void onSuccess();

}
