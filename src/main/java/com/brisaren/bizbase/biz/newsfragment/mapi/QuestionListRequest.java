/*
 * Holds paging values for the question-list action: the same fields as QuestionAnswerListRequest
 * minus questionId, with plain accessors.
 */
package com.brisaren.bizbase.biz.newsfragment.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class QuestionListRequest extends MapiHttpRequest {
  /**
   * The int fields default to 0 when unset; weightValue is a Long and stays null until a setter
   * gives it a value.
   */
  private int limit;
  private int offset;
  private int optType;
  private Long weightValue;

  public QuestionListRequest(MessageHost messageHost) {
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

  public void setWeightValue(Long weightValue) {
    this.weightValue = weightValue;
  }

  @Override
  public String getUrlAction() {
    return "v1/question/list";
  }
}
