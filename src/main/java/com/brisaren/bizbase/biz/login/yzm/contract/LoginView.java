package com.brisaren.bizbase.biz.login.yzm.contract;

import com.brisaren.base.core.mvp.BaseCallback;

/**
 * Adds nothing to BaseCallback; P, bounded by PresenterContract, appears in no member.
 */
public interface LoginView<P extends PresenterContract> extends BaseCallback {
}
