/*
 * Empty view contract extending BaseCallback, parameterised by a PasswordSettingView type.
 */
package com.brisaren.mine.person.activity.setting.view;

import com.brisaren.base.core.mvp.BaseCallback;

public interface SettingView<P extends PasswordSettingView> extends BaseCallback {
}
