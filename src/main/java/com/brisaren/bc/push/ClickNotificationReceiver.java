/*
 * Handles a tap on a notification: the MsgHomeModel in the "data" extra is only logged, and the
 * home screen is started only when the app is not already running.
 */
package com.brisaren.bc.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brisaren.base.log.LogUtils;
import com.brisaren.base.utils.AppRunningUtils;
import com.brisaren.bc.home.HomeActivity;
import com.brisaren.bizbase.model.MsgHomeModel;

/**
 * 点击通知广播
 **/
public class ClickNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        MsgHomeModel content = (MsgHomeModel) intent.getSerializableExtra("data");
        LogUtils.logWarning("onReceive:" + content);
        boolean backGroundRun = AppRunningUtils.isAppRunning(context);
        if(backGroundRun){
            LogUtils.logWarning("isAppRunning true");
        }else{
            //启动主Activity
            LogUtils.logWarning("isAppRunning false");
            Intent forward = new Intent(context, HomeActivity.class);
            // A receiver's Context is not an Activity, so Android requires FLAG_ACTIVITY_NEW_TASK
            // to start an activity from it.
            forward.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(forward);
        }
    }
}
