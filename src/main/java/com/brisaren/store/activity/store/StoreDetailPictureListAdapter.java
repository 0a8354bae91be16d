/*
 * Paged loader for the picture list screen. createAdapter builds a GridPictureAdapter and also
 * stores it on the activity, so the activity and this loader share one instance, and item taps
 * open the activity's photo viewer.
 */
package com.brisaren.store.activity.store;

import android.view.View;

import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.base.presenter.RecyclerListLoader;
import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.store.adapter.GridPictureAdapter;

class StoreDetailPictureListAdapter extends RecyclerListLoader<NewsListModel.ImageVo, BaseViewHolder> {
    final StoreDetailPictureListActivity activity;

    StoreDetailPictureListAdapter(StoreDetailPictureListActivity storeDetailPictureListActivity) {
        this.activity = storeDetailPictureListActivity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<NewsListModel.ImageVo, BaseViewHolder> it, View view, int i) {
        // Click position i maps to picture index i - 1, so position 1 opens the first picture.
        StoreDetailPictureListActivity.openPhotos(this.activity, i - 1, 1);
    }

    @Override
    protected BaseQuickAdapter<NewsListModel.ImageVo, BaseViewHolder> createAdapter() {
        this.activity.commentAdapter = new GridPictureAdapter();
        return this.activity.commentAdapter;
    }
}
