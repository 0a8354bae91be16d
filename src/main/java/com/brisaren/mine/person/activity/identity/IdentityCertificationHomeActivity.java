/*
 * Hub screen for three certifications: real-name, personal career and enterprise. Every onResume
 * fetches the home info through IdentityHomeInfoCallback, and refreshStatusViews renders each
 * status from certificationInfo as label text, text color and a refuse-reason tip icon. Row clicks
 * go through widgetClick to the open* methods, which use the three statuses to open a submit
 * screen, a detail screen or a toast. Personal and enterprise certification exclude each other:
 * either can start from status 0 only while the other is 0 or 3. Personal additionally needs
 * real-name status 2.
 */
package com.brisaren.mine.person.activity.identity;

import android.content.Context;
import android.content.Intent;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.base.common.commonlib.dialog.CustomDialog;
import com.brisaren.base.device.StringUtils;
import com.brisaren.base.toast.ToastUtils;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.bizbase.dialogs.ThemedDialogBuilder;
import com.brisaren.mine.R;
import com.brisaren.mine.person.mapi.IdentityCertificationHomeInfoRequest;
import com.brisaren.mine.person.mapi.IdentityCertificationHomeInfoResponse;

public class IdentityCertificationHomeActivity extends RBaseHeaderActivity {

    private ImageView realNameTipIv, personTipIv, companyTipIv;
    private TextView realNameStatusTv, personStatusTv, companyStatusTv;

    /**
     * Created eagerly so the click handlers have an object to read before any home info arrives.
     */
    IdentityCertificationHomeInfoResponse certificationInfo = new IdentityCertificationHomeInfoResponse();


    /**
     * Statuses 1 and 4 share one color, while 2 and 3 each get their own; 0 and any unknown value
     * keep base_999999.
     */
    private int getStatusColor(int authStatus) {
        int color = getResources().getColor(R.color.base_999999);
        if(authStatus == 1 || authStatus == 4) {
            color = getResources().getColor(R.color.color_ffb300);
        } else if(authStatus == 2) {
            color = getResources().getColor(R.color.color_2a2a2a);
        } else if(authStatus == 3) {
            color = getResources().getColor(R.color.color_df1f1f);
        }

        return color;
    }

    /**
     * Unmatched statuses yield an empty string, so a status of 5 leaves the label blank.
     */
    private String getStatusText(int authStatus) {

        String text = "";
        if(authStatus == 0) { // 未认证
            text = getResources().getString(R.string.identity_certification_status_0);
        } else if(authStatus == 1) { // 审核中
            text = getResources().getString(R.string.identity_certification_status_1);
        } else if(authStatus == 2) { // 已认证
            text = getResources().getString(R.string.identity_certification_status_2);
        } else if(authStatus == 3) { // 审核拒绝
            text = getResources().getString(R.string.identity_certification_status_3);
        } else if(authStatus == 4) {
            text = getResources().getString(R.string.identity_certification_status_4);
        }

        return text;
    }

    /**
     * 点击打开个人名企认证
     */
    private void openEnterpriseCertification() {
        // Example: company 0 with person 2 shows the career-certified toast, and company 0 with
        // person 3 opens the enterprise form. Company 2 or 4 opens the detail screen. Values
        // outside 0–4 do nothing.
        int authStatus = certificationInfo.getCompanyAuthStatus();

        if(authStatus == 0) { // 未认证

            if (isSubmittable(certificationInfo.getPersonAuthStatus())) {
                // 【未认证】【审核拒绝】
                // 跳转到个人名企认证

                Intent intent = new Intent(this, EnterpriseCertificationActivity.class);
                startActivity(intent);
            } else { // 其他状态
                ToastUtils.showText(getResources().getString(R.string.identity_person_career_certified_tip));
            }
        } else if(authStatus == 3) { // 审核拒绝

            // 跳转到个人名企认证
            Intent intent = new Intent(this, EnterpriseCertificationActivity.class);
            startActivity(intent);
        } else if(authStatus == 2 || authStatus == 4) { // 已认证

            // 跳转到企业详情页面
            Intent intent = new Intent(this, EnterpriseCertifiedActivity.class);
            startActivity(intent);
        } else if(authStatus == 1) { // 审核中
            ToastUtils.showText(getResources().getString(R.string.identity_certification_status_1_toast_content));
        }
    }

