/*
 * Shows news results for the hosting search screen's current keyword. attachContext runs after
 * initView: it sets up the action presenter, binds a list loader to the news list, and wires the
 * search presenter to that loader and a state view before refreshing. refresh queries only when
 * the fragment is visible, both presenters exist and the keyword is non-empty, so visibility
 * changes before setup do nothing. Deleting news or blocking a user posts an event on the shared
 * EventBus and then reloads the list.
 */
package com.brisaren.news.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.presenter.ListDelegate;
import com.brisaren.base.fragment.BaseDialogFragment;
import com.brisaren.base.utils.EventBus;
import com.brisaren.bizbase.biz.adapter.BaseNewsItemViewHolder;
import com.brisaren.bizbase.biz.adapter.NewsListAdapter;
import com.brisaren.bizbase.biz.event.DeleteNewsEvent;
import com.brisaren.bizbase.biz.event.ShieldNewsEvent;
import com.brisaren.bizbase.helper.BottomDialogHelper;
import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.bizbase.list.callback.ListCallback;
import com.brisaren.bizbase.list.callback.ListCallbacks;
import com.brisaren.bizbase.user.UserSession;
import com.brisaren.news.R;
import com.brisaren.news.activity.search.SearchActivity;
import com.brisaren.news.feed.NewsFollowView;
import com.brisaren.news.feed.NewsListActionPresenter;
import com.brisaren.news.feed.NewsSearchPresenter;

public class FollowNewsFragment extends BaseDialogFragment implements ListCallback , NewsFollowView {

    NewsListAdapter newsAdapter;

    private RecyclerView recommendUserList;

    private NewsListActionPresenter recommendPresenter;
    private NewsSearchPresenter newsPresenter;

    private ListDelegate<NewsListModel, BaseNewsItemViewHolder> loader;

    LRecyclerView newsList;

    /**
     * Stores the tab index under "news_tab" in the arguments bundle, which the framework restores
     * on recreation; initArguments here does not read it.
     */
    public static FollowNewsFragment newInstance(int newsTab) {
        FollowNewsFragment fragment = new FollowNewsFragment();
        Bundle args = new Bundle();
        args.putInt("news_tab", newsTab);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Takes the keyword from a hosting SearchActivity. Any other host, or no host, gives an empty
     * string, which makes refresh return without querying.
     */
    private String getSearchKeyword() {
        String transitionName = "";
        FragmentActivity activity = this.getActivity();
        if (activity != null && activity instanceof SearchActivity) {
            transitionName = ((SearchActivity)activity).initTransitionAnim();
        }
        return transitionName;
    }

    /**
     * Builds the action presenter only on the first call and returns the same instance after that.
     */
    protected NewsListActionPresenter createPresenter() {
        if (recommendPresenter == null) {
            this.recommendPresenter = new NewsListActionPresenter(this.getBaseActivity(), this);
            this.recommendPresenter.attachView(this);
        }
        return recommendPresenter;
    }

    protected NewsSearchPresenter createNewsPresenter() {
        return new NewsSearchPresenter(this, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a retained instance, the presenters and loader survive configuration changes while
        // the views are rebuilt.
        this.setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter and presenter are released with the view, because the retained fragment
        // outlives its views.
        if (newsAdapter != null) {
            newsAdapter.disposeAll();
        }
        if (recommendPresenter != null) {
            recommendPresenter.detachView();
        }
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
        if (getUserVisibleHint() && newsPresenter != null && recommendPresenter != null) {
            String keyword = getSearchKeyword();
            if (TextUtils.isEmpty(keyword)) {
                return;
            }
            newsPresenter.setKeyword(keyword);
            newsPresenter.refresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Any visibility change calls refresh, but only a true hint gets past its first check.
        refresh();
    }

    /**
     * Reads newsList, so initView must already have run. Pull-to-refresh is turned off, which
     * leaves refresh as the only reload path.
     */
    private void initPresenters(Context context) {
        loader = new ContentListLoader(this);
        loader.bindRecyclerView(newsList);
        newsPresenter = createNewsPresenter();
        newsPresenter.setStateView(new ContentListContainer(this, context));
        newsPresenter.setListDelegate(loader);
        newsList.setPullRefreshEnabled(false);
    }

    @Override
    public void initView(View view) {
        recommendUserList = (RecyclerView) view.findViewById(R.id.rl_recommend_user);
        recommendUserList.setVisibility(View.GONE);
        newsList = view.findViewById(R.id.rl_news_info);
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_tab_fragment;
    }

    @Override
    public void onViewClicked(View view) {

    }

    /**
     * UserSession.getUserId() is null-checked first, so a logged-out viewer always gets the full
     * action menu.
     */
    void openUserProfile(NewsListModel listModel) {
        // the current user's own news only offers deletion, other news gets the full action menu
        if(UserSession.getUserId() != null && UserSession.getUserId().equals(listModel.getMemberId())) {
            BottomDialogHelper.showDeleteDialog(this.getBaseActivity(), new ContentDeleteMenuListener(this, listModel));
        } else {
            BottomDialogHelper.showNewsActionDialog(listModel, this.getBaseActivity(), new ContentMoreMenuListener(this, listModel));
        }

    }

    @Override
    public void attachContext(Context context) {
        recommendUserList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recommendPresenter = createPresenter();
        recommendPresenter.attachView(this);
        initPresenters(context);
        refresh();
    }

    /**
     * Posts a ShieldNewsEvent with the author's member id for other subscribers, then reloads this
     * list with the current keyword.
     */
    public void shieldNewsUser(NewsListModel model) {
        ShieldNewsEvent event = new ShieldNewsEvent();
        event.setMemberId(model.getMemberId());
        EventBus.getInstance().post(event);
        refresh();

    }

    /**
     * One author can own several rows, so every loaded item with a matching member id gets the new
     * flag; items with a null id are skipped. Both the fragment's adapter and the loader's adapter
     * are then redrawn.
     */
    public void updateAttention(String memberId, boolean attention) {
        NewsListAdapter adapter = newsAdapter;
        for (NewsListModel listModel : adapter.getData()) {
            if (listModel.getMemberId() != null && listModel.getMemberId().equals(memberId)) {
                listModel.setAttention(attention);
            }
        }
        adapter.notifyDataSetChanged();
        if (loader != null) {
            loader.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Posts a DeleteNewsEvent with the item's info id and reloads the list; the row itself is not
     * removed here.
     */
    public void deleteNews(NewsListModel model) {
        DeleteNewsEvent event = new DeleteNewsEvent();
        event.setInfoId(model.getInfoId());
        EventBus.getInstance().post(event);
        refresh();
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
