/*
 * Screen showing a list of news items of one type, chosen by the 'user_product' intent extra.
 * initContext builds MineProductListController and MineProductPresenter and links them to the list
 * view and a state view. It then starts a refresh and subscribes to events. Item menus open
 * dialogs whose listeners call back into shieldUser, reportItem and confirmDelete. Shield and
 * delete results reload the list; attention and count events edit the adapter's items in place and
 * then notify the adapter.
 */
package com.brisaren.mine.person.activity.product;

import android.content.Context;
import android.content.Intent;

import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.host.ActivityHost;
import com.brisaren.base.presenter.ListDelegate;
import com.brisaren.base.device.StringUtils;
import com.brisaren.base.utils.EventCenter;
import com.brisaren.bizbase.biz.adapter.BaseNewsItemViewHolder;
import com.brisaren.bizbase.biz.adapter.NewsListAdapter;
import com.brisaren.bizbase.biz.event.AttentionEvent;
import com.brisaren.bizbase.biz.event.DeleteNewsEvent;
import com.brisaren.bizbase.biz.event.AttentionStatus;
import com.brisaren.bizbase.biz.event.ShieldNewsEvent;
import com.brisaren.bizbase.helper.BottomDialogHelper;
import com.brisaren.bizbase.social.action.MemberShielder;
import com.brisaren.bizbase.social.action.NewsDeleter;
import com.brisaren.bizbase.social.action.NewsReporter;
import com.brisaren.bizbase.list.callback.ListCallback;
import com.brisaren.bizbase.list.callback.ListCallbacks;
import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.bizbase.user.UserSession;
import com.brisaren.mine.R;

import java.util.List;

public class MyProductActivity extends RBaseHeaderActivity implements ListCallback {

    /**
     * Also read by ProductListViewProvider as the state view's content view.
     */
    LRecyclerView listView;
    /**
     * Read from the intent in initData and used for the title, the adapter setup and the request's
     * optType.
     */
    int productType;
    /**
     * Assigned by MineProductListController.createAdapter, not in this class.
     */
    NewsListAdapter adapter;
    private MineProductPresenter presenter;
    private ListDelegate<NewsListModel, BaseNewsItemViewHolder> listDelegate;

    private void registerEvents() {
        // Every handler skips events that arrive once the activity is finishing, and skips null
        // events.
        EventCenter.getInstance().subscribe(this, AttentionEvent.class, event -> {
            if (!isFinishing() && event != null) {
                updateAttention(event.getMemberId(), event.getAttention());
            }
        });
        EventCenter.getInstance().subscribe(this, AttentionStatus.class, event -> {
            if (!isFinishing() && event != null) {
                updateEvaluateCount(event);
            }
        });
        // Shield and delete events reload the whole list instead of editing items in place.
        EventCenter.getInstance().subscribe(this, ShieldNewsEvent.class, event -> {
            if (!isFinishing() && event != null) {
                this.refresh();
            }
        });
        EventCenter.getInstance().subscribe(this, DeleteNewsEvent.class, event -> {
            if (!isFinishing() && event != null) {
                this.refresh();
            }
        });
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            // Defaults to 1 when the extra is absent, which also selects the first title and the
            // compact adapter.
            this.productType = getIntent().getIntExtra("user_product", 1);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.mine_user_product_activity_layout;
    }

