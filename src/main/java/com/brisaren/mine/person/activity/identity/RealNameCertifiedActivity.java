/*
 * Shows an already-certified real-name record and lets the user cancel it. At context setup, a
 * detail request with optType 1 is sent and handled by RealNameDetailCallback. The cancel button
 * opens a confirmation whose message depends on the career status passed in through start, and
 * confirming sends a cancel request with optType 1 whose result goes to RealNameFinishCallback.
 */
package com.brisaren.mine.person.activity.identity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.mine.R;
import com.brisaren.mine.person.mapi.CancelIdentityCertificationRequest;
import com.brisaren.mine.person.mapi.IdentityCertifiedDetailRequest;

public class RealNameCertifiedActivity extends RBaseHeaderActivity {

  /**
   * Package-private, unlike careerStatus, so classes in this package can set them.
   */
  TextView nameTv, idNumTv;
  private int careerStatus;

  @Override
  public void initData() {
    // A missing extra defaults to 0, which selects the tip_0 message when cancelling.
    careerStatus =
        getIntent().getIntExtra("PERSON_CAREER_STATUS", 0);
  }

  @Override public int initTransitionAnim() {
    return R.layout.identity_certificaiton_person_real_name_success_layout;
  }

  @Override public void initContent() {
    setTitle(getString(R.string.identity_personal_real_name_certification));
    nameTv = (TextView) findViewById(R.id.person_name_tv);
    idNumTv = (TextView) findViewById(R.id.person_id_num_tv);

    findViewById(R.id.cancel_real_name_certification_bt).setOnClickListener(this);
  }

  @Override public void initContext(Context context) {
    IdentityCertifiedDetailRequest r = new IdentityCertifiedDetailRequest(this);
    r.setOptType(1);
    RequestExecutor.execute(r, new RealNameDetailCallback(this));
  }

  @Override
  public void widgetClick(View v) {
    int id = v.getId();
    if (id == R.id.cancel_real_name_certification_bt) {
      // Only the message differs between branches: status 0 uses tip_0 and any other value uses
      // the general tip. In both, confirming cancels and then dismisses, while the other button
      // only dismisses.
      if (careerStatus == 0) {
        showConfirmWithButtons(
            getResources().getString(R.string.identity_cancel_real_name_tip_0),
            getString(R.string.action_think_more),
            getString(R.string.action_confirm_cancel),
            (dialog, which) -> dialog.dismiss(),
            (dialog, which) -> {
              cancelCertification();
              dialog.dismiss();
            });
      } else {
        showConfirmWithButtons(
            getResources().getString(R.string.identity_cancel_real_name_tip),
            getString(R.string.action_think_more),
            getString(R.string.action_confirm_cancel),
            (dialog, which) -> dialog.dismiss(),
            (dialog, which) -> {
              cancelCertification();
              dialog.dismiss();
            });
      }
    }
  }

  /**
   * The status given here is the value initData reads back under the same key.
   */
  public static void start(Activity activity, int status) {
    Intent intent = new Intent(activity, RealNameCertifiedActivity.class);
    intent.putExtra("PERSON_CAREER_STATUS", status);
    activity.startActivity(intent);
  }

  /**
   * 取消实名认证
   */
  private void cancelCertification() {
    CancelIdentityCertificationRequest r = new CancelIdentityCertificationRequest(this);
    r.setOptType(1);
    RequestExecutor.execute(r, new RealNameFinishCallback(this));
  }
}
