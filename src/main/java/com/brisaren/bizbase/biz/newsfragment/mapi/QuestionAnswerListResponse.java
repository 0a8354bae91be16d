/*
 * Carries one page of NewsListModel entries and a Long weightValue, with no defaults for either.
 */
package com.brisaren.bizbase.biz.newsfragment.mapi;

import com.brisaren.bizbase.model.NewsListModel;

import java.io.Serializable;
import java.util.List;

/**
 * 我问我答列表分页
 */
public class QuestionAnswerListResponse implements Serializable {
  /**
   * Null unless set, so check it before iterating.
   */
  private List<NewsListModel> questionList;
  private Long weightValue;

  public List<NewsListModel> getQuestionList() {
    return questionList;
  }

  public Long getWeightValue() {
    return weightValue;
  }

  public void setQuestionList(List<NewsListModel> questionList) {
    this.questionList = questionList;
  }

  public void setWeightValue(Long weightValue) {
    this.weightValue = weightValue;
  }
}
