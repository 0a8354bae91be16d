package com.brisaren.bizbase.biz.login.yzm.a;

/**
 * Empty marker interface, used only to bound LoginView's type parameter.
 */
public interface PresenterContract {
}
