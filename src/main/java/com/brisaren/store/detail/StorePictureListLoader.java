/*
 * Loads a paged list of images for one mall. One request, created lazily with the mall id, is
 * reused. refresh resets it to offset 0, limit 20 and no weight value and reports through
 * StorePictureRefreshCallback. loadPage sets the offset and the weight value from the last
 * response and reports through StorePicturePageCallback. The refresh callback tells the share
 * callback whether any images came back.
 */
package com.brisaren.store.detail;

import androidx.annotation.NonNull;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.base.stateview.StateViewListPage;
import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.bizbase.module.newslist.callback.ShareCallback;
import com.brisaren.store.mapi.StorePictureListRequest;

public class StorePictureListLoader extends StateViewListPage<NewsListModel.ImageVo, BaseViewHolder> {

    protected MessageHost host;

    private String mallId;

    protected StorePictureListRequest listRequest;
    @NonNull
    ShareCallback shareCallback;

    /**
     * Null until a response supplies it; refresh sends null so paging starts from the top.
     */
    Long weightValue;

    public StorePictureListLoader(MessageHost host, String mallId, ShareCallback shareCallback) {
        this.host = host;
        this.mallId = mallId;
        this.shareCallback = shareCallback;
    }

    @Override
    public void refresh() {
        StorePictureListRequest request = getListRequest();
        request.setOffset(0);
        request.setWeightValue(null);
        request.setLimit(20);
        RequestExecutor.execute(request, new StorePictureRefreshCallback(this));
    }

    public StorePictureListRequest getListRequest() {
        if (null == listRequest) {
            listRequest = new StorePictureListRequest(host);
            // The mall id is set only when the request is first created.
            listRequest.setMallId(this.mallId);

        }
        return listRequest;
    }

    @Override
    public void loadPage(int requestIndex, int requestSize) {
        StorePictureListRequest newsListRequest = getListRequest();
        // The page index is taken as 1-based at 20 per page, and requestSize is ignored: page 2
        // gives offset 20.
        int offset = (requestIndex - 1) * 20;
        newsListRequest.setOffset(offset);
        newsListRequest.setWeightValue(weightValue);
        RequestExecutor.execute(newsListRequest, new StorePicturePageCallback(this));
    }


}
