/*
 * Paged list loader for one InviteFragment tab. It creates an InviteUserAdapter, stores it in the
 * fragment's adapter field and attaches a HasInvitedItemListener, so invite taps reach the
 * fragment's sendInvite. A tap on a row opens the user info route for that member. Pages hold 20
 * rows.
 */
package com.brisaren.qa.user;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.presenter.RecyclerListLoader;
import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.bizbase.model.NewsUserModel;
import com.brisaren.bizbase.helper.ClickThrottle;
import com.brisaren.qa.model.InvitedNewsUserModel;
import com.brisaren.qa.publish.adapter.InviteUserAdapter;
import com.brisaren.qa.publish.adapter.NewsQaInviteUserItemViewHolder;

class InviteFragmentListHelper extends RecyclerListLoader<InvitedNewsUserModel, NewsQaInviteUserItemViewHolder> {
   final InviteFragment fragment;

   InviteFragmentListHelper(InviteFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void bindRecyclerView(LRecyclerView recyclerView) {
      super.bindRecyclerView(recyclerView);
   }

   @Override
   protected BaseQuickAdapter<InvitedNewsUserModel, NewsQaInviteUserItemViewHolder> createAdapter() {
      this.fragment.adapter = new InviteUserAdapter(this.fragment.getContext());
      this.fragment.adapter.setListener(new HasInvitedItemListener(this));
      return this.fragment.adapter;
   }

   @Override
   public int getPageSize() {
      return 20;
   }

   @Override
   public void onItemClick(BaseQuickAdapter<InvitedNewsUserModel, NewsQaInviteUserItemViewHolder> adapter, View view, int pos) {
      // Clicks inside the throttle window are dropped. pos is reduced by one before lookup, so pos
      // 1 reads data item 0.
      if (!ClickThrottle.isFastClick()) {
         NewsUserModel model = adapter.getItem(pos - 1);
         // Navigates through ARouter to the user info path and passes the member id under the key
         // member_id.
         ARouter.getInstance().build("/biz/userInfo").withString("member_id", model.getMemberId()).navigation(this.fragment.getContext());
      }
   }
}
