/*
 * Callback through which the area and sort popups report the condition the user picked.
 */
package com.brisaren.store.callback;

import com.brisaren.store.model.SelectConditionInfo;

/**
 * 选择条件的回调
 */
public interface SelectConditionCallback {
    void onConditionSelected(SelectConditionInfo conditionInfo);
}
