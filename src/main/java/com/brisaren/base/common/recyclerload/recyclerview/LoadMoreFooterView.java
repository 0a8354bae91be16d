/*
 * Footer row for a list that shows one of four states as centred text and collapses to zero height
 * when idle. Each state method sets the state field, the row height and the text together, so
 * getState matches what is on screen. onComplete and reset empty the text and collapse the row.
 * setNoMore(false) clears only the no-more state, leaving a loading or failure row as it is.
 */
package com.brisaren.base.common.recyclerload.recyclerview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisaren.base.R;
import com.brisaren.base.callback.LoadMoreView;

/**
 * Footer of {@link LRecyclerView}: loading, no-more and failure (tap to retry) texts.
 */
class LoadMoreFooterView extends TextView implements LoadMoreView {

    static final int STATE_COMPLETE = 0;
    static final int STATE_LOADING = 1;
    static final int STATE_NO_MORE = 2;
    static final int STATE_FAILURE = 3;

    private int state = STATE_COMPLETE;

    LoadMoreFooterView(Context context) {
        super(context);
        // 12 dp in pixels; at density 2 this gives 24 px of padding above and below.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setGravity(Gravity.CENTER);
        // Layout params must exist before onComplete runs, because show reads and changes
        // getLayoutParams.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        onComplete();
    }

    private void show(boolean shown) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // A height of 0 keeps the row in the adapter while it takes no space on screen.
        params.height = shown ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        setLayoutParams(params);
    }

    int getState() {
        return state;
    }

    @Override
    public View getFootView() {
        return this;
    }

    @Override
    public void showLoading() {
        state = STATE_LOADING;
        show(true);
        setText(R.string.base_list_loading_more);
    }

    @Override
    public void setNoMore(boolean noMore) {
        if (noMore) {
            state = STATE_NO_MORE;
            show(true);
            setText(R.string.base_list_no_more);
        } else if (state == STATE_NO_MORE) {
            onComplete();
        }
    }

    /**
     * The state stays STATE_COMPLETE, so getState reports the row as idle even though it is
     * visible with the check-more text.
     */
    void showCheckMore() {
        state = STATE_COMPLETE;
        show(true);
        setText(R.string.base_list_check_more);
    }

    @Override
    public void showFailure() {
        state = STATE_FAILURE;
        show(true);
        setText(R.string.base_list_load_failed);
    }

    @Override
    public void onComplete() {
        state = STATE_COMPLETE;
        setText("");
        show(false);
    }

    @Override
    public void reset() {
        onComplete();
    }
}
