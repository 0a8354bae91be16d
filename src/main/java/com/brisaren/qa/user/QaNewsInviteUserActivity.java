/*
 * Invite screen for one question; start opens it with the question id as an intent extra. It shows
 * two InviteFragment tabs, each created with a different invite user type, and a nickname search
 * list that replaces the tabs while a search is active. initData reads the id and initContent
 * looks up the views. initContext then builds the search presenter, the tab fragments, the pager
 * and the search listeners, so it depends on both earlier steps. The total invite count is held
 * here and pushed to both tabs and the header text. Invites from the search list go through
 * sendInvite and updateInvited.
 */
package com.brisaren.qa.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.common.widget.EditTextWithDel;
import com.brisaren.base.common.widget.NoSlideViewPager;
import com.brisaren.base.presenter.ListDelegate;
import com.brisaren.base.statusbar.StatusBarHelper;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.base.widget.HomeTabLayout;
import com.brisaren.bizbase.social.action.CountFormatter;
import com.brisaren.bizbase.list.callback.ListCallbacks;
import com.brisaren.news.R;
import com.brisaren.qa.mapi.QuestionInviteRequest;
import com.brisaren.qa.model.InvitedNewsUserModel;
import com.brisaren.qa.publish.adapter.InviteUserAdapter;
import com.brisaren.qa.publish.adapter.NewsQaInviteUserItemViewHolder;
import com.brisaren.qa.user.invite.InvitePresenter;
import com.brisaren.qa.user.invite.InviteView;

import java.util.ArrayList;
import java.util.List;

public class QaNewsInviteUserActivity extends RBaseHeaderActivity implements InviteView {
    InvitePresenter presenter;
    LinearLayout tabDataLayout;
    RelativeLayout searchDataLayout;
    EditTextWithDel searchInput;
    LRecyclerView searchList;
    private RelativeLayout addContainer;
    private HomeTabLayout tabLayout;
    private NoSlideViewPager viewPager;
    InviteUserAdapter searchAdapter;
    private ListDelegate<InvitedNewsUserModel, NewsQaInviteUserItemViewHolder> listHelper;

    /**
     * The helper binds searchList first, and the presenter then receives the loading view and list
     * delegate. No load starts here: a search begins only when SearchEditorActionListener sets a
     * nickname and calls presenter.refresh.
     */
    private void setupList() {
        listHelper = new QaNewsInviteListHelper(this);
        listHelper.bindRecyclerView(searchList);
        // The presenter is built with qaId, so initData must already have run. setupList is called
        // from initContext.
        presenter = createPresenter();
        presenter.setLoadingView(new QaNewsLoadingView(this, this.getContext()));
        presenter.setListDelegate(listHelper);
        searchList.setPullRefreshEnabled(false);
    }

    @Override
    public void initContent() {
        searchInput = findViewById(R.id.et_user_input);
        addContainer = findViewById(R.id.add_container);
        tabDataLayout = findViewById(R.id.tab_data_layout);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        // setInviteCount writes to countText, so count updates must not arrive before this lookup.
        countText = findViewById(R.id.already_title);
        searchList = findViewById(R.id.search_rl);

        searchDataLayout = findViewById(R.id.search_data_layout);
        setTitle("邀请");
        StatusBarHelper.setStatusBarColor(this, getResources().getColor(com.brisaren.base.R.color.color_f7f7f7));
        StatusBarHelper.setLightStatusBar(this);
    }

    protected InvitePresenter createPresenter() {
        // The presenter gets the question id and the fixed value 3 in the position where
        // InviteFragment passes its inviteUserType argument.
        return new InvitePresenter(this, this, qaId, 3);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // searchAdapter is set only by the list helper's createAdapter, so it can still be null
        // here.
        if (searchAdapter != null) {
            searchAdapter.clearDisposables();
        }
    }

    @Override
    public void widgetClick(View view) {
        // addContainer is given this activity as its click listener in initContext. Tapping it
        // opens the already-invited screen for the same question id.
        switch (view.getId()) {
            case R.id.add_container:
                HasInvitedUserActivity.start(this, qaId);
                break;
        }
    }

    /**
     * Sends one QuestionInviteRequest for this question and the row's member id. The search rows
     * change only when QaInviteResponseCallback reports success.
     */
    void sendInvite(final InvitedNewsUserModel model) {
        QuestionInviteRequest request = new QuestionInviteRequest(this);
        request.setQuestionId(qaId);
        request.setMemberId(model.getMemberId());
        RequestExecutor.execute(request, new QaInviteResponseCallback(this, model));
    }

