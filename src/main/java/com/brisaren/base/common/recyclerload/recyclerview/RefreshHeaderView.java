/*
 * Pull-to-refresh header whose height tracks the finger and whose text shows one of three states.
 * onPull grows or shrinks the row by each move delta and switches between normal and
 * release-to-refresh around refreshHeight. onRelease then either holds the row at refreshHeight
 * while refreshing or collapses it. While refreshing, pulls are ignored, and only reset returns
 * the header to normal at zero height.
 */
package com.brisaren.base.common.recyclerload.recyclerview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisaren.base.R;
import com.brisaren.base.callback.RefreshHeader;

/**
 * Pull-to-refresh header of {@link LRecyclerView}: a text row whose height follows the finger.
 */
class RefreshHeaderView extends TextView implements RefreshHeader {

    static final int STATE_NORMAL = 0;
    static final int STATE_RELEASE_TO_REFRESH = 1;
    static final int STATE_REFRESHING = 2;

    private final int refreshHeight;
    private int state = STATE_NORMAL;

    RefreshHeaderView(Context context) {
        super(context);
        // 56 dp in pixels; at density 3 both the threshold and the refreshing height are 168 px.
        refreshHeight = (int) (56 * context.getResources().getDisplayMetrics().density);
        setGravity(Gravity.CENTER);
        // Starts at height 0, so the header takes no space until it is pulled.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        setText(R.string.base_list_pull_to_refresh);
    }

    @Override
    public View getHeaderView() {
        return this;
    }

    @Override
    public int getVisibleHeight() {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Returns 0 instead of failing when no layout params are set yet.
        return params == null ? 0 : params.height;
    }

    private void setVisibleHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Clamped at 0 so an upward move cannot produce a negative height, which layout params
        // would read as MATCH_PARENT or WRAP_CONTENT.
        params.height = Math.max(0, height);
        setLayoutParams(params);
    }

    @Override
    public int getType() {
        return state;
    }

    @Override
    public boolean isTop() {
        return getParent() != null && getTop() >= 0;
    }

    @Override
    public void onPull(float moveY, float deltaY) {
        if (state == STATE_REFRESHING) {
            return;
        }
        // Example with a 168 px threshold: height 150 plus deltaY 30 gives 180, which switches to
        // release-to-refresh; a later delta of -20 gives 160, which switches back to normal.
        setVisibleHeight((int) (getVisibleHeight() + deltaY));
        setState(getVisibleHeight() > refreshHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
    }

    @Override
    public void onRelease() {
        if (state == STATE_RELEASE_TO_REFRESH) {
            startRefreshing();
        } else if (state != STATE_REFRESHING) {
            reset();
        }
    }

    void startRefreshing() {
        setState(STATE_REFRESHING);
        setVisibleHeight(refreshHeight);
    }

    private void setState(int state) {
        this.state = state;
        if (state == STATE_REFRESHING) {
            setText(R.string.base_list_refreshing);
        } else if (state == STATE_RELEASE_TO_REFRESH) {
            setText(R.string.base_list_release_to_refresh);
        } else {
            setText(R.string.base_list_pull_to_refresh);
        }
    }

    @Override
    public void reset() {
        setState(STATE_NORMAL);
        setVisibleHeight(0);
    }
}
