/*
 * Shows one tender: initData takes the tender id from the intent, initContent finds the field
 * views, and initContext sends a TenderDetailRequest with a TenderDetailCallback. bindDetail
 * writes the response into the views, hiding the project description and the other-info area when
 * their values are empty; onDetailLoaded is the package-level way to reach it, so the views must
 * be found before a response arrives.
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
import com.brisaren.store.mapi.TenderDetailRequest;
import com.brisaren.store.mapi.TenderDetailResponse;

/**
 * 门店招投标详情界面
 */
public class StoreTenderDetailActivity extends RBaseHeaderActivity {


    //招投标id
    private String tenderId;

    //项目名称
    private TextView projectNameView;
    //项目编号
    private TextView projectNumberView;
    //项目说明
    private TextView projectDescView;
    //申请条件
    private TextView qualificationView;
    //招标文件
    private TextView fileView;
    //时间地点
    private TextView timeAddressView;
    //其他信息区域
    private View otherInfoLayout;
    //其他信息
    private TextView otherInfoView;

    @Override
    public void initData() {
        if ( getIntent() != null ) {
            // Stored here and sent as the bid id in initContext.
            tenderId = getIntent().getStringExtra( "TENDER_ID" );
        }
    }



    @Override
    public int getLayoutId() {
        return R.layout.store_activity_tender_detail_layout;
    }

    @Override
    public void initContent() {
        setTitle( R.string.store_tender_title );

        // Looked up before initContext sends the request, so bindDetail can write to them.
        projectNameView = (TextView) findViewById( R.id.tender_project_name_tv );
        projectNumberView = (TextView) findViewById( R.id.tender_project_number_tv );
        projectDescView = (TextView) findViewById( R.id.tender_project_desc_tv );
        qualificationView = (TextView) findViewById( R.id.tender_qualification_tv );
        fileView = (TextView) findViewById( R.id.tender_file_tv );
        timeAddressView = (TextView) findViewById( R.id.tender_time_address_tv );
        otherInfoLayout = findViewById( R.id.tender_other_info_layout );
        otherInfoView = (TextView) findViewById( R.id.tender_other_info_tv );
    }


    /**
     * Callers pass the tender id under the key initData reads.
     */
    public static void start(Activity activity, String tenderId) {
        Intent intent = new Intent( activity, StoreTenderDetailActivity.class );
        intent.putExtra( "TENDER_ID", tenderId );

        activity.startActivity( intent );
    }


    @Override
    public void initContext(Context context) {

        TenderDetailRequest request = new TenderDetailRequest( this );
        // The request calls the value a bid id; it is the same tenderId string taken from the
        // intent.
        request.setBidId( tenderId );

        RequestExecutor.execute( request, new TenderDetailCallback( this ) );

    }

    private void bindDetail ( TenderDetailResponse response ) {

        projectNameView.setText( response.getProjectName() );
        projectNumberView.setText( response.getProjectNo() );

        // The description view shows getOtherCondition and is hidden, not blanked, when that value
        // is empty.
        if ( StringUtils.isEmpty( response.getOtherCondition() ) ) {
            projectDescView.setVisibility( View.GONE );
        } else {
            projectDescView.setVisibility( View.VISIBLE );
            projectDescView.setText( response.getOtherCondition() );
        }

        // Qualification and file text are set as returned, with no empty check.
        qualificationView.setText( response.getApplyCondition() );
        fileView.setText( response.getObtainFile() );
        // The time and address line shows the bid time and the bid address.
        timeAddressView.setText( response.getBidTime() + "  " + response.getBidAddress() );

        // Hidden when there are no other matters to show.
        if ( StringUtils.isEmpty( response.getOtherThings() ) ) {
            // Hides the layout that holds otherInfoView rather than the text view alone.
            otherInfoLayout.setVisibility( View.GONE );
        } else {

            otherInfoLayout.setVisibility( View.VISIBLE );
            otherInfoView.setText( response.getOtherThings() );
        }
    }


    static void onDetailLoaded ( StoreTenderDetailActivity activity, TenderDetailResponse response ) {
        activity.bindDetail( response );
    }

}
