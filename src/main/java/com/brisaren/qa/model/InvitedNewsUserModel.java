/*
 * Adds to the news user model a single invited flag that callers set and read.
 */
package com.brisaren.qa.model;

import com.brisaren.bizbase.model.NewsUserModel;

public class InvitedNewsUserModel extends NewsUserModel {
  private boolean invited;

  public boolean getInvited() {
    return invited;
  }

  public void setInvited(boolean invited) {
    this.invited = invited;
  }
}
