/*
 * Contract for a list footer view and the load-more states it shows.
 */
package com.brisaren.base.callback;

import android.view.View;

public interface LoadMoreView {
    View getFootView();
    void showLoading();
    void setNoMore(boolean noMore);
    void showFailure();
    void onComplete();
    void reset();
}