    @Override
    public void initContent() {
        this.listView = (LRecyclerView) this.findViewById(R.id.rl_list);
        // Type 1 gets the first title; every other value gets the second.
        if (productType == 1) {
            setTitle("我的作品");
        } else {
            setTitle("我的收藏");
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    protected MineProductPresenter createPresenter() {
        return new MineProductPresenter(this, this, productType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter exists only after the list controller has created it, so it may still be
        // null here.
        if (null != this.adapter) {
            this.adapter.disposeAll();
        }
    }

    @Override
    public void onSuccess() {
        ListCallbacks.notifySuccess(this);
    }

    @Override
    public void onFailure() {
        // A failed or empty refresh is reported through notifyRefresh.
        ListCallbacks.notifyRefresh(this);
    }

    @Override
    public void refresh() {
        // Does nothing until initContext has created the presenter. The reload itself runs through
        // the list delegate.
        if (null != presenter) {
            this.listDelegate.startRefresh();
        }
    }

    void shieldUser(NewsListModel model) {
        // true is passed as the shield flag. On success ShieldActionCallback broadcasts an event
        // and refreshes the list.
        MemberShielder.shieldMember(this, model.getMemberId(), true, new ShieldActionCallback(this,model));
    }

    /**
     * 根据用户ID显示不同菜单(暂只支持：举报、屏蔽用户、取消关注)
     */
    void showItemActions(NewsListModel model) {
        // Items whose member id equals the logged-in user's id get the delete sheet. All others
        // get the report, block and unfollow sheet, including every item when no user id is set.
        if (UserSession.getUserId() != null && UserSession.getUserId().equals(model.getMemberId())) {
            BottomDialogHelper.showDeleteDialog(this, new DeleteItemListener(this,model));
        } else {
            BottomDialogHelper.showNewsActionDialog(model, this,new MoreActionListener(this,model));
        }
    }

    void reportItem(NewsListModel model, Integer reason) {
        // EmptyActionCallback ignores the outcome of the report.
        NewsReporter.reportNews(this, model, reason, new EmptyActionCallback(this));
    }

    void confirmDelete(NewsListModel model) {
        NewsDeleter.deleteNews(this, model, new DeleteCallback(this, model));
    }


    private void updateEvaluateCount(AttentionStatus evaluateCountEvent) {
        List<NewsListModel> data = adapter.getData();
        for (NewsListModel item : data) {
            // Compares the event's member id with each item's info id. An attention value of true
            // lowers the count by one and false raises it, so a count of 5 becomes 4 or 6.
            if (StringUtils.equals(evaluateCountEvent.getMemberId(), item.getInfoId())) {
                if (evaluateCountEvent.getAttention()) {
                    item.setEvaluateCount(item.getEvaluateCount() - 1);
                } else {
                    item.setEvaluateCount(item.getEvaluateCount() + 1);
                }
            }
        }
        // Both the activity's adapter and the delegate's adapter are notified.
        adapter.notifyDataSetChanged();
        if (this.listDelegate != null) {
            this.listDelegate.getAdapter().notifyDataSetChanged();
        }
    }

    public static void start(ActivityHost activityHost, int type) {
        Intent intent = new Intent(activityHost.getContext(), MyProductActivity.class);
        intent.putExtra("user_product", type);
        // The type is stored under the same key that initData reads; 21289 is the request code.
        activityHost.startActivityForResult(intent, 21289);
    }

    @Override
    public void initContext(Context context) {
        // Order matters. The delegate is bound to the list view and the presenter is created
        // before refresh, because refresh does nothing while the presenter is null. Events are
        // subscribed last.
        this.listDelegate = new MineProductListController(this, context);
        this.listDelegate.bindRecyclerView(this.listView);
        this.presenter = this.createPresenter();
        this.presenter.bindStateView(new  ProductListViewProvider(this, context));
        this.presenter.bindView(this.listDelegate);
        this.refresh();
        this.registerEvents();
    }

    /**
     * 更新某个用户关注状态
     *
     * @param attention 是否需要关注
     */
    public void updateAttention(String memberId, boolean attention) {
        List<NewsListModel> data = adapter.getData();
        for (NewsListModel item : data) {
            // Items with a null member id are skipped. Every item by the matching member is
            // updated, not only the first.
            if (item.getMemberId() != null && item.getMemberId().equals(memberId)) {
                item.setAttention(attention);
            }
        }
        adapter.notifyDataSetChanged();
        if (null != this.listDelegate) {
            this.listDelegate.getAdapter().notifyDataSetChanged();
        }
    }
}
