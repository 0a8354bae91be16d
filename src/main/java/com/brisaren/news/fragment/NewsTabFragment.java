/*
 * Shows one news home tab page: a horizontal row of recommended users above a paged news list, for
 * the tab chosen by the "news_tab" argument. initArguments resolves homeTab, and initView finds
 * the two recyclers. initData builds the row adapter, binds the list delegate and creates the list
 * presenter with its state views. It then triggers a first refresh if the page is visible and
 * subscribes to EventBus. Event handlers either patch matching items of newsListAdapter in place
 * (likes, collections, attention, evaluate counts) or refresh the list, and onDestroyView disposes
 * the adapter, detaches the recommend presenter and unsubscribes.
 */
package com.brisaren.news.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.presenter.ListDelegate;
import com.brisaren.base.core.ui.fragment.LazyFragment;
import com.brisaren.base.device.StringUtils;
import com.brisaren.base.utils.EventBus;
import com.brisaren.bizbase.biz.adapter.BaseNewsItemViewHolder;
import com.brisaren.bizbase.biz.adapter.NewsListAdapter;
import com.brisaren.bizbase.biz.event.AttentionEvent;
import com.brisaren.bizbase.biz.event.AttentionStatus;
import com.brisaren.bizbase.biz.event.DeleteNewsEvent;
import com.brisaren.bizbase.biz.event.ReloadNewsEvent;
import com.brisaren.bizbase.biz.event.ScrollToTopEvent;
import com.brisaren.bizbase.biz.event.ShieldNewsEvent;
import com.brisaren.bizbase.helper.BottomDialogHelper;
import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.bizbase.model.NewsUserModel;
import com.brisaren.bizbase.list.callback.ListCallback;
import com.brisaren.bizbase.list.callback.ListCallbacks;
import com.brisaren.bizbase.user.UserSession;
import com.brisaren.news.R;
import com.brisaren.news.adapter.NewsRecommendUserAdapter;
import com.brisaren.news.constant.NewsHomeTabEnum;
import com.brisaren.news.feed.MemberRecommendPresenter;
import com.brisaren.news.feed.NewsHomeView;
import com.brisaren.news.feed.NewsListPresenter;

import java.util.ArrayList;
import java.util.List;

public class NewsTabFragment extends LazyFragment implements ListCallback, NewsHomeView {


    private NewsRecommendUserAdapter recommendUserAdapter;
    /**
     * 推荐关注用户列表
     **/
    private RecyclerView recommendUserView;
    LRecyclerView newsListView;
    NewsListAdapter newsListAdapter;


    /**
     * Resolved once from the arguments and handed to both presenters; it stays null when the
     * fragment has no arguments.
     */
    private NewsHomeTabEnum homeTab;
    /**
     * Null until initData, which is why the update methods check it before notifying its wrapper
     * adapter.
     */
    private ListDelegate<NewsListModel, BaseNewsItemViewHolder> loadMoreWrapper;
    private MemberRecommendPresenter followPresenter;
    private NewsListPresenter listPresenter;

    /**
     * Static, so the cap of 20 inline recommended users is shared by every instance.
     */
    private static int pageSize = 20;

    /**
     * 推荐关注列表数据
     **/
    List<NewsUserModel> recommendUsers;

    /**
     * 监听事件总线
     */
    private void registerEvents() {
        // Every subscription is keyed on this fragment and removed together in onDestroyView; the
        // isAdded checks drop events that arrive while the fragment is detached.
        EventBus.getInstance().subscribe(this, AttentionEvent.class, event -> {
            if (isAdded() && event != null) {
                updateAttention(event.getMemberId(), event.getAttention());
            }
        });
        EventBus.getInstance().subscribe(this, AttentionStatus.class, evaluate -> {
            if (isAdded()) {
                if (evaluate != null) {
                    onEvaluateChanged(evaluate);
                }
            }
        });
        // Shield and delete events do not edit items locally; they ask the presenter to load the
        // list again.
        EventBus.getInstance().subscribe(this, ShieldNewsEvent.class, event -> {
            if (isAdded()) {
                if (event != null) {
                    onShieldNews();
                }
            }
        });
        //通知列表更新资讯点赞数，是否已点赞，是否收藏，收藏数
        EventBus.getInstance().subscribe(this, NewsListModel.class, event -> {
            if (isAdded() && event != null) {
                updateNews(event);
            }
        });
        EventBus.getInstance().subscribe(this, DeleteNewsEvent.class, event -> {
            if (isAdded()) {
                if (event != null) {
                    onNewsDeleted();
                }
            }
        });
        EventBus.getInstance().subscribe(this, ScrollToTopEvent.class, event -> {
            // Only the tab currently shown reacts: it jumps to the top and then reloads the list
            // through resetSearch.
            if (isCurrentPage()) {
                newsListView.scrollToPosition(0);
                resetSearch();
            }
        });
        EventBus.getInstance().subscribe(this, ReloadNewsEvent.class, event -> {
            // Reloads both the recommended row and the news list, and only after initData has
            // created listPresenter.
            if (isAdded() && listPresenter != null && getFollowPresenter() != null) {
                getFollowPresenter().loadRecommend();
                listPresenter.refresh();
            }
        });
    }

