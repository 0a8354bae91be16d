/*
 * Paged list loader for the screen that lists users already invited to a question. It builds an
 * InviteUserAdapter and stores it in the activity's adapter field, so the activity and the helper
 * share one adapter. It then attaches a HasInvitedAdapterListener to that adapter. Pages are
 * requested 20 rows at a time.
 */
package com.brisaren.qa.user;

import android.view.View;

import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.presenter.RecyclerListLoader;
import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.bizbase.model.NewsUserModel;
import com.brisaren.bizbase.helper.ClickThrottle;
import com.brisaren.qa.model.InvitedNewsUserModel;
import com.brisaren.qa.publish.adapter.InviteUserAdapter;
import com.brisaren.qa.publish.adapter.NewsQaInviteUserItemViewHolder;

class HasInvitedListHelper extends RecyclerListLoader<InvitedNewsUserModel, NewsQaInviteUserItemViewHolder> {
   final HasInvitedUserActivity activity;

   HasInvitedListHelper(HasInvitedUserActivity activity) {
      this.activity = activity;
   }

   @Override
   public void bindRecyclerView(LRecyclerView recyclerView) {
      super.bindRecyclerView(recyclerView);
   }

   @Override
   protected BaseQuickAdapter<InvitedNewsUserModel, NewsQaInviteUserItemViewHolder> createAdapter() {
      // The activity's adapter field is assigned only here, so it stays null until the loader
      // creates its adapter.
      this.activity.adapter = new InviteUserAdapter(this.activity.getContext());
      this.activity.adapter.setListener(new HasInvitedAdapterListener(this));
      return this.activity.adapter;
   }

   @Override
   public int getPageSize() {
      return 20;
   }

   @Override
   public void onItemClick(BaseQuickAdapter<InvitedNewsUserModel, NewsQaInviteUserItemViewHolder> adapter, View view, int pos) {
      // Clicks inside the ClickThrottle window are dropped. The position is reduced by one before
      // lookup, so a click at pos 1 reads data item 0.
      if (!ClickThrottle.isFastClick()) {
         NewsUserModel model = adapter.getItem(pos - 1);
      }
   }
}
