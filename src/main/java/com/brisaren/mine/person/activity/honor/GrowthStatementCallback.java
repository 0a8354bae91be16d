/*
 * Puts the honor level list from the response into GrowthStatementActivity's adapter, or shows the
 * activity's empty view when that list is null or empty.
 */
package com.brisaren.mine.person.activity.honor;

import android.view.View;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.mine.person.mapi.HonorLevelListResponse;
import com.brisaren.mine.person.model.HonorLevelInfo;

import java.util.List;

class GrowthStatementCallback extends ApiCallback<ApiHttpResponse<HonorLevelListResponse>> {

    final GrowthStatementActivity activity;

    GrowthStatementCallback(GrowthStatementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(boolean isException, Object data) {
    }

    @Override
    public void onBusinessSuccess(ApiHttpResponse<HonorLevelListResponse> response) {
        // A null response or null content changes nothing on screen, not even the empty view.
        if (response != null && response.getContent() != null) {
            List<HonorLevelInfo> levelInfos = response.getContent().getLevelVoDescList();
            if (levelInfos != null && levelInfos.size() > 0) {
                activity.adapter.setNewData(response.getContent().getLevelVoDescList());
            } else {
                // This callback never hides the empty view again, and in this branch the adapter
                // keeps its previous data.
                activity.emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

}
