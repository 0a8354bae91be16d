/*
 * Runs the in-app upgrade: it requests version info, shows an upgrade dialog, downloads the APK
 * into a cache folder, mirrors the state in one status-bar notification and finally offers the
 * system installer. One eagerly created instance is shared. init() must run before any download,
 * because startDownload and showNotification use the downloader and notifier without null checks.
 * setUpdateInfo must also come first, since every status text and notification icon reads
 * updateInfo. Progress, completion and failure arrive through the DownloadCallback methods here,
 * which refresh the notification and forward to the optional dialog listener.
 */
package com.brisaren.bizbase.biz.upgrade;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.text.TextUtils;

import com.brisaren.base.application.RApplication;
import com.brisaren.base.common.commonlib.activity.BaseActivity;
import com.brisaren.base.toast.ToastUtils;
import com.brisaren.base.image.FileUtils;
import com.brisaren.base.device.ActivityVisibilityUtils;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.base.upgrade.DownloadCallback;
import com.brisaren.base.upgrade.Downloader;
import com.brisaren.base.upgrade.DownloaderBuilder;
import com.brisaren.base.upgrade.UpdateInfo;
import com.brisaren.base.upgrade.apk.ApkUtils;
import com.brisaren.base.utils.NotificationHelper;
import com.brisaren.bizbase.R;

import java.io.File;
import java.io.IOException;

public class UpdateManager implements DownloadCallback {
    /**
     * Created when the class loads, so getInstance never returns null, but the instance cannot
     * download until init() has run.
     */
    private static UpdateManager INSTANCE = new UpdateManager();
    private static String TAG = "upgrade";
    private UpdateInfo updateInfo;
    private Downloader downloader;
    /**
     * Last byte count reported by onProgress; cancelDownload does nothing while it is still zero.
     */
    private long downloadedSize;
    private boolean downloading = false;
    /**
     * Dialog listener told about progress and results; it is set to null after a finished
     * download, so a later run reaches no listener unless setListener is called again.
     */
    private UpgradeDialogListener listener;
    private Notification notification;
    private NotificationHelper notifier;

    public static UpdateManager getInstance() {
        return INSTANCE;
    }

    /**
     * Every upgrade state is posted under id 1000, so cancelling that id removes whichever upgrade
     * notification is showing.
     */
    private void cancelNotification() {
        if (notifier != null) {
            notifier.cancel(1000);
        }
    }

    @Override
    public void onDownloadFailed() {
        // Failure text goes in both ticker and status. The zero max/progress pair and the
        // auto-cancel flag follow the call.
        updateNotification(getStatusText(5), getStatusText(5), 0, 0, null, true);
        downloading = false;
        if (listener != null) {
            listener.onDownloadFailed();
        }
    }

