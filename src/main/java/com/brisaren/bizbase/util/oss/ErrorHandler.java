/*
 * Receives an error from the compression or upload stream and reports the batch as failed by
 * running an ErrorNotifier on the Android main thread.
 */
package com.brisaren.bizbase.util.oss;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

/**
 * 上传异常
 */
class ErrorHandler implements Consumer<Throwable> {

    @Override
    public void accept(Throwable throwable) throws Exception {
        // subscribeOn the main thread makes ErrorNotifier.subscribe, and so listener.onFailure,
        // run on the main thread.
        Observable.create(new ErrorNotifier(this)).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }
}
