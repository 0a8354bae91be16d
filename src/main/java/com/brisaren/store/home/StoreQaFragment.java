/*
 * Shows a store's question-and-answer news list and keeps it in step with app-wide events.
 * initData registers event handlers and binds a news list loader to the recycler view. It then
 * wires a lazily built comment list presenter, keyed by the store id from the arguments, to that
 * loader and to a no-comment state view before the first refresh. Event handlers edit the
 * adapter's items in place and notify both the adapter and the loader's adapter. Destroying the
 * view disposes the adapter and unregisters this fragment from the event bus.
 */
package com.brisaren.store.home;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.brisaren.base.device.StringUtils;
import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.fragment.BaseDialogFragment;
import com.brisaren.base.utils.EventBus;
import com.brisaren.base.presenter.ListDelegate;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.module.newslist.callback.CallbackHelper;
import com.brisaren.bizbase.module.newslist.callback.ShareCallback;
import com.brisaren.bizbase.module.newslist.callback.ShareResultCallback;
import com.brisaren.bizbase.biz.adapter.BaseNewsItemViewHolder;
import com.brisaren.bizbase.biz.adapter.NewsListAdapter;
import com.brisaren.bizbase.biz.event.AttentionEvent;
import com.brisaren.bizbase.biz.event.AttentionStatus;
import com.brisaren.bizbase.biz.event.DeleteNewsEvent;
import com.brisaren.bizbase.biz.event.ReloadNewsEvent;
import com.brisaren.bizbase.biz.event.ScrollToTopEvent;
import com.brisaren.bizbase.biz.event.ShieldNewsEvent;
import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.bizbase.user.UserSession;
import com.brisaren.bizbase.helper.BottomDialogHelper;
import com.brisaren.store.detail.CommentListPresenter;
import com.brisaren.store.detail.NewsActionPresenter;

import java.util.List;

/**
 * @Description 问答
 */
public class StoreQaFragment extends BaseDialogFragment implements ShareCallback, ShareResultCallback {

    /**
     * Created lazily by getListPresenter; refresh and loadData do nothing while it is still null.
     */
    protected CommentListPresenter listPresenter;
    private String storeId;
    private NewsActionPresenter storePresenter;

