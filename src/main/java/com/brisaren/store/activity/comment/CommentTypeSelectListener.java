/*
 * Applies a comment-type choice from the identity popup: the chosen id is stored on the list
 * activity, its name is shown in the header, and the same id goes to the comment fragment.
 */
package com.brisaren.store.activity.comment;

import com.brisaren.store.callback.SelectConditionCallback;
import com.brisaren.store.model.SelectConditionInfo;

class CommentTypeSelectListener implements SelectConditionCallback {

    final StoreCommentListActivity activity;
    CommentTypeSelectListener(StoreCommentListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onConditionSelected(SelectConditionInfo info) {
        activity.commentTypeId = info.getId();
        activity.commentTypeName.setText(info.getName());
        activity.commentFragment.setCommentTypeId(info.getId());
    }
}
