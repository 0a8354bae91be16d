/*
 * Fills each store row by handing its StoreInfo to the StoreInfoWidget found in the row layout,
 * which does all the drawing.
 */
package com.brisaren.bizbase.store.adapter;

import android.content.Context;

import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.biz.store.model.StoreInfo;
import com.brisaren.bizbase.biz.store.widget.StoreInfoWidget;

public class StoreListAdapter extends BaseQuickAdapter<StoreInfo, BaseViewHolder> {

    private Context context;

    public StoreListAdapter(Context context) {
        super(R.layout.store_item_store_info_layout);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreInfo item) {
        // The view with id store_info_view must be a StoreInfoWidget, or the cast throws
        // ClassCastException.
        StoreInfoWidget storeInfoWidget = (StoreInfoWidget) helper.getView(R.id.store_info_view);
        storeInfoWidget.setStoreData(item);
    }
}
