/*
 * Base callback for MAPI requests: it turns the HTTP layer's start, error and success events into
 * loading-indicator toggles, error toasts or dialogs, and business success or failure hooks.
 * RequestExecutor must call setRequest before sending, because the handlers read the request's
 * host and tag. A response whose status equals the request's success code goes to
 * onBusinessSuccess. Any other status, and every transport error, ends in onFinish, which fans out
 * to several no-op hooks that subclasses may override. A static timestamp shared by all instances
 * throttles module reinitialization after rights-check errors.
 */
package com.brisaren.base.mapi;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.fragment.app.DialogFragment;

import com.brisaren.base.R;
import com.brisaren.base.activity.RBaseActivity;
import com.brisaren.base.application.RApplication;
import com.brisaren.base.common.commonlib.activity.BaseActivity;
import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.common.commonlib.application.BaseApplication;
import com.brisaren.base.common.commonlib.dialog.CustomDialog;
import com.brisaren.base.common.http.core.HttpCallback;
import com.brisaren.base.common.http.core.MapiErrorCode;
import com.brisaren.base.common.http.core.MapiResultCode;
import com.brisaren.base.fragment.BaseDialogFragment;
import com.brisaren.base.prefs.SpUtils;
import com.brisaren.base.device.ActivityVisibilityUtils;
import com.brisaren.base.device.StringUtils;

public abstract class ApiCallback<T extends ApiHttpResponse> extends HttpCallback<T> {
    /**
     * Must be set before any event arrives; onHttpSuccess dereferences it on every call.
     */
    private MapiHttpRequest request;
    /**
     * Static, so the 500 ms throttle is shared by every callback, not kept per request.
     */
    private static long lastErrorToastTime = 0;

    public void setRequest(MapiHttpRequest request) {
        this.request = request;
    }

    // Handled at most once every 500 ms
    private static void handleRightCheckError() {
        long now = System.currentTimeMillis();
        // Example: calls at 1000 and 1300 ms run initModules once; a later call at 1500 runs it
        // again, since 1500 - 1000 = 500.
        if (now - lastErrorToastTime >= 500) {
            lastErrorToastTime = now;
            RApplication.getInstance().initModules();
        }
    }

    /**
     * Called with true and the Throwable on a transport failure, or with false and the response on
     * a non-success status; never called after onBusinessSuccess. Subclasses take it under one of
     * the failure hooks' names below.
     */
    public void onFinish(boolean isException, Object data) {
        // All seven hooks fire in this order with the same arguments, so overriding several of
        // them makes each one run.
        onFailure(isException, data);
        onError(isException, data);
        onComplete(isException, data);
        onLoadingChanged(isException, data);
        setLoading(isException, data);
        onResult(isException, data);
        onStatusChanged(isException, data);
    }

    public void onFailure(boolean isException, Object data) {
    }

    public void onError(boolean isException, Object data) {
    }

    public void onComplete(boolean isException, Object data) {
    }

    public void onLoadingChanged(boolean isException, Object data) {
    }

    public void setLoading(boolean isException, Object data) {
    }

    public void onResult(boolean isException, Object data) {
    }

    public void onStatusChanged(boolean isException, Object data) {
    }

    /**
     * Runs on a success status only; subclasses take it as onSuccess or onResponse.
     */
    public void onBusinessSuccess(T response) {
        onSuccess(response);
        onResponse(response);
    }

    public void onSuccess(T response) {
    }

    public void onResponse(T response) {
    }

    /**
     * isCancelled/isCanceled are the loading switch under other names.
     */
    public boolean isLoadingEnabled() {
        // Both must return true for the indicator to toggle; overriding either one to false turns
        // loading off.
        return isCancelled() && isCanceled();
    }

    public boolean isCancelled() {
        return true;
    }

    public boolean isCanceled() {
        return true;
    }

    /**
     * shouldShowError/showErrorTip are the error-toast switch under other names.
     */
    public boolean isErrorToastEnabled() {
        // Both must return true; overriding either one to false stops the transport-error toasts
        // and the business-error messages.
        return shouldShowError() && showErrorTip();
    }

    public boolean shouldShowError() {
        return true;
    }

    public boolean showErrorTip() {
        return true;
    }

