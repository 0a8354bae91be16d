/*
 * Empty type that PasswordLoginPresenterImpl implements and PasswordLoginView's P is bounded by.
 */
package com.brisaren.bizbase.biz.login.password.contract;

public interface PasswordLoginPresenter {

}
