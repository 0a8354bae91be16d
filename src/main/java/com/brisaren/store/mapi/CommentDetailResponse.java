/*
 * Extends NewsListModel with a list of RatingInfo score items and a StoreInfo for the mall. The
 * score list starts empty, while mallInfo stays null until set, so callers must check mallInfo
 * before use.
 */
package com.brisaren.store.mapi;

import com.brisaren.bizbase.biz.store.model.RatingInfo;
import com.brisaren.bizbase.biz.store.model.StoreInfo;
import com.brisaren.bizbase.model.NewsListModel;

import java.util.ArrayList;
import java.util.List;

public class CommentDetailResponse extends NewsListModel {

    private List<RatingInfo> scoreItemList = new ArrayList<>();

    private StoreInfo mallInfo;

    public StoreInfo getMallInfo() {
        return mallInfo;
    }

    public List<RatingInfo> getScoreItemList() {
        return scoreItemList;
    }

    public void setMallInfo(StoreInfo mallInfo) {
        this.mallInfo = mallInfo;
    }

    public void setScoreItemList(List<RatingInfo> scoreItemList) {
        this.scoreItemList = scoreItemList;
    }
}
