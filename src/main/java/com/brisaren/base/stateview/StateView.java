/*
 * Frames a list's content view with loading, empty and failure views, each inflated the first time
 * its state is shown and kept afterwards. show records the state, inflates the missing view, then
 * makes only that state's view visible and hides the others. The empty view's layout can be
 * swapped, and its texts are bound when it is inflated and again whenever they change. Taps on the
 * failure view call whatever retry listener is set at that moment.
 */
package com.brisaren.base.stateview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisaren.base.R;

/**
 * Frame around a list's content view that shows one of: the content, a loading view, an empty
 * view (layout set by {@link #setEmptyResource}) or a failure view that retries on a tap.
 */
public class StateView extends FrameLayout {

    public static final int STATE_CONTENT = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_ERROR = 3;

    private View contentView;
    private View loadingView;
    private View emptyView;
    private View errorView;
    private int emptyResource = R.layout.base_layout_stateview_base_empty;
    private String emptyTitle;
    private String emptySubText;
    private int emptyIconRes;
    private OnClickListener retryListener;
    /**
     * No state view exists until a state other than content is first shown.
     */
    private int state = STATE_CONTENT;

    public StateView(Context context) {
        super(context);
    }

    void setContentView(View contentView) {
        this.contentView = contentView;
    }

    public void setEmptyResource(int layoutRes) {
        // A different layout drops the inflated empty view so the next show inflates the new
        // layout; setting the same layout keeps the current view.
        if (layoutRes != emptyResource && emptyView != null) {
            removeView(emptyView);
            emptyView = null;
        }
        emptyResource = layoutRes;
        // While empty is shown, the new layout is inflated and shown right away.
        if (state == STATE_EMPTY) {
            show(STATE_EMPTY);
        }
    }

    /**
     * Before the empty view exists, the values are only stored and are bound when it is inflated.
     */
    void setEmptyTexts(String title, String subText, int iconRes) {
        emptyTitle = title;
        emptySubText = subText;
        emptyIconRes = iconRes;
        if (emptyView != null) {
            bindEmptyView();
        }
    }

    /**
     * Keeps the title and icon and replaces only the sub text.
     */
    void setEmptySubText(String subText) {
        setEmptyTexts(emptyTitle, subText, emptyIconRes);
    }

    void setRetryListener(OnClickListener retryListener) {
        this.retryListener = retryListener;
    }

    public int getState() {
        return state;
    }

    public void showContent() {
        show(STATE_CONTENT);
    }

    public void showLoading() {
        show(STATE_LOADING);
    }

    public void showEmpty() {
        show(STATE_EMPTY);
    }

    public void showError() {
        show(STATE_ERROR);
    }

    private void show(int state) {
        this.state = state;
        // Each state view is inflated once, the first time its state is shown.
        if (state == STATE_LOADING && loadingView == null) {
            loadingView = inflate(R.layout.base_layout_stateview_loading);
        } else if (state == STATE_EMPTY && emptyView == null) {
            emptyView = inflate(emptyResource);
            bindEmptyView();
        } else if (state == STATE_ERROR && errorView == null) {
            errorView = inflate(R.layout.base_layout_stateview_error);
            // The listener field is read on each tap, so a listener set after inflation still
            // works.
            errorView.setOnClickListener(v -> {
                if (retryListener != null) {
                    retryListener.onClick(v);
                }
            });
        }
        // Views that were never inflated are skipped; for example, showEmpty hides content,
        // loading and failure and shows the empty view.
        setShown(contentView, state == STATE_CONTENT);
        setShown(loadingView, state == STATE_LOADING);
        setShown(emptyView, state == STATE_EMPTY);
        setShown(errorView, state == STATE_ERROR);
    }

    private View inflate(int layoutRes) {
        // Not attached during inflation, so the layout's root comes back with layout params built
        // for this frame, and addView then adds it.
        View view = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        addView(view);
        return view;
    }

    private void bindEmptyView() {
        // A custom empty layout may lack any of these ids; a missing view, a null text or an icon
        // of 0 leaves the layout's own content.
        TextView title = emptyView.findViewById(R.id.state_empty_title);
        if (title != null && emptyTitle != null) {
            title.setText(emptyTitle);
        }
        TextView subText = emptyView.findViewById(R.id.state_empty_sub_text);
        if (subText != null && emptySubText != null) {
            subText.setText(emptySubText);
        }
        ImageView icon = emptyView.findViewById(R.id.state_empty_icon);
        if (icon != null && emptyIconRes != 0) {
            icon.setImageResource(emptyIconRes);
        }
    }

    private static void setShown(View view, boolean shown) {
        if (view != null) {
            view.setVisibility(shown ? VISIBLE : GONE);
        }
    }
}
