package com.brisaren.base.stateview;

import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.base.presenter.BaseRecyclerAdapter;
import com.brisaren.base.presenter.ListDelegate;

/**
 * A list page: the list presenter bound to a {@link ListDelegate} (the list) and a
 * {@link StateViewPresenter} (its loading, empty and failure states). Subclasses send the
 * requests in {@link #refresh()} and in loadMore/loadPage/loadData.
 */
public abstract class StateViewListPage<T, K extends BaseViewHolder> extends BaseRecyclerAdapter<T, K> {

    /**
     * Title, text and icon of the empty state.
     */
    public interface EmptyStateProvider {
        default String getEmptyTitle() {
            return EmptyStateDefaults.defaultEmptyTitle(this);
        }

        String getEmptyMessage();

        default int getEmptyIconRes() {
            return EmptyStateDefaults.defaultEmptyIconRes(this);
        }
    }

    /**
     * The bound list; the same object as {@link #view} and {@link #adapter}.
     */
    public ListDelegate<T, K> listDelegate;
    public ListDelegate<T, K> adapter;
    public ListDelegate<T, K> pageView;
    public StateViewPresenter presenter;
    public StateViewPresenter stateView;
    private EmptyStateProvider emptyStateProvider;

    @Override
    public void bindView(ListDelegate<T, ? extends K> view) {
        super.bindView(view);
        this.listDelegate = this.view;
        this.adapter = this.view;
        this.pageView = this.view;
    }

    public void bindStateView(ListDelegate<T, ? extends K> view) {
        bindView(view);
    }

    public void setListDelegate(ListDelegate<T, ? extends K> view) {
        bindView(view);
    }

    public void bindListDelegate(ListDelegate<T, ? extends K> view) {
        bindView(view);
    }

    public void setListLoader(ListDelegate<T, ? extends K> view) {
        bindView(view);
    }

    public void reloadData(ListDelegate<T, ? extends K> view) {
        bindView(view);
    }

    /**
     * Binds the state presenter and shows its progress view until the first page answers.
     */
    public void bindStateView(StateViewPresenter presenter) {
        this.presenter = presenter;
        this.stateView = presenter;
        presenter.setRetryAction(this::refresh);
        if (emptyStateProvider != null) {
            presenter.setEmptyState(emptyStateProvider);
        }
        presenter.showProgress();
    }

    public void bindStateView(StateViewPresenter presenter, EmptyStateProvider provider) {
        setEmptyProvider(provider);
        bindStateView(presenter);
    }

    public void setStateViews(StateViewPresenter presenter, EmptyStateProvider provider) {
        bindStateView(presenter, provider);
    }

    public void setStateViewPresenter(StateViewPresenter presenter) {
        bindStateView(presenter);
    }

    public void setLoadingView(StateViewPresenter presenter) {
        bindStateView(presenter);
    }

    public void setStateView(StateViewPresenter presenter) {
        bindStateView(presenter);
    }

    public void setHeaderProvider(StateViewPresenter presenter) {
        bindStateView(presenter);
    }

    public void setEmptyProvider(StateViewPresenter presenter) {
        bindStateView(presenter);
    }

    public void setEmptyProvider(EmptyStateProvider provider) {
        this.emptyStateProvider = provider;
        if (presenter != null) {
            presenter.setEmptyState(provider);
        }
    }

    public void setEmptyViewProvider(EmptyStateProvider provider) {
        setEmptyProvider(provider);
    }

    @Override
    public abstract void refresh();

    /**
     * Asks for page {@code page} (from 2) of {@code pageSize} items; subclasses override this or
     * one of its other names, loadPage and loadData.
     */
    @Override
    public void loadMore(int page, int pageSize) {
        loadPage(page, pageSize);
    }

    public void loadPage(int page, int pageSize) {
        loadData(page, pageSize);
    }

    public void loadData(int page, int pageSize) {
    }

    public void reload() {
        reloadData((String) null);
    }

    public void reload(String query) {
        reloadData(query);
    }

    public void clearData() {
        reloadData((String) null);
    }

    public <P extends String> void onQuery(P query) {
        reloadData(query);
    }
}
