/*
 * Receives the growth-record response and passes its content to
 * GrowthRecordActivity.renderRecords. A null response or null content is dropped, so the list
 * keeps what it already showed.
 */
package com.brisaren.mine.person.activity.honor;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.mine.person.mapi.GrowthRecordsResponse;

class GrowthRecordCallback extends ApiCallback<ApiHttpResponse<GrowthRecordsResponse>> {

    final GrowthRecordActivity activity;

    GrowthRecordCallback(GrowthRecordActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing has to happen when the request ends, whatever the outcome.
     */
    @Override
    public void onFinish(boolean isException, Object data) {
    }

    @Override
    public void onBusinessSuccess(ApiHttpResponse<GrowthRecordsResponse> response) {
        if (response == null || response.getContent() == null) {
            return;
        }
        activity.renderRecords(response.getContent());
    }

}