    /**
     * Parallel lists read by InviteTabPagerAdapter. Index 0 holds recommendFragment and index 1
     * holds followFragment, each with its title at the same index.
     */
    ArrayList<String> tabTitles = new ArrayList<>();
    ArrayList<Fragment> tabFragments = new ArrayList<>();
    private FragmentPagerAdapter pagerAdapter;
    private InviteFragment recommendFragment;
    private InviteFragment followFragment;
    private TextView countText;
    private String qaId;
    /**
     * Screen-wide invite total shown in countText. It is kept in step with the tabs through
     * setInviteCount.
     */
    private int inviteCount;

    @Override
    public void initData() {
        if (getIntent() != null) {
            qaId = getIntent().getStringExtra("qa_info_id");
        }
    }

    @Override
    public int initTransitionAnim() {
        return R.layout.news_invite_user_list_activity_layout;
    }

    public static void start(Context context, String qaId) {
        Intent intent = new Intent(context, QaNewsInviteUserActivity.class);
        intent.putExtra("qa_info_id", qaId);
        context.startActivity(intent);
    }

    @Override
    public void initContext(Context context) {
        setupList();

        // One listener serves both tabs and ignores the model. Any count a tab reports, whether
        // from its presenter or from an invite, becomes the screen total.
        InviteFragment.OnInviteCountListener inviteCountListener = (count, model) -> {
            setInviteCount(count);
        };

        Bundle param = new Bundle();
        param.putString("qa_info_id", qaId);
        // The two tabs differ only in the invite user type, 1 or 2. Each fragment reads its type
        // in initArguments and passes it to its own presenter.
        param.putInt("qa_invite_user_type", 1);
        recommendFragment = new InviteFragment();
        recommendFragment.setOnInviteCountListener(inviteCountListener);
        recommendFragment.setArguments(param);
        Bundle param2 = new Bundle();
        param2.putString("qa_info_id", qaId);
        param2.putInt("qa_invite_user_type", 2);
        followFragment = new InviteFragment();
        followFragment.setOnInviteCountListener(inviteCountListener);
        followFragment.setArguments(param2);

        // Both lists are cleared before they are filled, so running initContext again does not add
        // the tabs twice.
        tabFragments.clear();
        tabFragments.add(recommendFragment);
        tabFragments.add(followFragment);
        tabTitles.clear();
        tabTitles.add("推荐");
        tabTitles.add("我的关注");
        addContainer.setOnClickListener(this);
        pagerAdapter = new InviteTabPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the tab count, 2, so the pager keeps both tab pages instead
        // of rebuilding one when switching.
        viewPager.setOffscreenPageLimit(tabFragments.size());
        tabLayout.setupWithViewPager(viewPager);
        // Clearing the input restores the tabs, and the editor's search action starts a nickname
        // search.
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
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

    /**
     * Search loads are started by SearchEditorActionListener through presenter.refresh, not by
     * this method.
     */
    @Override
    public void refresh() {

    }

    /**
     * Every row with the same member id takes the new invited flag. getMemberId must not be null,
     * since equals is called on it. The invite count goes up by one, as from the tabs.
     */
    public void updateInvited(InvitedNewsUserModel model) {
        List<InvitedNewsUserModel> list = searchAdapter.getData();
        for (InvitedNewsUserModel i : list) {
            if (i.getMemberId().equals(model.getMemberId())) {
                i.setInvited(model.getInvited());
            }
        }
        searchAdapter.setNewData(list);
        if (listHelper != null) {
            listHelper.getAdapter().notifyDataSetChanged();
        }
        // Example: a total of 4 becomes 5, and setInviteCount then stores 5 in each attached tab.
        setInviteCount(inviteCount + 1);
    }

    @Override
    public void setInviteCount(int count) {
        // Example: the follow tab invites someone while the total is 3. It raises its own count to
        // 4 and calls the listener, so this sets 4, stores 4 in both attached tabs and shows 4.
        inviteCount = count;
        // Only attached fragments get the value. storeInviteCount stores it without notifying back,
        // so this does not loop.
        if (recommendFragment != null && recommendFragment.isAdded()) {
            recommendFragment.storeInviteCount(count);
        }
        if (followFragment != null && followFragment.isAdded()) {
            followFragment.storeInviteCount(count);
        }
        // The total is passed through CountFormatter before it fills the count string resource.
        countText.setText(getString(R.string.news_invite_num, CountFormatter.formatCount(inviteCount)));
    }
}
