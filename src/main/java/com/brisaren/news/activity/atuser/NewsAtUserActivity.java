/*
 * Shows a searchable list of users to pick from, opened for a result through start with
 * REQUEST_CODE. initViews finds the search field and the list. initData then creates the list
 * loader, binds it to the list, builds the presenter and hands it the loader and a request
 * callback. It also attaches the search listeners and triggers the first load. As a LoadingView,
 * the activity shows and dismisses the loading indicator when the presenter asks.
 */
package com.brisaren.news.activity.atuser;

import android.content.Context;
import android.content.Intent;

import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.common.widget.EditTextWithDel;
import com.brisaren.base.core.list.loader.ListLoader;
import com.brisaren.base.navigation.ActivityLauncher;
import com.brisaren.bizbase.component.loading.view.LoadingHelper;
import com.brisaren.bizbase.component.loading.view.LoadingView;
import com.brisaren.bizbase.model.NewsUserModel;
import com.brisaren.news.R;
import com.brisaren.news.activity.detail.mvp.AtUserListPresenter;
import com.brisaren.news.adapter.NewsAtUserAdapter;
import com.brisaren.news.adapter.NewsAtUserItemViewHolder;

public class NewsAtUserActivity extends RBaseHeaderActivity implements LoadingView {

    /**
     * Request code passed to startActivityForResult by start; a caller matches the returned result
     * against this value.
     */
    public static final int REQUEST_CODE = 1200;

    EditTextWithDel searchInput;
    LRecyclerView recyclerView;

    NewsAtUserAdapter adapter;
    AtUserListPresenter presenter;
    private ListLoader<NewsUserModel, NewsAtUserItemViewHolder> dataLoader;

    @Override
    public int getContentLayoutId() {
        return R.layout.news_at_user_activity_layout;
    }

    @Override
    public void initExtras() {
    }

    @Override
    public void initViews() {
        searchInput = findViewById(R.id.et_user_input);
        recyclerView = findViewById(R.id.query_list);
        setTitle("@\u6211\u7684\u5173\u6ce8");
    }

    protected AtUserListPresenter createPresenter() {
        return new AtUserListPresenter(this, this);
    }


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void refresh() {
        // presenter is only created in initData, so this must not run before initData has.
        presenter.refresh();
    }

    public static void start(ActivityLauncher activity) {
        activity.startActivityForResult(new Intent(activity.getContext(), NewsAtUserActivity.class), REQUEST_CODE);
    }

    @Override
    public void initData(Context context) {
        // The loader is bound to the list before the presenter receives it, and the request
        // callback is set before any load starts.
        dataLoader = new NewsAtUserListLoader(this);
        dataLoader.bindRecyclerView(recyclerView);
        presenter = createPresenter();
        presenter.setListLoader(dataLoader);
        presenter.setRequestCallback(new NewsAtUserRequestCallback(this, context));
        searchInput.addTextChangedListener(new UserInputTextWatcher(this));
        searchInput.setOnEditorActionListener(new UserInputEditorActionListener(this));
        // The first load happens last, after the loader, callback and search listeners are all in
        // place.
        refresh();
    }

    @Override
    public void onSuccess() {
        LoadingHelper.dismiss(this);
    }

    @Override
    public void showLoading() {
        LoadingHelper.show(this);
    }
}
