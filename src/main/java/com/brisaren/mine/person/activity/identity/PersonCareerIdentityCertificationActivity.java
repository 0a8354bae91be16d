/*
 * Lets the user enter up to three career entries, each a PersonCareerInputView row. Rows report
 * picture clicks, changes and deletions back through CareerItemCallback. Submit is enabled only
 * when every row is valid and the protocol box is checked. On submit, rows with a local image are
 * uploaded through OssUploader first, with CertificationImageUploadListener handling the result.
 * assignUploadedPaths maps the returned paths back onto those rows in order before
 * IdentityCertificationCreateRequest is sent with opt type 2. A CERTIFICATION_DETAIL extra
 * pre-fills rows from an earlier certification.
 */
package com.brisaren.mine.person.activity.identity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.base.common.photofactory.photo.utils.PhotoHelper;
import com.brisaren.base.device.StringUtils;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.bizbase.helper.PhotoUploadHelper;
import com.brisaren.bizbase.util.oss.OssUploader;
import com.brisaren.bizbase.webview.CommonWebViewActivity;
import com.brisaren.base.toast.ToastUtils;
import com.brisaren.mine.R;
import com.brisaren.mine.person.mapi.IdentityCertificationCreateRequest;
import com.brisaren.mine.person.mapi.IdentityCertifiedDetailResponse;
import com.brisaren.mine.person.model.CareerInfoEntry;
import com.brisaren.mine.person.widget.PersonCareerInputView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 个人工作资格认证
 **/
public class PersonCareerIdentityCertificationActivity extends RBaseHeaderActivity implements PersonCareerInputView.CareerItemCallback {

    /**
     * Handed to the picker dialog, but onActivityResult checks the literal 1, so this value and
     * that literal must stay equal.
     */
    public static int pickPhotoRequestCode = 1;
    
    /**
     * Row order is the shared key: collectCareerInfos, collectUploadPaths and assignUploadedPaths
     * all walk this list in the same order.
     */
    private List<PersonCareerInputView> careerInputViews = new ArrayList();

    private LinearLayout careerContainer;
    private View addCareerLayout;
    private CheckBox protocolCheckBox;
    private Button submitButton;
    private PhotoHelper photoHelper;
    private IdentityCertifiedDetailResponse certifiedDetail;

    /**
     * The row that the next picked picture goes to. setCurrentPicture dereferences it, so a row
     * callback must set it before any picture result arrives.
     */
    private PersonCareerInputView currentInputView;

    /*新增一组工作或学历信息*/
    private void addCareerInputView() {
        PersonCareerInputView view = new PersonCareerInputView(this);
        // Passes the content_layout id as the container for the row's time selector.
        view.setTimerSelectorViewContainer(R.id.content_layout);
        view.setCareerItemCallBack(this);
        careerInputViews.add(view);
        careerContainer.addView(view);
    }

    final void updateSubmitState() {

        // Example: with two rows where one is invalid, the button is disabled; with all rows valid
        // but the box unchecked, it is disabled; with zero rows, it is always disabled.
        boolean canSubmit = true;
        if (careerInputViews == null || careerInputViews.size() == 0) {
            canSubmit = false;
        } else {

            // 每项输入都有效才可以提交
            for (PersonCareerInputView inputView : careerInputViews) {
                if(!inputView.isInputValid()) {
                    canSubmit = false;
                    break;
                }
            }
        }

        submitButton.setEnabled(canSubmit && protocolCheckBox.isChecked());
    }


    final void submitRequest() {
        IdentityCertificationCreateRequest createRequest = new IdentityCertificationCreateRequest(this);
        createRequest.setOptType(2);
        // The entries are read from the rows at call time, so uploaded image paths must already be
        // assigned when images were involved.
        createRequest.setPersonAuthList(collectCareerInfos());
        RequestExecutor.execute(createRequest, new CareerIdentityCallback(this));
    }

    private List<CareerInfoEntry> collectCareerInfos() {
        List<CareerInfoEntry> careerInfoEntries = new ArrayList();
        for (int i = 0; i < careerInputViews.size(); i++) {
            PersonCareerInputView inputView = careerInputViews.get(i);
            CareerInfoEntry careerInfoEntry = inputView.getCareerInfo();
            careerInfoEntries.add(careerInfoEntry);
        }
        return careerInfoEntries;
    }

