/*
 * Invite-click listener for the lists in the InviteFragment tabs. A tap on a row's invite control
 * is passed, with that row's model, to the owning fragment's sendInvite.
 */
package com.brisaren.qa.user;

import com.brisaren.qa.model.InvitedNewsUserModel;
import com.brisaren.qa.publish.adapter.InviteUserAdapter;

class HasInvitedItemListener implements InviteUserAdapter.OnInviteClickListener {
   final InviteFragmentListHelper helper;

   HasInvitedItemListener(InviteFragmentListHelper helper) {
      this.helper = helper;
   }

   @Override
   public void onInviteClick(Integer position, InvitedNewsUserModel model) {
      this.helper.fragment.sendInvite(model);
   }
}
