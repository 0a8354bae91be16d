/*
 * Shows an upgrade prompt and then tracks the download in the same window. showUpdateInfo must be
 * called before the dialog is first shown, because setupButtons in onCreate reads updateInfo for
 * the title and message. onCreate registers the dialog with UpdateManager, and the download then
 * drives it through onDownloadProgress, onDownloadFailed, onDownloadFinished and
 * onMovedToBackground. Each state switches between the two-button row and the single-button row
 * and rebinds click listeners. For forced upgrades the dialog cannot be closed.
 */
package com.brisaren.bizbase.biz.upgrade;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brisaren.base.core.framework.util.device.DimensionUtils;
import com.brisaren.base.upgrade.UpdateInfo;
import com.brisaren.bizbase.R;

public class UpgradeDialog extends Dialog implements UpgradeDialogListener {

    /**
     * Null until showUpdateInfo runs. isFocusUpdate treats null as not forced, but setupButtons
     * and onDownloadFailed read it directly, so it must be set first.
     */
    private UpdateInfo updateInfo;

    TextView titleView;//更新显示的标题
    TextView descView;//显示升级内容
    TextView nowText;//下载状态文字
    TextView percentText;//显示更新的百分比
    ProgressBar progressBar;
    RelativeLayout downloadLayout;
    Button leftButton;//升级，plan 显示稍后再说
    Button rightButton;//升级，plan 显示立即升级
    LinearLayout foregroundLayout;//升级，plan显示高度

    Button backgroundButton;

    LinearLayout backgroundLayout;//升级，focus显示高度
    private BackgroundListener backgroundListener;

    public UpgradeDialog(@NonNull Context context) {
        this(context, R.style.biz_base_upgrade_dialog_style);
    }

    public UpgradeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = View.inflate(getContext(), R.layout.dialog_upgrade_layout, null);
        setContentView(inflate);
        UpdateManager.getInstance().init();//下载页面初始化
        // Registers this dialog to receive the UpgradeDialogListener calls for the download.
        UpdateManager.getInstance().setListener(this);//监听
        setCanceledOnTouchOutside(false);//按压外面是否消失
        titleView = inflate.findViewById(R.id.update_dialog_tile);
        descView = inflate.findViewById(R.id.update_dialog_desc);
        nowText = inflate.findViewById(R.id.tv_update_now_text);
        percentText = inflate.findViewById(R.id.tv_update_now_percent);
        progressBar = inflate.findViewById(R.id.pb_update_now_progress);
        downloadLayout = inflate.findViewById(R.id.ll_update_apk_now);
        leftButton = inflate.findViewById(R.id.update_dialog_leftbutton);
        rightButton = inflate.findViewById(R.id.update_dialog_rightbutton);
        foregroundLayout = inflate.findViewById(R.id.upgrade_foreground_update_lin);