    /**
     * 获取上传图片的本地路径
     */
    private List<String> collectUploadPaths() {
        List<String> uploadPaths = new ArrayList();
        // Rows without an image are skipped and order is kept: rows A(image), B(none), C(image)
        // give [A, C].
        for (PersonCareerInputView item : careerInputViews) {
            if (!StringUtils.isEmpty(item.getUploadImagePath())) {
                uploadPaths.add(item.getUploadImagePath());
            }
        }
        return uploadPaths;
    }

    /**
     * 更新添加按钮可见性，最多允许3项工作或学历信息
     */
    private void updateAddLayoutVisibility() {
        // Hidden only at exactly three rows. onDeleteCareer shows the entry again itself.
        if (careerInputViews != null && careerInputViews.size() == 3) {
            addCareerLayout.setVisibility(View.GONE);
        } else {
            addCareerLayout.setVisibility(View.VISIBLE);
        }
    }

    final void showSubmitSuccess() {

        // 弹出通知
        showIconAlert(R.drawable.identity_certification_success_icon, getResources().getString(R.string.identity_certification_info_submit_success_tip), new ExitDialogListener(this));
    }

    /**
     * 提交认证信息
     */
    private void submitIdentity() {

        // Without local images the request goes out immediately; otherwise loading is shown and
        // upload type 4 runs first.
        if(collectUploadPaths().size() == 0) {

            // 不用上传图片，直接提交信息
            submitRequest();
        } else {

            // 需要先上传图片
            showLoading(true);

            List<String> paths = collectUploadPaths();

            OssUploader.startUpload(4, paths, new CertificationImageUploadListener(this));
        }

    }

    public PersonCareerIdentityCertificationActivity() {
    }

    @Override
    public void initData() {
        // Null when the screen is opened by a plain intent, as the home screen does; initContent
        // then adds one empty row.
        certifiedDetail = (IdentityCertifiedDetailResponse) getIntent().getSerializableExtra("CERTIFICATION_DETAIL");
    }

    @Override
    public int initTransitionAnim() {
        return R.layout.identity_certificaiton_person_career_acitivity_layout;
    }