    /**
     * Created lazily on first use with this fragment attached as its view, so it never returns
     * null; the instance is never cleared and lives as long as the fragment.
     */
    protected MemberRecommendPresenter getFollowPresenter() {
        if (followPresenter == null) {
            followPresenter = new MemberRecommendPresenter(this, this, homeTab);
            followPresenter.attachView(this);
        }
        return followPresenter;
    }

    /**
     * Overridable hook; initData calls it once per view creation to get the list presenter for
     * homeTab.
     */
    protected NewsListPresenter createListPresenter() {
        return new NewsListPresenter(this, this, homeTab);
    }

    public void onNewsDeleted() {
        refreshNewsList();
    }

    public void onShieldNews() {
        refreshNewsList();
    }

    /**
     * 刷新列表
     */
    public void refreshNewsList() {
        if (isAdded()) {
            if (listPresenter != null) {
                listPresenter.refresh();
            }
        }
    }


    /**
     * fragment 结果传达
     **/
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only an OK result for request 1023 whose "news_user_is_modify" extra is true reloads
            // the recommended row; a missing extra reads as false.
            if (requestCode == 1023 && data != null) {
                if (data.getBooleanExtra("news_user_is_modify", false)) {
                    if (getFollowPresenter() != null)
                        getFollowPresenter().loadRecommend();
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance and its fields, including followPresenter, survive configuration changes
        // while the view is rebuilt, so initData can run again on an existing object.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (newsListAdapter != null) {
            newsListAdapter.disposeAll();
        }
        if (followPresenter != null) {
            followPresenter.detachView();
        }
        // Needed because the handlers touch newsListView and newsListAdapter, which belong to the
        // view being destroyed.
        EventBus.getInstance().unsubscribe(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recommended users are fetched again on every resume once the page has loaded (before
        // that, the lazy first load fetches them and the row's adapter does not exist yet).
        if (isViewReady()) {
            getFollowPresenter().loadRecommend();
        }
    }

    protected void refreshIfVisible() {
        // A nested page counts as visible only if it and its parent are visible and the parent's
        // user-visible hint is true.
        boolean visible = isVisible();
        Fragment parent = getParentFragment();
        if (parent != null) {
            visible = visible && parent.isVisible() && parent.getUserVisibleHint();
        }
        if (visible) {
            refresh();
        }
    }

    public void resetSearch() {
        if (listPresenter != null) {
            listPresenter.reload("");
        }
    }

    /**
     * 刷新列表数据
     */
    @Override
    public void refresh() {
        // Always reloads the recommended row, but reloads the news list only while the adapter
        // holds no items, so returning to a filled tab keeps its current items.
        if (isViewReady()) {
            if (listPresenter != null) {
                if (getFollowPresenter() != null) {
                    getFollowPresenter().loadRecommend();
                    if (newsListAdapter.getData() != null && newsListAdapter.getData().size() > 0)
                        return;
                    listPresenter.refresh();
                }
            }
        }
    }


    /**
     * 更新对应资讯的点赞评价信息
     */
    private void onEvaluateChanged(AttentionStatus evaluate) {
        // The event's member id is compared with each item's infoId; on a match, attention true
        // lowers evaluateCount by one and false raises it, so 5 becomes 4 or 6.
        for (NewsListModel newsListModel : newsListAdapter.getData()) {
            //资讯ID一致时，按评价状态更新评论数量
            boolean isSame = StringUtils.equals(evaluate.getMemberId(), newsListModel.getInfoId());
            if (isSame) {
                if (evaluate.getAttention()) {
                    newsListModel.setEvaluateCount(newsListModel.getEvaluateCount() - 1);
                } else {
                    newsListModel.setEvaluateCount(newsListModel.getEvaluateCount() + 1);
                }
            }
        }
        // Both the inner adapter and the delegate's wrapper adapter are notified, since
        // newsListView was bound through the delegate.
        newsListAdapter.notifyDataSetChanged();
        if (loadMoreWrapper != null) {
            loadMoreWrapper.getWrapperAdapter().notifyDataSetChanged();
        }
    }

    public static NewsTabFragment newInstance(int tabIndex) {
        Bundle args = new Bundle();
        // initArguments reads this same key back to pick homeTab.
        args.putInt("news_tab", tabIndex);
        NewsTabFragment fragment = new NewsTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static entry point that lets other classes in this package open the private item menu of a
     * given fragment.
     */
    static void handleNewsAction(NewsTabFragment fragment, NewsListModel model) {
        fragment.showMoreDialog(model);
    }

    @Override
    public void initArguments(Bundle arguments) {
        // The parameter is replaced by getArguments(); without arguments homeTab stays null, and a
        // missing key is read as index 0.
        arguments = getArguments();
        if (arguments != null) {
            homeTab = NewsHomeTabEnum.getHomeInfoTab(arguments.getInt("news_tab", 0));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_tab_fragment;
    }

    @Override
    public void onViewClick(View v) {

    }


    private void showMoreDialog(NewsListModel model) {
        // An item posted by the logged-in member gets the delete dialog; anyone else's item, or
        // any item when no member id is set, gets the action menu.
        if (UserSession.getMemberId() != null && UserSession.getMemberId().equals(model.getMemberId())) {
            BottomDialogHelper.showDeleteDialog(getHostActivity(), new DeleteItemClickListener(this, model));
        } else {
            BottomDialogHelper.showNewsActionDialog(model, getHostActivity(), new NewsItemMenuClickListener(this, model));
        }
    }


    @Override
    public void initView(View view) {
        recommendUserView = view.findViewById(R.id.rl_recommend_user);
        newsListView = view.findViewById(R.id.rl_news_info);
    }

    @Override
    public void initData(Context context) {
        recommendUserView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recommendUserAdapter = new NewsRecommendUserAdapter();
        recommendUserAdapter.setOnItemClickListener(new RecommendUserClickListener(this, context));
        recommendUserView.setAdapter(recommendUserAdapter);
        // Fully qualified because the simple name NewsListPresenter means the imported feed
        // presenter; this class from the current package serves as the list delegate.
        loadMoreWrapper = new com.brisaren.news.fragment.NewsListPresenter(this);
        loadMoreWrapper.bindRecyclerView(newsListView);
        listPresenter = createListPresenter();
        NewsLoadingViewProvider viewProvider = new NewsLoadingViewProvider(this, context);
        // Only the follow tab gets an empty-state view in addition to the loading view.
        if (homeTab == NewsHomeTabEnum.HOME_TAB_FOLLOW) {
            listPresenter.setStateViews(viewProvider, new EmptyStateProvider(this));
        } else {
            listPresenter.setStateView(viewProvider);
        }
        listPresenter.setListDelegate(loadMoreWrapper);
        // On a retained instance whose view was rebuilt, the earlier presenter was detached in
        // onDestroyView and is attached again here.
        if (followPresenter != null) {
            followPresenter.attachView(this);
        }
        // The first load is started before the event subscriptions are added.
        refreshIfVisible();
        registerEvents();

    }

    /**
     * 更新对应资讯的点赞数量/收藏数量
     */
    public void updateNews(NewsListModel news) {
        for (NewsListModel newsListModel : newsListAdapter.getData()) {
            // Items match on a non-null, equal infoId; only the collection and like fields are
            // copied, and every other field keeps its list value.
            if (newsListModel.getInfoId() != null && news.getInfoId() != null && newsListModel.getInfoId().equals(news.getInfoId())) {
                newsListModel.setCollection(news.getCollection());
                newsListModel.setCollectionCount(news.getCollectionCount());
                newsListModel.setLikes(news.getLikes());
                newsListModel.setLikesCount(news.getLikesCount());
            }
        }
        newsListAdapter.notifyDataSetChanged();
        if (loadMoreWrapper != null) {
            loadMoreWrapper.getWrapperAdapter().notifyDataSetChanged();
        }


    }


    public void updateAttention(String memberId, boolean isAttention) {
        for (NewsListModel newsListModel : newsListAdapter.getData()) {
            //判断关注UserID，与资讯详情所属用户ID是否一致
            if (newsListModel.getMemberId() != null && newsListModel.getMemberId().equals(memberId)) {
                // Every item by that member is updated, so several posts by one author change
                // together.
                newsListModel.setAttention(isAttention);
            }
        }
        newsListAdapter.notifyDataSetChanged();
        if (loadMoreWrapper != null) {
            loadMoreWrapper.getWrapperAdapter().notifyDataSetChanged();
        }


    }


    /**
     * 更新推荐关注用户列表
     */
    public void updateRecommendUsers(List<NewsUserModel> recommendUsers) {
        // A null list hides the row and leaves the previously stored recommendUsers untouched.
        if (recommendUsers == null) {
            recommendUserView.setVisibility(View.GONE);
            return;
        }
        this.recommendUsers = recommendUsers;
        //大于20显示更多跳转
        if (this.recommendUsers.size() > pageSize) {
            // With 25 users the row shows users 0–19 plus one extra entry whose memberId is
            // "default" and no other fields set, 21 entries; exactly 20 takes the next branch and
            // shows all of them without the extra entry.
            recommendUserView.setVisibility(View.VISIBLE);
            List<NewsUserModel> newsUserList = new ArrayList<>();
            // The first 20 are copied into a new list, so appending the extra entry leaves the
            // caller's list unchanged.
            newsUserList.addAll(recommendUsers.subList(0, pageSize));
            NewsUserModel newsUserModel = new NewsUserModel();
            newsUserModel.setMemberId("default");
            newsUserList.add(newsUserModel);
            recommendUserAdapter.setNewData(newsUserList);
        } else if (recommendUsers.size() > 0) {
            recommendUserView.setVisibility(View.VISIBLE);
            recommendUserAdapter.setNewData(recommendUsers);
        } else {
            recommendUserView.setVisibility(View.GONE);
        }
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
