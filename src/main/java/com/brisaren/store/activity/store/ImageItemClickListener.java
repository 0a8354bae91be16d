/*
 * Forwards a tap in a news item's picture grid to the store detail screen's showPictures, passing
 * only the tapped position; the adapter and view arguments are not used.
 */
package com.brisaren.store.activity.store;

import android.view.View;

import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.bizbase.model.NewsListModel;

class ImageItemClickListener implements BaseQuickAdapter.OnItemClickListener<NewsListModel.ImageVo, BaseViewHolder> {

    final StoreDetailActivity activity;

    ImageItemClickListener(StoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<NewsListModel.ImageVo, BaseViewHolder> adapter,
                            View view, int position) {
        activity.showPictures( position );

    }

}
