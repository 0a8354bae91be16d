/*
 * Handles the header back button by closing the list with RESULT_OK and a news_user_is_modify flag
 * taken from the adapter.
 */
package com.brisaren.news.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brisaren.bizbase.helper.ClickThrottle;

class UserListDoneListener implements View.OnClickListener {
    final NewsRecommendUserListActivity activity;

    UserListDoneListener(NewsRecommendUserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickThrottle reports as too fast are dropped.
        if(ClickThrottle.isFastClick()) {
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("news_user_is_modify", activity.userAdapter.getAttentionChanged());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
