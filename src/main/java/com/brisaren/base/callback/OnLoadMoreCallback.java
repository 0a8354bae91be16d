/*
 * Asked for the next page by number and size; the given LoadCallback reports how that load ended.
 */
package com.brisaren.base.callback;

public interface OnLoadMoreCallback {
    void onLoadMore(int page, int pageSize, LoadCallback loadCallback);
}
