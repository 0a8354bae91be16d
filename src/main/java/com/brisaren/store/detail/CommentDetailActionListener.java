/*
 * Reacts to a member attention result on the comment detail screen: success refreshes the attached
 * view, and failure is ignored.
 */
package com.brisaren.store.detail;

import com.brisaren.bizbase.social.action.MemberAttentionHelper;

class CommentDetailActionListener implements MemberAttentionHelper.MemberAttentionCallback {

    final CommentDetailPresenter presenter;

    CommentDetailActionListener(CommentDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess() {
        // The null check skips the refresh when the presenter has no view.
        if (null != presenter.getView()) {
            presenter.getView().refreshView();
        }
    }

    @Override
    public void onFailure() {

    }
}
