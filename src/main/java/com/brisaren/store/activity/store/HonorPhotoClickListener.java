package com.brisaren.store.activity.store;

import android.view.View;

import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.base.common.photofactory.photo.PhotoViewer;
import com.brisaren.store.model.DisplayNameInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the honor entries in the preview, starting at the tapped item.
 */
class HonorPhotoClickListener implements BaseQuickAdapter.OnItemClickListener<DisplayNameInfo, BaseViewHolder> {

    final StoreDetailActivity activity;

    HonorPhotoClickListener(StoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<DisplayNameInfo, BaseViewHolder> adapter, View view, int position) {

        // Reads from storeDetail, not the adapter. position is valid only while the grid shows
        // this same list in the same order.
        List<DisplayNameInfo> infoList = activity.storeDetail.getHonorList();
        ArrayList<String> names = new ArrayList<>();

        for ( DisplayNameInfo info : infoList ) {
            // Each honor adds one entry, the picture the list shows for it (HonorAdapter loads the
            // short name), so the entries stay one per item.
            names.add( info.getShortName() );
        }

        PhotoViewer.preview(activity, names, position );
    }

}