    @Override
    public void onStart() {
        if (isLoadingEnabled()) {
            // This is the private (MessageHost, boolean) overload, not the public setLoading hook
            // with the same name.
            setLoading(request.getBaseContext(), true);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (isLoadingEnabled()) {
            setLoading(request.getBaseContext(), false);
        }
        // With no network the no-network tip is shown, and any other transport error shows the
        // generic no-data text; both require the toast switch to be on.
        if (!ActivityVisibilityUtils.isNetworkAvailable(BaseApplication.getInstance()) && isErrorToastEnabled()) {
            showToast(request.getBaseContext(), RApplication.getInstance().getString(R.string.no_network_tip));
        } else if (isErrorToastEnabled()) {
            showToast(request.getBaseContext(), RApplication.getInstance().getString(R.string.no_data_error));
        }
        // Runs even when no toast was shown, with the Throwable passed as data.
        onFinish(true, throwable);
    }

    private void showToast(MessageHost context, String message) {
        // With a null host the message is dropped.
        if (context == null) {
            return;
        }
        context.showMessage(message);
    }

    @Override
    public void onHttpSuccess(T model) {
        if (isLoadingEnabled()) {
            setLoading(request.getBaseContext(), false);
        }
        // Status dispatch runs before the uid is saved, so the hooks see the old USER_UUID.
        handleResponse(request.getBaseContext(), request, model);
        // A null or empty uid leaves the stored USER_UUID unchanged.
        if (!TextUtils.isEmpty(model.getUid())) {
            SpUtils.putString("USER_UUID", model.getUid());
        }
    }

    protected void handleResponse(MessageHost baseContext, MapiHttpRequest apiRequest, T response) {
        // The success code comes from the request, so each request type can define its own.
        if (response.getStatus() == apiRequest.getSuccessCode()) {
            onBusinessSuccess(response);
        } else {
            // 业务错误
            if (response.getStatus() == MapiResultCode.BUSINESS_ERROR.value() && StringUtils.equals(response.getErrCode(), MapiErrorCode.BUSINESS_ERROR.value())) {
                // The server message is shown only when both status and errCode match the
                // business-error values and a host exists.
                if (baseContext != null && isErrorToastEnabled()) {
                    showErrorMessage(baseContext, response.getMsg());
                }
                // 系统错误
            } else if (response.getStatus() == MapiResultCode.SYSTEM_ERROR.value()) {
                // A rights-check failure triggers the throttled module reinit, and sensitive-word
                // errors show their message even when the toast switch is off.
                if (StringUtils.equals(response.getErrCode(), MapiErrorCode.CHECK_RIGHT_ERROR.value())) {
                    handleRightCheckError();
                } else if (StringUtils.equals(response.getErrCode(), MapiErrorCode.SENSITIVE_WORDS_ERROR.value())
                        && baseContext != null) {
                    showErrorMessage(baseContext, response.getMsg());
                }
            }
            // Every non-success status reaches onFinish, including statuses that match none of the
            // branches above.
            onFinish(false, response);
        }
    }

    private void setLoading(MessageHost page, boolean loading) {
        // A null tag turns off the loading indicator, whatever isLoadingEnabled returns.
        if (request.getTag() == null) {
            return;
        }
        page.showLoading(loading);
    }

    // Messages longer than 20 characters are shown in a dialog, shorter ones as a message
    private static void showErrorMessage(MessageHost page, String message) {
        if (TextUtils.isEmpty(message))
            return;
        if (message.length() > 20) {
            // Hosts of any other type leave context null, and showErrorDialog then shows nothing.
            BaseActivity context = null;
            if (page instanceof BaseActivity) {
                context = (BaseActivity) page;
            } else if (page instanceof BaseDialogFragment) {
                // The fragment's context must be a BaseActivity for this cast to succeed.
                context = (BaseActivity)(((BaseDialogFragment) page).getContext());
            } else if (page instanceof DialogFragment) {
                context = (BaseActivity)(((DialogFragment) page).getContext());
            }
            ApiCallback.showErrorDialog(context, message);
        } else {
            page.showMessage(message, false);
        }
    }

    public static void showErrorDialog(Context context, String message) {
        if (context != null) {
            // A finishing RBaseActivity gets no dialog; other Context types are not checked.
            if (context instanceof RBaseActivity && ((RBaseActivity) context).isFinishing()) {
                return;
            }
            CustomDialog.Builder builder = new CustomDialog.Builder(context);
            builder.setIcon(R.drawable.small_warn_icon);
            builder.setGravity(Gravity.CENTER);
            builder.setMessage(message);
            builder.setPositiveButton(BaseApplication.getInstance().getString(R.string.action_sure),
                    new DismissListener());
            CustomDialog customDialog = builder.create();
            // Any exception from show is printed and swallowed, so a failed dialog never reaches
            // the caller.
            try {
                customDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
