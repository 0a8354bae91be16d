/*
 * Screen that lists the users already invited to one question; start opens it with the question id
 * as an intent extra. initData reads the id and initContent finds the recycler view and styles the
 * status bar. initContext then builds the list helper and an InvitePresenter and starts the first
 * load, so it needs both earlier steps to have run. The presenter reports back through the
 * InviteView methods, and setInviteCount puts the formatted count into the title.
 */
package com.brisaren.qa.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.presenter.ListDelegate;
import com.brisaren.base.statusbar.StatusBarHelper;
import com.brisaren.bizbase.social.action.CountFormatter;
import com.brisaren.bizbase.list.callback.ListCallbacks;
import com.brisaren.news.R;
import com.brisaren.qa.model.InvitedNewsUserModel;
import com.brisaren.qa.publish.adapter.InviteUserAdapter;
import com.brisaren.qa.publish.adapter.NewsQaInviteUserItemViewHolder;
import com.brisaren.qa.user.invite.InvitePresenter;
import com.brisaren.qa.user.invite.InviteView;

public class HasInvitedUserActivity extends RBaseHeaderActivity implements InviteView {
    LRecyclerView recyclerView;
    InviteUserAdapter adapter;
    private ListDelegate<InvitedNewsUserModel, NewsQaInviteUserItemViewHolder> listHelper;
    private InvitePresenter presenter;
    private String qaId;

    @Override
    public void initData() {
        if (getIntent() != null) {
            // qaId stays null when the intent has no extra under this key. start writes the extra
            // under the same key.
            qaId = getIntent().getStringExtra("qa_info_id");
        }
    }

    @Override
    public int initTransitionAnim() {
        return R.layout.news_invite_user_fragment_layout;
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void initContent() {
        recyclerView = (LRecyclerView) findViewById(R.id.rl_list);
        StatusBarHelper.setStatusBarColor(this, getResources().getColor(com.brisaren.base.R.color.color_f7f7f7));
        StatusBarHelper.setLightStatusBar(this);
    }

    protected InvitePresenter createPresenter() {
        // The presenter gets the question id read in initData and the fixed value 4 in the
        // position where InviteFragment passes its inviteUserType argument.
        return new InvitePresenter(this, this, qaId, 4);
    }

    @Override
    public void refresh() {
        // Guards calls that arrive before initContext has created the presenter.
        if (presenter != null) {
            presenter.refresh();
        }
    }

    public static void start(Context context, String qaId) {
        Intent intent = new Intent(context, HasInvitedUserActivity.class);
        intent.putExtra("qa_info_id", qaId);
        context.startActivity(intent);
    }

    @Override
    public void initContext(Context context) {
        // Order matters here. The helper binds the recycler view first. The presenter is then
        // given its loading view and list delegate, and only after that does refresh start a load.
        listHelper = new HasInvitedListHelper(this);
        listHelper.bindRecyclerView(recyclerView);
        presenter = createPresenter();
        presenter.setLoadingView(new HasInvitedLoadingView(this, context));
        presenter.setListDelegate(listHelper);
        // Pull-to-refresh is turned off, so the first load comes only from the refresh call below.
        recyclerView.setPullRefreshEnabled(false);
        refresh();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onFailure() {
        ListCallbacks.notifySuccess(this);
    }

    @Override
    public void onSuccess() {
        ListCallbacks.notifyRefresh(this);
    }

    @Override
    public void setInviteCount(int count) {
        // The count is passed through CountFormatter and inserted into the title string resource.
        setTitle(getString(R.string.qa_has_invite_title, CountFormatter.formatCount(count)));
    }
}
