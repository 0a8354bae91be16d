package com.brisaren.bizbase.biz.login.password.contract;

import com.brisaren.base.arch.mvp.BaseView;

/**
 * Adds nothing to BaseView. P must be a PasswordLoginPresenter.
 */
public interface PasswordLoginView<P extends PasswordLoginPresenter> extends BaseView {
}
