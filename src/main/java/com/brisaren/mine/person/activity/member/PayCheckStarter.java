package com.brisaren.mine.person.activity.member;

/**
 * Posted by PayResultActivity one interval after a status 2 result, and builds the timer from that
 * result.
 */
class PayCheckStarter implements Runnable {
    final PayResultActivity activity;

    PayCheckStarter(PayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Polls the pay result every interval until the check duration ends
        activity.countDownTimer = activity.new PayCheckTimer(activity.payResult.getCheckDuration() * 1000, activity.payResult.getInterval() * 1000);
        // With a duration of 30 and an interval of 5, this polls about every 5000 ms for 30000 ms.
        activity.countDownTimer.start();
    }
}