    /**
     * Posts the downloaded state at full progress. If the file at getApkPath passes ApkUtils
     * validation, it makes the file world-readable and replaces the notification with one whose
     * tap opens the system package installer. An invalid file is deleted and the notification
     * removed.
     */
    private void installApk() {
        updateNotification(getStatusText(3), getStatusText(3), 100, 100, null, true);
        // 删除已下载不完整的安装包
        boolean vaild = ApkUtils.isApkValid(RApplication.getInstance(), getApkPath());
        if (vaild) {
            // Mode 644 gives read access to everyone, including the installer; a failing exec is
            // only logged, and the install notification is still posted.
            String cmd = "chmod 644 " + getApkPath();
            try {
                Runtime.getRuntime().exec(cmd);
            } catch (IOException e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(FileUtils.getFileUri(RApplication.getInstance(), new File(getApkPath())),
                    "application/vnd.android.package-archive");
            PendingIntent pIntent = PendingIntent.getActivity(RApplication.getInstance(), 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            updateNotification(getStatusText(4), getStatusText(4), 0, 0, pIntent, true);
        } else {
            FileUtils.deleteFile(new File(getApkPath()));
            cancelNotification();
        }
    }

    private void showNotification() {
        // Starts at 0 of 100 with the ongoing flag, so it cannot be swiped away while the download
        // runs; onProgress then rebuilds it under the same id.
        notification = notifier.buildNotification(getStatusText(1), getStatusText(1), 100, 0, null, updateInfo.getIconId(), updateInfo.getSmallIconId());
        if (notification != null) {
            notification.icon = updateInfo.getIconId();
            notification.flags = Notification.FLAG_ONGOING_EVENT;
            notifier.notify(1000, notification);
        }
    }

    @Override
    public void onDownloadFinished() {
        // The order here is deliberate: the flag is cleared, ApkUtils.removeApk runs on the path,
        // installApk validates and offers the file, and only then is the listener told and
        // dropped.
        downloading = false;
        ApkUtils.removeApk(RApplication.getInstance(), getApkPath());
        installApk();
        if (listener != null) {
            listener.onDownloadFinished();
        }
        this.listener = null;
    }

    /**
     * Uses the fixed file name yylm.apk inside the upgrade cache folder. Returns null when no
     * cache directory is available, which startUpdate reports as missing storage.
     */
    public String getApkPath() {
        File cacheFile = FileUtils.getCacheDirectory(RApplication.getInstance(), TAG);
        if (cacheFile == null) {
            return null;
        } else {
            return cacheFile.getAbsolutePath() + File.separator + "yylm.apk";
        }
    }

    public void cancelDownload() {
        // downloadedSize stays zero until a progress callback reports bytes, so a cancel before
        // that leaves the download and its notification untouched.
        if (downloadedSize > 0) {
            if (updateInfo != null) {
                downloader.cancel(updateInfo.getAddress());
            }
            cancelNotification();
        }
    }

    /**
     * Must run before startUpdate or startDownload; calling it again replaces the downloader and
     * notifier.
     */
    public void init() {
        downloader = new DownloaderBuilder().build();
        notifier = new NotificationHelper(RApplication.getInstance());
    }

    public void setUpdateInfo(UpdateInfo updateInfo) {

        this.updateInfo = updateInfo;
    }

    public void setListener(UpgradeDialogListener listener) {

        this.listener = listener;
    }

    /**
     * Marks the download active and starts it with this object as the callback. It then tells the
     * dialog it has moved to the background and shows the starting notification. updateInfo must
     * already be set, because its address and app name are read here.
     */
    public void startDownload(String path) {
        downloading = true;
        downloader.download(RApplication.getInstance(), updateInfo.getAddress(), path, this);
        if (listener != null) {
            listener.onMovedToBackground();
        }
        showNotification();
    }

    public void checkUpdate(BaseActivity activity) {
        UpdateInfoRequest request = new UpdateInfoRequest(activity);
        RequestExecutor.execute(request, new UpgradeCheckCallback(this, activity));
    }

    /**
     * Rebuilds the notification under id 1000 each time. autoCancel selects FLAG_AUTO_CANCEL so a
     * tap dismisses it, otherwise FLAG_ONGOING_EVENT is used, and the assignment replaces any
     * flags the helper set. Returns quietly if init() has not created the notifier.
     */
    private void updateNotification(String tickerText, String statusText, int maxProgress, int progress,
                                    PendingIntent pIntent, boolean autoCancel) {
        if (notifier == null) {
            return;
        }
        notification = notifier.buildNotification(tickerText, statusText, maxProgress, progress, pIntent, updateInfo.getIconId(), updateInfo.getSmallIconId());
        if (notification != null) {
            if (autoCancel) {
                notification.flags = Notification.FLAG_AUTO_CANCEL;
            } else {
                notification.flags = Notification.FLAG_ONGOING_EVENT;
            }
            notifier.notify(1000, notification);
        }
    }

    /**
     * Maps codes 1 to 5 (preparing, downloading, downloaded, ready to install, failed) to string
     * resources, with every '*' replaced by the app name; any other code yields an empty string.
     */
    private String getStatusText(int statusType) {
        String statusText = "";
        switch (statusType) {
            case 1:
                statusText = RApplication.getInstance().getString(R.string.upgrade_pre_download).replace("*", updateInfo.appName);
                break;
            case 2:
                statusText = RApplication.getInstance().getString(R.string.upgrade_download_now).replace("*", updateInfo.appName);
                break;
            case 3:
                statusText = RApplication.getInstance().getString(R.string.upgrade_download_ok).replace("*", updateInfo.appName);
                break;
            case 4:
                statusText = RApplication.getInstance().getString(R.string.upgrade_download_pre_install).replace("*", updateInfo.appName);
                break;
            case 5:
                statusText = RApplication.getInstance().getString(R.string.upgrade_download_fail).replace("*", updateInfo.appName);
                break;
            default:
                break;
        }
        return statusText;
    }

    @Override
    public void onProgress(long progress, long totals) {
        downloadedSize = progress;
        // A zero total cannot give a meaningful ratio, so both zero cases show 0% instead.
        if (progress == 0 || totals == 0) {
            updateNotification((updateInfo.appName + ": 0%  "), getStatusText(2), 100, 0 , null, false);
            if (listener != null) {
                listener.onDownloadProgress(0);
            }

        } else {
            // The percentage is truncated: 512 of 2048 bytes gives 25, and 999 of 1000 gives 99.
            int percent = (int) (((double) progress / (double) totals) * 100);
            if (percent <= 100) {
                updateNotification(updateInfo.appName + ": " + percent + "%  ",
                        getStatusText(2), 100, percent, null, false);
                if (listener != null) {
                    listener.onDownloadProgress(percent);
                }
            } else {
                // More progress than the reported total, for example 1100 of 1000 giving 110, is
                // handled as a failed download.
                onDownloadFailed();
            }
        }
    }

    public void startUpdate(boolean isForce) {
        if (!ActivityVisibilityUtils.isNetworkAvailable(RApplication.getInstance())) {
            ToastUtils.showMessage(RApplication.getInstance(), RApplication.getInstance().getString(R.string.no_network_tip), false);
            return;
        }

        final String address = getApkPath();
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showMessage(RApplication.getInstance(), RApplication.getInstance().getString(R.string.upgrade_download_no_sdcard), true);
            return;
        }
        //强制更新的话就先删除不完整的安装包
        if (isForce) {
            FileUtils.deleteFile(new File(address));
        }
        startDownload(address);
    }

    /**
     * 查询版本信息
     */
    public void fetchUpdateInfo(BaseActivity activity) {
        UpdateInfoRequest request = new UpdateInfoRequest(activity);
        RequestExecutor.execute(request, new ForcedUpgradeCallback(this, activity));
    }

    /**
     * 应用更新信息返回
     */
    void onUpdateInfoResponse(ApiHttpResponse<UpdateInfoResponse> response, BaseActivity activity) {
        // Turns the server reply into an UpdateInfo: upgradeType 1 marks a forced upgrade, and
        // both icons use app_icon. The result goes to a new UpgradeDialog instead of being stored
        // in updateInfo. The response content must be non-null.
        UpdateInfo updateApp = new UpdateInfo();
        updateApp.setNewver(response.getContent().getVersion());
        updateApp.setMsg(response.getContent().getMsg());
        updateApp.setAppName(activity.getString(R.string.app_name));
        updateApp.setForce(response.getContent().getUpgradeType() == 1);
        updateApp.setUpgrade(true);
        updateApp.setAddress(response.getContent().getAddress());
        updateApp.setIconId(R.drawable.app_icon);
        updateApp.setSmallIconId(R.drawable.app_icon);
        showUpdateDialog(activity, updateApp);
    }

    private void showUpdateDialog(BaseActivity activity, UpdateInfo updateApp) {
        UpgradeDialog dialog = new UpgradeDialog(activity);
        dialog.showUpdateInfo(updateApp);
        dialog.show();
    }
}
