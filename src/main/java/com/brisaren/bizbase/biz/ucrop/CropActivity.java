/*
 * Hosts a uCrop editor that loads one local image, lets the user zoom and pan it under a fixed
 * square or 16:9 frame, and returns the cropped file to the caller. Callers start it through the
 * static starters, which put the path and the crop-mode flag into the intent. setupCropView reads
 * picPath and landscapeCrop, so initData must have run before initView. CropLoadListener handles
 * image-load events and CropResultCallback receives the crop output; both reach back into this
 * activity's package-visible fields. Cancel and crop failure finish with RESULT_OK and no data, so
 * callers must check for the crop_pic extra.
 */
package com.brisaren.bizbase.biz.ucrop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.TransformImageView;
import com.yalantis.ucrop.view.UCropView;
import com.brisaren.base.activity.RBaseActivity;
import com.brisaren.base.application.RApplication;
import com.brisaren.base.host.ActivityHost;
import com.brisaren.base.image.FileUtils;
import com.brisaren.bizbase.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CropActivity extends RBaseActivity {

    private ImageView cancelView, sureView;//取消，确认裁切功能

    public static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;

    /**
     * Format and quality passed to cropAndSaveImage. Quality uses the 0–100 scale of
     * Bitmap.compress, and neither value changes anywhere in this class.
     */
    private Bitmap.CompressFormat compressFormat = DEFAULT_COMPRESS_FORMAT;

    private int compressQuality = 90;

    private String picPath; //传入进来的图片 原始path

    /**
     * Package-private rather than private, because CropLoadListener fades cropView in and
     * CropResultCallback reads the aspect ratio from cropImageView.
     */
    UCropView cropView; //裁切的view
    GestureCropImageView cropImageView;//操作裁切view的工具类
    private OverlayView overlayView;//操作裁切区域

    /**
     * Read from the crop_pic_qa extra; it stays false (square) when the extra is absent.
     */
    private boolean landscapeCrop;//是横屏还是方形裁切

    /**
     * Created once per activity, and this same instance is attached to the crop image view in
     * setupCropView.
     */
    private TransformImageView.TransformImageListener transformListener = new CropLoadListener(this);

    @Override
    public int getLayoutId() {
        return R.layout.biz_common_ucrop_activity_layout;
    }

    @Override
    public void initContext(Context context) {

    }

    /**
     * 裁剪并且保存这个图片
     */
    private void cropAndSaveImage() {
        // The result arrives later in CropResultCallback, which finishes the activity on both
        // success and failure.
        cropImageView.cropAndSaveImage(compressFormat, compressQuality, new CropResultCallback(this));
    }

    /**
     * 设置裁切的view
     */
    private void setupCropView() {
        // Crop image view options
        cropImageView = cropView.getCropImageView();
        cropImageView.setMaxBitmapSize(0);
        // Lets the user zoom in up to ten times the minimum scale. Rotation is turned off below,
        // so scaling and panning are the only gestures.
        cropImageView.setMaxScaleMultiplier(10f);
        // Duration in milliseconds of the animation that moves the image back to cover the frame.
        cropImageView.setImageToWrapCropBoundsAnimDuration(500);

        // Overlay view options
        overlayView = cropView.getOverlayView();
        // The frame cannot be dragged or resized, so the crop always keeps the target aspect ratio
        // set below.
        overlayView.setFreestyleCropMode(OverlayView.FREESTYLE_CROP_MODE_DISABLE);

        cropImageView.setScaleEnabled(true);//可以缩放
        cropImageView.setRotateEnabled(false);//不可以旋转

        overlayView.setCircleDimmedLayer(false);
        overlayView.setShowCropFrame(true);
        overlayView.setCropFrameColor(getResources().getColor(R.color.ucrop_color_default_crop_frame));
        overlayView.setCropFrameStrokeWidth(getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_stoke_width));
        overlayView.setShowCropGrid(false);
        //是否是横屏裁切
        if (landscapeCrop) {
            // The 9.0f keeps the division in floating point, because integer 16 / 9 would give 1.
            // Example: a ratio of about 1.778 makes a 1080 px wide frame about 607 px tall.
            cropImageView.setTargetAspectRatio(16 / 9.0f);//裁切长度
        } else {
            cropImageView.setTargetAspectRatio(1); //裁切方形
        }
        cropImageView.setImageToWrapCropBounds();//适配裁切区域的大小 设置进去
        // Must be set before initTransitionAnim loads the image, or the load results would not
        // reach CropLoadListener.
        cropImageView.setTransformImageListener(transformListener);//加载图片的监听

        initTransitionAnim();//加载图片
    }

    @Override
    public void initData() {
        // The keys match those written by the static starters below. startCrop without a flag
        // omits crop_pic_qa, which gives a square crop.
        if (getIntent() != null) {
            picPath = getIntent().getStringExtra("crop_pic");
            landscapeCrop = getIntent().getBooleanExtra("crop_pic_qa", false);
        }
    }

    public void initTransitionAnim() {
        // picPath must already be set by initData, because new File throws on a null path.
        Uri loadUri = FileUtils.getFileUri(RApplication.getInstance(), new File(picPath));
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only the image size is read and no pixels are allocated.
        // outWidth and outHeight stay -1 when the file cannot be decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picPath, options);

        // Returns before setImageUri, so neither load callback fires for a file that cannot be
        // decoded.
        if (options.outWidth == -1 || options.outHeight == -1) {
            return;
        }
        findViewById(R.id.ucrop_frame).setBackgroundColor(Color.parseColor("#313339"));//设置裁切框背景色
        // Names the output file with the current time to the second, so crops made in different
        // seconds get different files.
        String inputImageName = String.format("IMG_CROP_%s.jpg", new SimpleDateFormat("yyyyMMdd_HH:mm:ss", Locale.getDefault()).format(new Date()));
        try {
            // The first Uri is the image to load. The second is where uCrop writes the crop, which
            // later reaches CropResultCallback.
            cropImageView.setImageUri(loadUri, Uri.fromFile(new File(getFilesDir(), inputImageName)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView(View rootView) {
        // setupCropView at the end uses cropView, so it has to stay after these lookups.
        cropView = findViewById(R.id.crop_view);
        cancelView = findViewById(R.id.iv_crop_cancel);
        sureView = findViewById(R.id.iv_crop_sure);
        findViewById(R.id.ucrop_frame).setBackgroundColor(Color.parseColor("#313339"));//设置裁切框背景色
        cancelView.setOnClickListener(this);
        sureView.setOnClickListener(this);
        setupCropView();//设置裁切的view
    }

    @Override
    public void widgetClick(View v) {
        //点击确认 裁切图片
        if (v.getId() == R.id.iv_crop_sure) {
            cropAndSaveImage();

        } else if (v.getId() == R.id.iv_crop_cancel) {//点击取消图片
            // Cancel sets RESULT_OK without an intent, so the caller receives no crop_pic extra.
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * 设置裁切后文件的 uri
     *
     * @param uri
     * @param aspectRatio
     * @param offsetX
     * @param offsetY
     * @param imageWidth
     * @param imageHeight
     */
    final void setResultUri(Uri uri, float aspectRatio, int offsetX, int offsetY, int imageWidth, int imageHeight) {
    }

    /**
     * 裁切失败对应的操作
     *
     * @param throwable
     */
    final void setResultError(Throwable throwable) {
    }

    /**
     * 裁切区别横屏裁切、方形裁切
     *
     * @param activityHost
     * @param picPath
     */
    public static void startCropForQa(ActivityHost activityHost, String picPath, boolean landscapeCrop) {
        Intent intent = new Intent(activityHost.getContext(), CropActivity.class);
        intent.putExtra("crop_pic", picPath);
        intent.putExtra("crop_pic_qa", landscapeCrop);
        // Both starters use 7878 as the request code, which callers match in onActivityResult.
        activityHost.startActivityForResult(intent, 7878);
    }

    /**
     * 启动 裁切图片，landscapeCrop 为 true 时横屏裁切（同 startCropForQa）
     */
    public static void startCrop(ActivityHost activityHost, String picPath, boolean landscapeCrop) {
        // Same intent as startCropForQa; the flag chooses a 16:9 crop over a square one.
        startCropForQa(activityHost, picPath, landscapeCrop);
    }

    /**
     * 启动 裁切图片
     *
     * @param activityHost
     * @param picPath
     */
    public static void startCrop(ActivityHost activityHost, String picPath) {
        // Leaves out crop_pic_qa, so initData's default of false selects the square crop.
        Intent intent = new Intent(activityHost.getContext(), CropActivity.class);
        intent.putExtra("crop_pic", picPath);
        activityHost.startActivityForResult(intent, 7878);
    }

}
