/*
 * Drives the compose screen for a news post: title, content with @mentions, author, up to
 * maxPhotoCount photos, up to two labels, original, private and evaluate switches and a location.
 * Package-private fields such as contentEdit, mentionedUsers, labelIds, labelLayout and canPreview
 * are shared with the listener classes in this package, which hold a back reference and read or
 * change them directly. Picker, camera, preview, mention and address screens report back through
 * onActivityResult, where each request code adds, removes or fills state and updateNextButton
 * re-checks whether the post may go on. The next button hands all collected state to
 * NewsPreviewActivity.
 */
package com.brisaren.news.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brisaren.base.activity.RBaseActivity;
import com.brisaren.base.application.RApplication;
import com.brisaren.base.common.commonlib.dialog.CustomDialog;
import com.brisaren.base.common.commonlib.dialog.ItemPickerDialog;
import com.brisaren.base.common.photofactory.photo.PhotoPicker;
import com.brisaren.base.common.photofactory.photo.utils.PhotoUtils;
import com.brisaren.base.host.ActivityHost;
import com.brisaren.base.image.BitmapUtils;
import com.brisaren.base.kit.permission.CallbackRegistry;
import com.brisaren.base.common.recycler.decoration.GridSpaceItemDecoration;
import com.brisaren.base.statusbar.StatusBarHelper;
import com.brisaren.base.toast.ToastUtils;
import com.brisaren.base.widget.edit.MentionEditText;
import com.brisaren.bizbase.biz.member.MemberRightTipHelper;
import com.brisaren.bizbase.biz.position.activity.AddressActivity;
import com.brisaren.bizbase.biz.position.model.AddressModel;
import com.brisaren.bizbase.config.AppBizConfig;
import com.brisaren.bizbase.dialogs.ThemedDialogBuilder;
import com.brisaren.bizbase.user.HighlightSpanFormatter;
import com.brisaren.bizbase.user.UserSession;
import com.brisaren.bizbase.model.NewsUserModel;
import com.brisaren.bizbase.model.PhotoSelectModel;
import com.brisaren.bizbase.photoselect.PhotoSelectAdapter;
import com.brisaren.news.R;
import com.brisaren.news.activity.preview.NewsPreviewActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/news/qaAnswer")
public class NewsPublishActivity extends RBaseActivity implements ActivityHost {

    /**
     * All three permissions are requested together; showImagePicker does nothing unless the
     * callback reports them granted.
     */
    public static final String[] requiredPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * Caps the photo adapter, is passed to the gallery picker with the count already chosen, and
     * sets the initial capacity of selectedPhotos.
     */
    public static int maxPhotoCount = 9;
    public static int columnCount = 3; // 头图按三列布局

    /**
     * Whether show preview image, if you don't want user to  preview image set it to false
     */
    boolean canPreview = true;

    /**
     * Whether show dialog to select photo
     */
    private boolean showPickerDialog = true;
    /**
     * Package-private so LabelFlowAdapter can use it as the parent when inflating label chips.
     */
    TagFlowLayout labelLayout;

    // views
    private RecyclerView uploadImageList;
    private TextView nextButton;
    private PhotoSelectAdapter uploadAdapter;
    private TextView draftBoxText;
    protected EditText titleEdit;
    /**
     * Package-private for ContentTextWatcher, which reads its text while a deletion is under way.
     */
    protected MentionEditText contentEdit;
    protected EditText authorEdit;
    private ImageView originalSwitch;
    private ImageView privacySwitch;
    private TextView privacyText;
    private ImageView evaluateSwitch;
    private TextView locationText;
    private View privacyLayoutView;
    private View privacyLine;
    private TextView cancelText;

    /**
     * Passed to PhotoPicker.preview together with deleteRequestCode.
     */
    private boolean previewEnabled = true;

    /**
     * Replaced by a filtered copy when a deletion comes back from preview, so a reference kept
     * elsewhere goes stale after a delete.
     */
    protected ArrayList<PhotoSelectModel> selectedPhotos = new ArrayList<PhotoSelectModel>(maxPhotoCount);

