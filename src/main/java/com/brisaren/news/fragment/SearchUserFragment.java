/*
 * Shows users matching the hosting search screen's keyword and lets the viewer follow them from
 * the list. attachContext needs userList from initView. It builds and binds the list loader, then
 * connects it and a state view to the search presenter before the first refresh. refresh searches
 * by nickname only when the fragment is visible, the presenter exists and the keyword is
 * non-empty. Follow-button presses come back through attentionUser, and a successful request
 * updates matching rows through updateAttention.
 */
package com.brisaren.news.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.presenter.ListDelegate;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.base.fragment.BaseDialogFragment;
import com.brisaren.bizbase.model.NewsUserModel;
import com.brisaren.bizbase.list.callback.ListCallback;
import com.brisaren.bizbase.list.callback.ListCallbacks;
import com.brisaren.bizbase.social.action.MemberAttentionHelper;
import com.brisaren.news.R;
import com.brisaren.news.activity.search.SearchActivity;
import com.brisaren.news.adapter.NewsUserFollowAdapter;
import com.brisaren.news.feed.SearchUserListPresenter;

public class SearchUserFragment extends BaseDialogFragment implements ListCallback {

    NewsUserFollowAdapter userAdapter;

    private SearchUserListPresenter presenter;


    private ListDelegate<NewsUserModel, BaseViewHolder> loader;

    LRecyclerView userList;

    public static SearchUserFragment newInstance(int newsTab) {
        SearchUserFragment fragment = new SearchUserFragment();
        Bundle args = new Bundle();
        args.putInt("news_tab", newsTab);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * When the host is missing or is not a SearchActivity, the empty result makes refresh return
     * without searching.
     */
    private String getSearchKeyword() {
        String transitionName = "";
        FragmentActivity activity = this.getActivity();
        if (activity != null && activity instanceof SearchActivity) {
            transitionName = ((SearchActivity)activity).initTransitionAnim();
        }
        return transitionName;
    }

    protected SearchUserListPresenter createPresenter() {
        return new SearchUserListPresenter(this, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps the presenter and loader across configuration changes.
        this.setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void initArguments(Bundle savedArgs) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void refresh() {
        if (getUserVisibleHint() && presenter != null) {
            String keyword = getSearchKeyword();
            if (TextUtils.isEmpty(keyword)) {
                return;
            }
            presenter.setNickName(keyword);
            presenter.refresh();
        }
    }

    /**
     * Becoming visible starts a search at once; becoming hidden also calls refresh, which returns
     * at the visibility check.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        refresh();
    }


    @Override
    public void onViewClicked(View view) {

    }


    void attentionUser(NewsUserModel model) {
        // Asks for the opposite of the model's current attention flag (follow on an unfollowed
        // row). AttentionCallback updates the rows on success.
        MemberAttentionHelper.setMemberAttentionWithCallback(this,
                model.getMemberId(), !model.getAttention(), new AttentionCallback(this, model));
    }

    /**
     * Every loaded row with the given member id gets the new flag, and rows with a null id are
     * skipped; then both the fragment's adapter and the loader's adapter are redrawn. userAdapter
     * is assigned in RecommendUserPresenter.createAdapter, so that must have run before this is
     * called.
     */
    public void updateAttention(String memberId, boolean attention) {
        NewsUserFollowAdapter adapter = this.userAdapter;
        for (NewsUserModel listModel : adapter.getData()) {
            if (listModel.getMemberId() != null && listModel.getMemberId().equals(memberId)) {
                listModel.setAttention(attention);
            }
        }
        adapter.notifyDataSetChanged();
        if (loader != null) {
            loader.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void initView(View view) {
        userList = view.findViewById(R.id.rl_recommend_user);
    }

    @Override
    public void attachContext(Context context) {
        loader = new RecommendUserPresenter(this);
        loader.bindRecyclerView(userList);
        // Pull-to-refresh is off, which leaves refresh as the way to reload.
        userList.setPullRefreshEnabled(false);
        presenter = createPresenter();
        // The state view treats userList as its content.
        presenter.setStateView(new UserRefreshViewProvider(this, context));
        presenter.setListDelegate(loader);
        refresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_user_fragment_layout;
    }

    @Override
    public void onFailure() {
        ListCallbacks.notifySuccess(this);
    }



    @Override
    public void onSuccess() {
        ListCallbacks.notifyRefresh(this);
    }
}
