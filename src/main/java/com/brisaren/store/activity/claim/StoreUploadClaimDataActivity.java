/*
 * Collects three document photos for a store claim (business license, legal person, authorization
 * proof), checks whether the store can be claimed, uploads the photos to OSS and submits the
 * resulting paths. A slot can be tapped to pick a photo only while it is empty; selectedIndex
 * records which slot the next picked image fills, and a delete icon clears the slot. The submit
 * button is enabled only when all three paths are set. Submission runs checkClaimStatus,
 * CheckClaimStatusCallback, uploadImages, OssUploadCallback, submitClaim and SubmitClaimCallback
 * in that order, and ends in a tip dialog whose button finishes this screen.
 */
package com.brisaren.store.activity.claim;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.base.common.photofactory.photo.utils.TakePhotoHelper;
import com.brisaren.base.device.KeyboardUtils;
import com.brisaren.base.device.StringUtils;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.bizbase.biz.store.model.StoreInfo;
import com.brisaren.bizbase.helper.PhotoUploadHelper;
import com.brisaren.bizbase.model.ImageInfo;
import com.brisaren.bizbase.util.oss.OssUploader;
import com.brisaren.base.toast.ToastUtils;
import com.brisaren.store.R;
import com.brisaren.store.mapi.CheckStoreClaimStatusRequest;
import com.brisaren.store.mapi.StoreClaimRequest;

import java.util.ArrayList;
import java.util.List;

public class StoreUploadClaimDataActivity extends RBaseHeaderActivity {

    public static void start(Activity activity, StoreInfo storeInfo) {
        Intent intent = new Intent(activity, StoreUploadClaimDataActivity.class);
        intent.putExtra("STORE_INFO", storeInfo);
        activity.startActivity(intent);
    }

    /**
     * Request code passed to the picker dialog; onActivityResult treats code 1 as a photo saved at
     * photoHelper's path and 4096 as a list of selected photo paths.
     */
    public static int requestCode = 1;

    private TakePhotoHelper photoHelper;

    /**
     * Slot chosen at the last tap: 0 is the business license, 1 the legal person and any other
     * value the authorization proof. setSelectedImage reads it when the result comes back.
     */
    private int selectedIndex;

    private StoreInfo storeInfo;

    private ImageView businessLicenseIv;

    private ImageView deleteBusinessLicenseIv;

    private ImageView corporateIv;

    private ImageView deleteCorporateIv;

    private ImageView authorizationIv;

    private ImageView deleteAuthorizationIv;

    private Button submitButton;

    // 营业执照
    private String businessLicenseUrl;

    // 法人
    private String corporateUrl;

    // 授权证明
    private String authorizationUrl;

