/*
 * Receives the create-question response. When both the response and its content are present, it
 * opens the success screen with the returned info id, the content and title captured when the
 * request was made, and the activity's current image path, type and file name.
 */
package com.brisaren.qa.publish;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.qa.mapi.QuestionCreateResponse;

class QuestionCreateCallback extends ApiCallback<ApiHttpResponse<QuestionCreateResponse>> {

    final QaNewsPublishActivity activity;
    final String content;
    final String title;

    QuestionCreateCallback(QaNewsPublishActivity activity, String content, String title) {
        this.activity = activity;
        this.content = content;
        this.title = title;
    }

    @Override
    public void onError(boolean isException, Object data) {

    }

    @Override
    public void onSuccess(ApiHttpResponse<QuestionCreateResponse> value) {
        if (value != null) {
            QuestionCreateResponse qaPublishResponse = value.getContent();
            if (qaPublishResponse != null) {
                QaNewsPublishSuccessActivity.startPublishSuccess(activity, qaPublishResponse.getInfoId(),
                        content, title,activity.imagePath,activity.infoType,activity.fileInfo.getFileName());
            }
        }
    }
}
