package com.brisaren.base.common.widget;

import android.view.View;

import com.brisaren.base.device.DeviceUtils;

/**
 * Click on the header's right text: forwards to the header's action listener, rapid taps dropped.
 */
class RightTextClickListener implements View.OnClickListener {

    final TransparentHeaderView headerView;

    RightTextClickListener(TransparentHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    public void onClick(View v) {
        if (!DeviceUtils.isRapidClick() && headerView.actionListener != null) {
            headerView.actionListener.onClick(v);
        }
    }
}
