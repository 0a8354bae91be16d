/*
 * Screen that shows the like message list with a drop-down filter under a custom title bar.
 * initView sets the status bar and looks up the views; initContext then wires a LikeListDelegate,
 * a LikeMsgPresenter and the state-view providers, attaches the back and filter-bar click
 * listeners and runs the first refresh. showFilterPopup builds a three-column grid of four filter
 * entries, and refresh passes the selected filter's type to the presenter before reloading. As a
 * MessageHomeView it calls MessageHomeUtils.attachView from getPresenter and detachView from
 * onSuccess, both invoked by the refresh callback.
 */
package com.brisaren.mine.message.activity.like;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaren.base.activity.RBaseActivity;
import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.host.ActivityHost;
import com.brisaren.base.presenter.ListDelegate;
import com.brisaren.base.statusbar.StatusBarHelper;
import com.brisaren.bizbase.model.MsgNewsModel;
import com.brisaren.mine.R;
import com.brisaren.mine.message.MessageHomeUtils;
import com.brisaren.mine.message.MessageHomeView;
import com.brisaren.mine.message.adapter.BaseMsgItemViewHolder;
import com.brisaren.mine.message.adapter.FilterAdapter;
import com.brisaren.mine.message.adapter.NewsAdapter;
import com.brisaren.mine.message.model.FilterModel;

import java.util.ArrayList;
import java.util.List;

public class MsgLikeUserActivity extends RBaseActivity implements MessageHomeView {
    NewsAdapter adapter;
    private LikeMsgPresenter presenter;
    LRecyclerView recyclerView;
    /**
     * Popup built by showFilterPopup; null until the filter bar is first opened and replaced by a
     * new instance each time it is rebuilt.
     */
    PopupWindow filterPopup;
    /**
     * Last chosen filter; read when the popup is rebuilt and by refresh, and null until assigned.
     */
    FilterModel selectedFilter;
    private RelativeLayout titleLayout;
    private LinearLayout filterLayout;
    ImageView titleArrow;
    private ImageView backButton;
    TextView titleText;
    View titleDivider;
    private ListDelegate<MsgNewsModel, BaseMsgItemViewHolder> listDelegate;

    @Override
    public void initView(View view) {
        // Status bar styling is applied before the view lookups; it does not depend on them.
        StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.color_f7f7f7));
        StatusBarHelper.setLightStatusBar(this);
        this.recyclerView = (LRecyclerView) findViewById(R.id.rl_list);
        this.titleLayout = (RelativeLayout) findViewById(R.id.rl_title);
        this.filterLayout = (LinearLayout) findViewById(R.id.filter_layout);
        this.titleArrow = (ImageView) findViewById(R.id.iv_title_arrow);
        this.titleText = (TextView) findViewById(R.id.tv_title);
        this.backButton = (ImageView) findViewById(R.id.iv_back);
        this.titleDivider = findViewById(R.id.title_ge);
    }

    public void showFilterPopup() {
        // A popup is built only when none exists or the previous one is no longer showing, so a
        // call while it is open does nothing; each rebuild inflates a fresh layout and adapter.
        if (this.filterPopup == null || !this.filterPopup.isShowing()) {
            View view = LayoutInflater.from(this).inflate(R.layout.mine_msg_like_user_query_layout, null);
            this.filterPopup = new PopupWindow(view, -1, -2);
            RecyclerView gridView = (RecyclerView) view.findViewById(R.id.rl_grid);
            View coverLayer = view.findViewById(R.id.cover_layer);
            FilterAdapter filterAdapter = new FilterAdapter(this);
            gridView.setLayoutManager(new GridLayoutManager(this, 3));
            gridView.setAdapter(filterAdapter);
            // Restores the highlight of the last chosen filter; on the first open selectedFilter
            // is null and no selection is passed.
            if (this.selectedFilter != null) {
                filterAdapter.setSelectedFilter(this.selectedFilter);
            }
            filterAdapter.setListener(new FilterSelectListener(this));
            coverLayer.setOnClickListener(new CoverLayerClickListener(this));
            this.filterPopup.setOnDismissListener(new FilterDismissListener(this));
            // Four fixed entries: the first carries a null type, so choosing it makes refresh pass
            // a null optType, and the others carry types 1, 2 and 3; in the three-column grid they
            // fill one row of three and a second row of one.
            List<FilterModel> filterModelList = new ArrayList<>();
            FilterModel filterModel = new FilterModel();
            filterModel.setFilterName("全部喜欢");
            filterModel.setFilterType(null);
            filterModelList.add(filterModel);
            FilterModel filterModel2 = new FilterModel();
            filterModel2.setFilterName("点赞");
            filterModel2.setFilterType(1);
            filterModelList.add(filterModel2);
            FilterModel filterModel3 = new FilterModel();
            filterModel3.setFilterName("分享");
            filterModel3.setFilterType(2);
            filterModelList.add(filterModel3);
            FilterModel filterModel4 = new FilterModel();
            filterModel4.setFilterName("收藏");
            filterModel4.setFilterType(3);
            filterModelList.add(filterModel4);
            filterAdapter.setData(filterModelList);
            // Outside-touchable plus focusable lets a touch outside the popup or the back key
            // dismiss it, which fires the dismiss listener set above.
            this.filterPopup.setOutsideTouchable(true);
            this.filterPopup.setFocusable(true);
            // Anchored under the title bar with zero offsets, so it drops straight down from the
            // bottom-left edge of titleLayout.
            this.filterPopup.showAsDropDown(this.titleLayout, 0, 0);
        }
    }

    public void refresh() {
        // With no filter chosen, setOptType is skipped and the request keeps its current opt type.
        if (this.selectedFilter != null) {
            this.presenter.setOptType(this.selectedFilter.getFilterType());
        }
        this.presenter.reloadData();
    }

    protected LikeMsgPresenter createPresenter() {
        return new LikeMsgPresenter(this, this);
    }

    public static void startForResult(ActivityHost activity) {
        // Request code 21233 lets the caller tell this screen's result apart from the invite
        // screen's 21234.
        activity.startActivityForResult(new Intent(activity.getContext(), MsgLikeUserActivity.class), 21233);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_msg_like_user_activity_layout;
    }

    @Override
    public void initContext(Context context) {
        // Order matters: the delegate is bound to the recyclerView found in initView, the
        // presenter is bound to the delegate and state views, and the back button and filter bar
        // from initView get their listeners, all before refresh, since reloadData calls
        // startRefresh on the presenter's listDelegate.
        this.listDelegate = new LikeListDelegate(this);
        this.listDelegate.bindRecyclerView(this.recyclerView);
        this.presenter = createPresenter();
        this.presenter.bindView(this.listDelegate);
        this.presenter.bindStateView(new LikeListViewProvider(this, context), new LikeEmptyViewProvider(this));
        this.backButton.setOnClickListener(new CloseClickListener(this));
        this.filterLayout.setOnClickListener(new FilterLayoutClickListener(this));
        refresh();
    }

    @Override
    public void getPresenter() {
        MessageHomeUtils.attachView(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onSuccess() {
        MessageHomeUtils.detachView(this);
    }
}
