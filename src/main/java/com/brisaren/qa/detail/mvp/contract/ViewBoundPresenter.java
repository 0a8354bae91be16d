package com.brisaren.qa.detail.mvp.contract;

import com.brisaren.base.core.mvp.BaseCallback;

/*
 * @描述：      绑定表现者类型的视图接口
 */
public interface ViewBoundPresenter<P extends NewsDetailView> extends BaseCallback {

}
