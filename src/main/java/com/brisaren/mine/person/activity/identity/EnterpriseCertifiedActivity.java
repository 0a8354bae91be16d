/*
 * Shows the enterprise certification result screen. On context init it requests the certified
 * detail with opt type 3 and hands the response to EnterpriseCertifiedDetailCallback, which holds
 * this activity. The cancel button opens a two-button confirm dialog, and only its confirm button
 * sends the cancel request. The update button opens EnterpriseCertificationActivity with
 * certifiedDetail and then closes this screen.
 */
package com.brisaren.mine.person.activity.identity;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.mine.R;
import com.brisaren.mine.person.mapi.CancelIdentityCertificationRequest;
import com.brisaren.mine.person.mapi.IdentityCertifiedDetailRequest;
import com.brisaren.mine.person.mapi.IdentityCertifiedDetailResponse;

public class EnterpriseCertifiedActivity extends RBaseHeaderActivity {

    TextView enterpriseNameTv;

    /**
     * Passed unchanged to EnterpriseCertificationActivity on update; this class never assigns it,
     * so it stays null unless set from outside.
     */
    IdentityCertifiedDetailResponse certifiedDetail;

    public EnterpriseCertifiedActivity() {
    }

    private void cancelCertification() {

        CancelIdentityCertificationRequest request = new CancelIdentityCertificationRequest(this);
        // Uses the same opt type 3 as the detail request in initContext.
        request.setOptType(3);
        RequestExecutor.execute(request, new EnterpriseCertifiedCloseCallback(this));
    }

    @Override
    public int initTransitionAnim() {
        return R.layout.identity_certificaiton_enterprise_success_layout;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initContent() {
        setTitle(getString(R.string.identity_enterprise_certification));

        enterpriseNameTv = (TextView) findViewById(R.id.enterprise_name_tv);

        findViewById(R.id.cancel_enterprise_certification).setOnClickListener(this);
        findViewById(R.id.update_enterprise_certification_info_bt).setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {

        if(v.getId() == R.id.cancel_enterprise_certification) {

            // The first listener (think-more label) only dismisses; the second (confirm-cancel
            // label) sends the cancel request and then dismisses.
            showConfirmWithButtons(getResources().getString(R.string.identity_cancel_enterprise_tip), getString(R.string.action_think_more), getString(R.string.action_confirm_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    dialog.dismiss();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // 发起请求取消认证
                    cancelCertification();

                    dialog.dismiss();
                }
            });

        } else if(v.getId() == R.id.update_enterprise_certification_info_bt) {
            // 更新企业认证信息

            EnterpriseCertificationActivity.start(this, certifiedDetail);
            // Finishing keeps this screen out of the back stack behind the edit screen.
            finish();
        }
    }

    @Override
    public void initContext(Context context) {

        IdentityCertifiedDetailRequest request = new IdentityCertifiedDetailRequest(this);
        request.setOptType(3);
        // The detail response is handled by EnterpriseCertifiedDetailCallback, which receives this
        // activity.
        RequestExecutor.execute(request, new EnterpriseCertifiedDetailCallback(this));
    }

}