    /**
     * 点击打开个人工作认证
     */
    private void openPersonCertification() {
        // Example: person 0, company 0, real-name 1 shows the wait-for-real-name toast; person 0
        // with company 2 shows the enterprise-certified toast. Only person 0 needs real-name
        // status 2, and rejected status 3 reopens the form directly.
        int authStatus = certificationInfo.getPersonAuthStatus();

        if(authStatus == 0) { // 未认证
            if(isSubmittable(certificationInfo.getCompanyAuthStatus())) {
                // 【未认证】【审核拒绝】
                if(certificationInfo.getRealNameAuthStatus() == 2) {
                    // 跳转到个人工作认证
                    Intent intent = new Intent(this, PersonCareerIdentityCertificationActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtils.showText(getResources().getString(R.string.identity_wait_real_name_certification_result_tip));
                }
            } else { // 其他状态
                ToastUtils.showText(getResources().getString(R.string.identity_enterprise_certified_tip));
            }
        } else if(authStatus == 3) { // 审核拒绝

            // 跳转到个人工作认证
            Intent intent = new Intent(this, PersonCareerIdentityCertificationActivity.class);
            startActivity(intent);
        } else if(authStatus == 2 || authStatus == 4) { // 已认证

            // 跳转到工作详情
            Intent intent = new Intent(this, CareerCertifiedActivity.class);
            startActivity(intent);
        } else if(authStatus == 1) { // 审核中
            ToastUtils.showText(getResources().getString(R.string.identity_certification_status_1_toast_content));
        }
    }

    /**
     * 点击打开实名认证
     */
    private void openRealNameCertification() {
        // Real-name has no dependency on the other two statuses; the certified branch forwards the
        // personal status to RealNameCertifiedActivity.start.
        int authStatus = certificationInfo.getRealNameAuthStatus();

        if(authStatus == 0 || authStatus == 3) { // 未认证、审核拒绝
            // 跳转到实名认证

            Intent intent = new Intent(this, PersonRealNameCertificationActivity.class);
            startActivity(intent);
        } else if(authStatus == 2 || authStatus == 4) {
            // 已认证，跳转到实名详情
            RealNameCertifiedActivity.start(this, certificationInfo.getPersonAuthStatus());
        } else if(authStatus == 1) {
            // 审核中，弹出toast
            ToastUtils.showText(getResources().getString(R.string.identity_certification_status_1_toast_content));
        }
    }

    public IdentityCertificationHomeActivity() {
    }

    @Override
    public int initTransitionAnim() {
        return R.layout.identity_certificaiton_home_layout;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initContent() {

        setTitle(R.string.identity_certification_home_title);

        findViewById(R.id.person_real_name_certification_layout).setOnClickListener(this);
        findViewById(R.id.person_certification_layout).setOnClickListener(this);
        findViewById(R.id.enterprise_certification_layout).setOnClickListener(this);

        realNameStatusTv = (TextView) findViewById(R.id.person_real_name_certification_status_tv);
        personStatusTv = (TextView) findViewById(R.id.person_certification_status_tv);
        companyStatusTv = (TextView) findViewById(R.id.enterprise_certification_status_tv);

        realNameTipIv = (ImageView) findViewById(R.id.real_name_tip_iv);
        realNameTipIv.setOnClickListener(this);
        personTipIv = (ImageView) findViewById(R.id.person_tip_iv);
        personTipIv.setOnClickListener(this);
        companyTipIv = (ImageView) findViewById(R.id.enterprise_tip_iv);
        companyTipIv.setOnClickListener(this);

        TextView cardDescTv = (TextView) findViewById(R.id.identity_certification_desc_detail_tv);
        // Highlights the work-proof-model phrase inside the description in #447db3 and makes it
        // clickable through IdentityHomeClickListener.
        cardDescTv.setText(StringUtils.highlightText(getString(R.string.identity_certification_desc_detail), getString(R.string.identity_certification_work_prove_model), "#447db3", new IdentityHomeClickListener(this)));
        // Without LinkMovementMethod the clickable span would not receive taps.
        cardDescTv.setMovementMethod(LinkMovementMethod.getInstance());
        // Sets the color drawn behind the span while it is pressed.
        cardDescTv.setHighlightColor(getResources().getColor(R.color.base_00000000));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-fetched on every resume, so statuses reflect any change made in the submit or detail
        // screens opened from here.
        IdentityCertificationHomeInfoRequest request = new IdentityCertificationHomeInfoRequest(this);

        RequestExecutor.execute(request, new IdentityHomeInfoCallback(this));
    }

    @Override
    public void widgetClick(View v) {

        // The three rows open flows; the three tip icons show the matching refuse reason, and
        // refreshStatusViews makes those icons visible only for status 3.
        if (v.getId() == R.id.person_real_name_certification_layout) {
            openRealNameCertification();
        } else if (v.getId() == R.id.person_certification_layout) {

            openPersonCertification();
        } else if (v.getId() == R.id.enterprise_certification_layout) {
            openEnterpriseCertification();
        } else if(v.getId() == R.id.real_name_tip_iv) {
            // 显示实名认证拒绝原因
            showRefuseReason(certificationInfo.getRealNameRefuseReason());
        } else if(v.getId() == R.id.person_tip_iv) {
            // 显示个人职业认证拒绝原因
            showRefuseReason(certificationInfo.getPersonRefuseReason());
        } else if(v.getId() == R.id.enterprise_tip_iv) {
            // 显示企业认证拒绝原因
            showRefuseReason(certificationInfo.getCompanyRefuseReason());
        }
    }

    private void showRefuseReason(String reason) {
        // The reason becomes the dialog title, with a single positive button that has no listener
        // of its own.
        CustomDialog.Builder builder = new ThemedDialogBuilder(this);
        builder.setTitle(reason);
        builder.setPositiveButton(getString(R.string.action_i_know), null);

        builder.create().show();
    }

    /**
     * 判断认证状态是否为未认证或审核拒绝
     */
    private boolean isSubmittable(int authStatus) {
        // Used to check the other certification before starting personal or enterprise, which
        // enforces their mutual exclusion.
        return authStatus == 3 || authStatus == 0;
    }

    @Override
    public void initContext(Context context) {

    }

    /**
     * 调用此方法刷新认证状态视图
     */
    final void refreshStatusViews() {

        // 实名认证状态
        realNameStatusTv.setText(getStatusText(certificationInfo.getRealNameAuthStatus()));
        // Needs the views assigned in initContent, so it must not run before that.
        realNameStatusTv.setTextColor(getStatusColor(certificationInfo.getRealNameAuthStatus()));

        // The same pattern repeats for each certification: status 3 shows the tip icon, and any
        // other status uses GONE, so the icon takes no space.
        if(certificationInfo.getRealNameAuthStatus() == 3) {
            // 认证失败
            realNameTipIv.setVisibility(View.VISIBLE);
        } else {
            // 其他状态
            realNameTipIv.setVisibility(View.GONE);
        }


        // 个人认证状态
        personStatusTv.setText(getStatusText(certificationInfo.getPersonAuthStatus()));
        personStatusTv.setTextColor(getStatusColor(certificationInfo.getPersonAuthStatus()));

        if(certificationInfo.getPersonAuthStatus() == 3) {
            // 认证失败
            personTipIv.setVisibility(View.VISIBLE);
        } else {
            // 其他状态
            personTipIv.setVisibility(View.GONE);
        }

        // 企业认证状态
        companyStatusTv.setText(getStatusText(certificationInfo.getCompanyAuthStatus()));
        companyStatusTv.setTextColor(getStatusColor(certificationInfo.getCompanyAuthStatus()));

        if(certificationInfo.getCompanyAuthStatus() == 3) {
            // 认证失败
            companyTipIv.setVisibility(View.VISIBLE);
        } else {
            // 其他状态
            companyTipIv.setVisibility(View.GONE);
        }
    }

}
