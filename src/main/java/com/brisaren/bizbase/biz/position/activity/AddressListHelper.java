/*
 * Supplies the address list's adapter, page size and row click handling to the shared recycler
 * list loader; picking a row stores the address in the static AddressActivity.selectedAddress and
 * returns it to the caller as the activity result.
 */
package com.brisaren.bizbase.biz.position.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.presenter.RecyclerListLoader;
import com.brisaren.bizbase.biz.position.adapter.AddressAdapter;
import com.brisaren.bizbase.biz.position.adapter.AddressViewHolder;
import com.brisaren.bizbase.biz.position.model.AddressModel;

/**
 * 单项定义和监听
 */
class AddressListHelper extends RecyclerListLoader<AddressModel, AddressViewHolder> {

    final AddressActivity activity;

    AddressListHelper(AddressActivity addressActivity) {
        this.activity = addressActivity;
    }

    @Override
    protected BaseQuickAdapter<AddressModel, AddressViewHolder> createAdapter() {
        // Also stored on the activity so other code there can reach the adapter.
        activity.addressAdapter = new AddressAdapter(activity.getContext());
        return activity.addressAdapter;
    }


    @Override
    public int getPageSize() {
        // Twenty addresses per page are requested by the loader.
        return 20;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<AddressModel, AddressViewHolder> adapter, View view, int position) {
        //选择后返回最终地址类；
        AddressActivity.selectedAddress = adapter.getItem(position - 1);
        // The item is read at position - 1, so a click at position 1 picks item 0; that same
        // object is sent back under ADDRESS_MODEL_KEY with RESULT_OK before the activity finishes.
        Intent intent = new Intent();
        intent.putExtra("ADDRESS_MODEL_KEY", AddressActivity.selectedAddress);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
