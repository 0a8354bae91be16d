/*
 * Adds a pull-to-refresh header and a load-more footer to a RecyclerView by handing both to a
 * WrapperAdapter when one is set. Touch moves resize the header while it is attached, and the
 * release decides whether a refresh starts. Reaching the last row asks the load-more callback for
 * the adapter's next page. The refreshing, loadingMore and noMore flags keep the two loads apart
 * and block repeat requests until refreshComplete, setNoMore or the load callback clears them.
 */
package com.brisaren.base.common.recyclerload.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.brisaren.base.callback.ActionListener;
import com.brisaren.base.callback.LoadCallback;
import com.brisaren.base.callback.OnLoadMoreCallback;

/**
 * RecyclerView with pull to refresh (header at position 0) and load more at the end (footer with
 * loading, no-more and failure states). Give it a {@link WrapperAdapter}.
 */
public class LRecyclerView extends RecyclerView {

    /**
     * Finger travel is halved before it reaches the header, so a 100-pixel drag grows it by 50.
     */
    private static final float DRAG_RATE = 2f;

    private boolean pullRefreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    /**
     * -1 means no gesture is in progress. The first event then seeds lastY, so the first move has
     * a delta of zero.
     */
    private float lastY = -1;

    private ActionListener refreshListener;
    private OnLoadMoreCallback loadMoreCallback;
    private WrapperAdapter wrapperAdapter;
    private final RefreshHeaderView refreshHeader;
    private final LoadMoreFooterView loadMoreFooter;

    public LRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public LRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeader = new RefreshHeaderView(context);
        loadMoreFooter = new LoadMoreFooterView(context);
        loadMoreFooter.setOnClickListener(v -> {
            // a failed page is asked for again on a tap
            if (loadMoreFooter.getState() == LoadMoreFooterView.STATE_FAILURE) {
                loadMore();
            }
        });
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Only a WrapperAdapter is given the header and footer. Other adapters are set unchanged.
        if (adapter instanceof WrapperAdapter) {
            wrapperAdapter = (WrapperAdapter) adapter;
            wrapperAdapter.setHeaderView(refreshHeader);
            wrapperAdapter.setFooterView(loadMoreFooter);
        }
        super.setAdapter(adapter);
    }

    public void setOnRefreshListener(ActionListener listener) {
        this.refreshListener = listener;
    }

    public void setOnLoadMoreCallback(OnLoadMoreCallback callback) {
        this.loadMoreCallback = callback;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        this.pullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
        if (!enabled) {
            loadMoreFooter.onComplete();
        }
    }

    /**
     * Replaces paging by a "check more" footer whose tap runs the listener.
     */
    public void setCheckMoreListener(ActionListener listener) {
        // The flag is cleared so that reaching the end starts no page load. The new click listener
        // replaces the retry-on-failure one set in the constructor.
        loadMoreEnabled = false;
        loadMoreFooter.showCheckMore();
        loadMoreFooter.setOnClickListener(v -> listener.onAction());
    }

    public boolean hasHeaderItem() {
        return wrapperAdapter != null && wrapperAdapter.hasHeader();
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isNoMore() {
        return noMore;
    }

    /**
     * Shows the footer's no-more text and stops asking for pages, or allows them again.
     */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        // Clearing loadingMore here lets a load start again once noMore is false.
        loadingMore = false;
        loadMoreFooter.setNoMore(noMore);
    }

    /**
     * Shows the refresh header and asks the listener for the first page.
     */
    public void forceRefresh() {
        if (refreshing) {
            return;
        }
        // Scrolling to the top first puts the header row on screen while it shows refreshing.
        scrollToPosition(0);
        refreshHeader.startRefreshing();
        startRefresh();
    }

    private void startRefresh() {
        refreshing = true;
        loadingMore = false;
        if (refreshListener != null) {
            refreshListener.onAction();
        }
    }

    /**
     * Ends a refresh; a first page shorter than pageSize means there are no more pages.
     */
    public void refreshComplete(int pageSize) {
        refreshing = false;
        refreshHeader.reset();
        if (wrapperAdapter != null) {
            // The adapter is reset before counting. With pageSize 20, a first page of 12 inner
            // items sets noMore, while 20 or more leaves paging on.
            wrapperAdapter.reset();
            setNoMore(wrapperAdapter.getInnerAdapter().getItemCount() < pageSize);
        } else {
            setNoMore(false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = e.getRawY() - lastY;
                lastY = e.getRawY();
                // The header follows the finger only while pull refresh is on, nothing is
                // refreshing and the header is attached. Downward moves grow it, and once it
                // shows, upward moves shrink it too.
                if (pullRefreshEnabled && !refreshing && isOnTop()
                        && (deltaY > 0 || refreshHeader.getVisibleHeight() > 0)) {
                    refreshHeader.onPull(e.getRawY(), deltaY / DRAG_RATE);
                    if (refreshHeader.getVisibleHeight() > 0) {
                        // While the header has height, RecyclerView doesn't get the move, so the
                        // list doesn't scroll under the pull.
                        return false;
                    }
                }
                break;
            default:
                // Up, cancel and any other action end the gesture. The header's release step
                // decides whether it is now refreshing, and only then is the listener called.
                lastY = -1;
                if (pullRefreshEnabled && !refreshing && isOnTop()) {
                    refreshHeader.onRelease();
                    if (refreshHeader.getType() == RefreshHeaderView.STATE_REFRESHING) {
                        startRefresh();
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    private boolean isOnTop() {
        return hasHeaderItem() && refreshHeader.getParent() != null;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Only downward scrolls, or passes with dy 0, can start a load. Scrolling back up never
        // does.
        if (dy >= 0 && isLastItemVisible()) {
            loadMore();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && isLastItemVisible()) {
            loadMore();
        }
    }

    private boolean isLastItemVisible() {
        LayoutManager manager = getLayoutManager();
        if (wrapperAdapter == null || manager == null) {
            return false;
        }
        int last;
        if (manager instanceof GridLayoutManager || manager instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            int[] positions = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
            last = 0;
            for (int position : positions) {
                last = Math.max(last, position);
            }
        } else {
            return false;
        }
        // the last row on screen (the footer may have no height while it waits)
        return last >= wrapperAdapter.getItemCount() - 2;
    }

    private void loadMore() {
        // Paging off, no more pages, a refresh or page already running, no callback, or an empty
        // list each block the request. An empty list leaves the first page to the refresh.
        if (!loadMoreEnabled || noMore || refreshing || loadingMore || loadMoreCallback == null
                || wrapperAdapter == null || wrapperAdapter.getInnerAdapter().getItemCount() == 0) {
            return;
        }
        loadingMore = true;
        loadMoreFooter.showLoading();
        // On success onPageLoaded advances the adapter's page. On failure the page stays, so a tap
        // on the footer asks for the same page again.
        loadMoreCallback.onLoadMore(wrapperAdapter.getCurrentPage() + 1, wrapperAdapter.getPageSize(), new LoadCallback() {
            @Override
            public void onSuccess() {
                loadingMore = false;
                wrapperAdapter.onPageLoaded();
                loadMoreFooter.onComplete();
            }

            @Override
            public void onFailure() {
                loadingMore = false;
                loadMoreFooter.showFailure();
            }
        });
    }
}
