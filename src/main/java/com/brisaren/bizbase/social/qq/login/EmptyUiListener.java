/*
 * Package-private IUiListener whose four callbacks do nothing, so passing it discards every
 * result, error, cancel and warning.
 */
package com.brisaren.bizbase.social.qq.login;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class EmptyUiListener implements IUiListener {
    @Override
    public void onComplete(Object response) {

    }

    @Override
    public void onError(UiError uiError) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onWarning(int i) {

    }
}
