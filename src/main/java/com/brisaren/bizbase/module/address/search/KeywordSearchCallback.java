/*
 * Handles nearby-search results. It converts the POIs to models, puts the two fixed items in
 * front, marks the selection and gives the list to listDelegate. It then switches the state view
 * to content, the address-search empty layout, or error on failure.
 */
package com.brisaren.bizbase.module.address.search;

import com.brisaren.base.poi.listener.PoiResultListener;
import com.brisaren.base.map.common.poi.PoiItem;
import com.brisaren.bizbase.R;

import java.util.List;

/**
 * 关键字搜索回调(尚未输入关键字)
 */
class KeywordSearchCallback implements PoiResultListener {
    final AddressSearchPresenter host;

    KeywordSearchCallback(AddressSearchPresenter addressSearchPresenter) {
        host = addressSearchPresenter;
    }

    @Override
    public void onResult(List<PoiItem> list, int code) {
        // markSelected runs after addFixedItems, so the fixed items are also compared with the
        // selected address.
        host.listDelegate.setData(host.markSelected(host.addFixedItems(host.convertToModels(list))));
        if (host.listDelegate.isEmpty()) {
            // The empty layout is set before showEmpty so that this layout is the one displayed.
            host.stateView.getStateLayout().setEmptyResource(R.layout.address_search_empty_layout);
            host.stateView.showEmpty();
        } else {
            host.stateView.showContent();
        }
    }

    @Override
    public void onFailure() {
        // On failure both the state view and the list delegate are told that the load failed.
        host.stateView.showError();
        host.listDelegate.loadFailed();
    }
}
