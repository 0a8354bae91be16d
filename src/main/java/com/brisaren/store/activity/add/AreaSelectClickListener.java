/*
 * Returns the tapped area to the caller by putting it in the AREA_INFO extra with RESULT_OK and
 * finishing; AddStoreInputInfoActivity reads it under request 10009.
 */
package com.brisaren.store.activity.add;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.store.model.SelectConditionInfo;

class AreaSelectClickListener implements BaseQuickAdapter.OnItemClickListener<SelectConditionInfo, BaseViewHolder> {
    final SelectAreaActivity activity;

    AreaSelectClickListener(SelectAreaActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<SelectConditionInfo, BaseViewHolder> baseQuickAdapter, View view, int i) {
        // Position i indexes areas directly, which matches the rows because AreaListCallback gives
        // the adapter that same list.
        SelectConditionInfo selectConditionInfo = activity.areas.get(i);
        Intent intent = new Intent();
        intent.putExtra("AREA_INFO", selectConditionInfo);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
