/*
 * Invite-click listener that the already-invited list helper sets on its InviteUserAdapter. It
 * keeps a reference to the HasInvitedListHelper that created it.
 */
package com.brisaren.qa.user;

import com.brisaren.qa.model.InvitedNewsUserModel;
import com.brisaren.qa.publish.adapter.InviteUserAdapter;

class HasInvitedAdapterListener implements InviteUserAdapter.OnInviteClickListener {
   final HasInvitedListHelper helper;

   HasInvitedAdapterListener(HasInvitedListHelper helper) {
      this.helper = helper;
   }

   @Override
   public void onInviteClick(Integer position, InvitedNewsUserModel model) {
   }
}
