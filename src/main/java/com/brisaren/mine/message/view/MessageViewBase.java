package com.brisaren.mine.message.view;

import com.brisaren.base.core.mvp.BaseCallback;
import com.brisaren.base.host.ActivityHost;

/**
 * 消息模块 V 层 -- 接口   (V  -->  P)
 */
public interface MessageViewBase<P extends MessagePresenterBase> extends BaseCallback,ActivityHost {
}
