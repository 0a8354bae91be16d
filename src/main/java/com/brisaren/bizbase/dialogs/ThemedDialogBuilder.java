/*
 * Confirmation dialog builder that presets this app's positive and negative button colors, read
 * from resources when it is constructed; all other options are left to the caller.
 */
package com.brisaren.bizbase.dialogs;

import android.content.Context;
import android.content.res.Resources;

import com.brisaren.base.common.commonlib.dialog.CustomDialog;
import com.brisaren.bizbase.R;

/**
 * 统一定制样式的二次确认对话框.
 */

public class ThemedDialogBuilder extends CustomDialog.Builder {


    public ThemedDialogBuilder(Context context) {
        super(context);
        Resources resources = context.getResources();
        setPositiveColor(resources.getColor(R.color.color_2a2a2a));
        setNegativeColor(resources.getColor(R.color.color_a0a0a0));
    }
}
