package com.tencent.tauth;

/**
 * Stand-in for the QQ (Tencent Open SDK) UI listener: the QQ SDK is a sign-in service that is not
 * served here. Only the callbacks the app implements.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();

    void onWarning(int code);
}
