package com.brisaren.bizbase.biz.upgrade;

/**
 * Download callbacks from UpdateManager. UpgradeDialog registers itself in onCreate and treats
 * progress as a percent.
 */
public interface UpgradeDialogListener {

    /**
     * 显示 下载进度中
     * @param progress
     */
    void onDownloadProgress(int progress);

    /**
     * 下载失败显示
     */
    void onDownloadFailed();

    /**
     * 下载完成显示 内容
     */
    void onDownloadFinished();

    /**
     * 升级包切换至后台
     */
    void onMovedToBackground();

}
