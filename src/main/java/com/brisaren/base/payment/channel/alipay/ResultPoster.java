/*
 * Runnable that AlipayTask posts to the payer's handler so that notifyResult runs there.
 */
package com.brisaren.base.payment.channel.alipay;

class ResultPoster implements Runnable {
    final AlipayTask task;

    ResultPoster(AlipayTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.payer.notifyResult();
    }
}
