/*
 * Shows the "all" tab of search results: a horizontal strip of recommended users, a news list, a
 * store list and an empty view. attachContext builds the adapters and presenters, then calls
 * refresh, which reads the keyword from SearchActivity and starts the news and user searches.
 * onSuccess and onFailure each trigger the store search. The store presenter's callback() then
 * uses both adapters' item counts to choose between the empty view and the store list.
 */
package com.brisaren.news.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.presenter.ListDelegate;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.base.fragment.BaseDialogFragment;
import com.brisaren.base.utils.EventBus;
import com.brisaren.base.widget.BaseEmptyView;
import com.brisaren.bizbase.biz.adapter.BaseNewsItemViewHolder;
import com.brisaren.bizbase.biz.adapter.NewsListAdapter;
import com.brisaren.bizbase.biz.event.DeleteNewsEvent;
import com.brisaren.bizbase.biz.event.ShieldNewsEvent;
import com.brisaren.bizbase.biz.store.model.StoreInfo;
import com.brisaren.bizbase.helper.BottomDialogHelper;
import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.bizbase.model.NewsUserModel;
import com.brisaren.bizbase.list.callback.ListCallback;
import com.brisaren.bizbase.store.adapter.StoreListAdapter;
import com.brisaren.bizbase.store.search.StoreSearchPresenter;
import com.brisaren.bizbase.user.UserSession;
import com.brisaren.news.R;
import com.brisaren.news.activity.search.SearchActivity;
import com.brisaren.news.adapter.NewsRecommendUserAdapter;
import com.brisaren.news.feed.NewsSearchPresenter;
import com.brisaren.news.feed.NewsSearchView;
import com.brisaren.news.feed.SearchUserPresenter;

import java.util.ArrayList;
import java.util.List;