    @Override
    public void initData() {
        // storeInfo can stay null if the extra is missing; submitClaim then returns without
        // sending anything.
        if (getIntent() != null) {
            storeInfo = (StoreInfo) getIntent().getSerializableExtra("STORE_INFO");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.store_activity_claim_upload_data_layout;
    }

    @Override
    public void initContent() {
        setTitle(getResources().getString(R.string.store_claim_data_title));
        businessLicenseIv = findViewById(R.id.enterprise_business_license_iv);
        businessLicenseIv.setOnClickListener(this);
        deleteBusinessLicenseIv = findViewById(R.id.delete_business_license_img_iv);
        deleteBusinessLicenseIv.setOnClickListener(this);
        corporateIv = findViewById(R.id.enterprise_corporate_iv);
        corporateIv.setOnClickListener(this);
        deleteCorporateIv = findViewById(R.id.delete_corporate_img_iv);
        deleteCorporateIv.setOnClickListener(this);
        authorizationIv = findViewById(R.id.enterprise_authorization_iv);
        authorizationIv.setOnClickListener(this);
        deleteAuthorizationIv = findViewById(R.id.delete_authorization_img_iv);
        deleteAuthorizationIv.setOnClickListener(this);
        submitButton = findViewById(R.id.submit_identity_info);
        submitButton.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // The photo is compressed asynchronously and the resulting file path fills the
                // current slot; a failure only shows a toast.
                PhotoUploadHelper.compressImageAsync(photoHelper.getPhotoPath()).subscribe((imageCompressInfo) -> {
                    setSelectedImage(imageCompressInfo);
                }, (throwable) -> {
                    ToastUtils.showTextResource(R.string.upload_image_view_photo_failed);
                });
            } else if (requestCode == 4096) {
                // Each returned path is compressed synchronously and passed to setSelectedImage
                // with the same selectedIndex. With several paths, each one overwrites the same
                // slot and the last one wins.
                ArrayList<String> imagePathList = data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (imagePathList != null && !imagePathList.isEmpty()) {
                    for (String photoId: imagePathList) {
                        setSelectedImage(PhotoUploadHelper.compressImage(photoId));
                    }
                }
            }
        }
    }

    @Override
    public void widgetClick(View v) {
        int id = v.getId();
        KeyboardUtils.hideKeyboard(this);
        if (id == R.id.enterprise_business_license_iv) {
            // A filled slot ignores taps, so the user must delete the image before picking
            // another.
            if (StringUtils.isEmpty(businessLicenseUrl)) {
                selectedIndex = 0;
                PhotoUploadHelper.showImagePickerDialog(this, requestCode, 0, photoHelper);
            }
        } else if (id == R.id.delete_business_license_img_iv) {
            // An empty string counts as unset for updateSubmitButton, which then disables submit.
            businessLicenseUrl = "";
            businessLicenseIv.setImageResource(R.drawable.biz_select_photo_default_icon);
            deleteBusinessLicenseIv.setVisibility(View.GONE);
            updateSubmitButton();
        } else if (id == R.id.enterprise_corporate_iv) {
            if (StringUtils.isEmpty(corporateUrl)) {
                selectedIndex = 1;
                PhotoUploadHelper.showImagePickerDialog(this, requestCode, 0, photoHelper);
            }
        } else if (id == R.id.delete_corporate_img_iv) {
            corporateUrl = "";
            corporateIv.setImageResource(R.drawable.biz_select_photo_default_icon);
            deleteCorporateIv.setVisibility(View.GONE);
            updateSubmitButton();
        } else if (id == R.id.enterprise_authorization_iv) {
            if (StringUtils.isEmpty(authorizationUrl)) {
                selectedIndex = 2;
                PhotoUploadHelper.showImagePickerDialog(this, requestCode, 0, photoHelper);
            }
        } else if (id == R.id.delete_authorization_img_iv) {
            authorizationUrl = "";
            authorizationIv.setImageResource(R.drawable.biz_select_photo_default_icon);
            deleteAuthorizationIv.setVisibility(View.GONE);
            updateSubmitButton();
        } else if (id == R.id.submit_identity_info) {
            // 提交申领门店资料
            checkClaimStatus();
        }
    }

    private void setSelectedImage(String filePath) {
        // An empty or null path leaves every slot and the button unchanged.
        if (StringUtils.isEmpty(filePath)) {
            return;
        }
        if (selectedIndex == 0) {
            businessLicenseUrl = filePath;
            Glide.with(this).load(filePath).into(businessLicenseIv);
            deleteBusinessLicenseIv.setVisibility(View.VISIBLE);
        } else if (selectedIndex == 1) {
            corporateUrl = filePath;
            Glide.with(this).load(filePath).into(corporateIv);
            deleteCorporateIv.setVisibility(View.VISIBLE);
        } else {
            authorizationUrl = filePath;
            Glide.with(this).load(filePath).into(authorizationIv);
            deleteAuthorizationIv.setVisibility(View.VISIBLE);
        }
        updateSubmitButton();
    }

    private void updateSubmitButton() {
        // For example, with the license and legal person set but the authorization deleted, the
        // button stays disabled.
        submitButton.setEnabled(!StringUtils.isEmpty(businessLicenseUrl) &&
                !StringUtils.isEmpty(corporateUrl) &&
                !StringUtils.isEmpty(authorizationUrl));
    }

    @Override
    public void initContext(Context context) {
        photoHelper = new TakePhotoHelper(this);
    }

    /**
     * Called by OssUploadCallback with the uploaded paths. toImageInfoList tags them by position,
     * so their order must match the order in which uploadImages added them.
     */
    void submitClaim(List<String> list) {
        if (storeInfo == null) {
            return;
        }
        StoreClaimRequest request = new StoreClaimRequest(this);
        request.setMallId(storeInfo.getId());
        request.setClaimImageList(toImageInfoList(list));
        RequestExecutor.execute(request, new SubmitClaimCallback(this));
    }

    final void uploadImages() {
        // Loading is shown here and hidden by OssUploadCallback on either outcome.
        showLoading(true);
        // The order is license, legal person, authorization, matching the positions that
        // toImageInfoList maps to types 4, 5 and 6.
        List<String> imageList = new ArrayList<>();
        imageList.add(businessLicenseUrl);
        imageList.add(corporateUrl);
        imageList.add(authorizationUrl);
        OssUploader.startUpload(5, imageList, new OssUploadCallback(this));
    }

    private List<ImageInfo> toImageInfoList(List<String> urlList) {
        List<ImageInfo> imageInfoList = new ArrayList<>();
        if (urlList == null) {
            return imageInfoList;
        }
        // Index 0 gets type 4, index 1 gets type 5 and every later index gets type 6. For example,
        // three URLs give types 4, 5 and 6, and a fourth URL would also get 6.
        for (int i=0;i<urlList.size();i++) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setImage(urlList.get(i));
            if (i == 0) {
                imageInfo.setImageType(4);
            } else if (i == 1) {
                imageInfo.setImageType(5);
            } else {
                imageInfo.setImageType(6);
            }
            imageInfoList.add(imageInfo);
        }
        return imageInfoList;
    }

    /**
     * Runs first on submit; CheckClaimStatusCallback then decides whether to upload or to show a
     * tip.
     */
    private void checkClaimStatus() {
        CheckStoreClaimStatusRequest request = new CheckStoreClaimStatusRequest(this);
        request.setMallId(storeInfo.getId());
        RequestExecutor.execute(request, new CheckClaimStatusCallback(this));
    }

    /**
     * Both the claim-not-allowed message and the success message use this dialog. Its button posts
     * ClaimStoreFinishedEvent and finishes the screen in either case.
     */
    final void showTipDialog(String message) {
        showAlertWithCallback(message, new ClaimSuccessClickListener(this));
    }

}
