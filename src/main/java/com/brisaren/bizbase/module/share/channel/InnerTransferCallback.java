/*
 * Handles the response of the inner transfer request sent by
 * ShareChannelDialog.shareInnerTransfer. On success it shows a toast and closes the dialog.
 * Failures are ignored, so the dialog stays open.
 */
package com.brisaren.bizbase.module.share.channel;

import com.brisaren.base.toast.ToastUtils;
import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.R;

import java.io.Serializable;

class InnerTransferCallback extends ApiCallback<ApiHttpResponse<? extends Serializable>> {
    final ShareChannelDialog dialog;

    InnerTransferCallback(ShareChannelDialog shareChannelDialog) {
        dialog = shareChannelDialog;
    }

    @Override
    public void onFailure(boolean isException, Object data) {}

    @Override
    public void onSuccess(ApiHttpResponse<? extends Serializable> response) {
        // The message comes from the dialog's context field, which both ShareChannelDialog
        // constructors set.
        ToastUtils.show(dialog.context.getResources().getString(R.string.inner_transfer_success));
        dialog.dismiss();
    }
}
