/*
 * Fills SortPopup from the sort type response. The returned list becomes popup.items, its first
 * entry is marked selected when the list is non-empty, and the adapter gets the same list;
 * onFinish does nothing.
 */
package com.brisaren.store.filter;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.store.mapi.StoreSortTypeResponse;

class StoreSortTypeCallback extends ApiCallback<ApiHttpResponse<StoreSortTypeResponse>> {

    final SortPopup popup;

    StoreSortTypeCallback(SortPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onSuccess(ApiHttpResponse<StoreSortTypeResponse> response) {
        if (response != null && response.getContent() != null) {
            popup.items = response.getContent().getSortTypeList();
            if (popup.items.size() > 0) {
                popup.items.get(0).setSelected(true);
            }
            popup.adapter.setNewData(popup.items);
        }
    }

    @Override
    public void onFinish(boolean isException, Object data) {

    }
}