    LRecyclerView recyclerView;
    /**
     * Set and bound in initData; it is null before that, so the update methods check it before
     * notifying.
     */
    private ListDelegate<NewsListModel, BaseNewsItemViewHolder> wrapperAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.qa_tab_fragment;
    }

    private void registerEvents() {
        EventBus.getInstance().register(this, AttentionEvent.class, (event) -> {
            // The handlers below run only while the fragment is added and the event is not null;
            // reload checks only isAdded, and scroll-to-top checks only visibility.
            if (isAdded()&&event!=null) {
                final boolean isAttention = event.getAttention();
                final String memberId = event.getMemberId();
                updateAttention(memberId, isAttention);
            }
        });
        EventBus.getInstance().register(this, AttentionStatus.class, (event) -> {
            if (isAdded()&&event!=null) {
                updateEvaluateCount(event);
            }
        });
        EventBus.getInstance().register(this, ShieldNewsEvent.class, (event) -> {
            if (isAdded()&&event!=null) {
                onNewsShielded();
            }
        });
        EventBus.getInstance().register(this, NewsListModel.class, (event) -> {
            if (isAdded()&&event!=null) {
                updateNewsItem(event);
            }
        });
        EventBus.getInstance().register(this, DeleteNewsEvent.class, (event) -> {
            if (isAdded()&&event!=null) {
                onNewsDeleted();
            }
        });
        EventBus.getInstance().register(this, ScrollToTopEvent.class, (event) -> {
            // Scroll-to-top applies only to the visible fragment: it jumps to the first row and
            // reloads.
            if (isFragmentVisible()) {
                recyclerView.scrollToPosition(0);
                loadData();
            }
        });

        EventBus.getInstance().register(this, ReloadNewsEvent.class, (event) -> {
            if (isAdded()) {
                loadData();
            }
        });
    }

    protected CommentListPresenter getListPresenter() {
        // Built on first use with the current storeId, so it has to come after initArguments;
        // later changes to storeId do not reach it.
        if (listPresenter == null) {
            listPresenter = new CommentListPresenter(this,this, storeId);
        }
        return listPresenter;
    }

    protected NewsActionPresenter getStorePresenter() {
        // Created once and attached to this fragment as its view on the first call.
        if (storePresenter == null) {
            storePresenter = new NewsActionPresenter(getAttachedContext());
            storePresenter.attachView(this);
        }
        return storePresenter;
    }

    public void onNewsDeleted() {
        refresh();
    }

    public void onNewsShielded() {
        refresh();
    }


    public void loadData() {
        if (listPresenter != null) {
            listPresenter.refresh();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps fields such as storeId and the presenters across configuration
        // changes.
        this.setRetainInstance(true);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the adapter and unregisters this fragment from the event bus, pairing with
        // registerEvents in initData.
        if (adapter != null) {
            adapter.disposeAll();
        }
        EventBus.getInstance().unregister(this);
    }

    public void refresh() {
        if (listPresenter != null) {
            listPresenter.refresh();
            Log.d("tom","refresh "+listPresenter.getClass().getName());
        }
    }


    @Override
    public void onViewClick(View v) {

    }



    public void loadMore(Integer page) {
        // Pages are always requested with a size of 20; loadPage below does the same.
        getListPresenter().loadPage(page, 20);
    }

    public void updateAttention(String memberId, boolean isAttention) {
        // Sets the attention flag on every item by the given member and redraws the whole list;
        // items with a null member id are skipped.
        List<NewsListModel> data = adapter.getData();
        for (NewsListModel model : data) {
            if (model.getMemberId() != null && model.getMemberId().equals(memberId)) {
                model.setAttention(isAttention);
            }
        }
        adapter.notifyDataSetChanged();
        if (wrapperAdapter != null)
            wrapperAdapter.getAdapter().notifyDataSetChanged();
    }

    public void loadPage(Integer page) {
        getListPresenter().loadPage(page, 20);
    }

    public void setCommentTypeId(Integer commentTypeId) {
        // Goes through getListPresenter, so calling this first creates the presenter.
        getListPresenter().setMallScoreType(commentTypeId);
    }

    public void setRatingLevelId(Integer ratingLevelId) {
        getListPresenter().setSortType(ratingLevelId);
    }


    public void updateNewsItem(NewsListModel item) {
        List<NewsListModel> data = adapter.getData();
        for (NewsListModel model : data) {
            // Items match by infoId; only the collection and like fields are copied, and an item
            // with a null id on either side is left alone.
            if (model.getInfoId() != null && item.getInfoId() != null) {
                if (model.getInfoId() != null && model.getInfoId().equals(item.getInfoId())) {
                    model.setCollection(item.getCollection());
                    model.setCollectionCount(item.getCollectionCount());
                    model.setLikes(item.getLikes());
                    model.setLikesCount(item.getLikesCount());
                }
            }
        }
        // The same, now edited list is passed back to setNewData to refresh the adapter.
        adapter.setNewData(data);
        if (wrapperAdapter != null)
            wrapperAdapter.getAdapter().notifyDataSetChanged();
    }


    @Override
    public void onSuccess() {
        CallbackHelper.notifySuccess(this);
    }

    @Override
    public void onFailure() {
        CallbackHelper.notifyFailure(this);
    }


    final void openNewsAuthor(NewsListModel item) {
        // The signed-in user's own item gets the delete dialog; anyone else's item, or any item
        // when there is no user id, gets the action menu.
        if ((UserSession.getUserId()) != null && UserSession.getUserId().equals(item.getMemberId())) {
            BottomDialogHelper.showDeleteDialog(getAttachedContext(), new DeleteNewsItemListener(this, item));
        } else {
            BottomDialogHelper.showNewsActionDialog(item, getAttachedContext(), new NewsItemMenuListener(this, item));
        }
    }



    private void updateEvaluateCount(AttentionStatus event) {
        List<NewsListModel> data = adapter.getData();
        for(NewsListModel m:data){

            // Compares the event's member id with each item's infoId. On a match, attention true
            // lowers the count by one (5 becomes 4), and false raises it (5 becomes 6).
            if (StringUtils.equals(event.getMemberId(),m.getInfoId())){
                if(event.getAttention()){
                    m.setEvaluateCount(m.getEvaluateCount()-1);
                }else{
                    m.setEvaluateCount(m.getEvaluateCount()+1);
                }
            }
        }
        adapter.notifyDataSetChanged();
        if (wrapperAdapter != null)
            wrapperAdapter.getAdapter().notifyDataSetChanged();
    }

    NewsListAdapter adapter;

    public static StoreQaFragment newInstance(String storeId) {

        Bundle args = new Bundle();
        // Stored under STORE_ID, the key that initArguments reads back.
        args.putString("STORE_ID", storeId);
        StoreQaFragment fragment = new StoreQaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments(Bundle arguments) {
        Bundle bundle = getArguments();
        if(bundle!=null){
            // A missing key gives an empty id; with no arguments at all, storeId stays null.
            storeId = bundle.getString("STORE_ID","");
        }
    }

    @Override
    public void initViews(View view) {
        recyclerView = view.findViewById(R.id.rl_qa_news_info);
    }

    @Override
    public void initData(Context context) {
        // getListPresenter creates the presenter here, so the refresh at the end loads data, while
        // a refresh before initData would do nothing. It relies on storeId already being set by
        // initArguments.
        registerEvents();
        wrapperAdapter = new NewsListLoader(this);
        wrapperAdapter.bindRecyclerView(recyclerView);
        getListPresenter().setStateView(new NoCommentView(this,context));
        getListPresenter().setListLoader((ListDelegate) wrapperAdapter);
        this.refresh();
    }
}
