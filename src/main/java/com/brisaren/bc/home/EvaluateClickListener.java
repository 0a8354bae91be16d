/*
 * Routes the three buttons of the rating dialog to their actions: rate in the app store, open the
 * feedback screen, or cancel. Each of these actions closes the dialog.
 */
package com.brisaren.bc.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brisaren.base.log.LogUtils;
import com.brisaren.bc.R;
import com.brisaren.bc.home.evaluate.EvaluateDialog;
import com.brisaren.mine.person.activity.setting.FeedbackActivity;

class EvaluateClickListener implements View.OnClickListener {
    final HomeActivity activity;
    final HomeActivity hostActivity;
    final EvaluateDialog dialog;

    EvaluateClickListener(HomeActivity activity,HomeActivity hostActivity ,EvaluateDialog dialog) {
        this.activity = activity;
        this.hostActivity = hostActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.postive_evaluate_btn:
                try {
                    Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    hostActivity.startActivity(intent);
                } catch (Exception e) {
                    LogUtils.logTaggedFormatted("ActivityIndex", "showPeroidEvaluate", e);
                }
                dialog.dismiss();
                break;
            case R.id.Neutral_feedback_btn:
                intent.setClass(hostActivity, FeedbackActivity.class);
                hostActivity.startActivity(intent);
                dialog.dismiss();
                break;
            case R.id.Negative_cancel_btn:
                dialog.dismiss();
                break;
            // Clicks from any other view id are ignored and leave the dialog open.
            default:
                break;
        }

    }
}
