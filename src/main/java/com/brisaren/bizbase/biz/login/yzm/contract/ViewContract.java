package com.brisaren.bizbase.biz.login.yzm.contract;

/**
 * Empty marker interface, implemented by LoginPresenter and bounding LoginPresenterContract's
 * parameter.
 */
public interface ViewContract {
}
