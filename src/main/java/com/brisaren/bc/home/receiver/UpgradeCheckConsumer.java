/*
 * Runs after the one-second delay from NetworkReceiverForUpgrade and starts an update-info fetch
 * against whichever activity is currently in front.
 */
package com.brisaren.bc.home.receiver;

import android.app.Activity;

import com.brisaren.base.application.RApplication;
import com.brisaren.base.common.commonlib.activity.BaseActivity;
import com.brisaren.base.device.ActivityVisibilityUtils;
import com.brisaren.bizbase.biz.upgrade.UpdateManager;

import io.reactivex.functions.Consumer;

class UpgradeCheckConsumer implements Consumer<Long> {
    final NetworkReceiverForUpgrade receiver;

    UpgradeCheckConsumer(NetworkReceiverForUpgrade networkReceiverForUpgrade) {
        this.receiver = networkReceiverForUpgrade;
    }

    @Override
    public void accept(Long o) throws Exception {
        // The fetch runs only when the front activity is a BaseActivity that
        // ActivityVisibilityUtils reports as valid; otherwise this tick is ignored and nothing is
        // retried.
        Activity curActivity = RApplication.getInstance().getCurrentActivity();
        if(curActivity instanceof BaseActivity &&
                ActivityVisibilityUtils.isActivityValid(curActivity)){
            //检查是否有新版本
            UpdateManager.getInstance().fetchUpdateInfo((BaseActivity) curActivity);
        }
    }
}
