package com.brisaren.bizbase.biz.login.password.contract;

import com.brisaren.base.core.mvp.BaseCallback;

/**
 * Adds nothing to BaseCallback. P must be a PasswordLoginPresenter.
 */
public interface PasswordLoginView<P extends PasswordLoginPresenter> extends BaseCallback {
}
