/*
 * Click handler for the add-store form's header action; it opens AddStoreRulesActivity without
 * asking for a result.
 */
package com.brisaren.store.activity.add;

import android.content.Intent;
import android.view.View;

class OpenRulesClickListener implements View.OnClickListener{
    final AddStoreInputInfoActivity activity;
    OpenRulesClickListener(AddStoreInputInfoActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, AddStoreRulesActivity.class));
    }
}
