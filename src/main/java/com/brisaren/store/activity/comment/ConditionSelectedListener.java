/*
 * Applies a chosen rating condition to the comment list screen. It stores the condition's id on
 * the activity, shows its name in the rating label, and passes the same id, boxed as an Integer,
 * to the comment fragment.
 */
package com.brisaren.store.activity.comment;

import com.brisaren.store.callback.SelectConditionCallback;
import com.brisaren.store.model.SelectConditionInfo;

class ConditionSelectedListener implements SelectConditionCallback {
    final StoreCommentListActivity activity;

    ConditionSelectedListener(StoreCommentListActivity storeCommentListActivity) {
        this.activity = storeCommentListActivity;
    }

    @Override
    public void onConditionSelected(SelectConditionInfo it) {
        this.activity.ratingLevelId = it.getId();
        this.activity.ratingName.setText(it.getName());
        this.activity.commentFragment.setRatingLevelId(Integer.valueOf(it.getId()));
    }
}
