/*
 * Lets the user write and publish a comment on one store. The form has an overall star rating,
 * per-item ratings whose types are fetched for the comment identity, body text with @mentions, an
 * optional title and author, up to maxPhotoCount photos, a location, and evaluate and anonymous
 * switches. The publish button is enabled only when the trimmed body is non-empty and every rating
 * is non-zero. Publishing first uploads any photos through OssUploader; otherwise it calls
 * publishComment directly, which builds one PublishStoreCommentRequest. Photo, mention and address
 * results all return through onActivityResult, told apart by request code.
 */
package com.brisaren.store.activity.comment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaren.base.activity.RBaseActivity;
import com.brisaren.base.application.RApplication;
import com.brisaren.base.common.commonlib.dialog.ItemPickerDialog;
import com.brisaren.base.common.commonlib.dialog.CustomDialog;
import com.brisaren.base.common.photofactory.photo.PhotoPicker;
import com.brisaren.base.common.photofactory.photo.utils.PhotoHelper;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.base.core.mvp.BaseCallback;
import com.brisaren.base.image.BitmapUtils;
import com.brisaren.base.device.NumberUtils;
import com.brisaren.base.device.StringUtils;
import com.brisaren.base.utils.permission.CallbackRegistry;
import com.brisaren.base.common.recycler.decoration.GridSpaceItemDecoration;
import com.brisaren.base.statusbar.StatusBarHelper;
import com.brisaren.base.toast.ToastUtils;
import com.brisaren.base.widget.edit.MentionEditText;
import com.brisaren.bizbase.biz.member.MemberRightTipHelper;
import com.brisaren.bizbase.biz.position.activity.AddressActivity;
import com.brisaren.bizbase.biz.position.model.AddressModel;
import com.brisaren.bizbase.biz.store.model.RatingInfo;
import com.brisaren.bizbase.dialogs.ThemedDialogBuilder;
import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.bizbase.model.NewsUserModel;
import com.brisaren.bizbase.model.PhotoSelectModel;
import com.brisaren.bizbase.user.UserSession;
import com.brisaren.bizbase.photoselect.PhotoSelectAdapter;
import com.brisaren.bizbase.util.oss.OssUploader;
import com.brisaren.store.R;
import com.brisaren.store.adapter.RatingAdapter;
import com.brisaren.store.mapi.PublishRatingTypeListRequest;
import com.brisaren.store.mapi.PublishStoreCommentRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import per.wsj.library.AndRatingBar;

public class StoreCommentPublishActivity extends RBaseActivity implements BaseCallback {

    /**
     * Requested together before any photo source opens; the gallery or camera only starts when the
     * callback reports passed.
     */
    public static final String[] requiredPermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"
            , "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    // grid显示列数
    public static int gridSpanCount = 3;
    // 最多上传图片数量
    public static int maxPhotoCount = 9;
    boolean uploadEnabled = true;
    private String storeId;
    /**
     * Starts as an empty model, so publishComment can read its fields before any location is
     * chosen; a location result replaces it.
     */
    private AddressModel address = new AddressModel();
    /**
     * True shows a bottom sheet offering gallery or camera; false goes straight to the camera.
     */
    private boolean showPickerDialog = true;

    private boolean previewFlag = true;
    /**
     * Read from the intent (default 1) and used for the rating adapter, the rating-type request
     * and the published score type.
     */
    private int commentIdentity;

    /**
     * 选中待发布的照片
     */
    protected ArrayList<PhotoSelectModel> selectedPhotos = new ArrayList<>(maxPhotoCount);

    private PhotoHelper photoHelper;
    private AndRatingBar wholeRatingBar;
    /**
     * Overall score from the rating bar; exactly 0 counts as unrated and keeps publishing
     * disabled.
     */
    float wholeRatingScore;

    private RecyclerView uploadImageList;
    private PhotoSelectAdapter photoAdapter;
    private TextView cancelText;
    private TextView nextButton;
    private ImageView evaluateSwitch;
    private ImageView anonymousSwitch;
    protected EditText authorEdit;
    private TextView locationText;
    protected EditText titleEdit;
    protected MentionEditText contentEdit;
    RatingAdapter ratingAdapter;

