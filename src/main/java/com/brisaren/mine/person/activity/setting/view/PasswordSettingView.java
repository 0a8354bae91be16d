/*
 * Empty interface with no methods, implemented by SettingPasswordPresenter.
 */
package com.brisaren.mine.person.activity.setting.view;

public interface PasswordSettingView {
}
