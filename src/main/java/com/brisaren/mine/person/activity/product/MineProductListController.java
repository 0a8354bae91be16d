/*
 * Configures the RecyclerView list for MyProductActivity. It creates the NewsListAdapter and
 * stores it on the activity so the activity's update methods can reach it. It wires item actions
 * to ProductItemActionListener and opens a news item when a row is tapped. The page size is fixed
 * at 20 and MineProductPresenter reads it too.
 */
package com.brisaren.mine.person.activity.product;

import android.content.Context;
import android.view.View;

import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.presenter.RecyclerListLoader;
import com.brisaren.base.widget.ItemSpacingDecoration;
import com.brisaren.bizbase.biz.adapter.BaseNewsItemViewHolder;
import com.brisaren.bizbase.biz.adapter.NewsListAdapter;
import com.brisaren.bizbase.social.action.NewsNavigator;
import com.brisaren.bizbase.model.NewsListModel;

class MineProductListController extends RecyclerListLoader<NewsListModel, BaseNewsItemViewHolder> {

    final MyProductActivity activity;
    final Context context;

    MineProductListController(MyProductActivity my, Context context) {
        this.activity = my;
        this.context = context;
    }

    @Override
    public void bindRecyclerView(LRecyclerView listView) {
        super.bindRecyclerView(listView);
        listView.addItemDecoration(new ItemSpacingDecoration());
    }

    @Override
    protected BaseQuickAdapter<NewsListModel, BaseNewsItemViewHolder> createAdapter() {
        (activity).adapter = new NewsListAdapter(this.context);
        (activity).adapter.setOnItemClickListener(new ProductItemActionListener(this));
        // For productType 1 the adapter is marked as loaded, at its end and compact before it is
        // returned. Other types keep the adapter's defaults.
        if ((activity).productType == 1) {
            (activity).adapter.markLoadingDone();
            (activity).adapter.markEndReached();
            (activity).adapter.setCompact(true);
        }
        return (activity).adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<NewsListModel, BaseNewsItemViewHolder> adapter, View view, int position) {
        // The click position is shifted down by one before the lookup, so position 1 opens the
        // first item in the adapter.
        NewsListModel model = adapter.getItem(position - 1);
        NewsNavigator.openNews(this.activity, model);
    }

    @Override
    public int getPageSize() {
        return MineProductListController.PAGE_SIZE;
    }

    /**
     * MineProductPresenter also uses this for the request limit and for computing page offsets.
     */
    static final int PAGE_SIZE = 20;
}