    /**
     * The request codes are distinct: camera 1, gallery 1 << 12 = 4096, preview delete 4098.
     * onActivityResult also handles 1200 for mentions and 100 for the address.
     */
    private int cameraRequestCode = 1;
    private int galleryRequestCode = 1 << 12;
    private int deleteRequestCode = (1 << 12) + 2;

    /**
     * Sent as 1 or 0 for allowEvaluate and secret; by default evaluation is allowed and the
     * comment is not anonymous.
     */
    protected boolean allowEvaluate = true;
    protected boolean anonymous = false;

    /**
     * Each user picked through a 1200 result is appended, and their member ids are sent with the
     * comment.
     */
    ArrayList<NewsUserModel> atUsers = new ArrayList<>();
    /**
     * Per-item ratings; isRatingComplete requires each one to carry a non-zero score, and the list
     * itself is sent as the score items.
     */
    List<RatingInfo> scoreItems = new ArrayList<>();

    /**
     * Asks for the storage and camera permissions, then either shows the gallery/camera/cancel
     * bottom sheet or opens the camera directly, depending on showPickerDialog.
     */
    final void requestPhotoPicker(){
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        CallbackRegistry.requestPermissions(this,requiredPermissions,passed -> {
            if(passed){
                if(showPickerDialog){
                    ItemPickerDialog.Builder builder = new ItemPickerDialog.Builder(supportFragmentManager);
                    builder.setLayout(R.layout.biz_publish_upload_image_bottom_dialog);
                    builder.setCancelable(true);
                    builder.setOnViewCreated((dialog, v) -> {
                        TextView gallery = v.findViewById(R.id.tv_gallery);
                        TextView camera = v.findViewById(R.id.tv_camera);
                        TextView cancel = v.findViewById(R.id.tv_cancel);

                        gallery.setOnClickListener(view -> {
                            // Passes the maximum and the count already chosen, e.g. 9 and 3 when
                            // three photos are attached; the result returns under
                            // galleryRequestCode.
                            PhotoPicker.pickPhotos(this
                                , maxPhotoCount
                                , selectedPhotos.size()
                                , galleryRequestCode
                                , true);
                            dialog.dismiss();
                        });
                        camera.setOnClickListener(view -> {
                            openCamera();
                            dialog.dismiss();
                        });
                        cancel.setOnClickListener(view -> dialog.dismiss());
                    });
                    builder.show();
                }else{
                    openCamera();
                }
            }
        });
    }

    /**
     * Counts as unsaved when the author, body or title has any text (spaces included) or any photo
     * is attached; ratings and location are not checked.
     */
    private boolean hasUnsavedContent(){
        return !TextUtils.isEmpty(authorEdit.getText().toString())
            || !TextUtils.isEmpty(contentEdit.getText().toString())
            || !TextUtils.isEmpty(titleEdit.getText().toString())
            || selectedPhotos.size() > 0;
    }

    /**
     * Every score item must be non-null, with a non-empty score that does not parse to exactly 0,
     * and the overall score must be non-zero. With no score items, only the overall score decides.
     */
    private boolean isRatingComplete(){
        boolean enable = true;
        for( RatingInfo item : scoreItems){
            // For example a score of "0" or "0.0" disables publishing, while "0.5" passes.
            if(item==null || StringUtils.isEmpty(item.getScore())||(Float.compare(NumberUtils.parseFloat(item.getScore()),0.0f)==0)){
                enable=false;
            }
        }
        if(Float.compare(wholeRatingScore,0.0f)==0){
            enable=false;
        }
        return enable;
    }

