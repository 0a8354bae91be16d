/*
 * Lets the user publish a question post (info type 3) or a file post (info type 7) from a title,
 * content text, one optional image and, in file mode, one uploaded PDF. Images arrive in
 * onActivityResult from the camera, gallery or crop screen, pass through compressImage off the
 * main thread and become the current image in displayPhoto. In file mode handleSelectedFile checks
 * a picked file and uploads it through OssUploader, and the upload views decide
 * updateSubmitButton. Submitting uploads any image first via ImageUploadCallback, and
 * submitWithImages sends a QuestionCreateRequest. initView reads infoType from initData, and
 * initContext needs views from initView.
 */
package com.brisaren.qa.publish;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.brisaren.base.activity.RBaseActivity;
import com.brisaren.base.application.RApplication;
import com.brisaren.base.common.commonlib.dialog.CustomDialog;
import com.brisaren.base.common.commonlib.dialog.ItemPickerDialog;
import com.brisaren.base.common.photofactory.photo.PhotoPicker;
import com.brisaren.base.common.photofactory.photo.utils.PhotoHelper;
import com.brisaren.base.common.widget.EditTextWithCounter;
import com.brisaren.base.core.permission.CallbackRegistry;
import com.brisaren.base.statusbar.StatusBarHelper;
import com.brisaren.base.toast.ToastUtils;
import com.brisaren.base.image.BitmapUtils;
import com.brisaren.base.device.StringUtils;
import com.brisaren.base.host.ActivityHost;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.bizbase.biz.ucrop.CropActivity;
import com.brisaren.base.image.FileUtils;
import com.brisaren.bizbase.helper.KeyboardHeightListener;
import com.brisaren.bizbase.model.FileInfoModel;
import com.brisaren.bizbase.model.PhotoSelectModel;
import com.brisaren.bizbase.util.oss.OssUploader;
import com.brisaren.news.R;
import com.brisaren.qa.mapi.QuestionCreateRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class QaNewsPublishActivity extends RBaseActivity implements ActivityHost {
    /**
     * Limit handed to the gallery picker and initial capacity of selectedPhotos; being a mutable
     * static, a change reaches every instance of this screen.
     */
    public static int maxSelectCount = 1;
    /**
     * Requested before the image source choice; the dialog or camera opens only when the registry
     * callback reports true, and a false result does nothing.
     */
    public static final String[] photoPermissions =new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Requested by chooseFile before FilePickerListener acts; the same three permissions as for
     * photos.
     */
    public static final String[] filePermissions =new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    private PhotoHelper photoHelper;
    private TextView cancelButton;
    private TextView nextButton;
    EditTextWithCounter contentEditor;
    private EditText titleEditText;
    private ImageView addPicView;
    private TextView tipsView;
    private ImageView deleteIconView;

    View uploadFileLayout;
    View uploadedFileLayout;
    TextView fileNameText;

    //发布内容图
    String imagePath;
    /**
     * Set and cleared together with imagePath, in displayPhoto and clearImage.
     */
    private String lastImagePath;
    /**
     * 3 is an image-and-text post, 7 a file post; read from INFO_TYPE in initData with 3 as
     * default, it picks labels in initView, the rule in updateSubmitButton and whether
     * submitWithImages attaches fileInfo.
     */
    int infoType;

    //文件类型
    final String mimeDoc="application/msword";
    final String mimePpt="application/vnd.ms-powerpoint";
    final String mimeDocx="application/vnd.openxmlformats-officedocument.wordprocessingml.document";
    final String mimePptx="application/vnd.openxmlformats-officedocument.presentationml.presentation";
    final String mimePdf="application/pdf";
    /**
     * Compared against the lower-cased extension in handleSelectedFile, so 'PDF' and 'Pdf' pass
     * too; any other extension shows the upload failure dialog.
     */
    final String allowedExtensions[]={"pdf"};


    private boolean enableTextLimit = true;

    /**
     * When false, a granted permission request opens the camera straight away and skips the
     * gallery/camera choice.
     */
    private boolean showPhotoDialog = true;

    private boolean enableUploadPermission = true;

    /**
     * Gets one model per displayPhoto call and is emptied only by clearImage; its size goes to the
     * picker as the count already selected.
     */
    private ArrayList<PhotoSelectModel> selectedPhotos = new ArrayList(maxSelectCount);

    /**
     * The camera and gallery codes are passed to startActivityForResult and PhotoPicker.pick and
     * matched again in onActivityResult.
     */
    private int cameraRequestCode = 1;
    private int galleryRequestCode = 4096;
    private int cropRequestCode = 4098;

    //文件
    FileInfoModel fileInfo = new FileInfoModel();

    /**
     * Does nothing when the permission result is false; otherwise shows a bottom sheet or, with
     * showPhotoDialog off, opens the camera.
     */
    private void showImageSourceDialog() {
        FragmentManager fm = getSupportFragmentManager();

        CallbackRegistry.requestPermissions(this, photoPermissions, (result) -> {
            if (result) {
                if (this.showPhotoDialog) {
                    ItemPickerDialog.Builder builder = new ItemPickerDialog.Builder(fm);
                    builder.setLayoutRes(R.layout.biz_publish_upload_image_bottom_dialog);
                    builder.setCancelable(true);
                    // Each button dismisses the sheet after starting its action; gallery passes
                    // maxSelectCount and the current selection size to the picker.
                    builder.setOnViewBind((dialog, v) -> {
                        TextView tvCenter = v.findViewById(R.id.tv_gallery);
                        TextView btnLeft = v.findViewById(R.id.tv_camera);
                        TextView btnRight = v.findViewById(R.id.tv_cancel);
                        tvCenter.setOnClickListener((view) -> {
                            PhotoPicker.pick(this, maxSelectCount, selectedPhotos.size(), galleryRequestCode);
                            dialog.dismiss();
                        });
                        btnLeft.setOnClickListener((view) -> {
                            openCamera();
                            dialog.dismiss();
                        });
                        btnRight.setOnClickListener((view) -> {
                            dialog.dismiss();
                        });
                    });

                    builder.show();
                } else {
                    openCamera();
                }
            }
        });
    }

    /**
     * 选择文件
     */
    private void chooseFile(){
        // FilePickerListener handles the permission result; onActivityResult sends results for
        // request code 10011 to handleSelectedFile.
        CallbackRegistry.requestPermissions(this, filePermissions,new FilePickerListener(this));
    }


    /**
     * 删除已上传文件
     */
    private void removeUploadedFile(){
        // Acts only when fileInfo holds a URL: it deletes the remote object, shows the upload
        // entry again and hides the uploaded-file view, so updateSubmitButton disables submit in
        // file mode.
        if(fileInfo != null && !StringUtils.isEmpty(fileInfo.getFileUrl())) {
            String fileUrl = fileInfo.getFileUrl();
            // 清除掉url头部
            String ossPre = "http://files.example/";
            // replace drops the prefix wherever it appears; a URL with any other prefix reaches
            // deleteObject unchanged.
            fileUrl = fileUrl.replace(ossPre, "");
            OssUploader.deleteObject(fileUrl);
            uploadFileLayout.setVisibility(View.VISIBLE);
            uploadedFileLayout.setVisibility(View.GONE);
            fileNameText.setText("");
            updateSubmitButton();
        }
    }

    /**
     * 更新提交按钮状态
     */
    final void updateSubmitButton(){
        /*
        * 处理提交按钮状态
        * 1.标题不为空并且输入5位以上才可点亮提交按钮
        * 2.infotype为3是图文，有标题即可提交，infotype为7是文件上传，有标题+已上传文件即可提交
        * */
        if (TextUtils.isEmpty(titleEditText.getText().toString()) || titleEditText.getText().toString().trim().length() < 5) {
            // Whitespace is trimmed before counting: '  abcd  ' counts as four characters and
            // keeps submit off. An infoType other than 3 or 7 always ends in the last branch,
            // disabled.
            nextButton.setEnabled(false);
        } else if(infoType == 3){
            nextButton.setEnabled(true);
        } else if(infoType == 7 && uploadedFileLayout.getVisibility() == View.VISIBLE){
            nextButton.setEnabled(true);
        } else{
            nextButton.setEnabled(false);
        }
    }



    /**
     * No image: the request goes out at once with a null image list. With an image: loading shows,
     * the one local path is uploaded and ImageUploadCallback continues from there.
     */
    private void submit() {
        // 有图片则先上传图片
        if (TextUtils.isEmpty(imagePath)) {
            submitWithImages((List<String>) null);
        } else {
            showLoading(true);
            List<String> uploadList = new ArrayList();
            uploadList.add(imagePath);
            OssUploader.clearState();
            // The first argument is 3 here and 7 in uploadFiles.
            OssUploader.startUpload(3, uploadList,new ImageUploadCallback(this));
        }
    }

    /**
     * 清空图片
     */
    private void clearImage() {
        // Emptying imagePath makes the next tap on the add view open the source dialog instead of
        // the crop screen, since widgetClick branches on it.
        selectedPhotos.clear();
        imagePath = "";
        lastImagePath = "";
        addPicView.setImageResource(R.drawable.qa_news_add_pic);
        deleteIconView.setVisibility(View.GONE);
    }

    /**
     * 显示删除图片确认弹框
     */
    private void showDeleteConfirm() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        Resources resources = getResources();
        builder.setTitle(resources.getString(R.string.unify_tips));
        builder.setMessage(resources.getString(R.string.upload_image_view_delete_confirm));
        builder.setNegativeButton(resources.getString(R.string.action_cancel), (dialog, which) -> {
            dialog.dismiss();
        });
        builder.setPositiveButton(resources.getString(R.string.action_sure), (dialog, which) -> {
            clearImage();
            dialog.dismiss();
        });
        builder.setCustomView(null);
        CustomDialog dialog = builder.create();
        // Back presses and outside taps do not close it; only the confirm button clears the image.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 显示上传失败弹框
     */
    private void showUploadFailedDialog(){
        // Shown for a wrong extension, a file over 15 MB or a URI that yields no path; its second
        // button dismisses and reopens file choice via chooseFile.
        showCustomConfirm(getString(R.string.upload_failure_title), getString(R.string.upload_failure_content),
                getString(R.string.cancel), getString(R.string.re_choose_file),
                (dialog, which) -> dialog.dismiss(),(dialog, which) -> {
                    dialog.dismiss();
                    chooseFile();
                });
    }


    /**
     * 打开相机
     */
    private void openCamera() {
        PackageManager pm = this.getPackageManager();
        // Devices without a camera get a toast. An IOException while building the intent is
        // logged and shows a toast too, and no activity starts.
        if (!pm.hasSystemFeature("android.hardware.camera")) {
            ToastUtils.showTextResource(R.string.upload_image_view_no_camera_feature);
        } else {
            try {
                Intent intent = photoHelper.createCameraIntent();
                // The camera branch of onActivityResult reads the image path back from photoHelper
                // via getCameraImagePath.
                startActivityForResult(intent, this.cameraRequestCode);
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.showTextResource(R.string.upload_image_view_camera_open_failed);
            }

        }
    }

    @Override
    public void initView(View view) {
        //设置状态栏背景色，并开启状态栏文字 黑色模式
        StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.color_f7f7f7));
        StatusBarHelper.setLightMode(this);
        contentEditor = (EditTextWithCounter) view.findViewById(R.id.et_qa_content);
        titleEditText = view.findViewById(R.id.et_qa_title);
        cancelButton = view.findViewById(R.id.tv_cancel);
        nextButton = (TextView) view.findViewById(R.id.tv_next);
        addPicView = (ImageView) view.findViewById(R.id.iv_add_pic);
        tipsView = (TextView) view.findViewById(R.id.iv_tips);
        deleteIconView = (ImageView) view.findViewById(R.id.iv_delete_icon);

        //文件上传模块
        uploadFileLayout = findViewById(R.id.upload_file_layout);
        uploadedFileLayout = findViewById(R.id.uploaded_file_layout);
        fileNameText = findViewById(R.id.file_name_tv);
        // Reads infoType, so initData must have run first. In file mode the title, button text,
        // hint and tips change and the upload entry shows; otherwise the upload layouts keep their
        // layout-file visibility.
        if(infoType == 7) {
            ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.upload_file));
            nextButton.setText(getString(R.string.submit));
            ((TextView) findViewById(R.id.et_qa_content)).setHint(getString(R.string.upload_file_content_hint));
            tipsView.setText(getString(R.string.add_file_first_image));
            uploadFileLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.upload_file_alter_tv).setVisibility(View.VISIBLE);
        } else{
            ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.publish_qa));
            nextButton.setText(getString(R.string.publish_qa_btn_text));
            ((TextView) findViewById(R.id.et_qa_content)).setHint(getString(R.string.publish_qa_content_hint));
            tipsView.setText(getString(R.string.publish_qa_first_image));
        }

        // This activity listens to all six views, and widgetClick branches on their ids.
        addPicView.setOnClickListener(this);
        deleteIconView.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        uploadFileLayout.setOnClickListener(this);
        findViewById(R.id.delete_file_iv).setOnClickListener(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Compression errors are dropped, so nothing is displayed. A cancelled camera adds nothing.
        if (requestCode == this.cameraRequestCode) {
            if (resultCode != RESULT_OK) {
                return;
            }
            // The captured file is rotated if needed, then shown.
            String path = this.photoHelper.getCameraImagePath();
            this.compressImage(path).subscribe((item) -> {
                this.displayPhoto(item);
            }, (throwable) -> {
                return;
            });
        } else if (requestCode == this.galleryRequestCode) {
            if (data == null) {
                return;
            }

            // Each returned path is rotated and displayed on its own, so with several paths every
            // one is added to selectedPhotos and whichever finishes last becomes imagePath.
            ArrayList<String> results = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (results != null && !results.isEmpty()) {
                Iterator iterator=results.iterator();
                while(iterator.hasNext()){
                    String path=(String)iterator.next();
                    this.compressImage(path).subscribe((item) -> {
                        this.displayPhoto(item);
                    }, (throwable) -> {
                        ;
                    });
                }
            }

        } else if (requestCode == 7878) {
            //裁剪结果在该回调接收
            if (data == null) {
                return;
            }

            // A cropped result goes the same way, becoming imagePath and adding one more entry to
            // selectedPhotos.
            String cropPath = data.getStringExtra("crop_pic");
            Uri cropUri = data.getParcelableExtra("crop_pic_uri");
            this.compressImage(cropPath).subscribe((item) -> {
                this.displayPhoto(item);
            }, (throwable) -> {
                ;
            });
        }else if (requestCode == 12346 ) {
            // Any result for request code 12346 closes this screen, whatever its resultCode.
            finish();
        } else if(requestCode == 10011){
            /*
             * 选择文件
             * */
            handleSelectedFile(getPathFromIntent(data));
        }
    }

    @Override
    public void widgetClick(View widget) {
        if (widget.getId() == R.id.tv_cancel) {
            this.finish();
        } else if (widget.getId() == R.id.tv_next) {
            this.submit();
        }else if(widget.getId() == R.id.iv_delete_icon){
            this.showDeleteConfirm();
        }else if (widget.getId() == R.id.iv_add_pic) {
            // With no image yet, tapping the add view picks one; with an image, it opens the crop
            // screen for the current file.
            if (TextUtils.isEmpty(this.imagePath)) {
                this.showImageSourceDialog();
            } else {
                CropActivity.startCropForQa(this, this.imagePath, true);
            }
        }else if(widget.getId() == R.id.delete_file_iv){
            this.removeUploadedFile();
        }else if(widget.getId() == R.id.upload_file_layout){
            this.chooseFile();
        }
    }

    /**
     * 上传文件
     */
    private void uploadFiles(List<String> fileList) {
        // Shows loading, then hands the upload outcome to FileUploadCallback.
        showLoading(true);
        OssUploader.startUpload(7, fileList,new FileUploadCallback(this));

    }


    /**
     * 获取文件路径并上传
     */
    private void handleSelectedFile(String path) {
        /*
         * 为空或无扩展名则不处理
         * */
        if(StringUtils.isEmpty(path)){
            return;
        }else if(!path.contains(".")){
            return;
        }
        // The extension is the text after the last dot, lower-cased, and the name is the text
        // after the last slash: '/sd/Report.v2.PDF' gives 'pdf' and 'Report.v2.PDF'. A dot only in
        // a folder, as in '/a.b/file', gives 'b/file', which fails the check.
        int dotIndex=path.lastIndexOf(".");
        String pathExtension=path.substring(dotIndex+1).toLowerCase(Locale.ROOT);
        String fileName=path.substring(path.lastIndexOf("/")+1);
        // Names longer than 100 characters get a message rather than the failure dialog, and
        // nothing is uploaded.
        if(!StringUtils.isEmpty(fileName) && fileName.length()>100){
                showMessage(getString(R.string.file_name_length_too_long));
                return;
        }

        /*
         * 文件格式判断
         * */
        boolean isValidExtension=false;
        for(String extension:allowedExtensions) {
            if(StringUtils.equals(extension,pathExtension)){
                isValidExtension=true;
                break;
            }
        }

        if(!isValidExtension){
            /**
             * 弹框，提示
             */
            showUploadFailedDialog();
            return;
        }

        /**
         * 获取文件大小(KB)，不能超过15M
         */
        File file= new File(path);
        // Size in KB is checked against 15360 KB, i.e. 15 MB: 16,000,000 bytes is 15625 KB and is
        // rejected, while exactly 15360 KB passes. File.length() returns 0 for a missing file,
        // which passes.
        double fileSizeKiloBytes = file.length() / 1024.0;
        if(java.lang.Double.compare(fileSizeKiloBytes,15360.0)>0){
            /**
             * 弹框，提示
             */
            showUploadFailedDialog();
            return;
        }


        /**
         * 记录文件信息
         */
        fileInfo.setFileName(fileName);
        // Stored in KB with a fraction: 1536 bytes is recorded as 1.5.
        fileInfo.setFileSize(fileSizeKiloBytes);

        List<String> uploadList = new ArrayList();
        uploadList.add(path);
        uploadFiles(uploadList);
    }

    /**
     * 获取文件路径
     */
    private String getPathFromIntent(Intent data){
        String path="";
        if(data==null){
            return path;
        }
        Uri returnUri=data.getData();
        // If resolution throws, path stays empty; if it returns null, the thrown exception reaches
        // the same failure dialog and null is returned.
        try {
            path = FileUtils.getFilePathFromUri(this, returnUri);
            if (path == null) {
                throw new IllegalStateException("no file path for " + returnUri);
            }
        } catch (Exception e) {
            /**
             * 弹框，提示
             */
            showUploadFailedDialog();
        }
        return path;
    }



    private Observable<String> compressImage(final String path) {
        // Emits the path to display: the original, or a rotated copy when the EXIF rotation is
        // non-zero and decoding and saving succeed. An empty path emits an error, which every
        // caller here drops silently.
        return Observable.<String>create((emitter) -> {
            String currentPath = path;
            if (TextUtils.isEmpty(currentPath)) {
                emitter.onError(new Throwable("upload photo path is null!"));
            } else {
                // 检测是否需要旋转
                int degree = BitmapUtils.readExifRotation(currentPath);
                if (degree != 0) {
                    // 需要旋转
                    Bitmap bitmap = BitmapFactory.decodeFile(currentPath);
                    if (bitmap != null) {
                        Bitmap newBm = BitmapUtils.rotateBitmap(bitmap, degree);
                        String savePath = BitmapUtils.savePhoto(newBm, currentPath, RApplication.getInstance(), true, false);
                        // An empty save path keeps the original, unrotated file.
                        if (!TextUtils.isEmpty(savePath)) {
                            currentPath = savePath;
                        }
                    }
                }
                // Only the first subscribeOn counts in RxJava, so this work runs on the io
                // scheduler; results are observed on the main thread, where displayPhoto updates
                // views.
                emitter.onNext(currentPath);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Makes path the current image and appends it to selectedPhotos, then loads it into the add
     * view with Glide, using a half-size thumbnail, centre crop and placeholder/error icons; the
     * tip hides and the delete icon shows.
     */
    private void displayPhoto(String path) {
        this.imagePath = path;
        this.lastImagePath = path;
        PhotoSelectModel model = new PhotoSelectModel();
        model.setSelect(true);
        model.setLocalPath(path);
        this.selectedPhotos.add(model);
        RequestOptions options = (new RequestOptions()).placeholder(R.drawable.sdk_photofactory_ic_photo_black_48dp).error(R.drawable.sdk_photofactory_ic_broken_image_black_48dp).centerCrop().dontAnimate();
        RequestBuilder<Bitmap> requestBuilder = Glide.with(this.addPicView).asBitmap();
        requestBuilder.apply(options);
        requestBuilder.load(this.imagePath);
        requestBuilder.thumbnail(0.5F);
        requestBuilder.into(this.addPicView);
        this.tipsView.setVisibility(View.GONE);
        this.deleteIconView.setVisibility(View.VISIBLE);
    }



    @Override
    public void initData() {
        if(getIntent() != null){
            // Without the extra the mode defaults to 3.
            infoType = getIntent().getIntExtra("INFO_TYPE",3);
        }
    }

    /**
     * Callers pass 3 or 7; any other value gets the image-mode labels in initView yet can never
     * enable submit.
     */
    public static void launch(Context context, int infoType) {
        Intent intent = new Intent(context, QaNewsPublishActivity.class);
        intent.putExtra("INFO_TYPE",infoType);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.qa_news_publish_activity_layout;
    }

    @Override
    public void initContext(Context context) {
        // Needs titleEditText and contentEditor from initView. The bizbase KeyboardHeightListener
        // takes this package's KeyboardHeightListener as its callback; title edits go to
        // TitleTextWatcher and content focus changes to FocusHeightListener.
        photoHelper = new PhotoHelper(this);
        titleEditText.addTextChangedListener(new TitleTextWatcher(this));
        KeyboardHeightListener heightListener = new KeyboardHeightListener(this);
        heightListener.setKeyboardListener(new com.brisaren.qa.publish.KeyboardHeightListener(this));
        contentEditor.setOnFocusChangeListener(new FocusHeightListener(this));
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * 提交发布请求
     */
    void submitWithImages(final List<String> images) {
        // Reads title and content at call time. In file mode fileInfo is always sent as a one-item
        // list; each image URL is set as both image and original URL, and a null list leaves the
        // image list unset.
        QuestionCreateRequest request = new QuestionCreateRequest(this);
        String title = titleEditText.getText().toString();
        String content = contentEditor.getText().toString();
        request.setTitle(title);
        request.setContent(content);
        request.setInfoType(infoType);
        if(infoType == 7){
            List<FileInfoModel> fileInfoList = new ArrayList<>();
            fileInfoList.add(fileInfo);
            request.setFileList(fileInfoList);
        }

        if (images != null) {
            List<QuestionCreateRequest.ImageList> imageList = new ArrayList();
            for (String url : images) {
                QuestionCreateRequest.ImageList temp = new QuestionCreateRequest.ImageList();
                temp.setImageUrl(url);
                temp.setOrgImageUrl(url);
                imageList.add(temp);
            }

            request.setImageList(imageList);
        }

        // QuestionCreateCallback receives the content and title that were sent.
        RequestExecutor.execute(request, new QuestionCreateCallback(this,content,title));
    }


}
