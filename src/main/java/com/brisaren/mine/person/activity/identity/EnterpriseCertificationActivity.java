/*
 * Form for enterprise certification. The user enters a company name, picks three images and checks
 * the protocol box before submit is enabled. start may pass an existing
 * IdentityCertifiedDetailResponse; with it, the screen loads that record and uploads only the
 * re-picked slots, and without it all three images are uploaded. Picked images arrive in
 * onActivityResult and are routed by selectedIndex into one of three path fields. submit uploads
 * through OssUploader, or skips uploading when nothing was re-picked. submitCertification builds
 * ImageInfo entries with buildImageInfos and sends an IdentityCertificationCreateRequest.
 */
package com.brisaren.mine.person.activity.identity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.base.common.photofactory.photo.utils.PhotoHelper;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.base.device.KeyboardUtils;
import com.brisaren.base.device.StringUtils;
import com.brisaren.bizbase.helper.PhotoUploadHelper;
import com.brisaren.bizbase.model.ImageInfo;
import com.brisaren.bizbase.util.oss.OssUploader;
import com.brisaren.bizbase.webview.CommonWebViewActivity;
import com.brisaren.base.toast.ToastUtils;
import com.brisaren.mine.R;
import com.brisaren.mine.person.mapi.IdentityCertificationCreateRequest;
import com.brisaren.mine.person.mapi.IdentityCertifiedDetailResponse;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EnterpriseCertificationActivity extends RBaseHeaderActivity {

    /**
     * Passed to the image picker dialog; its value equals the 1 that onActivityResult checks.
     */
    public static int photoRequestCode = 0x01;

    /**
     * Null for a new certification; initData sets it from the intent when an existing record is
     * edited.
     */
    private IdentityCertifiedDetailResponse certificationDetail;
    private EditText companyNameEt;
    ImageView businessLicenseImageView;
    ImageView businessLicenseDeleteView;
    ImageView corporateImageView;
    ImageView corporateDeleteView;
    ImageView authorizationImageView;
    ImageView authorizationDeleteView;
    private CheckBox protocolCheckBox;
    private Button submitButton;

    private PhotoHelper photoHelper;
    /**
     * Slot that the next picked image fills: 0 business license, 1 corporate, any other value
     * authorization.
     */
    private int selectedIndex;
    /**
     * One flag per slot, set when the picker is opened for that slot. When editing, submit and
     * buildImageInfos use them to find the re-picked images. Entries are null until initData fills
     * them with false, and only initData ever sets them to false.
     */
    private Boolean[] selectedFlags = new Boolean[3];
    /**
     * Local paths of the picked images, set by showSelectedImage and cleared by the delete
     * buttons; submit uploads from them.
     */
    String businessLicensePath;
    String corporatePath;
    String authorizationPath;

    /**
     * Enables submit only when all three paths and the trimmed company name are non-empty and the
     * protocol box is checked. It is package-visible, so other classes here can run it again.
     */
    final void updateSubmitState() {
        boolean flag = false;
        if (!StringUtils.isEmpty(businessLicensePath) && !StringUtils.isEmpty(corporatePath)
                && !StringUtils.isEmpty(authorizationPath) && !StringUtils.isEmpty(getCompanyName()) && protocolCheckBox.isChecked()) {
            flag = true;
        }
        submitButton.setEnabled(flag);
    }

    private void submitExistingImages() {
        // Null tells buildImageInfos to reuse the existing record's images instead of uploaded
        // paths.
        submitCertification(null);
    }

    private String getCompanyName() {
        // Leading and trailing spaces are dropped before the name is checked or sent.
        return companyNameEt.getText().toString().trim();
    }

    @Override
    public int initTransitionAnim() {
        return R.layout.identity_certificaiton_enterprise_acitivity_layout;
    }

    @Override
    public void initContent() {
        setTitle(getResources().getString(R.string.identity_enterprise_certification));
        companyNameEt = (EditText) findViewById(R.id.enterprise_name_et);
        companyNameEt.addTextChangedListener(new CompanyNameTextWatcher(this));
        businessLicenseImageView = (ImageView) findViewById(R.id.enterprise_business_license_iv);
        businessLicenseImageView.setOnClickListener(this);
        businessLicenseDeleteView = (ImageView) findViewById(R.id.delete_business_license_img_iv);
        businessLicenseDeleteView.setOnClickListener(this);
        corporateImageView = (ImageView) findViewById(R.id.enterprise_corporate_iv);
        corporateImageView.setOnClickListener(this);
        corporateDeleteView = (ImageView) findViewById(R.id.delete_corporate_img_iv);
        corporateDeleteView.setOnClickListener(this);
        authorizationImageView = (ImageView) findViewById(R.id.enterprise_authorization_iv);
        authorizationImageView.setOnClickListener(this);
        authorizationDeleteView = (ImageView) findViewById(R.id.delete_authorization_img_iv);
        authorizationDeleteView.setOnClickListener(this);
        protocolCheckBox = (CheckBox) findViewById(R.id.select_protocol_box);
        protocolCheckBox.setOnCheckedChangeListener(new EnterpriseCheckChangeListener(this));
        findViewById(R.id.bc_service_protocol_tv).setOnClickListener(this);
        submitButton = (Button) findViewById(R.id.submit_identity_info);
        submitButton.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. Code 1 compresses the photoHelper photo asynchronously, and a
        // compression error shows a message.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                PhotoUploadHelper.compressImageAsync(photoHelper.getPhotoPath()).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String path) {
                        showSelectedImage(path);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ToastUtils.showTextResource(R.string.upload_image_view_photo_failed);
                    }
                });
            } else if (requestCode == 0x1000) {
                // Each returned path is compressed synchronously and routed to the same
                // selectedIndex slot, so when several come back the last one stays in that slot.
                ArrayList<String> selected = data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (selected != null && !selected.isEmpty()) {
                    for (String selectedImagePath : selected) {
                        showSelectedImage(PhotoUploadHelper.compressImage(selectedImagePath));
                    }
                }
            }
        }
    }

    @Override
    public void widgetClick(View v) {
        int id = v.getId();
        // The keyboard is hidden on every click, before the click is handled.
        KeyboardUtils.hideKeyboard(this);
        if (id == R.id.enterprise_business_license_iv) {
            // A filled slot ignores taps; its image must be deleted before another can be picked.
            if (StringUtils.isEmpty(businessLicensePath)) {
                selectedIndex = 0;
                selectedFlags[0] = true;
                PhotoUploadHelper.showImagePickerDialog(this, photoRequestCode, 0, photoHelper);
            }
        } else if (id == R.id.delete_business_license_img_iv) {
            // Clearing the path disables submit again through updateSubmitState; the slot's
            // selected flag stays set.
            businessLicensePath = "";
            businessLicenseImageView.setImageResource(R.drawable.biz_select_photo_default_icon);
            businessLicenseDeleteView.setVisibility(View.GONE);
            updateSubmitState();
        } else if (id == R.id.enterprise_corporate_iv) {
            if (StringUtils.isEmpty(corporatePath)) {
                selectedIndex = 1;
                selectedFlags[1] = true;
                PhotoUploadHelper.showImagePickerDialog(this, photoRequestCode, 0, photoHelper);
            }
        } else if (id == R.id.delete_corporate_img_iv) {
            corporatePath = "";
            corporateImageView.setImageResource(R.drawable.biz_select_photo_default_icon);
            corporateDeleteView.setVisibility(View.GONE);
            updateSubmitState();
        } else if (id == R.id.enterprise_authorization_iv) {
            if (StringUtils.isEmpty(authorizationPath)) {
                selectedIndex = 2;
                selectedFlags[2] = true;
                PhotoUploadHelper.showImagePickerDialog(this, photoRequestCode, 0, photoHelper);
            }
        } else if (id == R.id.delete_authorization_img_iv) {
            authorizationPath = "";
            authorizationImageView.setImageResource(R.drawable.biz_select_photo_default_icon);
            authorizationDeleteView.setVisibility(View.GONE);
            updateSubmitState();
        } else if (id == R.id.submit_identity_info) {
            submit();
        } else if (id == R.id.bc_service_protocol_tv) {
            CommonWebViewActivity.start(this, getString(R.string.bc_service_protocol_title), "http://www.service-protocol.example/h5/service.html");
        }
    }

    final void showSubmitSuccess() {
        this.showIconAlert(R.drawable.identity_certification_success_icon,
                getResources().getString(R.string.identity_certification_info_submit_success_tip),
                new ExitDialogClickListener(this));
    }

    @Override
    public void initData() {
        // Reads the detail that start stored under CERTIFICATION_DETAIL; null means a new
        // certification.
        certificationDetail = (IdentityCertifiedDetailResponse) getIntent().getSerializableExtra("CERTIFICATION_DETAIL");
        // Fills the three flags with false so submit can unbox them; this must happen before any
        // click.
        Arrays.fill(selectedFlags, false);
    }

    private void submit() {
        showLoading(true);
        List<String> paths = new ArrayList<>();
        // Editing: only flagged slots are uploaded, in slot order, so flags true, false, true
        // upload the business license and then the authorization image.
        if (certificationDetail != null) {
            // When editing, only the newly picked images are uploaded
            boolean flag = true;
            for (int i = 0; i < selectedFlags.length; i++) {
                if (selectedFlags[i]) {
                    flag = false;
                    if (i == 0) {
                        paths.add(businessLicensePath);
                    } else if (i == 1) {
                        paths.add(corporatePath);
                    } else if (i == 2) {
                        paths.add(authorizationPath);
                    }
                }
            }
            // No slot was re-picked, so nothing is uploaded and the existing images are sent
            // again.
            if (flag) {
                submitExistingImages();
                return;
            }
        } else {
            // New certification: all three paths are uploaded in the fixed order business license,
            // corporate, authorization, and buildImageInfos relies on that order for the image
            // types.
            paths.add(businessLicensePath);
            paths.add(corporatePath);
            paths.add(authorizationPath);
        }
        OssUploader.startUpload(4, paths, new EnterpriseUploadCallback(this));
    }

    /**
     * Cuts each non-empty image URL at its first question mark, so a.jpg?x=1 becomes a.jpg. It
     * edits the detail's ImageInfo objects in place.
     */
    private void trimImageUrls() {
        for (ImageInfo imageInfo : certificationDetail.getCompanyImageList()) {
            if (imageInfo == null || StringUtils.isEmpty(imageInfo.getImage())) {
                continue;
            }
            imageInfo.setImage(imageInfo.getImage().split("\\?")[0]);
        }
    }

    /**
     * Handles three cases. Null paths reuse the record's own image list after trimming. When
     * editing with fewer than three uploaded paths, the record's images are copied and each
     * uploaded path replaces the image at the next flagged slot. Otherwise, for a new
     * certification or when all three were re-uploaded, new ImageInfo entries are built with types
     * 4, 5 and 6 in upload order, the same types initContext reads.
     */
    private List<ImageInfo> buildImageInfos(List<String> ossPaths) {
        List<ImageInfo> imageInfos = new ArrayList<>();
        // Null comes from submitExistingImages, which submit reaches only when certificationDetail
        // is set.
        if (ossPaths == null) {
            trimImageUrls();
            // Returns the record's list itself, not a copy.
            imageInfos = certificationDetail.getCompanyImageList();
        } else if (certificationDetail != null && ossPaths.size() < 3) {
            trimImageUrls();
            // The copied list shares its ImageInfo objects with the record, so setImage below also
            // changes certificationDetail's entries.
            imageInfos.addAll(certificationDetail.getCompanyImageList());
            // Put each uploaded path into the next re-picked image slot
            int currentIndex = 0;
            // Treats list position as slot index. For example, flags false, true, true with paths
            // p0, p1 put p0 at position 1 and p1 at position 2. A flagged slot past the end of the
            // list is skipped, and its path is not placed.
            for (int i = 0; i < ossPaths.size(); i++) {
                for (int index = currentIndex; index < selectedFlags.length; index++) {
                    if (selectedFlags[index]) {
                        currentIndex = index;
                        if (currentIndex < imageInfos.size()) {
                            imageInfos.get(currentIndex).setImage(ossPaths.get(i));
                            currentIndex++;
                            break;
                        }
                    }
                }
            }
        } else {
            for (int i = 0; i < ossPaths.size(); i++) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setImage(ossPaths.get(i));
                // Index 0 gets type 4, index 1 gets type 5, and every later index gets type 6.
                if (i == 0) {
                    imageInfo.setImageType(4);
                } else if (i == 1) {
                    imageInfo.setImageType(5);
                } else {
                    imageInfo.setImageType(6);
                }
                imageInfos.add(imageInfo);
            }
        }
        return imageInfos;
    }

    public static void start(Activity activity, IdentityCertifiedDetailResponse certificationDetail) {
        Intent intent = new Intent(activity, EnterpriseCertificationActivity.class);
        // The detail travels in the intent as a Serializable extra, and initData reads it back
        // under the same key.
        intent.putExtra("CERTIFICATION_DETAIL", certificationDetail);
        activity.startActivity(intent);
    }

    private void showSelectedImage(String imagePath) {
        // An empty path leaves every slot and the submit state unchanged.
        if (StringUtils.isEmpty(imagePath)) {
            return;
        }
        if (selectedIndex == 0) {
            businessLicensePath = imagePath;
            Glide.with(this).load(imagePath).into(businessLicenseImageView);
            businessLicenseDeleteView.setVisibility(View.VISIBLE);
        } else if (selectedIndex == 1) {
            corporatePath = imagePath;
            Glide.with(this).load(imagePath).into(corporateImageView);
            corporateDeleteView.setVisibility(View.VISIBLE);
        } else {
            authorizationPath = imagePath;
            Glide.with(this).load(imagePath).into(authorizationImageView);
            authorizationDeleteView.setVisibility(View.VISIBLE);
        }
        updateSubmitState();
    }

    @Override
    public void initContext(Context context) {
        // Created here, so the picker in widgetClick depends on initContext having run. The rest
        // of this method reads companyNameEt and certificationDetail, which initContent and
        // initData set.
        photoHelper = new PhotoHelper(this);
        if (certificationDetail != null) {
            companyNameEt.setText(certificationDetail.getCompanyName());
            List<ImageInfo> imageInfos = certificationDetail.getCompanyImageList();
            // Without an image list the company name is still shown, but no images are loaded.
            if (imageInfos == null) {
                return;
            }
            for (int i = 0; i < imageInfos.size(); i++) {
                int type = imageInfos.get(i).getImageType();
                String imageUrl = imageInfos.get(i).getImage();
                // Each image is loaded as a bitmap into a target chosen by its type: 4 goes to
                // EnterpriseFrontImageTarget, 5 to EnterpriseHandheldImageTarget, and any other
                // type to EnterpriseOtherImageTarget. Each target gets this activity and the image
                // URL.
                if (type == 4) {
                    RequestBuilder<Bitmap> target = Glide.with(this).asBitmap();
                    target.load(imageUrl);
                    target.into(new EnterpriseFrontImageTarget(this, imageUrl));
                } else if (type == 5) {
                    RequestBuilder<Bitmap> target = Glide.with(this).asBitmap();
                    target.load(imageUrl);
                    target.into(new EnterpriseHandheldImageTarget(this, imageUrl));
                } else {
                    RequestBuilder<Bitmap> target = Glide.with(this).asBitmap();
                    target.load(imageUrl);
                    target.into(new EnterpriseOtherImageTarget(this, imageUrl));
                }
            }
        }
    }

    /**
     * Sends the company name and the ImageInfo list built from imagePaths, with opt type 3. Null
     * imagePaths means the existing images are reused, and the result goes to
     * EnterpriseSubmitCallback.
     */
    void submitCertification(List<String> imagePaths) {
        IdentityCertificationCreateRequest request = new IdentityCertificationCreateRequest(this);
        request.setOptType(3);
        request.setCompanyName(getCompanyName());
        request.setCompanyImageList(buildImageInfos(imagePaths));
        RequestExecutor.execute(request, new EnterpriseSubmitCallback(this));
    }

}
