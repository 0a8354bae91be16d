/*
 * Describes the data behind a wheel: an item count, a view for each index that may reuse
 * convertView, an empty view used for padding, and DataSetObserver registration so the wheel can
 * learn of data changes.
 */
package com.brisaren.base.common.commonlib.spinnerwheel;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {
    /**
     * 获取一共多少个item
     */
    int getItemsCount();

    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * 获取一个空view，用于item的填充
     */
    View getEmptyItem(View convertView, ViewGroup parent);

    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);
}
