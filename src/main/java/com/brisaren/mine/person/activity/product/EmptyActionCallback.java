/*
 * Callback for a report request; its success and failure handlers both do nothing, so reporting an
 * item leaves the list untouched.
 */
package com.brisaren.mine.person.activity.product;

import com.brisaren.bizbase.social.action.NewsReporter;

class EmptyActionCallback implements NewsReporter.NewsReportCallback {
    final MyProductActivity activity;

    EmptyActionCallback(MyProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }
}
