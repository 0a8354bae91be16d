/*
 * On every broadcast it receives, waits one second and then, on the Android main thread, hands
 * control to UpgradeCheckConsumer, which decides whether to check for an app update.
 */
package com.brisaren.bc.home.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class NetworkReceiverForUpgrade extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        //网络变化后延迟1秒在主线程检查升级
        Observable.timer(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UpgradeCheckConsumer(this));

    }


}
