/*
 * Read-only reply model for share data. The fields have no setters, so they are only filled when
 * the reply is deserialized.
 */
package com.brisaren.bizbase.biz.share.mapi;

import com.brisaren.bizbase.biz.store.model.RatingInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 分享信息：标题、内容、缩略图、详情地址，点评的评分项
 */
public class ShareInfoResponse implements Serializable {

    private String title;
    private String content;
    private String thumbImage;
    private String url;
    /**
     * Stays null when the reply carries no score items, so callers must check before iterating.
     */
    private List<RatingInfo> scoreItemList;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public String getUrl() {
        return url;
    }

    public List<RatingInfo> getScoreItemList() {
        return scoreItemList;
    }
}