    /**
     * These three codes differ from each other and from the literal codes 100, 120 and 1200
     * matched in onActivityResult; 0x1000 and 0x1002 are 4096 and 4098.
     */
    private int cameraRequestCode = 0x01;
    private int galleryRequestCode = 0x1000;
    private int deleteRequestCode = 0x1002;
    /**
     * Read from the qa_info_id extra; when non-empty the privacy row is hidden, and it is always
     * passed on to the preview.
     */
    private String qaInfoId;
    /**
     * Last address returned under request code 100; passed to AddressActivity.start when the
     * location row is tapped.
     */
    private AddressModel selectedAddress;

    // whether the content is marked as original
    protected boolean original;
    /**
     * Toggled by the privacy switch; like original and allowEvaluate it is sent to the preview as
     * it stands.
     */
    protected boolean isPrivate = false;
    protected boolean allowEvaluate = true;
    /**
     * Kept parallel with labelNames by LabelSelectListener, which clears and refills both on every
     * selection change.
     */
    protected ArrayList<Long> labelIds = new ArrayList<>();
    protected ArrayList<String> labelNames = new ArrayList<>();
    private HighlightSpanFormatter helper = new HighlightSpanFormatter();
    /**
     * Grows on each mention result and shrinks when ContentTextWatcher finds a nickname inside
     * deleted text; sent to the preview.
     */
    ArrayList<NewsUserModel> mentionedUsers = new ArrayList<>();

    /**
     * Created in initContext; the same instance builds the camera intent and later gives the
     * capture path, so it must survive the camera round trip.
     */
    private PhotoUtils photoUtils;

    /**
     * popup showing image select dialog
     */
    final void showImagePicker() {
        final FragmentManager fm = getSupportFragmentManager();
        // Nothing happens when any permission is refused; once granted, the picker dialog appears,
        // or the camera opens directly when showPickerDialog is false.
        CallbackRegistry.requestPermissions(NewsPublishActivity.this, requiredPermissions, isGranted -> {
            if (isGranted){
                if (showPickerDialog) {
                    ItemPickerDialog.Builder builder = new ItemPickerDialog.Builder(fm);
                    builder.setLayout(R.layout.biz_publish_upload_image_bottom_dialog);
                    builder.setCanceledOnTouchOutside(true);
                    builder.setOnBindView((dialog, v) -> {
                                TextView tvGallery = (TextView) v.findViewById(R.id.tv_gallery);
                                TextView tvCamera = (TextView) v.findViewById(R.id.tv_camera);
                                TextView cancel = (TextView) v.findViewById(R.id.tv_cancel);

                                tvGallery.setOnClickListener(v1 -> {
                                    // Passes the cap and the count already chosen, e.g. 9 and 4,
                                    // with galleryRequestCode so the picked paths come back to
                                    // onActivityResult.
                                    PhotoPicker.pickPhotos(NewsPublishActivity.this,
                                            maxPhotoCount, selectedPhotos.size(), galleryRequestCode, true);
                                    dialog.dismiss();
                                });

                                tvCamera.setOnClickListener(v12 -> {
                                    openCamera();
                                    dialog.dismiss();
                                });

                                cancel.setOnClickListener(v13 -> dialog.dismiss());
                            });
                    builder.show();
                } else {
                    openCamera();
                }
            }
        });

    }

    /**
     * True when author, content or title holds any character, whitespace included, or a photo is
     * chosen; labels, switches and location do not count.
     */
    private boolean hasUnsavedContent() {

        return !TextUtils.isEmpty(authorEdit.getText().toString()) || !TextUtils.isEmpty(contentEdit.getText().toString()) || !TextUtils.isEmpty(titleEdit.getText().toString()) || selectedPhotos.size() > 0;
    }

