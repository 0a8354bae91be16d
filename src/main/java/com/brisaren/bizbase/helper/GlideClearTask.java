/*
 * Runnable holding a Context so that a Glide call on it can be scheduled; run makes that call on
 * whichever thread executes the task.
 */
package com.brisaren.bizbase.helper;

import android.content.Context;

import com.bumptech.glide.Glide;

class GlideClearTask implements Runnable {
    final ImageCacheHelper target;
    final Context context;

    GlideClearTask(ImageCacheHelper target, Context context) {
        this.target = target;
        this.context = context;
    }

    @Override
    public void run() {
        Glide.a(context).a();
    }
}