    @Override
    public void initContent() {
        setTitle(getResources().getString(R.string.identity_personal_certification));

        submitButton = (Button) findViewById(R.id.submit_identity_info);
        submitButton.setOnClickListener(this);

        careerContainer = (LinearLayout) findViewById(R.id.person_career_input_container);
        addCareerLayout = findViewById(R.id.add_person_career_input_view_layout);
        addCareerLayout.setOnClickListener(this);

        protocolCheckBox = (CheckBox) findViewById(R.id.select_protocol_box);
        protocolCheckBox.setOnCheckedChangeListener(new PersonCareerCheckListener(this));

        findViewById(R.id.bc_service_protocol_tv).setOnClickListener(this);


        if (certifiedDetail != null) {
            List<CareerInfoEntry> careerInfoEntrys = certifiedDetail.getPersonAuthList();
            // Each stored entry gets its own bound row, and the add entry is hidden once there are
            // three. The submit state is not recomputed here, so it changes only after a checkbox,
            // row or add action.
            for (CareerInfoEntry careerInfoEntry : careerInfoEntrys) {
                PersonCareerInputView view = new PersonCareerInputView(this);
                view.setTimerSelectorViewContainer(R.id.content_layout);
                view.setCareerItemCallBack(this);
                view.bindCareerInfo(careerInfoEntry);
                careerInputViews.add(view);
                careerContainer.addView(view);
            }
            updateAddLayoutVisibility();
        } else {
            addCareerInputView();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Canceled picks are ignored.
        if (resultCode == Activity.RESULT_OK) {

            // Code 1 compresses the photoHelper path asynchronously, and a compression error shows a
            // message. Code 4096 compresses each selected path on this thread, and each one
            // replaces the previous picture of currentInputView, so the last one wins.
            if (requestCode == 1) {
                PhotoUploadHelper.compressImageAsync(photoHelper.getPhotoPath()).subscribe((Consumer<String>) (e) -> {
                    setCurrentPicture(e);
                }, (e) -> {
                    ToastUtils.showTextResource(R.string.upload_image_view_photo_failed);
                });
            } else if (requestCode == 4096) {
                ArrayList<String> pathList = data.getStringArrayListExtra("SELECTED_PHOTOS");
                // A missing or empty selection list does nothing.
                if (pathList != null && !pathList.isEmpty()) {
                    for (String e : pathList) {
                        String path = PhotoUploadHelper.compressImage(e);
                        setCurrentPicture(path);
                    }
                }

            }
        }
    }

    @Override
    public void widgetClick(View v) {

        if (v.getId() == R.id.submit_identity_info) {

            // 提交认证信息
            submitIdentity();
        } else if(v.getId() == R.id.bc_service_protocol_tv) { // 展示协议内容
            // Opens the service protocol page in the common web view, titled with the protocol
            // title string.
            CommonWebViewActivity.start(this, getString(R.string.bc_service_protocol_title), "http://www.service-site.example/h5/service.html");
        } else if(v.getId() == R.id.add_person_career_input_view_layout) {

            // 添加工作信息入口
            addCareerInputView();

            // 可见性处理
            updateAddLayoutVisibility();

            // 更新提交按钮状态
            updateSubmitState();
        }
    }

    @Override
    public void initContext(Context context) {
        // The picker dialog and the code-1 result both read the photo path from photoHelper, so it
        // must exist before any picture click.
        photoHelper = new PhotoHelper(this);
    }

    /**
     * 描述：显示并更新当前图片
     *
     * @param currentPicture : 所选图片的完整路径
     */
    private void setCurrentPicture(String currentPicture) {
        // Empty paths, for example a failed synchronous compression, are dropped rather than
        // shown.
        if (StringUtils.isEmpty(currentPicture)) return;
        currentInputView.showCareerPicture(currentPicture);
    }

    @Override
    public void onPictureClick(PersonCareerInputView view) {
        // Recording the row here lets the later onActivityResult put the picture on the row that
        // was tapped.
        currentInputView = view;
        PhotoUploadHelper.showImagePickerDialog(this, pickPhotoRequestCode, 0, photoHelper);
    }

    @Override
    public void onPictureChanged(PersonCareerInputView view) {
        currentInputView = view;

        // 更新提交按钮状态
        updateSubmitState();
    }


    /**
     * 打开个人工作认证页面，可带入已有的认证详情
     */
    public static void start(Activity activity, IdentityCertifiedDetailResponse detail) {
        Intent intent = new Intent(activity, PersonCareerIdentityCertificationActivity.class);
        // The key must match the one read in initData.
        intent.putExtra("CERTIFICATION_DETAIL", detail);
        activity.startActivity(intent);
    }


    /**
     *上传成功后，将返回的图片路径设置到对应的控件上
     */
    void assignUploadedPaths(List<String> uploadedPaths) {
        // j walks the rows and i walks the uploaded paths, advancing only on rows with a local
        // image. Example: rows A(image), B(none), C(image) with [u1, u2] give A u1 and C u2. This
        // matches the filter in collectUploadPaths. If fewer paths come back, later image rows are
        // left unchanged.
        int i = 0;
        for(int j = 0; j < careerInputViews.size(); j++) {

            PersonCareerInputView pciv = careerInputViews.get(j);
            if(!StringUtils.isEmpty(pciv.getUploadImagePath())) {
                // 此控件选择了图片

                if(i < uploadedPaths.size()) {
                    pciv.setCareerPicturePath(uploadedPaths.get(i));
                    i++;
                }
            }
        }
    }

    @Override
    public void onDeleteCareer(PersonCareerInputView view) {
        currentInputView = view;
        careerInputViews.remove(view);
        careerContainer.removeView(view);
        // After a removal fewer than three rows remain, so the add entry is always shown.
        addCareerLayout.setVisibility(View.VISIBLE);

        // Recomputed because deleting the last invalid row can enable submit, and deleting every
        // row disables it.
        updateSubmitState();
    }

}
