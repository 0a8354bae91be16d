/*
 * Shows a paged list of news or question items in an LRecyclerView and keeps it in step with
 * app-wide events. The arguments decide which presenter getDataLoader creates. NewsListLoader
 * builds the adapter and writes it back into the adapter field, and initData wires the loader,
 * state view and presenter before the first refresh. EventBus handlers patch matching items in
 * place or reload the list, and item menus send their choices to a lazily created
 * NewsItemPresenter. The instance is retained, so onDestroyView undoes what initData sets up each
 * time a view is built.
 */
package com.brisaren.bizbase.newslist;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.presenter.ListDelegate;
import com.brisaren.base.device.StringUtils;
import com.brisaren.base.fragment.BaseDialogFragment;
import com.brisaren.base.stateview.StateViewListPage;
import com.brisaren.base.utils.EventBus;
import com.brisaren.bizbase.R;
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
import com.brisaren.bizbase.module.newslist.callback.CallbackHelper;
import com.brisaren.bizbase.module.newslist.callback.ShareCallback;
import com.brisaren.bizbase.module.newslist.callback.ShareResultCallback;
import com.brisaren.bizbase.user.UserSession;

import java.util.List;

public class NewsListFragment extends BaseDialogFragment implements ShareCallback, ShareResultCallback{
    private static final String KEY_NEWS_TYPE = "news_tab";
    private static final String KEY_NEWS_ID = "qa_info_id";
    private static final String KEY_FRAGMENT_TYPE = "fragment_type";
    private static final String KEY_MEMBER_ID = "member_id";
    /**
     * Only the five-argument newInstance writes the pull-refresh flag under this key; when it is
     * absent, onInitArguments falls back to true.
     */
    private static final String KEY_PULL_REFRESH_ENABLED = "data";
    private static final String KEY_NEWS_OR_QA = "news_or_qa";

