/*
 * Response holding RatingInfo score items, empty by default. Its element type matches the
 * scoreItemList of PublishStoreCommentRequest and CommentDetailResponse.
 */
package com.brisaren.store.mapi;

import com.brisaren.bizbase.biz.store.model.RatingInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PublishRatingTypeListResponse implements Serializable {

  private List<RatingInfo> scoreItemList = new ArrayList<>();

  public List<RatingInfo> getScoreItemList() {
    return scoreItemList;
  }

  public void setScoreItemList(List<RatingInfo> scoreItemList) {
    this.scoreItemList = scoreItemList;
  }
}
