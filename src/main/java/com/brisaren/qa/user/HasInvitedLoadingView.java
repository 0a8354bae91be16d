/*
 * State-view presenter for the already-invited screen. Its content view is the activity's
 * recyclerView, so that field must be set before getContentView is called.
 */
package com.brisaren.qa.user;

import android.content.Context;
import android.view.View;

import com.brisaren.base.stateview.StateViewPresenter;

class HasInvitedLoadingView extends StateViewPresenter {
   final HasInvitedUserActivity activity;

   HasInvitedLoadingView(HasInvitedUserActivity activity, Context context) {
      super(context);
      this.activity = activity;
   }

   @Override
   public View getContentView() {
      return this.activity.recyclerView;
   }
}
