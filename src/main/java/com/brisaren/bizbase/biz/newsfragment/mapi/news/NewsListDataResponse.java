/*
 * Carries one page of NewsListModel entries in an ArrayList plus a Long weightValue.
 */
package com.brisaren.bizbase.biz.newsfragment.mapi.news;

import com.brisaren.bizbase.model.NewsListModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 资讯列表的返回结果
 */
public class NewsListDataResponse implements Serializable {
  /**
   * Declared as ArrayList rather than List, so the setter accepts only that type; the field is
   * null until set.
   */
  private ArrayList<NewsListModel> infoList;
  private Long weightValue;

  public ArrayList<NewsListModel> getInfoList() {
    return infoList;
  }

  public Long getWeightValue() {
    return weightValue;
  }

  public void setInfoList(ArrayList<NewsListModel> infoList) {
    this.infoList = infoList;
  }

  public void setWeightValue(Long weightValue) {
    this.weightValue = weightValue;
  }
}
