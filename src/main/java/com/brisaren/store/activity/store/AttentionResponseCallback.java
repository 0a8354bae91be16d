/*
 * Handles the reply to StoreDetailActivity's attention request. A non-null reply flips the
 * activity's cached attention flag, redraws the button and posts StoreAttentionEvent. Errors
 * change nothing.
 */
package com.brisaren.store.activity.store;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.base.utils.EventHub;
import com.brisaren.store.event.StoreAttentionEvent;

import java.io.Serializable;

class AttentionResponseCallback extends ApiCallback<ApiHttpResponse<? extends Serializable>> {

    final StoreDetailActivity activity;

    AttentionResponseCallback(StoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiHttpResponse<? extends Serializable> result) {
        if (result != null) {
            // The flag is inverted locally rather than read from the reply, so each successful
            // reply toggles it exactly once.
            activity.storeDetail.setAttention(!activity.storeDetail.getAttention());
            activity.updateAttentionButton();
            EventHub.getInstance().post(new StoreAttentionEvent());
        }
    }

    @Override
    public void onError(boolean isException, Object data) {
    }
}