    private void openCamera() {
        PackageManager packageManager = getPackageManager();
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) { // 没摄像头
            ToastUtils.showTextResource(R.string.upload_image_view_no_camera_feature);
            return;
        }
        // If the capture file cannot be created, the error is logged, a message shows and the
        // camera does not open.
        try {
            Intent intent = photoUtils.createCameraIntent();
            startActivityForResult(intent, cameraRequestCode);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showTextResource(R.string.upload_image_view_camera_open_failed);
        }
    }

    /**
     * Content is trimmed, so "   " with no photos keeps the button disabled; title and author are
     * not considered. Called after every content edit and every photo change.
     */
    final void updateNextButton() {
        if (TextUtils.isEmpty(contentEdit.getText()
                .toString()
                .trim()) && selectedPhotos.size() <= 0) {
            nextButton.setEnabled(false);
        } else {
            nextButton.setEnabled(true);
        }
    }

    /**
     * Collects the form and opens the preview screen; the content goes both as plain text and as
     * contentEdit's formatted sequence.
     */
    protected void initTransitionAnim() {
        String author = authorEdit.getText()
                .toString();
        String content = contentEdit.getText()
                .toString();
        String linkContent = contentEdit.getFormatConfigCharSequence().toString();
        String title = titleEdit.getText()
                .toString();
        NewsPreviewActivity.startPreviewActivity(NewsPublishActivity.this, qaInfoId, selectedPhotos, title, content, linkContent,  author, labelIds, labelNames, original, isPrivate, allowEvaluate, mentionedUsers);
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_publish_activity_layout;
    }

    @Override
    public void initContext(Context context) {
        // Built here so photoUtils exists before any camera intent is made.
        photoUtils = new PhotoUtils(this);
    }

    @Override
    public void initData() {
        // Without an intent qaInfoId stays null, which leaves the privacy row visible.
        if(getIntent() != null) {
            qaInfoId = getIntent().getStringExtra("qa_info_id");
        }
    }

    @Override
    public void initView(View view) {
        labelLayout = findViewById(R.id.fl_label);
        uploadImageList = findViewById(R.id.rl_upload_img);
        contentEdit = findViewById(R.id.et_news_content);
        titleEdit = findViewById(R.id.et_news_title);
        authorEdit = findViewById(R.id.et_news_author);
        nextButton = findViewById(R.id.tv_next);

        originalSwitch = findViewById(R.id.iv_original);
        privacySwitch = findViewById(R.id.iv_privacy);
        privacyText = findViewById(R.id.tv_privacy);
        evaluateSwitch = findViewById(R.id.iv_evaluate);
        draftBoxText = findViewById(R.id.tv_draft_box);
        draftBoxText.setVisibility(View.GONE);

        cancelText = findViewById(R.id.tv_cancel);
        locationText = findViewById(R.id.tv_location);

        privacyLayoutView = findViewById(R.id.privacy_layout);
        privacyLine = findViewById(R.id.line_privacy);

        // Starts disabled; only updateNextButton enables it.
        nextButton.setEnabled(false);
        // The activity is the click listener for all of these views; widgetClick branches on their
        // ids.
        nextButton.setOnClickListener(this);
        originalSwitch.setOnClickListener(this);
        privacySwitch.setOnClickListener(this);
        evaluateSwitch.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        draftBoxText.setOnClickListener(this);
        locationText.setOnClickListener(this);

        // Reads qaInfoId, so initData must have run before this.
        if(!TextUtils.isEmpty(qaInfoId)) {
            privacyLayoutView.setVisibility(View.GONE);
            privacyLine.setVisibility(View.GONE);
        } else {
            privacyLayoutView.setVisibility(View.VISIBLE);
            privacyLine.setVisibility(View.VISIBLE);
        }

        StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.color_f7f7f7));
        StatusBarHelper.setStatusBarLightMode(this);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, columnCount);
        uploadImageList.setLayoutManager(gridLayoutManager);
        GridSpaceItemDecoration.Builder spaceItemDecorationBuilder = new GridSpaceItemDecoration.Builder(this);
        // Gaps of dd_dimen_8px between grid cells, none on the outer edges.
        spaceItemDecorationBuilder.setSpacing((int)getResources().getDimension(R.dimen.dd_dimen_8px));
        spaceItemDecorationBuilder.setIncludeEdge(false);
        GridSpaceItemDecoration spaceItemDecoration = spaceItemDecorationBuilder.build();
        uploadImageList.addItemDecoration(spaceItemDecoration);

        uploadAdapter = new PhotoSelectAdapter(this);
        uploadAdapter.setMaxCount(maxPhotoCount);
        uploadAdapter.setListener(new NewsPublishPhotoCallback(this));
        uploadImageList.setAdapter(uploadAdapter);

        // At most two labels may be selected, which bounds labelIds and labelNames.
        labelLayout.setMaxSelectCount(2);
        LayoutInflater mInflater = LayoutInflater.from(this);
        // The adapter and LabelSelectListener both index AppBizConfig's label list, so a chip
        // position maps to the same label in each.
        labelLayout.setAdapter(new LabelFlowAdapter(this, AppBizConfig.getInstance().getNewsLabelList(), mInflater));
        labelLayout.setOnSelectListener(new LabelSelectListener(this));

        contentEdit.addTextChangedListener(new ContentTextWatcher(this));
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.tv_next) {
            initTransitionAnim();
        } else if(v.getId() == R.id.iv_original){
            // Each switch flips its flag, then shows the on or off drawable to match.
            original = !original;
            if(original){
                originalSwitch.setImageResource(R.drawable.biz_publish_content_switch_on);
            } else{
                originalSwitch.setImageResource(R.drawable.biz_publish_content_switch_off);
            }
        } else if(v.getId() == R.id.iv_privacy){
            isPrivate = !isPrivate;
            if(isPrivate){
                privacySwitch.setImageResource(R.drawable.biz_publish_content_switch_on);
                privacyText.setText("仅自己可见");
            } else{
                privacyText.setText("所有人可见");
                privacySwitch.setImageResource(R.drawable.biz_publish_content_switch_off);
            }
        } else if(v.getId() == R.id.iv_evaluate){
            // Non-VIP users get the member tip and allowEvaluate stays unchanged.
            if(!UserSession.isVip()) {
                MemberRightTipHelper.showMemberRightTip((Context) this);
                return;
            }
            allowEvaluate = !allowEvaluate;
            if(allowEvaluate) {
                evaluateSwitch.setImageResource(R.drawable.biz_publish_content_switch_on);
            } else {
                evaluateSwitch.setImageResource(R.drawable.biz_publish_content_switch_off);
            }
        } else if(v.getId() == R.id.tv_cancel) {
            // Goes through onBackPressed so unsaved content still asks for confirmation.
            onBackPressed();
        } else if(v.getId() == R.id.tv_draft_box) {

        } else if(v.getId() == R.id.tv_location) {
            AddressActivity.start(this, selectedAddress);
        }
    }

    /**
     * Maps each photo to its load path and opens the viewer at position; the chain has no
     * scheduler, so it runs synchronously on the caller's thread. With deleteRequestCode a
     * deletion in the viewer returns through onActivityResult. Does nothing when no photo is
     * chosen.
     */
    void previewPhotos(int position) {
        if (selectedPhotos.size() > 0) {
            Observable.fromIterable(selectedPhotos)
                    .map(photo -> photo.getLoadPath())
                    .toList()
                    .map((Function<List<String>, ArrayList<String>>) ArrayList::new)
                    .subscribe(imagePaths -> {
                        PhotoPicker.preview(NewsPublishActivity.this, imagePaths, position, previewEnabled, deleteRequestCode);
                    });
        }
    }

    /**
     * Removes the same index from selectedPhotos and the adapter so both stay aligned; an index at
     * or past the end is ignored.
     */
    private void deletePhoto(int position) {
        if (null != selectedPhotos && position < selectedPhotos.size()) {
            PhotoSelectModel photo = selectedPhotos.remove(position);
            uploadAdapter.removeItem(position);
            updateNextButton();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {

            if (requestCode == deleteRequestCode) {
                String photoPath = data.getStringExtra("deleted_photo");

                // Keeps each photo whose load path differs from the returned one, so every copy of
                // that path goes; the new list replaces selectedPhotos and the adapter's data.
                Observable.fromIterable(selectedPhotos).filter(item -> !item.getLoadPath().equals(photoPath)).toList()
                        .map((Function<List<PhotoSelectModel>, ArrayList<PhotoSelectModel>>) ArrayList::new)
                        .subscribe(newSelectedPhotos -> {
                            selectedPhotos = newSelectedPhotos;
                            updateNextButton();
                            uploadAdapter.setData(selectedPhotos);
                        });
            } else if (requestCode == cameraRequestCode) {
                String targetPath = photoUtils.getCameraImagePath();
                // Rotation runs off the main thread; the photo is added once the path arrives on
                // the main thread, and a failure is only logged.
                compressPhotoAsync(targetPath).subscribe(compressedPath -> {
                    PhotoSelectModel photo = new PhotoSelectModel();
                    photo.setSelect(true);
                    photo.setLocalPath(compressedPath);
                    selectedPhotos.add(photo);
                    updateNextButton();
                    uploadAdapter.getData().add(photo);
                    uploadAdapter.notifyDataSetChanged();
                }, err -> {
                    err.printStackTrace();
                });
            } else if (requestCode == galleryRequestCode) {
                ArrayList<String> newImagePaths = data.getStringArrayListExtra("SELECTED_PHOTOS");
                // Each path is rotated synchronously here, and the button and grid are refreshed
                // after every photo.
                if (null != newImagePaths && !newImagePaths.isEmpty()) {

                    for (String newImagePath : newImagePaths) {
                        String br = compressPhoto(newImagePath);
                        PhotoSelectModel photo = new PhotoSelectModel();
                        photo.setSelect(true);
                        photo.setLocalPath(br);
                        selectedPhotos.add(photo);
                        updateNextButton();
                        uploadAdapter.getData().add(photo);
                        uploadAdapter.notifyDataSetChanged();
                    }
                }
            } else if(requestCode == 120) {
                // Finishes with RESULT_OK so this screen's caller also receives success.
                setResult(RESULT_OK);
                finish();
            } else if(requestCode == 1200) {
                // Removes the one character before the cursor, e.g. cursor 6 deletes index 5, then
                // records the user and inserts the mention at the cursor.
                if(data != null && data.getSerializableExtra("news_user_info") != null) {
                    int start = contentEdit.getSelectionStart();
                    Editable mEditable = contentEdit.getText();
                    mEditable.delete(start - 1, start);
                    NewsUserModel userModel = (NewsUserModel) data.getSerializableExtra("news_user_info");
                    mentionedUsers.add(userModel);
                    contentEdit.insertMention(userModel);
                }
            } else if(100 == requestCode) {
                if(data != null) {
                    selectedAddress = (AddressModel) data.getSerializableExtra("ADDRESS_MODEL_KEY");
                    // A short address without coordinates clears the text; a short address with
                    // coordinates but no long address shows alone; otherwise city A and short
                    // address B show as "A•B".
                    if(!TextUtils.isEmpty(selectedAddress.shortAddress) && TextUtils.isEmpty(selectedAddress.lon) && TextUtils.isEmpty(selectedAddress.lat)){
                        locationText.setText("");
                    } else if(!TextUtils.isEmpty(selectedAddress.shortAddress) && !TextUtils.isEmpty(selectedAddress.lon) && !TextUtils.isEmpty(selectedAddress.lat) && TextUtils.isEmpty(selectedAddress.longAddress)){
                        locationText.setText(selectedAddress.shortAddress);
                    } else {
                        locationText.setText(selectedAddress.city + "•" + selectedAddress.shortAddress);
                    }
                }
            }
        }
    }


    /**
     * The only change made here is EXIF rotation: a non-zero angle decodes, rotates and saves the
     * bitmap through BitmapUtils.savePhoto and returns the saved path. The input path comes back
     * when there is no rotation, the file cannot be decoded or the save returns empty; an empty
     * input gives an empty string.
     */
    private String compressPhoto(String targetPath) {
        if (TextUtils.isEmpty(targetPath)) {
            return "";
        }
        int rotate = BitmapUtils.readExifRotation(targetPath);
        String compressedPath = targetPath;
        if (0 != rotate) { // 需要旋转
            Bitmap bitmap = BitmapFactory.decodeFile(compressedPath);
            if (null != bitmap) {
                bitmap = BitmapUtils.rotateBitmap(bitmap, rotate);
                String br = BitmapUtils.savePhoto(bitmap, targetPath, RApplication.getInstance(), true, false);
                if (!TextUtils.isEmpty(br)) {
                    compressedPath = br;
                }
            }
        }
        return compressedPath;
    }

    /**
     * Same steps as compressPhoto, wrapped in an Observable that emits one path and completes, or
     * signals an error on an empty path instead of returning an empty string.
     */
    private Observable<String> compressPhotoAsync(String targetPath) {
        // The body runs on the io scheduler, since in RxJava 2 the subscribeOn nearest the source
        // decides, and results are observed on the main thread.
        return Observable.create((ObservableOnSubscribe<String>)emitter -> {

            if (TextUtils.isEmpty(targetPath)) {
                emitter.onError(new Throwable("upload photo path is null!"));
            } else {
                int rotate = BitmapUtils.readExifRotation(targetPath);
                String compressedPath = targetPath;
                if (0 != rotate) { // 需要旋转
                    Bitmap bitmap = BitmapFactory.decodeFile(compressedPath);
                    if (null != bitmap) {
                        bitmap = BitmapUtils.rotateBitmap(bitmap, rotate);
                        String br = BitmapUtils.savePhoto(bitmap, targetPath, RApplication.getInstance(), true, false);
                        if (!TextUtils.isEmpty(br)) {
                            compressedPath = br;
                        }
                    }
                }

                emitter.onNext(compressedPath);
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void onBackPressed() {
        // Asks before leaving only when hasUnsavedContent is true; the negative button just closes
        // the dialog.
        if(hasUnsavedContent()) {
            CustomDialog.Builder builder = new ThemedDialogBuilder(activityContext);
            builder.setMessage("当前有正在编辑的内容，是否确定退出？");
            builder.setPositiveButton("确定退出", (dialog, which) -> {
                finish();
                dialog.dismiss();
            });

            builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
            builder.create().show();
        } else {
            finish();
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must choose; only the positive button calls
     * deletePhoto.
     */
    void confirmDeletePhoto(int position) {
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(this);
        Resources resources = getResources();
        customBuilder.setTitle(resources.getString(R.string.unify_tips));
        customBuilder.setMessage(resources.getString(R.string.upload_image_view_delete_confirm));
        customBuilder.setNegativeButton(resources.getString(R.string.action_cancel), (dialog, which) -> dialog.dismiss());
        customBuilder.setPositiveButton(resources.getString(R.string.action_sure),
                (dialog, which) -> {
                    deletePhoto(position);
                    dialog.dismiss();
                });

        customBuilder.setCustomView((View) null);
        CustomDialog customDialog = customBuilder.create();
        customDialog.setCancelable(false);
        customDialog.show();
    }

    /**
     * Passes qaInfoId, which hides the privacy row, and starts under request code 1234.
     */
    public static void startPublishForResult(ActivityHost activityHost, String qaInfoId) {
        Intent intent = new Intent(activityHost.getContext(), NewsPublishActivity.class);
        intent.putExtra("qa_info_id", qaInfoId);
        activityHost.startActivityForResult(intent, 1234);
    }

    /**
     * Sends no qa_info_id extra, so qaInfoId stays null and the privacy row shows.
     */
    public static void startPublish(Context context) {
        Intent intent = new Intent(context, NewsPublishActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
