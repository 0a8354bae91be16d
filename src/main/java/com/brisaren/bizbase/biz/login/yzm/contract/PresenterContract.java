package com.brisaren.bizbase.biz.login.yzm.contract;

/**
 * Empty marker interface that serves as the bound for LoginView's type parameter.
 */
public interface PresenterContract {
}
