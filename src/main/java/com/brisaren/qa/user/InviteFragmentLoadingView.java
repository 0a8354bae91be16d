/*
 * State-view presenter for an InviteFragment tab. Its content view is the fragment's recyclerView,
 * which initView sets.
 */
package com.brisaren.qa.user;

import android.content.Context;
import android.view.View;

import com.brisaren.base.stateview.StateViewPresenter;

class InviteFragmentLoadingView extends StateViewPresenter {
   final InviteFragment fragment;

   InviteFragmentLoadingView(InviteFragment fragment, Context context) {
      super(context);
      this.fragment = fragment;
   }

   @Override
   public View getContentView() {
      return this.fragment.recyclerView;
   }
}
