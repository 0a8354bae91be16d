/*
 * Response holding StoreFlagInfo entries under rentList, empty by default, and a Long weightValue
 * that stays null unless setWeightValue is called. Its shape mirrors RecruitListResponse with a
 * different element type.
 */
package com.brisaren.store.mapi;

import com.brisaren.store.model.StoreFlagInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopRentListResponse implements Serializable {

  private List<StoreFlagInfo> rentList = new ArrayList<>();
  private Long weightValue;


  public List<StoreFlagInfo> getRentList() {
    return rentList;
  }

  public Long getWeightValue() {
    return weightValue;
  }

  public void setRentList(List<StoreFlagInfo> rentList) {
    this.rentList = rentList;
  }

  public void setWeightValue(Long weightValue) {
    this.weightValue = weightValue;
  }
}
