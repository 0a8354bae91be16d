/*
 * Holds paging and filter values for the question detail-list action; every field is a plain value
 * with a getter and setter and no checks.
 */
package com.brisaren.bizbase.biz.newsfragment.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

/**
 * 我问/我答列表
 */
public class QuestionAnswerListRequest extends MapiHttpRequest {
  /**
   * The int fields default to 0 when unset and are never null; questionId and weightValue are
   * references that stay null until their setters give them values.
   */
  private int limit;
  private int offset;
  private int optType;
  private String questionId;
  private Long weightValue;

  public QuestionAnswerListRequest(MessageHost messageHost) {
    super(messageHost);
  }

  public int getLimit() {
    return limit;
  }

  public int getOffset() {
    return offset;
  }

  public int getOptType() {
    return optType;
  }

  public String getQuestionId() {
    return questionId;
  }

  public Long getWeightValue() {
    return weightValue;
  }

  public void setLimit(int limit) {
    this.limit = limit;
  }

  public void setOffset(int offset) {
    this.offset = offset;
  }

  public void setOptType(int optType) {
    this.optType = optType;
  }

  public void setQuestionId(String questionId) {
    this.questionId = questionId;
  }

  public void setWeightValue(Long weightValue) {
    this.weightValue = weightValue;
  }

  @Override
  public String getUrlAction() {
    return "v1/question/detail/list";
  }
}