    public static NewsListFragment newInstance(int fragmentType, int newsType) {
        Bundle args = new Bundle();
        args.putInt(KEY_FRAGMENT_TYPE, fragmentType);
        args.putInt(KEY_NEWS_TYPE, newsType);
        args.putBoolean(KEY_NEWS_OR_QA, true);
        NewsListFragment fragment = new NewsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * At most one of the two ids is stored, and a non-empty newsId wins. For example, newsId ""
     * with memberId "m1" stores only the member id; if both are empty, neither is stored and both
     * fields later read as empty strings.
     */
    public static NewsListFragment newInstance(int fragmentType, int newsType, String newsId, String memberId, boolean bool) {
        Bundle args = new Bundle();
        args.putInt(KEY_FRAGMENT_TYPE, fragmentType);
        args.putInt(KEY_NEWS_TYPE, newsType);
        if (!TextUtils.isEmpty(newsId)) {
            args.putString(KEY_NEWS_ID, newsId);
        } else if (!TextUtils.isEmpty(memberId)) {
            args.putString(KEY_MEMBER_ID, memberId);
        }
        args.putBoolean(KEY_PULL_REFRESH_ENABLED, bool);
        NewsListFragment fragment = new NewsListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Assigned in bindViews, and also read by EmptyViewProvider as the state view's content.
     */
    LRecyclerView recyclerView;
    /**
     * Not created here: NewsListLoader.createAdapter assigns it, and the update methods below read
     * its data list directly.
     */
    NewsListAdapter adapter;
    private ListDelegate<NewsListModel, BaseNewsItemViewHolder> listLoader;

    /***
     * 数据
     */
    private int newsTab;
    private String qaInfoId;
    private boolean pullRefreshEnabled = true;
    boolean avatarClickDisabled;
    boolean showFooter;
    boolean storeNavigationDisabled;
    protected int fragmentType = 1;

    /**
     * 根据新闻动态之间参数不同
     */
    private String memberId = "";
    protected StateViewListPage dataLoader;
    private NewsItemPresenter actionHelper;

    public void setAvatarClickDisabled(boolean avatarClickDisabled) {
        this.avatarClickDisabled = avatarClickDisabled;
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    @Override
    public void bindViews(View root) {
        recyclerView = root.findViewById(R.id.rl_qa_news_info);
        // Only tab 4 gets an explicit white background.
        if (newsTab == 4) {
            recyclerView.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
        }
    }

    @Override
    public void onViewCreated(View root) {

    }

    @Override
    public void onInitArguments(Bundle args) {
        // Reads getArguments() instead of the passed bundle. Missing keys give tab and type 1,
        // empty ids, and pull refresh enabled.
        Bundle bundle = getArguments();
        if (bundle != null) {
            newsTab = bundle.getInt(KEY_NEWS_TYPE, 1);
            qaInfoId = bundle.getString(KEY_NEWS_ID, "");
            pullRefreshEnabled = bundle.getBoolean(KEY_PULL_REFRESH_ENABLED, true);
            fragmentType = bundle.getInt(KEY_FRAGMENT_TYPE, 1);
            memberId = bundle.getString(KEY_MEMBER_ID, "");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.qa_tab_fragment;
    }

    @Override
    public void initData(Context context) {
        // Handlers are registered again on every view build, matching the unregister in
        // onDestroyView.
        registerEventBus();
        // A helper kept by the retained instance was detached in onDestroyView and is reattached
        // here; a new one attaches itself in getActionHelper.
        if (actionHelper != null) {
            actionHelper.attachView(this);
        }
        // A new loader is made for each view, and its createAdapter sets the adapter field that
        // the update methods depend on.
        listLoader = new NewsListLoader(this);
        listLoader.bindRecyclerView(recyclerView);
        // getDataLoader creates the presenter at this point, so the refresh below has one to call.
        getDataLoader().bindStateView(new EmptyViewProvider(this, context));
        getDataLoader().bindView(listLoader);
        refresh();
        // Reapplies the argument value on each view build; the public setter never changes the
        // stored field.
        setPullRefreshEnabled(pullRefreshEnabled);
    }

    /**
     * All seven handlers are registered under this fragment, the same key passed to unregister in
     * onDestroyView. Most of them drop events unless isAdded() is true.
     */
    private void registerEventBus() {
        /*关注事件*/
        EventBus.getInstance().register(NewsListFragment.this, AttentionEvent.class, attentionEvent -> {
            if (isAdded() && attentionEvent != null) {
                updateAttention(attentionEvent.getMemberId(), attentionEvent.getAttention());
            }
        });
        // 评论事件
        EventBus.getInstance().register(NewsListFragment.this, AttentionStatus.class, evaluation -> {
            if (isAdded() && evaluation != null) {
                updateEvaluateCount(evaluation);
            }
        });
        //屏蔽事件
        EventBus.getInstance().register(NewsListFragment.this, ShieldNewsEvent.class, shieldNewsEvent -> {
            if (isAdded() && shieldNewsEvent != null) {
                onShieldEvent();
            }
        });
        //更新新闻收藏和点赞数
        EventBus.getInstance().register(NewsListFragment.this, NewsListModel.class, newsListModel -> {
            if (isAdded() && newsListModel != null) {
                updateNewsInList(newsListModel);
            }
        });
        //删除事件
        EventBus.getInstance().register(NewsListFragment.this, DeleteNewsEvent.class, deleteNewsEvent -> {
            if (isAdded() && deleteNewsEvent != null) {
                onDeleteEvent();
            }
        });
        EventBus.getInstance().register(NewsListFragment.this, ScrollToTopEvent.class, scrollToTopEvent -> {
            // Checks visibility rather than isAdded, so among several added lists only a visible
            // one scrolls to the top and reloads.
            if (isFragmentVisible()) {
                recyclerView.scrollToPosition(0);
                reloadFromStart();
            }
        });
        EventBus.getInstance().register(NewsListFragment.this, ReloadNewsEvent.class, reloadListEvent -> {
            if (isAdded()) {
                reloadFromStart();
            }
        });

    }

    /**
     * Both deleting and shielding refresh the whole list instead of removing a single row.
     */
    public void onDeleteEvent() {
        refresh();
    }

    public void onShieldEvent() {

        refresh();
    }

    /**
     * Created once and cached, so the branch is fixed by the arguments at that moment. For
     * example, fragmentType 2 with an empty qaInfoId yields the three-argument QuestionPresenter,
     * while fragmentType 1 ignores qaInfoId and passes memberId.
     */
    protected StateViewListPage getDataLoader() {
        if (dataLoader == null) {
            if (fragmentType == 1) {
                dataLoader = new NewsListPresenter(getHostContext(), this, newsTab, memberId);
            } else if (!TextUtils.isEmpty(qaInfoId)) {
                dataLoader = new QuestionPresenter(getHostContext(), this, newsTab, qaInfoId);
            } else {
                dataLoader = new QuestionPresenter(getHostContext(), this, newsTab);
            }
        }
        return dataLoader;
    }
    /**
     * Marks every item by the given member and skips items with no member id. It then notifies
     * both the adapter and the loader's wrapper adapter.
     */
    public void updateAttention(String memberId, boolean attention) {
        for (NewsListModel news: adapter.getData()) {
            if (news.getMemberId() != null && news.getMemberId().equals(memberId)) {
                news.setAttention(attention);
            }
        }
        adapter.notifyDataSetChanged();
        if (listLoader != null) {
            listLoader.getWrapperAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Compares the event's member id with each item's info id. A true attention flag lowers the
     * count by one and false raises it, so a count of 5 becomes 4 or 6. There is no lower bound,
     * so 0 can become -1.
     */
    private void updateEvaluateCount(AttentionStatus evaluationStatus) {
        List<NewsListModel> newsList = adapter.getData();
        for (NewsListModel news: newsList) {
            if (StringUtils.equals(evaluationStatus.getMemberId(), news.getInfoId())) {
                if (evaluationStatus.getAttention()) {
                    news.setEvaluateCount(news.getEvaluateCount() - 1);
                } else {
                    news.setEvaluateCount(news.getEvaluateCount() + 1);
                }
            }
        }
        adapter.notifyDataSetChanged();
        if (listLoader != null) {
            listLoader.getWrapperAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Copies the collection and like states and counts onto every item with the same non-null info
     * id; items without an info id never match.
     */
    public void updateNewsInList(NewsListModel model) {
        List<NewsListModel> newsList = adapter.getData();
        for (NewsListModel news: newsList) {
            if (news.getInfoId() != null && model.getInfoId() != null && news.getInfoId().equals(model.getInfoId())) {
                news.setCollection(model.getCollection());
                news.setCollectionCount(model.getCollectionCount());
                news.setLikes(model.getLikes());
                news.setLikesCount(model.getLikesCount());
            }
        }
        // Passes back the same list instance after editing it in place.
        adapter.setNewData(newsList);
        if (listLoader != null) {
            listLoader.getWrapperAdapter().notifyDataSetChanged();
        }
    }
    /**
     * Writes nothing to the bundle; the retained instance carries the fields across configuration
     * changes.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }

    @Override
    public void onDestroyView() {
        // Undoes initData by releasing adapter resources, detaching the helper and unregistering
        // the handlers.
        super.onDestroyView();
        if (adapter != null) {
            adapter.disposeAll();
        }
        if (actionHelper != null) {
            actionHelper.detachView();
        }
        EventBus.getInstance().unregister(NewsListFragment.this);

    }
    /**
     * Created on first use from a menu and attached at once; initData reattaches it after a view
     * rebuild.
     */
    protected NewsItemPresenter getActionHelper() {
        if (actionHelper == null) {
            actionHelper = new NewsItemPresenter(getHostContext(), this, newsTab);
            actionHelper.attachView(this);
        }
        return actionHelper;
    }

    /**
     * Unlike refresh, this calls reloadData with an empty argument. It does nothing until
     * getDataLoader has created the presenter.
     */
    public void reloadFromStart() {
        if (dataLoader != null) {

            dataLoader.reloadData("");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps dataLoader and actionHelper across configuration changes, which is why views are
        // attached and detached around them.
        setRetainInstance(true);
    }

    @Override
    public void onFailure() {
        CallbackHelper.notifyFailure(this);
    }

    public void  refresh() {
        // Does nothing until getDataLoader has run, which first happens in initData.
        if (dataLoader != null) {
            dataLoader.refresh();
            Log.d("mira", "refresh " + dataLoader.getClass().getName());
        }
    }

    /**
     * Only affects a list that is already bound.
     */
    public void setPullRefreshEnabled(boolean pullRefreshEnabled) {
        if (recyclerView != null) {
            recyclerView.setPullRefreshEnabled(pullRefreshEnabled);
        }
    }

    @Override
    public void onSuccess() {
        CallbackHelper.notifySuccess(this);
    }

    /**
     * The delete dialog appears only when the user id equals the item's member id; other items, or
     * a null user id, get the action dialog.
     */
    void showNewsMenu(NewsListModel model) {
        if (UserSession.getUserId() != null && UserSession.getUserId().equals(model.getMemberId())) {
            BottomDialogHelper.showDeleteDialog(getHostContext(), new DeleteNewsListener(this, model));
        } else {
            BottomDialogHelper.showNewsActionDialog(model, getHostContext(), new NewsMenuListener(this, model));
        }
    }
}
