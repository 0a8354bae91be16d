/*
 * Personal real-name certification screen: the user supplies a front ID photo, a handheld ID
 * photo, a name and an ID number, and accepts the protocol. Images come back through
 * onActivityResult, get compressed, and are routed by pickingIndex into one of two slots; every
 * slot fill or delete then calls updateSubmitState. On submit, the ID number is validated, loading
 * is shown, and both paths are uploaded through OssUploader with a RealNameUploadCallback.
 * submitCertification, package-private so classes here can reach it, builds the create request
 * from a list of paths plus the name and ID number, and onSubmitSuccess shows the closing alert.
 */
package com.brisaren.mine.person.activity.identity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.base.common.photofactory.photo.utils.PhotoHelper;
import com.brisaren.base.device.KeyboardUtils;
import com.brisaren.base.device.StringUtils;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.bizbase.helper.PhotoUploadHelper;
import com.brisaren.bizbase.model.ImageInfo;
import com.brisaren.bizbase.util.oss.OssUploader;
import com.brisaren.bizbase.webview.CommonWebViewActivity;
import com.brisaren.base.toast.ToastUtils;
import com.brisaren.mine.R;
import com.brisaren.mine.person.mapi.IdentityCertificationCreateRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 实名认证页面
 */
public class PersonRealNameCertificationActivity extends RBaseHeaderActivity {
  /**
   * Request code handed to the picker dialog; its initial value 1 equals the camera branch tested
   * in onActivityResult.
   */
  public static int pickImageRequestCode = 1;
  private Button submitBtn;
  private ImageView positiveImageIv;
  private ImageView positiveDeleteIv;
  private ImageView pickCardImageIv;
  private ImageView pickCardDeleteIv;
  private EditText realNameEt;
  private EditText idNumEt;
  private CheckBox protocolCb;
  /**
   * Null or empty means the slot holds no image; taps open the picker only in that state, and the
   * delete control resets the slot to empty.
   */
  private String positiveImagePath;
  private String pickCardImagePath;
  private PhotoHelper photoHelper;// 相机相册选择器
  private int pickingIndex;//0:正面,1:手持

  @Override
  public int initTransitionAnim() {
    // Supplies this screen's layout resource id to the base activity.
    return R.layout.identity_certificaiton_person_real_name_acitivity_layout;
  }

  @Override
  public void initContent() {
    setTitle(getResources().getString(R.string.identity_personal_real_name_certification));
    positiveImageIv = (ImageView) findViewById(R.id.person_real_name_upload_positive_iv);
    positiveImageIv.setOnClickListener(this);
    positiveDeleteIv = (ImageView) findViewById(R.id.delete_selected_positive_img_iv);
    positiveDeleteIv.setOnClickListener(this);
    pickCardImageIv = (ImageView) findViewById(R.id.person_real_name_upload_pick_card_iv);
    pickCardImageIv.setOnClickListener(this);
    pickCardDeleteIv = (ImageView) findViewById(R.id.delete_selected_pick_card_img_iv);
    pickCardDeleteIv.setOnClickListener(this);
    realNameEt = (EditText) findViewById(R.id.input_real_name_et);
    realNameEt.addTextChangedListener(new RealNameTextWatcher(this));
    idNumEt = (EditText) findViewById(R.id.input_id_num_et);
    idNumEt.addTextChangedListener(new IdNumberTextWatcher(this));
    protocolCb = (CheckBox) findViewById(R.id.select_protocol_box);
    protocolCb.setOnCheckedChangeListener(new RealNameProtocolCheckListener(this));
    findViewById(R.id.bc_service_protocol_tv).setOnClickListener(this);
    submitBtn = (Button) findViewById(R.id.submit_identity_info);
    submitBtn.setOnClickListener(this);

  }

  @Override
  public void initData() {

  }

