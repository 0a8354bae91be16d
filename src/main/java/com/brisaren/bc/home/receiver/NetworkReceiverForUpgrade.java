package com.brisaren.bc.home.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.reactivex.android.b.b_2;
import io.reactivex.o;

import java.util.concurrent.TimeUnit;

public class NetworkReceiverForUpgrade extends BroadcastReceiver {

    /**
     * Every broadcast schedules its own delayed check, and the subscription is not kept, so it
     * cannot be cancelled.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        //网络变化后延迟1秒在主线程检查升级
        o.a(1000L, TimeUnit.MILLISECONDS).a(b_2.a())
                .d(new UpgradeCheckConsumer(this));

    }


}