public class SearchAllFragment extends BaseDialogFragment implements ListCallback, NewsSearchView,
        StoreSearchPresenter.LoadCallback {

    private RecyclerView recommendUserList;
    LRecyclerView newsList;//简讯
    LRecyclerView storeList;//门店
    private BaseEmptyView emptyView;

    private NewsRecommendUserAdapter recommendUserAdapter;
    private NewsSearchPresenter newsPresenter;
    private ListDelegate<NewsListModel, BaseNewsItemViewHolder> newsListLoader;
    List<NewsUserModel> recommendUsers;
    NewsListAdapter newsAdapter;

    private SearchUserPresenter userPresenter;

    private ListDelegate<StoreInfo, BaseViewHolder> storeListLoader;
    private StoreSearchPresenter storePresenter;
    StoreListAdapter storeAdapter;


    /**
     * Falls back to an empty keyword when the fragment is detached or hosted by another activity,
     * and refresh treats that as nothing to search.
     */
    private String getKeyword() {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof SearchActivity) {
            return ((SearchActivity) activity).initTransitionAnim();
        }
        return "";
    }

    /**
     * Store results load only through storePresenter.refresh, which onSuccess and onFailure call,
     * so pull-to-refresh is turned off.
     */
    private void initStoreList(Context context) {
        storeListLoader = new StoreListHelper(this, context);
        storeList.setPullRefreshEnabled(false);
        storeListLoader.bindRecyclerView(storeList);
        storePresenter = getStorePresenter();
        storePresenter.bindView(storeListLoader);
        storePresenter.setHeaderProvider(new NewsHeaderTipHelper(this, context));
    }

    /**
     * The presenter is created lazily, so every caller shares one instance. Preset mode and this
     * fragment as load callback are set only when it is created.
     */
    public StoreSearchPresenter getStorePresenter() {
        if (storePresenter == null) {
            storePresenter = new StoreSearchPresenter(this);
            storePresenter.setPresetMode(true);
            storePresenter.setCallback(this);
        }
        return storePresenter;
    }

    /**
     * For example, 3 news items and 0 stores hide the empty view and the store list. With 0 and 0
     * the empty view is shown and the store list keeps its previous visibility.
     */
    @Override
    public void callback() {
        if (newsAdapter.getData().size() == 0 && storeAdapter.getData().size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            if (storeAdapter.getData().size() == 0) {
                storeList.setVisibility(View.GONE);
            } else {
                storeList.setVisibility(View.VISIBLE);
                // With stores present, "check more" on the store section moves the host pager to
                // index 3.
                storeList.setCheckMoreListener(new SwitchToContentTabCallback(SearchAllFragment.this));
            }
        }
    }

    /**
     * The news presenter is bound to the list helper and given an empty-state provider.
     * Pull-to-refresh is off, so news searches start only from refresh.
     */
    private void initNewsList(Context context) {
        newsListLoader = new NewsListHelper(this);
        newsListLoader.bindRecyclerView(newsList);
        newsPresenter = createNewsLoader();
        newsPresenter.bindView(newsListLoader);
        newsPresenter.setEmptyProvider(new NewsBodyTipHelper(this, context));
        newsList.setPullRefreshEnabled(false);
    }


    /**
     * Overridable factory. Load-more is enabled, so the news list can page past its first load.
     */
    protected NewsSearchPresenter createNewsLoader() {
        NewsSearchPresenter loader = new NewsSearchPresenter(this, this);
        loader.setLoadMore(true);
        return loader;
    }

    /**
     * Created and attached once. The item menu listeners call this to reach blockUser and
     * updateAttention.
     */
    protected SearchUserPresenter createPresenter() {
        if (userPresenter == null) {
            userPresenter = new SearchUserPresenter(this, this);
            userPresenter.attachView(this);
        }
        return userPresenter;
    }

    /**
     * Called on resume. It refreshes only when the fragment is visible and, inside a parent
     * fragment, only when that parent is also visible and marked user-visible.
     */
    protected void refreshIfVisible() {
        boolean visible = isVisible();
        //支持 ViewPager
        Fragment parent = getParentFragment();
        if (parent != null) {
            visible = visible && parent.isVisible() && parent.getUserVisibleHint();
        }
        if (visible) {
            refresh();
        }
    }

    /**
     * Sets an empty Bundle as the arguments.
     */
    public static SearchAllFragment newInstance(int tabCode) {
        Bundle bundle = new Bundle();
        SearchAllFragment fragment = new SearchAllFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //保存FRAGMENT的状态
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null checks cover a view destroyed before the adapter or presenter was created.
        if (newsAdapter != null) {
            newsAdapter.disposeAll();
        }

        if (null != userPresenter) {
            userPresenter.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshIfVisible();
    }


    @Override
    public void initArguments(Bundle arguments) {

    }

    @Override
    public void initView(View view) {

        recommendUserList = (RecyclerView) view.findViewById(R.id.rl_recommend_user);
        newsList = (LRecyclerView) view.findViewById(R.id.rl_news_info);
        storeList = (LRecyclerView) view.findViewById(R.id.rl_store_info);
        emptyView = (BaseEmptyView) view.findViewById(R.id.no_data_layout);
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_search_all_fragment;
    }

    @Override
    public void onSuccess() {
        newsList.setVisibility(View.VISIBLE);
        newsList.setCheckMoreListener(new SwitchToUserTabCallback(SearchAllFragment.this));
        storePresenter.refresh();
    }

    @Override
    public void onFailure() {
        newsList.setVisibility(View.GONE);
        storePresenter.refresh();
    }


    @Override
    public void refresh() {
        // A ViewPager may call setUserVisibleHint before the view exists, so this returns early
        // until attachContext has created both presenters. Only news and users are searched here;
        // stores follow from onSuccess or onFailure.
        if (getUserVisibleHint()) {
            if (newsPresenter == null || userPresenter == null) {
                return;
            }
            String keyword = getKeyword();
            if (TextUtils.isEmpty(keyword)) {
                return;
            }
            newsPresenter.setKeyword(keyword);
            newsPresenter.refresh();
            userPresenter.setNickName(keyword);
            userPresenter.loadSearchUsers();
        }
    }

    /**
     * Every visibility change calls refresh. Becoming hidden does nothing, because refresh checks
     * the hint first.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        refresh();
    }

    /**
     * Both presenters are set up before the final refresh; otherwise its null guard would make
     * that refresh do nothing.
     */
    @Override
    public void attachContext(Context context) {
        recommendUserList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recommendUserAdapter = new NewsRecommendUserAdapter();
        recommendUserAdapter.setOnItemClickListener(new SearchRecommendUserClickListener(this));
        recommendUserList.setAdapter(recommendUserAdapter);
        userPresenter = createPresenter();
        userPresenter.attachView(this);//此时userPresenter非空
        initNewsList(context);//此时newsListLoader非空
        //门店列表
        initStoreList(context);
        refresh();
    }

    @Override
    public void onViewClicked(View v) {

    }


    /**
     * The item's owner (current user id equal to the item's member id) gets a delete dialog.
     * Everyone else, including a user with no id, gets the news action dialog handled by
     * UserNewsActionListener.
     */
    void handleNewsAction(NewsListModel listModel) {
        if (UserSession.getUserId() != null && UserSession.getUserId().equals(listModel.getMemberId())) {
            BottomDialogHelper.showDeleteDialog(getBaseActivity(), new NewsDeleteDialogListener(this, listModel));
        } else {
            BottomDialogHelper.showNewsActionDialog(listModel, getBaseActivity(), new UserNewsActionListener(this, listModel));
        }
    }

    /**
     * Sets the follow flag on every loaded item by that member, not just one. It then redraws both
     * the fragment's adapter and the list helper's adapter.
     */
    public void updateAttention(String memberId, boolean flag) {
        List<NewsListModel> listModels = newsAdapter.getData();
        for (NewsListModel model : listModels) {
            if (model.getMemberId() != null && model.getMemberId().equals(memberId)) {
                model.setAttention(flag);
            }
        }
        newsAdapter.notifyDataSetChanged();
        if (newsListLoader != null) {
            newsListLoader.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Posts a ShieldNewsEvent carrying the item's member id on the app event bus, then reruns the
     * search to reload results.
     */
    public void shieldNews(NewsListModel listModel) {

        ShieldNewsEvent event = new ShieldNewsEvent();
        event.setMemberId(listModel.getMemberId());
        EventBus.getInstance().post(event);
        refresh();

    }

    /**
     * Posts a DeleteNewsEvent carrying the item's info id on the app event bus, then reruns the
     * search to reload results.
     */
    public void deleteNews(NewsListModel listModel) {

        DeleteNewsEvent event = new DeleteNewsEvent();
        event.setInfoId(listModel.getInfoId());
        EventBus.getInstance().post(event);
        refresh();
    }


    /**
     * More than 4 users shows the first 4 plus a placeholder whose member id is "default", so 7
     * users give 5 entries. 1 to 4 users are shown as given, and null or empty hides the strip.
     * The full list stays in recommendUsers.
     */
    public void showRecommendUsers(List<NewsUserModel> users) {
        if (users == null) {
            recommendUserList.setVisibility(View.GONE);
            return;
        }
        recommendUsers = users;
        if (recommendUsers.size() > 4) {
            recommendUserList.setVisibility(View.VISIBLE);
            List<NewsUserModel> newData = new ArrayList<>();
            newData.addAll(recommendUsers.subList(0, 4));
            NewsUserModel userModel = new NewsUserModel();
            userModel.setMemberId("default");
            newData.add(userModel);
            recommendUserAdapter.setNewData(newData);
        } else if (recommendUsers.size() > 0) {
            recommendUserList.setVisibility(View.VISIBLE);
            recommendUserAdapter.setNewData(users);
        } else {
            recommendUserList.setVisibility(View.GONE);
        }

    }
}
