/*
 * Default loading overlay factory: inflates the common loading layout without a parent, using the
 * context argument rather than the activity stored at construction.
 */
package com.brisaren.base.common.commonlib.activity;

import android.view.LayoutInflater;
import android.view.View;

import com.brisaren.base.R;

class DefaultViewFactory implements BaseActivity.ViewFactory {

    final BaseActivity activity;

    DefaultViewFactory(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public View createView(BaseActivity context) {
        return LayoutInflater.from(context).inflate(R.layout.sdk_commonlib_loading_layout, null);
    }
}
