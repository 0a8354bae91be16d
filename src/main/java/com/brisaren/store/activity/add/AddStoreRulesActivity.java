/*
 * Shows the static add-store rules layout under its title; OpenRulesClickListener opens it from
 * the add-store form's header action.
 */
package com.brisaren.store.activity.add;

import android.content.Context;

import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.store.R;

public class AddStoreRulesActivity extends RBaseHeaderActivity {
    @Override
    public int initTransitionAnim() {
        return R.layout.store_activity_add_store_rules_layout;
    }

    @Override
    public void initContext(Context context) {

    }

    @Override
    public void initContent() {
        setTitle(R.string.add_rules_title);
    }



    @Override
    public void initData() {

    }
}
