/*
 * Default BaseDialog.ViewFactory. It inflates the loading layout with no parent, so that
 * BaseDialog.showLoading can add the result to the dialog's decor view at full size.
 */
package com.brisaren.base.common.commonlib.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.brisaren.base.R;

/**
 * 默认loading view工厂
 */
class LoadingViewFactory implements BaseDialog.ViewFactory{

    final BaseDialog owner;

    LoadingViewFactory(BaseDialog owner) {
        this.owner = owner;
    }

    @Override
    public View createView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.sdk_commonlib_dialog_loading_layout, null);
    }
}
