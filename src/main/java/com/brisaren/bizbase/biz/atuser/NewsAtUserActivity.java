/*
 * Screen for picking a user from a searchable list. start opens it for a result with request code
 * 1200, a list delegate shows the users that NewsAtUserListPresenter loads, and tapping a row
 * hands the chosen user back to the caller and finishes. The search box filters the list by
 * nickname when the keyboard's search action fires.
 */
package com.brisaren.bizbase.biz.atuser;

import android.content.Context;
import android.content.Intent;

import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.common.widget.EditTextWithDel;
import com.brisaren.base.host.ActivityHost;
import com.brisaren.base.presenter.ListDelegate;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.biz.atuser.adapter.NewsAtUserAdapter;
import com.brisaren.bizbase.biz.atuser.adapter.NewsAtUserItemViewHolder;
import com.brisaren.bizbase.biz.atuser.request.NewsAtUserListPresenter;
import com.brisaren.bizbase.model.NewsUserModel;
import com.brisaren.bizbase.list.callback.ListCallback;
import com.brisaren.bizbase.list.callback.ListCallbacks;

public class NewsAtUserActivity extends RBaseHeaderActivity implements ListCallback {

    public static void start(ActivityHost activityHost) {
        activityHost.startActivityForResult(new Intent(activityHost.getContext(), NewsAtUserActivity.class), 1200);
    }

    NewsAtUserListPresenter presenter;

    NewsAtUserAdapter adapter;
    private ListDelegate<NewsUserModel, NewsAtUserItemViewHolder> listController;

    @Override
    public void initContext(Context context) {
        // The delegate needs the recyclerView that initContent assigns. refresh runs last, after
        // the presenter has its list and state views bound.
        listController = new NewsAtUserListDelegate(this);
        listController.bindRecyclerView(recyclerView);

        presenter = createPresenter();
        presenter.bindView(listController);
        presenter.bindStateView(new NewsAtUserLoadingView(this, context));

        searchInput.addTextChangedListener(new NewsAtUserTextWatcher(this));
        searchInput.setOnEditorActionListener(new NewsAtUserEditorActionListener(this));

        refresh();
    }

    @Override
    public void refresh() {
        presenter.reloadList();
    }

    @Override
    public void initData() {

    }

    @Override
    public int initTransitionAnim() {
        return R.layout.news_at_user_activity_layout;
    }

    @Override
    public void initContent() {
        searchInput = (EditTextWithDel) findViewById(R.id.et_user_input);
        recyclerView = (LRecyclerView) findViewById(R.id.query_list);

        setTitle("@我的关注");
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Protected factory, so a subclass can supply another presenter; this activity serves as both
     * the message host and the list callback.
     */
    protected NewsAtUserListPresenter createPresenter() {
        return new NewsAtUserListPresenter(this, this);
    }

    /**
     * Called by the refresh callback: onSuccess when the refreshed list has rows, onFailure when
     * it is empty and also from that callback's onFinish.
     */
    @Override
    public void onSuccess() {
        ListCallbacks.notifyRefresh(this);
    }

    @Override
    public void onFailure() {
        ListCallbacks.notifySuccess(this);
    }

    /**
     * Package-private so that the editor listener, list delegate and loading view in this package
     * can reach them.
     */
    EditTextWithDel searchInput;
    LRecyclerView recyclerView;
}
