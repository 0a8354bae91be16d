/*
 * Presenter actions for loading the first page and later pages of a list.
 */
package com.brisaren.base.presenter;

import com.brisaren.base.adapter.BaseViewHolder;

public interface Refreshable<T, K extends BaseViewHolder> {
    void refresh();

    void loadMore(int offset, int size);
}
