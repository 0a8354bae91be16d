/*
 * Base activity that adds a NoDataFragment tagged "empty_fragment", with or without a message,
 * passing addFragment the int from isFastClick(), which subclasses override with a container view
 * id.
 */
package com.brisaren.base.activity;

import android.os.Bundle;

import com.brisaren.base.common.commonlib.activity.BaseFragmentActivity;
import com.brisaren.base.page.NoDataFragment;
import com.brisaren.base.fragment.BaseDialogFragment;

public abstract class RBaseActivity extends BaseFragmentActivity {

    public void showEmptyMessage(String msg) {
        Bundle bundle = new Bundle();
        bundle.putString("msg", msg);
        bundle.putString("tag", "empty_fragment");
        // The message travels in the bundle under "msg"; addFragment may return null, so the
        // animation type is set only on a returned fragment.
        BaseDialogFragment fragment = addFragment(NoDataFragment.class,
                "empty_fragment", isFastClick(), false, bundle,
                null);
        if (fragment != null)
            fragment.setAnimType(3);
    }

    public void showEmptyPage(){
        Bundle bundle = new Bundle();
        bundle.putString("tag", "empty_fragment");
        BaseDialogFragment fragment = addFragment(NoDataFragment.class,
                "empty_fragment", isFastClick(), false, bundle,
                null);
        if (fragment != null)
            fragment.setAnimType(3);
    }

    /**
     * Base value -1; the header subclasses return the id of their extra layout instead.
     */
    public int isFastClick() {
        return -1;
    }
}
