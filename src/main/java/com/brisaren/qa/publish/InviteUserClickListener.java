/*
 * Listens for row clicks in the invite-user adapter, whose items are InvitedNewsUserModel and
 * whose holders are NewsQaInviteUserItemViewHolder. It keeps the publish-success activity it was
 * built with.
 */
package com.brisaren.qa.publish;

import android.view.View;

import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.qa.model.InvitedNewsUserModel;
import com.brisaren.qa.publish.adapter.NewsQaInviteUserItemViewHolder;

class InviteUserClickListener implements BaseQuickAdapter.OnItemClickListener<InvitedNewsUserModel, NewsQaInviteUserItemViewHolder> {

    final QaNewsPublishSuccessActivity activity;
    InviteUserClickListener(QaNewsPublishSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<InvitedNewsUserModel, NewsQaInviteUserItemViewHolder> adapter, View view, int position) {
    }

}
