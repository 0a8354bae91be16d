/*
 * Screen that lists reply messages, with a filter popup in the title. initView finds the views,
 * then initContext wires the recycler delegate, the presenter and the state views and starts the
 * first load. A filter choice goes through FilterSelectListener into refresh, which copies the
 * filter type into the presenter's request before asking the list to reload. The listener classes
 * in this package work directly on its package-private fields such as filterPopup, titleArrow and
 * selectedFilter.
 */
package com.brisaren.mine.message.activity.reply;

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
import com.brisaren.base.statusbar.StatusBarHelper;
import com.brisaren.base.presenter.ListDelegate;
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

public class MsgReplyUserActivity extends RBaseActivity implements MessageHomeView {
    LRecyclerView recyclerView;
    NewsAdapter msgAdapter;
    private ImageView backButton;
    private RelativeLayout titleLayout;
    View titleDivider;
    private LinearLayout filterLayout;
    ImageView titleArrow;
    TextView titleText;
    PopupWindow filterPopup;
    /**
     * Null until the user picks a filter; while it is null, refresh leaves the request's optType
     * as it is.
     */
    FilterModel selectedFilter;
    private MsgReplyPresenter presenter;
    private ListDelegate<MsgNewsModel, BaseMsgItemViewHolder> recyclerHelper;
    
    public static void start(final ActivityHost activityHost) {
        // Started for a result with a fixed request code, so the caller gets a result callback
        // when this screen finishes.
        activityHost.startActivityForResult(new Intent(activityHost.getContext(), MsgReplyUserActivity.class), 21232);
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.mine_msg_reply_user_activity_layout;
    }
    
    /**
     * Needs initView to have run first, because the delegate binds recyclerView and the list view
     * provider returns it; otherwise both get null.
     */
    @Override
    public void initContext(final Context context) {
        (this.recyclerHelper = new MsgReplyRecyclerDelegate(this)).bindRecyclerView(this.recyclerView);
        (this.presenter = this.initTransitionAnim()).bindView(this.recyclerHelper);
        this.presenter.bindStateView(new MsgReplyListViewProvider(this, context), new MsgReplyEmptyProvider(this));
        this.backButton.setOnClickListener(new BackClickListener(this));
        this.filterLayout.setOnClickListener(new FilterLayoutClickListener(this));
        this.refresh();
    }
    
    @Override
    public void initData() {
    }
    
    /**
     * Overridable factory for the presenter; this activity passes itself as both the MessageHost
     * and the MessageHomeView.
     */
    protected MsgReplyPresenter initTransitionAnim() {
        return new MsgReplyPresenter(this, this);
    }
    
    @Override
    public void initView(final View view) {
        StatusBarHelper.setStatusBarColor(this, this.getResources().getColor(R.color.color_f7f7f7));
        StatusBarHelper.setLightMode(this);
        this.recyclerView = (LRecyclerView)view.findViewById(R.id.rl_list);
        this.titleLayout = (RelativeLayout)view.findViewById(R.id.rl_title);
        this.filterLayout = (LinearLayout)view.findViewById(R.id.filter_layout);
        this.titleArrow = (ImageView)view.findViewById(R.id.iv_title_arrow);
        this.titleText = (TextView)view.findViewById(R.id.tv_title);
        this.backButton = (ImageView)view.findViewById(R.id.iv_back);
        this.titleDivider = view.findViewById(R.id.title_ge);
    }
    
    public void refresh() {
        // Once a filter is set, its type is copied even when null, so choosing type 2 and then the
        // first option sends a null optType and clears the earlier type.
        if (this.selectedFilter != null) {
            this.presenter.setOptType(this.selectedFilter.getFilterType());
        }
        // Reloads through the list delegate's auto-refresh rather than by calling the presenter's
        // refresh directly.
        this.presenter.notifyDataChanged();
    }
    
    @Override
    public Context getContext() {
        return this;
    }
    
    /**
     * Called by the refresh callback when a load finishes and when the list comes back empty; it
     * attaches this view through MessageHomeUtils.
     */
    @Override
    public void getPresenter() {
        MessageHomeUtils.attachView(this);
    }
    
    /**
     * Called by the refresh callback when a load returns items; it detaches this view through
     * MessageHomeUtils.
     */
    @Override
    public void onSuccess() {
        MessageHomeUtils.detachView(this);
    }
    
    public void showFilterPopup() {
        // Builds a new popup each time one is not showing, so the grid always starts from the
        // current selectedFilter; a call while the popup is showing does nothing.
        if (this.filterPopup == null || !this.filterPopup.isShowing()) {
            final View inflate = LayoutInflater.from(this).inflate(R.layout.mine_msg_like_user_query_layout, null);
            // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout values: full width, and the
            // height of its content.
            this.filterPopup = new PopupWindow(inflate, -1, -2);
            final RecyclerView recyclerView = (RecyclerView)inflate.findViewById(R.id.rl_grid);
            final View viewById = inflate.findViewById(R.id.cover_layer);
            final FilterAdapter adapter = new FilterAdapter(this);
            // With three columns, the four options below fill one full row and one cell of a
            // second row.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerView.setAdapter(adapter);
            if (this.selectedFilter != null) {
                adapter.setSelectedFilter(this.selectedFilter);
            }
            adapter.setListener(new FilterSelectListener(this));
            viewById.setOnClickListener(new CoverLayerClickListener(this));
            this.filterPopup.setOnDismissListener(new FilterDismissListener(this));
            // The first option has a null type, which refresh copies to clear optType; the others
            // carry types 1, 2 and 3.
            final List<FilterModel> list = new ArrayList<>();
            final FilterModel filterModel = new FilterModel();
            filterModel.setFilterName("\u5168\u90e8\u4e92\u52a8");
            filterModel.setFilterType(null);
            list.add(filterModel);
            final FilterModel filterModel2 = new FilterModel();
            filterModel2.setFilterName("\u8bc4\u8bba");
            filterModel2.setFilterType(1);
            list.add(filterModel2);
            final FilterModel filterModel3 = new FilterModel();
            filterModel3.setFilterName("\u53c2\u4e0e");
            filterModel3.setFilterType(2);
            list.add(filterModel3);
            final FilterModel filterModel4 = new FilterModel();
            filterModel4.setFilterName("\u70b9\u8bc4");
            filterModel4.setFilterType(3);
            list.add(filterModel4);
            adapter.setData(list);
            // Focusable plus outside-touchable lets a touch outside the popup or the back key
            // dismiss it, which then runs FilterDismissListener.
            this.filterPopup.setOutsideTouchable(true);
            this.filterPopup.setFocusable(true);
            this.filterPopup.showAsDropDown(this.titleLayout, 0, 0);
        }
    }
}
