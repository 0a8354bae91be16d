/*
 * Carries one page of NewsListModel entries and a Long weightValue; its shape matches
 * QuestionAnswerListResponse.
 */
package com.brisaren.bizbase.biz.newsfragment.mapi;

import com.brisaren.bizbase.model.NewsListModel;

import java.io.Serializable;
import java.util.List;

public class QuestionListResponse implements Serializable {
  /**
   * Both fields stay null until set; there is no empty-list default.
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
