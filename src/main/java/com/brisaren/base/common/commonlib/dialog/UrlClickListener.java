/*
 * Click handler for the URL text in CustomDialog. Clicks that DeviceUtils.isRapidClick reports as
 * too quick are dropped; otherwise the Builder's urlListener receives BUTTON_POSITIVE. With no
 * listener set, the click does nothing and the dialog stays open.
 */
package com.brisaren.base.common.commonlib.dialog;

import android.content.DialogInterface;
import android.view.View;

import com.brisaren.base.device.DeviceUtils;

class UrlClickListener implements View.OnClickListener{

    final CustomDialog dialog;
    final CustomDialog.Builder builder;

    UrlClickListener(CustomDialog.Builder builder, CustomDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (DeviceUtils.isRapidClick()) {
            return;
        }
        if(builder.urlListener != null){
            builder.urlListener.onClick(dialog,DialogInterface.BUTTON_POSITIVE);
        }
    }
}