        backgroundButton = inflate.findViewById(R.id.upgrade_background_update_btn);
        backgroundLayout = inflate.findViewById(R.id.upgrade_background_update_lin);
        // Runs after every view has been found, because it writes to all of them.
        setupButtons();
    }

    /**
     * 设置升级按钮
     */
    private void setupButtons() {
        // A forced upgrade shows only the single button; otherwise the row with the later and
        // update buttons is shown.
        if (isFocusUpdate()) {//如果是强制升级
            foregroundLayout.setVisibility(View.GONE);
            backgroundLayout.setVisibility(View.VISIBLE);
            backgroundButton.setText(getContext().getResources().getString(R.string.upgrade_immediately_update_text));
        } else {//稍后升级
            foregroundLayout.setVisibility(View.VISIBLE);
            backgroundLayout.setVisibility(View.GONE);
            leftButton.setText(getContext().getResources().getString(R.string.upgrade_wait_btn_text));
            rightButton.setText(getContext().getResources().getString(R.string.upgrade_immediately_update_text));
        }
        // Back cannot dismiss the dialog in either mode. Touch-outside is also off, so the buttons
        // are the only way to close it.
        this.setCancelable(false);//是否可以返回取消

        // The title template gets the new version through String.format, so the resource needs
        // exactly one format specifier.
        titleView.setText(String.format(getContext().getResources().getString(R.string.biz_upgrade_title), updateInfo.getNewver()));
        descView.setText(updateInfo.getMsg());
        // Caps the message at 300 dp and lets it scroll, so a long message does not grow the
        // dialog.
        descView.setMaxHeight(DimensionUtils.dp2px(getContext(), 300.0F));
        descView.setMovementMethod(ScrollingMovementMethod.getInstance());
        // All three buttons get listeners even though one row is hidden. onDownloadFailed and
        // onDownloadFinished replace them later.
        leftButton.setOnClickListener(new DismissClickListener(this));
        rightButton.setOnClickListener(new DownloadClickListener(this));
        backgroundButton.setOnClickListener(new ImmediateUpdateClickListener(this));
    }

    /**
     * 是否强制升级
     */
    private boolean isFocusUpdate() {
        if (updateInfo != null) {
            return updateInfo.isForce();
        }
        return false;
    }

    @Override
    public void onDownloadProgress(int progress) {
        // Example: progress 42 shows 42 followed by the suffix string, and the bar is set to 42 on
        // its own scale.
        percentText.setText(progress + getContext().getResources().getString(R.string.upgrade_progress_text));
        downloadLayout.setVisibility(View.VISIBLE);
        progressBar.setProgress(progress);
    }

    @Override
    public void onDownloadFailed() {
        descView.setVisibility(View.VISIBLE);
        // Uses replace, not String.format, so every % in the retry template is replaced by the new
        // version.
        descView.setText(getContext().getResources().getString(R.string.upgrade_retry_title).replace("%", updateInfo.getNewver()));
        descView.setTextColor(getContext().getResources().getColor(R.color.color_ff4400));
        downloadLayout.setVisibility(View.GONE);

        if (!isFocusUpdate()) {
            backgroundLayout.setVisibility(View.GONE);
            foregroundLayout.setVisibility(View.VISIBLE);
            rightButton.setText(getContext().getResources().getString(R.string.upgrade_immediately_retry_text));
            leftButton.setText(getContext().getResources().getString(R.string.upgrade_wait_btn_text));
        } else {
            foregroundLayout.setVisibility(View.GONE);
            backgroundLayout.setVisibility(View.VISIBLE);
            backgroundButton.setText(getContext().getResources().getString(R.string.upgrade_immediately_retry_text));
        }
        // After a failure the left button cancels the download, while the right and single buttons
        // restart it with false instead of true.
        leftButton.setOnClickListener(new CancelDownloadClickListener(this));
        rightButton.setOnClickListener(new WaitClickListener(this));
        backgroundButton.setOnClickListener(new WaitRetryClickListener(this));
    }

    @Override
    public void onDownloadFinished() {
        // Forced upgrades stay open to offer installation; non-forced ones simply close.
        if (isFocusUpdate()) {
            // Clickability is restored because onMovedToBackground turns it off for forced
            // upgrades.
            backgroundButton.setClickable(true);
            backgroundButton.setText(getContext().getResources().getString(R.string.upgrade_install_immediately));
            nowText.setText(getContext().getResources().getString(R.string.upgrade_download_complete));
            backgroundButton.setOnClickListener(new InstallClickListener(this));
            // Reuses the progress path to show 100 and keep the download row visible.
            onDownloadProgress(100);
        } else {
            this.dismiss();
        }
    }

    @Override
    public void onMovedToBackground() {//移动至后台
        // Hides the title and message and leaves only the progress row and the single button.
        backgroundLayout.setVisibility(View.VISIBLE);
        foregroundLayout.setVisibility(View.GONE);

        backgroundButton.setText(getContext().getResources().getString(R.string.upgrade_background_btn_text));
        titleView.setVisibility(View.GONE);
        descView.setVisibility(View.GONE);
        downloadLayout.setVisibility(View.VISIBLE);
        if (isFocusUpdate()) {//如果是强制
            // For a forced upgrade the button shows text but does nothing until onDownloadFinished
            // rebinds it to install.
            backgroundButton.setClickable(false);
            backgroundButton.setOnClickListener(null);
        } else {
            backgroundButton.setOnClickListener(new BackgroundDismissClickListener(this));
        }
        // The hook is optional and is called only when a listener has been set.
        if (backgroundListener != null) {
            backgroundListener.onMovedToBackground();
        }
    }

    public void showUpdateInfo(UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
        // Also passes the info to UpdateManager, the shared instance that runs the download.
        UpdateManager.getInstance().setUpdateInfo(updateInfo);
    }

    public interface BackgroundListener {
        void onMovedToBackground();
    }
}
