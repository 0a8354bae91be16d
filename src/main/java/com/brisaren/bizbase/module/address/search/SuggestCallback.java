/*
 * Handles keyword-search results the same way as KeywordSearchCallback, but without the fixed
 * items. Converted models are marked and shown, or the empty layout is shown. A failure leaves
 * views unchanged.
 */
package com.brisaren.bizbase.module.address.search;

import com.brisaren.base.poi.listener.PoiSuggestListener;
import com.brisaren.base.map.common.poi.PoiItem;
import com.brisaren.bizbase.R;

import java.util.List;

/**
 * 关键字搜索回调
 */
class SuggestCallback implements PoiSuggestListener {
    final AddressSearchPresenter host;

    SuggestCallback(AddressSearchPresenter addressSearchPresenter) {
        host = addressSearchPresenter;
    }

    @Override
    public void onResult(List<PoiItem> list, int code) {
        // Replaces the whole list with the converted results, so earlier results do not remain.
        host.listDelegate
                .setData(host.markSelected(host.convertToModels(list)));
        if (host.listDelegate.isEmpty()) {
            // The empty layout is set before showEmpty so that it is the one displayed.
            host.stateView.getStateLayout().setEmptyResource(R.layout.address_search_empty_layout);
            host.stateView.showEmpty();
        } else {
            host.stateView.showContent();
        }
    }

    @Override
    public void onFailure() {
    }
}