  @Override
  public void initContext(Context context) {
    // The same PhotoHelper opens the picker and later gives the camera photo path, so it has to
    // exist before any image slot is tapped.
    photoHelper = new PhotoHelper(this);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      // Both branches depend on pickingIndex, set when the picker was opened, to choose which slot
      // receives the image.
      if (requestCode == 1) {
        // Camera result is compressed off the main thread; on a compression error the slot stays
        // empty and a message shows.
        PhotoUploadHelper.compressImageAsync(photoHelper.getPhotoPath())
            .subscribe(this::showSelectedImage, t -> {
              ToastUtils.showTextResource(R.string.upload_image_view_photo_failed);
            });
      } else if (requestCode == 4096) {
        // Each path is compressed synchronously and sent to the same slot, so with two paths the
        // second overwrites the first and only it remains.
        ArrayList<String> paths = data.getStringArrayListExtra("SELECTED_PHOTOS");
        if (paths != null && !paths.isEmpty()) {
          for (String imgPath : paths) {
            String compressPath = PhotoUploadHelper.compressImage(imgPath);
            showSelectedImage(compressPath);
          }
        }
      }
    }
  }

  private void showSelectedImage(String imagePath) {
    // An empty compressed path leaves both slots and the button state as they were.
    if (StringUtils.isEmpty(imagePath)) {
      return;
    }
    // pickingIndex 0 fills the front slot; any other value (only 1 is ever set) fills the handheld
    // slot.
    if (pickingIndex == 0) {
      positiveImagePath = imagePath;
      Glide.with(this).load(imagePath).into(positiveImageIv);
      positiveDeleteIv.setVisibility(View.VISIBLE);
    } else {
      pickCardImagePath = imagePath;
      Glide.with(this).load(imagePath).into(pickCardImageIv);
      pickCardDeleteIv.setVisibility(View.VISIBLE);
    }
    updateSubmitState();
  }

  @Override
  public void widgetClick(View v) {
    int id = v.getId();
    KeyboardUtils.hideKeyboard(this);
    if (id == R.id.person_real_name_upload_positive_iv) {
      // Taps on a filled slot do nothing, so replacing an image needs a delete first; pickingIndex
      // is set before the picker opens so that the result lands in this slot.
      if (StringUtils.isEmpty(positiveImagePath)) {
        pickingIndex = 0;
        PhotoUploadHelper.showImagePickerDialog(this, pickImageRequestCode, 0, photoHelper);
      }
    } else if (id == R.id.delete_selected_positive_img_iv) {
      // Resetting to an empty string restores the placeholder drawable, hides the delete control
      // and lets updateSubmitState disable submit.
      positiveImagePath = "";
      positiveImageIv.setImageResource(R.drawable.identity_real_name_id_positive);
      positiveDeleteIv.setVisibility(View.GONE);
      updateSubmitState();
    } else if (id == R.id.person_real_name_upload_pick_card_iv) {
      if (StringUtils.isEmpty(pickCardImagePath)) {
        pickingIndex = 1;
        PhotoUploadHelper.showImagePickerDialog(this, pickImageRequestCode, 0, photoHelper);
      }
    } else if (id == R.id.delete_selected_pick_card_img_iv) {
      pickCardImagePath = "";
      pickCardImageIv.setImageResource(R.drawable.identity_real_name_pick_card);
      pickCardDeleteIv.setVisibility(View.GONE);
      updateSubmitState();
    } else if (id == R.id.submit_identity_info) {
      submitIfValid();
    }else if(id==R.id.bc_service_protocol_tv){
      CommonWebViewActivity.start(this, getString(R.string.bc_service_protocol_title), "http://www.app-host.example/h5/service.html");
    }
  }

  /**
   * 校验身份证号，有效则上传证件照片
   */
  private void submitIfValid() {
    // The ID number is checked only here: a failing number shows the tip and clears the field, and
    // no upload starts.
    String idNum = getIdNumber();
    if (StringUtils.isIdCard(idNum)) {
        uploadImagesThenSubmit();
    } else {
      showMessage(getResources().getString(R.string.identity_person_real_name_id_num_valid_tip));
      idNumEt.setText("");
    }
  }

  private String getIdNumber() {
    // Trimmed, so surrounding spaces neither break isIdCard nor count as input in
    // updateSubmitState.
    return idNumEt.getText().toString().trim();
  }

  /**
   * 上传身份证
   */
  private void uploadImagesThenSubmit() {
    // Loading is shown, and the two paths are uploaded in the front-then-handheld order built by
    // getImagePaths.
    showLoading(true);
    OssUploader.startUpload(4, getImagePaths(),
        new RealNameUploadCallback(this));
  }

  /**
   * 提交页面信息
   */
  void submitCertification(List<String> paths) {
    // optType 1 request; the name and ID number are read from the fields at call time, not when
    // submit was pressed.
    IdentityCertificationCreateRequest r = new IdentityCertificationCreateRequest(this);
    r.setOptType(1);
    List<ImageInfo> imageInfos = buildImageInfos(paths);
    r.setRealNameImageList(imageInfos);
    r.setRealName(getRealName());
    r.setIdentityCard(getIdNumber());
    RequestExecutor.execute(r, new RealNameSubmitCallback(this));
  }

  /**
   * Types are assigned by position: index 0 gets image type 1 and every later index gets type 2,
   * so two paths give types 1 and 2, and an empty list gives an empty result.
   */
  private List<ImageInfo> buildImageInfos(List<String> paths) {
    List<ImageInfo> imageInfos = new ArrayList<>();
    for (int i = 0; i < paths.size(); i++) {
      ImageInfo imageInfo = new ImageInfo();
      imageInfo.setImage(paths.get(i));
      if (i == 0) {
        imageInfo.setImageType(1);
      } else {
        imageInfo.setImageType(2);
      }
      imageInfos.add(imageInfo);
    }
    return imageInfos;
  }

  private ArrayList<String> getImagePaths() {
    ArrayList<String> imagePaths = new ArrayList<>();
    // Front first, handheld second; because buildImageInfos types entries by position, this order
    // decides which entry gets type 1 if it is kept.
    imagePaths.add(positiveImagePath);
    imagePaths.add(pickCardImagePath);
    return imagePaths;
  }

  private String getRealName() {
    return realNameEt.getText().toString().trim();
  }

  /**
   * 刷新提交按钮状态
   */
  final void updateSubmitState() {
    // All five conditions must hold: both image paths non-empty, trimmed name and ID number
    // non-empty, and the protocol checked. For example, a name of only spaces trims to empty and
    // keeps the button disabled.
    boolean enable = !StringUtils.isEmpty(positiveImagePath) &&
        !StringUtils.isEmpty(pickCardImagePath) && !StringUtils.isEmpty(getRealName()) &&
        !StringUtils.isEmpty(getIdNumber()) && protocolCb.isChecked();
    submitBtn.setEnabled(enable);
  }

  final void onSubmitSuccess() {
    showIconAlert(R.drawable.identity_certification_success_icon,
        getResources().getString(R.string.identity_certification_info_submit_success_tip),
        new FinishOnClickListener(this));
  }
}
