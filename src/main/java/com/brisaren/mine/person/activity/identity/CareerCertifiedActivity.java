/*
 * Screen for a personal career certification. initContent sets up the info list and the update
 * button. initContext sends an IdentityCertifiedDetailRequest with opt type 2, which
 * CareerCertifiedDetailCallback handles. A tap on update opens
 * PersonCareerIdentityCertificationActivity with certifiedDetail and closes this screen.
 */
package com.brisaren.mine.person.activity.identity;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.mine.R;
import com.brisaren.mine.person.adapter.CareerInfoAdapter;
import com.brisaren.mine.person.mapi.IdentityCertifiedDetailRequest;
import com.brisaren.mine.person.mapi.IdentityCertifiedDetailResponse;

public class CareerCertifiedActivity extends RBaseHeaderActivity {

    /**
     * Package-visible, like certifiedDetail, so other classes in this package can set them.
     */
    CareerInfoAdapter adapter;

    IdentityCertifiedDetailResponse certifiedDetail;

    @Override
    public int initTransitionAnim() {
        return R.layout.identity_certificaiton_person_success_layout;
    }

    @Override
    public void initContent() {
        super.setTitle(getString(R.string.identity_personal_certification));
        findViewById(R.id.update_person_certification_info_bt).setOnClickListener(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.person_identity_info_list_view);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CareerInfoAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.update_person_certification_info_bt) {
            // Passes whatever certifiedDetail holds at the moment of the tap. Finishing afterwards
            // removes this screen, so going back from the editor does not return here.
            PersonCareerIdentityCertificationActivity.start(this, certifiedDetail);
            finish();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initContext(Context context) {
        IdentityCertifiedDetailRequest request = new IdentityCertifiedDetailRequest(this);
        request.setOptType(2);
        RequestExecutor.execute(request, new CareerCertifiedDetailCallback(this));
    }
}
