/*
 * Shows one job posting: initData takes the recruit id from the intent, initContent looks up the
 * field views, and initContext sends a RecruitDetailRequest with a RecruitDetailCallback.
 * bindDetail then writes the response into the views, hiding the work-time row and the detailed
 * address when those values are empty. onDetailLoaded is the package-level way to reach
 * bindDetail, so the views must be found before a response arrives.
 */
package com.brisaren.store.activity.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.base.device.StringUtils;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.store.R;
import com.brisaren.store.mapi.RecruitDetailRequest;
import com.brisaren.store.mapi.RecruitDetailResponse;

/**
 * 门店招聘详情界面
 */
public class StoreRecruitDetailActivity extends RBaseHeaderActivity {


    //招聘id
    private String recruitId;

    //工作名称
    private TextView jobNameView;
    //薪资
    private TextView salaryView;
    //工作年限
    private TextView workYearsView;
    //教育程度
    private TextView educationView;
    //工作时间
    private View workTimeLayout;
    private TextView workTimeView;
    //工作城市和地区
    private TextView workAddressView;
    //工作地址详情
    private TextView workAddressDetailView;
    //工作职责
    private TextView jobDetailView;
    //任职要求
    private TextView jobRequireView;

    @Override
    public void initData() {
        if ( getIntent() != null ) {
            // The id is only stored here; it goes into the request in initContext.
            recruitId = getIntent().getStringExtra( "RECRUIT_ID" );
        }
    }



    @Override
    public int getLayoutId() {
        return R.layout.store_activity_recruit_detail_layout;
    }

    @Override
    public void initContent() {
        setTitle( R.string.recruit_work_detail );

        // All views are looked up before initContext sends the request, so bindDetail can write to
        // them.
        jobNameView = (TextView) findViewById( R.id.job_name_tv );
        salaryView = (TextView) findViewById( R.id.salary_tv );
        workYearsView = (TextView) findViewById( R.id.work_years_tv );
        educationView = (TextView) findViewById( R.id.education_tv );
        workTimeLayout = findViewById( R.id.work_time_layout );
        workTimeView = (TextView) findViewById( R.id.work_time_tv );
        workAddressView = (TextView) findViewById( R.id.work_address_tv );
        workAddressDetailView = (TextView) findViewById( R.id.work_address_detail_tv );
        jobDetailView = (TextView) findViewById( R.id.job_detail_tv );
        jobRequireView = (TextView) findViewById( R.id.job_require_tv );
    }


    /**
     * Callers pass the recruit id under the key initData reads.
     */
    public static void start(Activity activity, String recruitId) {
        Intent intent = new Intent( activity, StoreRecruitDetailActivity.class );
        intent.putExtra( "RECRUIT_ID", recruitId );

        activity.startActivity( intent );
    }


    @Override
    public void initContext(Context context) {

        // One request per screen start; this class has no retry or reload path.
        RecruitDetailRequest request = new RecruitDetailRequest( this );
        request.setRecruitId( recruitId );

        RequestExecutor.execute( request, new RecruitDetailCallback( this ) );

    }

    private void bindDetail ( RecruitDetailResponse response ) {
        jobNameView.setText( response.getJob() );
        salaryView.setText( response.getPay() );
        workYearsView.setText( response.getJobYears() );
        educationView.setText( response.getEducationDesc() );

        // Hides the row's layout, not just its text view, when no work time is given.
        if ( StringUtils.isEmpty( response.getJobTime() ) ) {
            workTimeLayout.setVisibility( View.GONE );
        } else {

            workTimeLayout.setVisibility( View.VISIBLE );
            workTimeView.setText( response.getJobTime() );
        }

        // City and area are joined with two spaces, for example Shanghai and Pudong become
        // Shanghai  Pudong.
        String address = response.getJobCityName() + "  " + response.getJobAreaName();
        workAddressView.setText( address );

        // The detailed address is hidden when empty, unlike the city and area line, which is set
        // every time.
        if ( StringUtils.isEmpty( response.getJobAddress() ) ) {
            workAddressDetailView.setVisibility( View.GONE );
        } else {
            workAddressDetailView.setVisibility( View.VISIBLE );
            workAddressDetailView.setText( response.getJobAddress() );
        }

        jobDetailView.setText( response.getJobDuty() );
        jobRequireView.setText( response.getJobRequired() );

    }

    static void onDetailLoaded ( StoreRecruitDetailActivity activity, RecruitDetailResponse response ) {
        activity.bindDetail( response );
    }

}