    private void openCamera() {
        // Devices without the camera feature get a toast, and no intent is started.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            ToastUtils.showTextResource(R.string.upload_image_view_no_camera_feature);
        } else {
            try {
                // If creating the capture intent throws IOException, the user is told and no
                // camera result comes back.
                startActivityForResult(photoHelper.createCameraIntent(), cameraRequestCode);
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.showTextResource(R.string.upload_image_view_camera_open_failed);
            }
        }
    }

    /**
     * Only the trimmed body text and the ratings decide, not the title, author or photos. A body
     * of only spaces therefore keeps the button disabled.
     */
    final void updatePublishButton(){
        if (!TextUtils.isEmpty(contentEdit.getText().toString().trim()) && this.isRatingComplete()) {
            nextButton.setEnabled(true);
        } else {
            nextButton.setEnabled(false);
        }
    }

    /**
     * 上传图片的同时进行发布
     */
    private void uploadAndPublish() {
        // With photos, a loading indicator is shown and their load paths are handed to
        // OssUploader, whose result goes to ImageUploadCallback. Without photos, publishComment
        // runs at once with null, so no image list is sent.
        if (selectedPhotos != null && selectedPhotos.size() > 0) {
            showLoading(true);
            List<String> photoPaths = new ArrayList<>(9);
            for (PhotoSelectModel photoSelectModel : selectedPhotos) {
                photoPaths.add(photoSelectModel.getLoadPath());
            }
            OssUploader.startUpload(2, photoPaths, new ImageUploadCallback(this));
        } else{
            publishComment((List<String>)null);
        }
    }

    @Override
    public void initView(View view) {
        String storeName = getIntent().getStringExtra("STORE_NAME");
        TextView storeNameTv = findViewById(R.id.store_name_tv);
        storeNameTv.setText(storeName);
        wholeRatingBar = findViewById(R.id.whole_rating_bar);
        wholeRatingBar.setOnRatingChangeListener(new RatingBarChangeListener(this));

        RecyclerView ratingListView = findViewById(R.id.publish_comment_rating_list_view);
        ratingListView.setLayoutManager(new LinearLayoutManager(this));
        // commentIdentity must already be read from the intent here, since the adapter is built
        // with it.
        ratingAdapter = new RatingAdapter(commentIdentity,new RatingInfoCallback(this));
        ratingListView.setAdapter(ratingAdapter);

        uploadImageList = findViewById(R.id.rl_upload_img);
        contentEdit = findViewById(R.id.et_news_content);
        titleEdit = findViewById(R.id.et_news_title);
        authorEdit = findViewById(R.id.et_news_author);

        nextButton = findViewById(R.id.tv_next);
        evaluateSwitch = findViewById(R.id.iv_evaluate);
        anonymousSwitch = findViewById(R.id.anonymous_comment);
        anonymousSwitch.setOnClickListener(this);
        cancelText = findViewById(R.id.tv_cancel);
        locationText = findViewById(R.id.tv_location);

        // Starts disabled; only updatePublishButton turns it on.
        nextButton.setEnabled(false);
        nextButton.setOnClickListener(this);
        evaluateSwitch.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        locationText.setOnClickListener(this);

        StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.color_f7f7f7));
        StatusBarHelper.setLightStatusBar(this);

        // grid视图，再设置adapter
        GridLayoutManager lm = new GridLayoutManager(this, gridSpanCount);
        uploadImageList.setLayoutManager(lm);
        // grid分隔线
        GridSpaceItemDecoration.Builder builder = new GridSpaceItemDecoration.Builder(this);
        builder.setSpacing((int)getResources().getDimension(R.dimen.dd_dimen_8px));
        builder.setIncludeEdge(false);

        uploadImageList.addItemDecoration(builder.build());
        photoAdapter = new PhotoSelectAdapter(this);
        // The adapter is capped at the same maxPhotoCount that the gallery picker receives.
        photoAdapter.setMaxCount(maxPhotoCount);
        photoAdapter.setListener(new PublishPictureCallback(this));
        uploadImageList.setAdapter(photoAdapter);

        contentEdit.addTextChangedListener(new AtUserTextWatcher(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; cancelled pickers and previews leave the state
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == deleteRequestCode) {
                String deletePath = data.getStringExtra("deleted_photo");
                // Removes every photo whose load path equals the deleted one and replaces
                // selectedPhotos with the new list. With no schedulers this runs synchronously, so
                // the list and adapter are updated before the method returns.
                Observable.fromIterable(selectedPhotos).filter(item -> !item.getLoadPath().equals(deletePath)).toList()
                        .map(ArrayList::new)
                        .subscribe(localPaths -> {
                            selectedPhotos  = localPaths;
                            updatePublishButton();
                            photoAdapter.setData(selectedPhotos);
                        });
            } else if (requestCode == cameraRequestCode) {
                // An empty captured path emits an error. The handler below tells the user, and no
                // photo is added in that case.
                compressPhotoAsync(photoHelper.getCapturedPath())
                        .subscribe(path -> {
                            // The compressed path is added both to selectedPhotos and to the list
                            // the adapter returns from getData, and then the grid is redrawn.
                            PhotoSelectModel itemModel = new PhotoSelectModel();
                            itemModel.setSelect(true);
                            itemModel.setLocalPath(path);
                            selectedPhotos.add(itemModel);
                            updatePublishButton();
                            photoAdapter.getData().add(itemModel);
                            photoAdapter.notifyDataSetChanged();
                        },e -> {
                            ToastUtils.showTextResource(R.string.upload_image_view_photo_failed);
                        });
            } else if (requestCode == galleryRequestCode) {
                List<String> imagePaths;
                imagePaths = data.getStringArrayListExtra("SELECTED_PHOTOS");
                if(imagePaths!=null && !imagePaths.isEmpty()) {
                    for (String imagePath : imagePaths) {
                        // Each gallery image is rotated from its Exif data on the main thread;
                        // compressImage returns the original path when no rotated copy was saved.
                        String compressResult = compressImage(imagePath);
                        PhotoSelectModel itemModel = new PhotoSelectModel();
                        itemModel.setSelect(true);
                        itemModel.setLocalPath(compressResult);
                        selectedPhotos.add(itemModel);
                        updatePublishButton();
                        photoAdapter.getData().add(itemModel);
                        photoAdapter.notifyDataSetChanged();
                    }
                }
            }else if(requestCode == 1200){
                if(data != null && data.getSerializableExtra("news_user_info")!=null){
                    // Deletes the one character just before the cursor before inserting the
                    // mention, e.g. with the cursor at 5 the range 4 to 5 is removed.
                    int position=contentEdit.getSelectionStart();
                    contentEdit.getText().delete(position-1, position);
                    NewsUserModel atUser=(NewsUserModel)data.getSerializableExtra("news_user_info");
                    atUsers.add(atUser);
                    contentEdit.insertMention(atUser);
                }
            }else if (requestCode == 100 && data != null) {
                address = (AddressModel) data.getSerializableExtra("ADDRESS_MODEL_KEY");
                // There are three display cases. A short address without coordinates clears the
                // label. A short address with coordinates and no long address shows the short
                // address. Anything else shows the city and short address joined by a bullet.
                if(!TextUtils.isEmpty(address.shortAddress) && TextUtils.isEmpty(address.lon) && TextUtils.isEmpty(address.lat)){
                    locationText.setText("");
                }else if(!TextUtils.isEmpty(address.shortAddress) && !TextUtils.isEmpty(address.lon) && !TextUtils.isEmpty(address.lat)
                    && TextUtils.isEmpty(address.longAddress)){
                    locationText.setText( address.shortAddress);
                }else locationText.setText(address.city + "\u2022" + address.shortAddress);
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Any text or photo triggers an exit confirmation; otherwise the page closes at once.
        if(hasUnsavedContent()){
            CustomDialog.Builder builder = new ThemedDialogBuilder(activityContext);
            builder.setMessage("当前有正在编辑的内容，是否确定退出？");
            builder.setPositiveButton("确定退出", (dialog, which) -> {
                finish();
                dialog.dismiss();
            });
            builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
            builder.create().show();
        }else {
            finish();
        }
    }



    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.tv_next) {
            uploadAndPublish();
        }else if(v.getId() == R.id.iv_evaluate){
            // Non-VIP users see the member tip, and the evaluate switch stays as it is.
            if (!UserSession.isVip()) {
                MemberRightTipHelper.showMemberRightTip(this);
                return;
            }

            this.allowEvaluate = !this.allowEvaluate;
            if(this.allowEvaluate){
                evaluateSwitch.setImageResource(R.drawable.biz_publish_content_switch_on);
            }else evaluateSwitch.setImageResource(R.drawable.biz_publish_content_switch_off);
        }else if(v.getId() == R.id.anonymous_comment){
            // The anonymous switch has no membership check.
            this.anonymous = !this.anonymous;
            if(this.anonymous){
                anonymousSwitch.setImageResource(R.drawable.biz_publish_content_switch_on);
            }else anonymousSwitch.setImageResource(R.drawable.biz_publish_content_switch_off);
        }else if(v.getId() == R.id.tv_cancel){
            // Cancel goes through the same unsaved-content check as the back key.
            onBackPressed();
        }else if(v.getId() == R.id.tv_location){
            AddressActivity.start(this,address);
        }
    }

    /**
     * The dialog is made non-cancelable; only the sure button removes the photo at index, and the
     * cancel button just closes it.
     */
    void confirmDeletePhoto(int index) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        Resources res = getResources();
        builder.setTitle(res.getString(R.string.unify_tips));
        String msg = res.getString(R.string.upload_image_view_delete_confirm);
        builder.setMessage(msg);
        builder.setNegativeButton(res.getString(R.string.action_cancel), (dialogInterface, i) -> dialogInterface.dismiss());
        builder.setPositiveButton(res.getString(R.string.action_sure), (dialogInterface, i) -> {
            removePhoto(index);
            dialogInterface.dismiss();
        });
        builder.setCustomView(null);
        CustomDialog dlg = builder.create();
        dlg.setCancelable(false);
        dlg.show();
    }



    private void removePhoto(int index) {
        // Removes the same index from selectedPhotos and from the adapter so the two stay aligned;
        // an index at or past the end is ignored.
        if (selectedPhotos != null && index < selectedPhotos.size()) {
            PhotoSelectModel photoSelectModel = selectedPhotos.remove(index);
            photoAdapter.removeItem(index);
        }
    }

    /**
     * 按Exif旋转角度旋转并压缩图片，未处理时返回原路径
     *
     * @param photoPath
     */
    private String compressImage(String photoPath) {
        String compressedPath = "";

        // An empty path returns an empty string rather than a path.
        if (TextUtils.isEmpty(photoPath)) {
            return compressedPath;
        }

        // Only a non-zero Exif rotation leads to decoding and saving a rotated copy. The original
        // path is returned when the rotation is 0, decoding fails or saving gives an empty path.
        int degree = BitmapUtils.readExifRotation(photoPath);
        if (degree != 0) {
            Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
            if (bitmap != null) {
                Bitmap rotatedBm = BitmapUtils.rotateBitmap(bitmap, degree);
                compressedPath = BitmapUtils.savePhoto(rotatedBm, photoPath, RApplication.getInstance(), true, false);
            }
        }

        if (TextUtils.isEmpty(compressedPath)) {
            compressedPath = photoPath;
        }
        return compressedPath;
    }

    void previewPhoto(int position) {
        // Opens the preview over all load paths starting at position, passing deleteRequestCode,
        // which the delete branch of onActivityResult handles; with no photos nothing happens.
        if (selectedPhotos.size() > 0) {
            Observable.fromIterable(selectedPhotos).map(PhotoSelectModel::getLoadPath).toList()
                    .map(ArrayList::new)
                    .subscribe(localPaths -> {
                        PhotoPicker.previewPhotos(this, localPaths, position, previewFlag, deleteRequestCode);
                    });
        }
    }


    /**
     * Started for a result with request code 10000, so the caller reads the outcome under that
     * code.
     */
    public static void start(Activity from, String storeId, String storeName, int commentIdentity){
        Intent intent = new Intent(from, StoreCommentPublishActivity.class);
        intent.putExtra("STORE_ID",storeId);
        intent.putExtra("STORE_NAME",storeName);
        intent.putExtra("STORE_COMMENT_IDENTITY",commentIdentity);
        from.startActivityForResult(intent,10000);
    }

    @Override
    public void initData() {
        if(getIntent()!=null){
            storeId = getIntent().getStringExtra("STORE_ID");
            // A missing identity extra falls back to 1.
            commentIdentity = getIntent().getIntExtra("STORE_COMMENT_IDENTITY",1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.store_activity_comment_publish_layout;
    }

    /**
     * Builds one PublishStoreCommentRequest from the form, the ratings, the mentions, the uploaded
     * image URLs and the location. It then sends it with PublishResponseCallback, which also
     * receives imageUrls.
     */
    void publishComment(List<String> imageUrls){
        String author = authorEdit.getText().toString();
        String content = contentEdit.getText().toString();
        // The format config string is sent alongside the plain text.
        String contentConfig = contentEdit.getFormatConfigCharSequence().toString();
        String title = titleEdit.getText().toString();

        PublishStoreCommentRequest commentParams = new PublishStoreCommentRequest(this);
        commentParams.setId(storeId);
        commentParams.setMallScoreType(this.commentIdentity);
        // String.valueOf gives the float's text form, e.g. 4.5f becomes "4.5" and 4f becomes
        // "4.0".
        commentParams.setMallAvgScore(String.valueOf(wholeRatingScore));
        commentParams.setScoreItemList(this.scoreItems);
        commentParams.setTitle(title);
        commentParams.setContent(content);
        commentParams.setContentConfig(contentConfig);

        // The at-user list is only set when at least one mention was picked.
        if(atUsers!=null &&atUsers.size()>0) {
            List<String> atUserIds = new ArrayList<>();
            for (NewsUserModel atUser : atUsers) atUserIds.add(atUser.getMemberId());
            commentParams.setAtUsers(atUserIds);
        }

        List<NewsListModel.ImageVo> photos = new ArrayList<>();

        // Each uploaded URL is used as both the image and the original image URL; with null URLs
        // no image list is set at all.
        if(imageUrls!=null){
            for(String key : imageUrls){
                NewsListModel.ImageVo image = new NewsListModel.ImageVo();
                image.setImageUrl(key);
                image.setOrgImageUrl(key);
                photos.add(image);
            }
            commentParams.setImageList(photos);
        }
        commentParams.setAuthor(author);
        // The location is the one picked in AddressActivity (empty until one is picked).
        commentParams.setCityName(address.city);
        commentParams.setAddress(address.longAddress);
        commentParams.setPoiId(NumberUtils.parseLongOrDefault(address.poiId, 0L));
        commentParams.setPoiName(address.shortAddress);
        commentParams.setLongitude(address.lon);
        commentParams.setLatitude(address.lat);

        if(allowEvaluate) commentParams.setAllowEvaluate(1);
        else commentParams.setAllowEvaluate(0);
        if(anonymous) commentParams.setSecret(1);
        else commentParams.setSecret(0);

        RequestExecutor.execute(commentParams,new PublishResponseCallback(this,imageUrls));
    }

    /**
     * The work runs on the io scheduler, because the subscribeOn closest to the source decides,
     * and results arrive on the main thread.
     */
    private Observable<String> compressPhotoAsync(String photoPath) {
        // Same rotation as compressImage, except that an empty path emits an error instead of
        // returning an empty string, and a failed save keeps the original path.
        return Observable.<String>create(emitter -> {
           if (TextUtils.isEmpty(photoPath)) {
               emitter.onError(new Throwable("upload photo path is null!"));
               return;
           }

           int degree = BitmapUtils.readExifRotation(photoPath);
           String compressedPath = photoPath;
           if (degree != 0) {
               Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
               if (bitmap != null) {
                   Bitmap rotatedBm = BitmapUtils.rotateBitmap(bitmap, degree);
                   String result = BitmapUtils.savePhoto(rotatedBm, photoPath, RApplication.getInstance(), true, false);
                   if (!TextUtils.isEmpty(result)) {
                       compressedPath = result;
                   }
               }
           }
           emitter.onNext(compressedPath);
           emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void initContext(Context context) {
        // photoHelper is created here, so openCamera and the camera result rely on this having
        // run. The rating types are requested for commentIdentity, so initData must run first.
        photoHelper = new PhotoHelper(this);
        PublishRatingTypeListRequest ratingTypeListRequest = new PublishRatingTypeListRequest(this);
        ratingTypeListRequest.setMallScoreType(commentIdentity);
        RequestExecutor.execute(ratingTypeListRequest,new RatingTypeListCallback(this));
    }

    @Override
    public Context getContext() {
        return this;
    }
}
