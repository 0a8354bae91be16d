/*
 * Shows a store's name, first image and address at the start of the claim flow, and opens the
 * upload screen when the upload link is tapped. The store arrives as a serializable intent extra
 * under "STORE_INFO", which initData reads and initContent uses. In initContext the activity
 * registers for ClaimStoreFinishedEvent and finishes when that event arrives, so a completed claim
 * closes this screen along with the upload screen. onDestroy unregisters it.
 */
package com.brisaren.store.activity.claim;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.base.device.StringUtils;
import com.brisaren.base.utils.EventBus;
import com.brisaren.bizbase.biz.store.model.StoreInfo;
import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.store.R;
import com.brisaren.store.event.ClaimStoreFinishedEvent;

import java.util.ArrayList;
import java.util.List;

public class StoreClaimActivity extends RBaseHeaderActivity {

    /**
     * The extra key must match the one read in initData.
     */
    public static void start(Activity activity, StoreInfo storeInfo) {
        Intent intent = new Intent(activity, StoreClaimActivity.class);
        intent.putExtra("STORE_INFO", storeInfo);
        activity.startActivity(intent);
    }

    private StoreInfo storeInfo;

    private TextView storeNameTv;

    private ImageView storePictureIv;

    private TextView storeAddressTv;

    private TextView uploadClaimDataTv;

    @Override
    public void initData() {
        if (getIntent() != null) {
            storeInfo = (StoreInfo) getIntent().getSerializableExtra("STORE_INFO");
            // Without a store there is nothing to show, so the screen is closed.
            if (storeInfo == null) {
                finish();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.store_activity_claim_layout;
    }

    @Override
    public void initContent() {
        setTitle(R.string.store_claim);
        storeNameTv = findViewById(R.id.store_name_tv);
        storeNameTv.setText(storeInfo.getName());
        storePictureIv = findViewById(R.id.store_picture_iv);
        // Each image adds one URL, using the original-size URL and falling back to the regular one
        // when that is empty; null entries are skipped. For example, two images give a list of two
        // URLs, and only the first is displayed.
        List<String> urlList = new ArrayList<>();
        for (NewsListModel.ImageVo imageVo:storeInfo.getImgList()) {
            if (imageVo != null) {
                if (!StringUtils.isEmpty(imageVo.getOrgImageUrl())) {
                    urlList.add(imageVo.getOrgImageUrl());
                } else {
                    urlList.add(imageVo.getImageUrl());
                }
            }
        }
        // With no URLs the default icon is set directly. Otherwise Glide loads the first URL as a
        // bitmap and shows the same icon while loading and on error.
        if (urlList.size() == 0) {
            storePictureIv.setImageResource(R.drawable.store_big_default_icon);
        } else {
            RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.store_big_default_icon).error(R.drawable.store_big_default_icon);
            RequestBuilder<Bitmap> builder = Glide.with(this).asBitmap();
            builder.apply(requestOptions);
            builder.load(urlList.get(0));
            builder.into(storePictureIv);
        }
        storeAddressTv = findViewById(R.id.store_address_tv);
        storeAddressTv.setText(storeInfo.getAddress());
        uploadClaimDataTv = findViewById(R.id.upload_claim_data_tv);
        uploadClaimDataTv.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.upload_claim_data_tv) {
            StoreUploadClaimDataActivity.start(this, storeInfo);
        }
    }

    @Override
    public void initContext(Context context) {
        EventBus.getInstance().register(this, ClaimStoreFinishedEvent.class, (obj) -> {
            finish();
        });
    }
}
