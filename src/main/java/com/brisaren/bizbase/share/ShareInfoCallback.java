/*
 * Adapts the share-info API response into a ShareEntity and passes it to the waiting
 * ShareEntityCallback. The infoId is kept from the request so the entity carries it even though
 * the response fields are copied separately.
 */
package com.brisaren.bizbase.share;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.biz.share.mapi.ShareInfoResponse;
import com.brisaren.bizbase.biz.share.model.ShareEntity;

class ShareInfoCallback extends ApiCallback<ApiHttpResponse<ShareInfoResponse>> {
    final ShareHelper.ShareEntityCallback listener;
    final String infoId;

    ShareInfoCallback(ShareHelper.ShareEntityCallback listener, String infoId) {
        this.listener = listener;
        this.infoId = infoId;
    }

    @Override
    public void onSuccess(ApiHttpResponse<ShareInfoResponse> apiHttpResponse) {
        // A null response or null content returns without calling the listener, so the caller gets
        // no signal and shows nothing.
        if (apiHttpResponse == null) {
            return;
        }

        ShareInfoResponse content = apiHttpResponse.getContent();
        if (null == content) {
            return;
        }

        if (null != listener) {
            // The thumbnail goes into the logo URL, not the image URL. shareNews sets the image
            // URL or image data afterwards from the news item.
            ShareEntity shareEntity = new ShareEntity();
            shareEntity.setTitle(content.getTitle());
            shareEntity.setContent(content.getContent());
            shareEntity.setLogoUrl(content.getThumbImage());
            shareEntity.setUrl(content.getUrl());
            // The infoId comes from the original request, not from the response.
            shareEntity.setInfoId(infoId);
            shareEntity.setScoreItemList(content.getScoreItemList());
            listener.onShareEntityReady(shareEntity);
        }
    }

    @Override
    public void onFinish(boolean isException, Object data) {
    }
}
