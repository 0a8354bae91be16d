/*
 * Shows a news post as it will look before publishing and lets the user restyle it before sending.
 * startPreviewActivity packs the post into an Intent, initData unpacks it and hands the same
 * Intent to the presenter, and initContext picks a text-only, single-image or multi-image layout
 * from the photo count. The style dialogs opened in widgetClick feed the update methods, which
 * store four status ints (image, font, alignment, typesetting) and toggle views. The tv_next click
 * passes those ints to the presenter's publish, and the single photo can be cropped in a uCrop
 * overlay.
 */
package com.brisaren.news.activity.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.TransformImageView;
import com.yalantis.ucrop.view.UCropView;
import com.brisaren.base.activity.RBaseActivity;
import com.brisaren.base.application.RApplication;
import com.brisaren.base.common.recycler.decoration.GridSpaceItemDecoration;
import com.brisaren.base.statusbar.StatusBarHelper;
import com.brisaren.base.image.FileUtils;
import com.brisaren.base.log.LogUtils;
import com.brisaren.base.host.ActivityHost;
import com.brisaren.base.widget.edit.text.MentionTextView;
import com.brisaren.base.widget.textview.VerticalTextView;
import com.brisaren.bizbase.model.NewsUserModel;
import com.brisaren.bizbase.model.PhotoSelectModel;
import com.brisaren.bizbase.user.HighlightSpanFormatter;
import com.brisaren.bizbase.user.UserSession;
import com.brisaren.bizbase.photoselect.PhotoSelectAdapter;
import com.brisaren.news.R;
import com.brisaren.news.activity.preview.publish.NewsPublishPresenterImpl;
import com.brisaren.news.activity.preview.contract.NewsPublishView;
import com.brisaren.news.dialog.AlignDialog;
import com.brisaren.news.dialog.FontDialog;
import com.brisaren.news.dialog.PicStyleDialog;
import com.brisaren.news.dialog.TypesettingDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Implements NewsPublishView so the presenter can call back into this screen, for example through
 * closePage.
 */
public class NewsPreviewActivity extends RBaseActivity implements NewsPublishView {

    /**
     * 顶部返回菜单
     */
    private RelativeLayout backTitleLayout;
    private ImageView backIcon;
    private TextView previewButton;
    private TextView nextButton;

    /**
     * 预览header
     */
    private LinearLayout infoTitleLayout;
    private ImageView userIcon;
    private ImageView userIdentityIcon;
    private TextView userNameText;
    private TextView timeText;
    private ImageView exitPreviewIcon;

    /**
     * 预览列表
     */
    private RecyclerView uploadImageList;
    private PhotoSelectAdapter imageAdapter;
    /**
     * Column count for the photo grid that initContext builds when more than six photos are passed
     * in.
     */
    public static int spanCount = 3;
    /**
     * Only used as the starting capacity of photoList2; nothing in this class caps the photo count
     * with it.
     */
    public static int maxSelectCount = 9;

    /**
     * 单图布局
     */
    private FrameLayout typesettingOneLayout;
    private LinearLayout imageLayout;
    /**
     * Three variants of the single-image slot, and exactly one is shown per imageStatus (0, 1, 2
     * in order). loadLocalImages loads the same file into all of them, with srcImageOne
     * circle-cropped.
     */
    ImageView srcImageOne;
    ImageView srcImageTwo;
    ImageView srcImageThree;
    private LinearLayout contentLayoutOne;
    private TextView srcTitleOne;
    private MentionTextView srcContentOne;
    private TextView srcAuthorOne;

    private LinearLayout verticalContentLayoutOne;
    private VerticalTextView verticalContentOne;
    private VerticalTextView verticalTitleOne;

    /**
     * 多图布局
     */
    private FrameLayout typesettingFourLayout;
    private ImageView srcImageFour;

    private LinearLayout contentLayoutFour;
    private TextView srcTitleFour;
    private MentionTextView srcContentFour;
    private LinearLayout verticalContentLayoutFour;
    private VerticalTextView verticalTitleFour;
    private VerticalTextView verticalContentFour;
    private TextView srcAuthorFour;

    /**
     * 底部排版编辑
     */
    private LinearLayout bottomLayout;
    private LinearLayout picEditLayout;
    private LinearLayout fontEditLayout;
    private LinearLayout alignEditLayout;
    private LinearLayout typesettingEditLayout;

    private ImageView picEditIcon;
    private ImageView typesettingEditIcon;
    private TextView picEditText;
    private TextView typesettingEditText;

    private ImageView fontEditIcon;
    private TextView fontEditText;

    private ImageView alignEditIcon;
    private TextView alignEditText;

    private LinearLayout twoImagesLayout;
    private ImageView twoImageOne;
    private ImageView twoImageTwo;

    private LinearLayout threeImagesLayout;
    private ImageView threeImageOne;
    private ImageView threeImageTwo;
    private ImageView threeImageThree;

    private LinearLayout fourImagesLayout;
    private ImageView fourImageOne;
    private ImageView fourImageTwo;
    private ImageView fourImageThree;
    private ImageView fourImageFour;

    private LinearLayout fiveImagesLayout;
    private ImageView fiveImageOne;
    private ImageView fiveImageTwo;
    private ImageView fiveImageThree;
    private ImageView fiveImageFour;
    private ImageView fiveImageFive;

    private LinearLayout sixImagesLayout;
    private ImageView sixImageOne;
    private ImageView sixImageTwo;
    private ImageView sixImageThree;
    private ImageView sixImageFour;
    private ImageView sixImageFive;
    private ImageView sixImageSix;
    /**
     * 图片裁剪
     */
    private RelativeLayout cropLayout;
    private ImageView cropCancelIcon;
    private ImageView cropSureIcon;
    private RelativeLayout contentLayout;


    /**
     * 界面状态设置(や・∀・や)
     */
    int typesettingStatus = 0;
    /**
     * 2 is type_title_system, so the default font is Typeface.DEFAULT.
     */
    int fontStatus = 2;
    /**
     * 1 is gravity_center.
     */
    int alignStatus = 1;
    /**
     * Set to true only when there are no photos; TypesettingDialog receives it in its arguments.
     */
    private boolean onlyContent = false;
    /**
     * 2 matches srcImageThree, which is the variant loadLocalImages forces visible.
     */
    int imageStatus = 2;

    /**
     * 退出发表时的传递参数
     */
    private ArrayList<String> labelNames;
    private boolean isOriginal;
    private boolean isPrivacy;
    private boolean allowEvaluate;
    private ArrayList<Long> labelIds;
    private String qaInfoId;

    private String content;
    private String contentConfig;
    private String title;
    private String author;
    /**
     * Starts as an empty list, so initContext falls into the text-only branch if initData never
     * replaces it; initData may also replace it with null, which initContext handles the same way.
     */
    private ArrayList<PhotoSelectModel> photoList2 = new ArrayList<>(maxSelectCount);

    /**
     * Created lazily by getPresenter and released in onDestroy.
     */
    private NewsPublishPresenterImpl presenter;
    /**
     * Assigned only in the single-photo branch of initContext; loadLocalImages and
     * initTransitionAnim both read it.
     */
    private String localImagePath;

    /**
     * 图片裁剪
     */
    UCropView mUCropView;
    GestureCropImageView mGestureCropImageView;
    private OverlayView mOverlayView;
    /**
     * Built during field initialization with this activity; initCropView attaches it to the crop
     * image view.
     */
    private TransformImageView.TransformImageListener transformListener = new CropLoadListener(this);
    private int cropRequestCode = 4098;
    /**
     * An instance initializer can read defaultCompressFormat, declared below, because static
     * fields are set when the class loads, before any instance exists.
     */
    private Bitmap.CompressFormat mCompressFormat = defaultCompressFormat;
    private int mCompressQuality = 90;
    public static final Bitmap.CompressFormat defaultCompressFormat = Bitmap.CompressFormat.JPEG;
    private boolean cropEnabled = true;


    // 字体对齐方式
    static final int gravity_left = 0;
    static final int gravity_center = 1;
    static final int gravity_right = 2;

    // 单图模板样式
    static final int type_content_all = 0;
    static final int type_content_left = 1;
    static final int type_content_right = 2;
    static final int type_content_none = 3;

    // 界面字体status
    static final int type_title_han_biao_xi_yuan_ti = 0;
    static final int type_title_fang_zheng_lan_ting_xi_hei = 1;
    static final int type_title_system = 2;
    static final int type_title_fang_zheng_lan_ting_xian_hei = 3;
    static final int type_title_si_yuan_song_ti = 4;
    /**
     * One formatter is shared by both MentionTextViews, so mention rendering is the same in both
     * templates.
     */
    private HighlightSpanFormatter parserConverterHolder = new HighlightSpanFormatter();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

    }

    /**
     * Detaching lets the presenter stop calling into a finished activity; nulling the field means
     * a later getPresenter call builds and attaches a fresh one.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

    /**
     * Binds every view by id and registers this activity as click listener for the editing
     * buttons, the preview controls, the crop controls and the three single-image variants. The
     * ids match the branches of widgetClick.
     */
    @Override
    public void initView(View rootView) {

        contentLayout = findViewById(R.id.rl_content);

        // 顶部菜单栏
        backTitleLayout = findViewById(R.id.back_title);
        backIcon = findViewById(R.id.iv_back);
        previewButton = findViewById(R.id.tv_preview);
        nextButton = findViewById(R.id.tv_next);

        // 预览header
        infoTitleLayout = findViewById(R.id.info_title);
        userIcon = findViewById(R.id.user_icon);
        userIdentityIcon = findViewById(R.id.user_identity_icon);
        userNameText = findViewById(R.id.user_name);
        timeText = findViewById(R.id.tv_time);
        exitPreviewIcon = findViewById(R.id.iv_exit_preview);

        //单图
        typesettingOneLayout = findViewById(R.id.fl_typesetting_one);
        imageLayout = findViewById(R.id.image_layout);
        srcImageOne = findViewById(R.id.src_img_one);
        srcImageTwo = findViewById(R.id.src_img_two);
        srcImageThree = findViewById(R.id.src_img_three);
        // Tapping any single-image variant opens the cropper over localImagePath.
        srcImageOne.setOnClickListener(this);
        srcImageTwo.setOnClickListener(this);
        srcImageThree.setOnClickListener(this);
        contentLayoutOne = findViewById(R.id.content_layout_one);
        srcTitleOne =findViewById(R.id.src_title_one);
        srcContentOne = findViewById(R.id.src_content_one);
        srcAuthorOne =findViewById(R.id.src_author_one);
        verticalContentLayoutOne = findViewById(R.id.vertical_content_layout_one);
        verticalContentOne =findViewById(R.id.src_content_vertical_content_one);
        verticalTitleOne =findViewById(R.id.src_content_vertical_title_one);
        // Horizontal text is the starting state; the vertical layouts appear only after
        // switchContentLayout(false).
        verticalContentLayoutOne.setVisibility(View.GONE);

        // 多图
        typesettingFourLayout = findViewById(R.id.fl_typesetting_four);
        srcImageFour = findViewById(R.id.src_img_four);
        contentLayoutFour = findViewById(R.id.content_layout_four);
        srcTitleFour = findViewById(R.id.src_title_four);
        srcContentFour =findViewById(R.id.src_content_four);

        verticalContentLayoutFour = findViewById(R.id.vertical_content_layout_four);
        verticalTitleFour =findViewById(R.id.src_content_vertical_title_four);
        verticalContentFour =findViewById(R.id.src_content_vertical_content_four);
        verticalContentLayoutFour.setVisibility(View.GONE);
        srcAuthorFour = findViewById(R.id.src_author_four);

        // 底部排版布局
        bottomLayout = findViewById(R.id.bottom_layout);
        picEditLayout = findViewById(R.id.ll_pic_edit);
        fontEditLayout = findViewById(R.id.ll_ttf_edit);
        alignEditLayout = findViewById(R.id.ll_align_edit);
        typesettingEditLayout = findViewById(R.id.ll_typesetting_edit);

        picEditIcon = findViewById(R.id.iv_pic_edit);
        typesettingEditIcon = findViewById(R.id.iv_typesetting_edit);
        picEditText = findViewById(R.id.tv_pic_edit);
        typesettingEditText = findViewById(R.id.tv_typesetting_edit);
        fontEditIcon = findViewById(R.id.iv_ttf_edit);
        fontEditText = findViewById(R.id.tv_ttf_edit);
        alignEditIcon = findViewById(R.id.iv_align_edit);
        alignEditText = findViewById(R.id.tv_align_edit);

        // 图片
        twoImagesLayout = findViewById(R.id.img_two_count);
        twoImageOne = findViewById(R.id.iv_multi_two_img_one);
        twoImageTwo = findViewById(R.id.iv_multi_two_img_two);

        threeImagesLayout = findViewById(R.id.img_three_count);
        threeImageOne= findViewById(R.id.iv_multi_three_img_one);
        threeImageTwo = findViewById(R.id.iv_multi_three_img_two);
        threeImageThree = findViewById(R.id.iv_multi_three_img_three);

        fourImagesLayout = findViewById(R.id.img_four_count);
        fourImageOne = findViewById(R.id.iv_multi_four_img_one);
        fourImageTwo = findViewById(R.id.iv_multi_four_img_two);
        fourImageThree= findViewById(R.id.iv_multi_four_img_three);
        fourImageFour= findViewById(R.id.iv_multi_four_img_four);

        fiveImagesLayout = findViewById(R.id.img_five_count);
        fiveImageOne = findViewById(R.id.iv_multi_five_img_one);
        fiveImageTwo= findViewById(R.id.iv_multi_five_img_two);
        fiveImageThree= findViewById(R.id.iv_multi_five_img_three);
        fiveImageFour= findViewById(R.id.iv_multi_five_img_four);
        fiveImageFive= findViewById(R.id.iv_multi_five_img_five);

        sixImagesLayout = findViewById(R.id.img_six_count);
        sixImageOne = findViewById(R.id.iv_multi_six_img_one);
        sixImageTwo= findViewById(R.id.iv_multi_six_img_two);
        sixImageThree= findViewById(R.id.iv_multi_six_img_three);
        sixImageFour= findViewById(R.id.iv_multi_six_img_four);
        sixImageFive= findViewById(R.id.iv_multi_six_img_five);
        sixImageSix= findViewById(R.id.iv_multi_six_img_six);

        // 图片裁剪
        mUCropView = findViewById(R.id.crop_view);
        cropLayout = findViewById(R.id.rl_crop);
        cropCancelIcon = findViewById(R.id.iv_crop_cancel);
        cropSureIcon = findViewById(R.id.iv_crop_sure);

        // Paints the crop frame background; initTransitionAnim sets the same color again each time
        // the cropper opens.
        findViewById(R.id.ucrop_frame).setBackgroundColor(Color.parseColor("#313339"));

        // 控件初始化和监听
        picEditLayout.setOnClickListener(this);
        fontEditLayout.setOnClickListener(this);
        alignEditLayout.setOnClickListener(this);
        typesettingEditLayout.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        previewButton.setOnClickListener(this);
        exitPreviewIcon.setOnClickListener(this);
        cropCancelIcon.setOnClickListener(this);
        cropSureIcon.setOnClickListener(this);
        StatusBarHelper.setColor(NewsPreviewActivity.this, getResources().getColor(R.color.color_f7f7f7));
        StatusBarHelper.setLightMode(this);

        // LinkMovementMethod makes clickable spans from setMentionText react to taps, and the
        // transparent highlight stops a colored box being drawn behind the tapped span.
        srcContentFour.setMovementMethod(LinkMovementMethod.getInstance());
        srcContentFour.setHighlightColor(getResources().getColor(android.R.color.transparent));
        srcContentFour.setParserConverter(parserConverterHolder);

        srcContentOne.setMovementMethod(LinkMovementMethod.getInstance());
        srcContentOne.setHighlightColor(getResources().getColor(android.R.color.transparent));
        srcContentOne.setParserConverter(parserConverterHolder);

        uploadImageList = findViewById(R.id.rl_upload_img);

        // Must come after mUCropView is bound, since initCropView reads its child views.
        initCropView();
    }




    /**
     * Sets up the crop widget. Pinch zoom is allowed up to 10 times, rotation is off, and
     * freestyle mode is disabled, so the frame keeps the target aspect ratio chosen in
     * widgetClick. The image animates back over 500 ms when it no longer covers the frame, and the
     * frame is drawn without a grid.
     */
    private void initCropView() {
        mGestureCropImageView = mUCropView.getCropImageView();
        mGestureCropImageView.setMaxBitmapSize(0);
        mGestureCropImageView.setMaxScaleMultiplier(10);
        mGestureCropImageView.setImageToWrapCropBoundsAnimDuration(500);

        mOverlayView = mUCropView.getOverlayView();
        mOverlayView.setFreestyleCropMode(OverlayView.FREESTYLE_CROP_MODE_DISABLE);

        mGestureCropImageView.setScaleEnabled(true);
        mGestureCropImageView.setRotateEnabled(false);
        mOverlayView.setCircleDimmedLayer(false);
        mOverlayView.setShowCropFrame(true);
        mOverlayView.setCropFrameColor(getResources().getColor(R.color.ucrop_color_default_crop_frame));
        mOverlayView.setCropFrameStrokeWidth(getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_stoke_width));
        mOverlayView.setShowCropGrid(false);
        mGestureCropImageView.setTransformImageListener(transformListener);
    }

    /**
     * Builds and attaches the presenter on first use, so initData and the tv_next click share the
     * same instance until onDestroy.
     */
    public NewsPublishPresenterImpl getPresenter() {
        if (presenter == null) {
            presenter = new NewsPublishPresenterImpl(this);
            presenter.attachView(this);
        }
        return presenter;
    }

    /**
     * Reports RESULT_OK to the screen that started this one through startPreviewActivity with
     * request code 120.
     */
    @Override
    public void closePage() {

        setResult(Activity.RESULT_OK);
        LogUtils.logMessage("关闭当前页面");
        finish();
    }

    /**
     * Dispatches clicks by view id. Each style dialog receives the current status in its Bundle
     * and a listener built around this activity. The preview and exit-preview branches swap the
     * editing chrome for a mock post header, and the image and crop branches drive the cropper.
     */
    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.ll_pic_edit) {// 图片布局
            PicStyleDialog dialog = new PicStyleDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("news_img_status", imageStatus);
            dialog.setArguments(bundle);
            dialog.setListener(new ImageTypeListener(this));
            // Dialogs are shown through the support fragment manager.
            dialog.showDialog(getSupportFragmentManager());

        } else if (v.getId() == R.id.ll_ttf_edit) {// 文字布局设置
            FontDialog dialog = new FontDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("news_ttf_status", fontStatus);
            dialog.setArguments(bundle);
            dialog.setListener(new FontSettingListener(this));
            dialog.showDialog(getSupportFragmentManager());
        } else if (v.getId() == R.id.ll_align_edit) {// 对齐方式设置
            AlignDialog dialog = new AlignDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("news_align_status", alignStatus);
            dialog.setArguments(bundle);
            dialog.setListener(new GravitySettingListener(this));
            dialog.showDialog(getSupportFragmentManager());
        } else if (v.getId() == R.id.ll_typesetting_edit) {// 排版编辑
            TypesettingDialog dialog = new TypesettingDialog();
            Bundle bundle = new Bundle();
            bundle.putBoolean("news_typesetting_only_content", onlyContent);
            bundle.putInt("news_typesetting_status", typesettingStatus);
            dialog.setArguments(bundle);
            dialog.setListener(new EffectSettingListener(this));
            dialog.showDialog(getSupportFragmentManager());
        } else if (v.getId() == R.id.tv_preview) {// 预览模式下UI更改
            backTitleLayout.setVisibility(View.GONE);
            infoTitleLayout.setVisibility(View.VISIBLE);
            exitPreviewIcon.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
            userNameText.setText(UserSession.getUserName());
            // A non-empty icon is loaded as a circle resized to dd_dimen_60px; an empty one falls
            // back to the bundled default avatar.
            if(!TextUtils.isEmpty((UserSession.getIcon()))){
                RequestBuilder<Bitmap> requestOne = Glide.with(this).asBitmap();
                requestOne.apply(
                        RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                                .override(RApplication.getInstance().getResources().getDimensionPixelOffset(com.brisaren.bizbase.R.dimen.dd_dimen_60px)));
                requestOne.load(UserSession.getIcon());
                requestOne.into(userIcon);
            }else {
                userIcon.setImageResource(R.drawable.base_user_default_icon);
            }

            // 身份认证状态
            if(UserSession.getIdentity() == 0){// 普通用户
                userIdentityIcon.setVisibility(View.GONE);
            }else {
                userIdentityIcon.setVisibility(View.VISIBLE);
                if(UserSession.getIdentity() == 1){// 大v
                    userIdentityIcon.setImageResource(R.drawable.biz_spuer_vip);
                }else if(UserSession.getIdentity() == 2){//个人
                    userIdentityIcon.setImageResource(R.drawable.biz_person_certification_icon);
                }else if(UserSession.getIdentity() == 3){//企业
                    userIdentityIcon.setImageResource(R.drawable.biz_enterprise_certification_icon);
                }
            }
            // The time is read once when preview opens and is not refreshed afterwards.
            timeText.setText(getCurrentHourMinute());
        } else if (v.getId() == R.id.tv_next) {// 下一步发送
            // Only the four layout choices are passed here; the presenter received the post
            // contents through readIntent in initData.
            getPresenter().publish(imageStatus, fontStatus, alignStatus, typesettingStatus);
        } else if (v.getId() == R.id.iv_exit_preview) {// 退出预览模式
            // Undoes exactly the four visibility changes made by the tv_preview branch.
            backTitleLayout.setVisibility(View.VISIBLE);
            infoTitleLayout.setVisibility(View.GONE);
            exitPreviewIcon.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.iv_back) {
            // Finishes without setResult, so the caller receives Activity.RESULT_CANCELED.
            finish();
        } else if (v.getId() == R.id.src_img_one) {
            // initTransitionAnim loads the image and reveals the crop overlay first, so the aspect
            // ratio and wrap calls that follow act on the loaded image.
            initTransitionAnim(); // 先重新走一遍截图
            mGestureCropImageView.setTargetAspectRatio(1 / 1);

            //继续进行新的截图
            mGestureCropImageView.setImageToWrapCropBounds();
        } else if (v.getId() == R.id.src_img_two) {
            initTransitionAnim(); // 先重新走一遍截图
            mGestureCropImageView.setTargetAspectRatio(1 / 1);
            mGestureCropImageView.setImageToWrapCropBounds();
        } else if (v.getId() == R.id.src_img_three) {
            initTransitionAnim();
            // 16F / 9F is about 1.778 in float division, giving a frame 16 units wide for every 9
            // units high.
            mGestureCropImageView.setTargetAspectRatio(16F / 9F);// 16:9
            mGestureCropImageView.setImageToWrapCropBounds();
        } else if (v.getId() == R.id.iv_crop_sure) { // 确认裁剪
            // The crop overlay is closed before the asynchronous crop starts; the result then
            // arrives through CropCallback.
            cropLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            cropAndSaveImage();
        } else if (v.getId() == R.id.iv_crop_cancel) {
            // Cancel only swaps the overlays back; nothing is cropped or saved.
            cropLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        }
    }

    private void cropAndSaveImage() {
        // The crop is written as JPEG at quality 90 on a 0 to 100 scale. The result and the
        // failure callbacks both go to the methods below.
        // CropCallback shows the cropped picture and hands it to the presenter as the cover.
        mGestureCropImageView.cropAndSaveImage(mCompressFormat, mCompressQuality, new CropCallback(this));
    }


    final void setResultUri(Uri uri, float resultAspectRatio, int offsetX, int offsetY, int imageWidth, int imageHeight) {
    }
    final void setResultError(Throwable throwable) {

    }

    /**
     * Shows exactly one of the three single-image variants: 0 shows srcImageOne, 1 shows
     * srcImageTwo and 2 shows srcImageThree. Any other value is stored with no view change.
     * imageLayout is forced visible here even when switchImageLayout had hidden it.
     */
    void updateImageStatus(int status) {
        imageStatus = status;
        if(imageStatus == 0){// 图片竖形布局
            imageLayout.setVisibility(View.VISIBLE);
            srcImageOne.setVisibility(View.VISIBLE);
            srcImageTwo.setVisibility(View.GONE);
            srcImageThree.setVisibility(View.GONE);
        }else if(imageStatus == 1){// 图片

            imageLayout.setVisibility(View.VISIBLE);
            srcImageOne.setVisibility(View.GONE);
            srcImageTwo.setVisibility(View.VISIBLE);
            srcImageThree.setVisibility(View.GONE);
        }else if(imageStatus == 2){// 图片

            imageLayout.setVisibility(View.VISIBLE);
            imageLayout.setVisibility(View.VISIBLE);
            srcImageOne.setVisibility(View.GONE);
            srcImageTwo.setVisibility(View.GONE);
            srcImageThree.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 更新文字展示
     */

    private void updateTextViews(){
        // 标题
        if(!TextUtils.isEmpty(title)){
            // Only srcTitleOne has its visibility set here; the other three title views keep the
            // visibility given by switchContentLayout, which runs first in updateEditStatus.
            srcTitleOne.setVisibility(View.VISIBLE);
            srcTitleOne.setText(title);
            srcTitleFour.setText(title);
            verticalTitleOne.setText(title);
            verticalTitleFour.setText(title);
        }else {
            // With no title, all four title views are removed. This runs after
            // switchContentLayout, which would otherwise have made some of them visible again.
            verticalTitleOne.setVisibility(View.GONE);
            verticalTitleFour.setVisibility(View.GONE);
            srcTitleFour.setVisibility(View.GONE);
            srcTitleOne.setVisibility(View.GONE);
        }
        // 正文内容
        if(!TextUtils.isEmpty(content)){
            // All four content views are made visible whatever the orientation. The views of the
            // orientation not in use still stay off screen, because switchContentLayout has
            // already set their parent layout to GONE.
            srcContentOne.setVisibility(View.VISIBLE);
            srcContentFour.setVisibility(View.VISIBLE);
            verticalContentOne.setVisibility(View.VISIBLE);
            verticalContentFour.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(contentConfig)) {
                // With a config string, setMentionText renders the content through the shared
                // parser converter; the vertical views below always get the plain content.
                srcContentOne.setMentionText(content,contentConfig);
                srcContentFour.setMentionText(content,contentConfig);

            }else {
                srcContentOne.setText(content);
                srcContentFour.setText(content);
            }
            verticalContentOne.setText(content);
            verticalContentFour.setText(content);
        }else {
            // INVISIBLE rather than GONE keeps the space the content would take, so the layout
            // does not collapse when the body is empty, unlike title and author.
            srcContentOne.setVisibility(View.INVISIBLE);
            srcContentFour.setVisibility(View.INVISIBLE);
            verticalContentOne.setVisibility(View.INVISIBLE);
            verticalContentFour.setVisibility(View.INVISIBLE);
        }

        // 文章作者
        if(!TextUtils.isEmpty(author)){
            srcAuthorOne.setVisibility(View.VISIBLE);
            // The author is framed by em dashes, so "abc" is shown as "—abc—".
            srcAuthorOne.setText("—"+author+"—");
            srcAuthorFour.setVisibility(View.VISIBLE);
            srcAuthorFour.setText("—"+author+"—");
        }else {
            srcAuthorFour.setVisibility(View.GONE);
            srcAuthorOne.setVisibility(View.GONE);
        }
    }

    // 资源图片加载
    private void loadLocalImages(){
        // Loads localImagePath into all four image views so that switching image style or template
        // needs no new load. srcImageOne is circle-cropped and resized to dd_dimen_380px, while
        // the others load the bitmap unchanged. srcImageThree is made visible to match the default
        // imageStatus of 2.
        srcImageThree.setVisibility(View.VISIBLE);
        RequestBuilder<Bitmap> requestOne = Glide.with(this).asBitmap() ;
        requestOne.apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                .override(getResources().getDimensionPixelOffset(R.dimen.dd_dimen_380px)));
        requestOne.load(localImagePath);
        requestOne.into(srcImageOne);

        RequestBuilder<Bitmap> requestTwo = Glide.with(this).asBitmap() ;
        requestTwo.load(localImagePath);
        requestTwo.into(srcImageTwo);

        RequestBuilder<Bitmap> requestThree = Glide.with(this).asBitmap() ;
        requestThree.load(localImagePath);
        requestThree.into(srcImageThree);

        RequestBuilder<Bitmap> requestFour = Glide.with(this).asBitmap() ;
        requestFour.load(localImagePath);
        requestFour.into(srcImageFour);

    }

    /**
     * 处理单图/多图布局隐藏
     */
    private void switchTypesettingLayout(boolean isOne){
        // true shows the single-image template and false the multi-image template, and the other
        // template is always hidden.
        if(isOne){
            typesettingOneLayout.setVisibility(View.VISIBLE);
            typesettingFourLayout.setVisibility(View.GONE);
        }else {
            typesettingOneLayout.setVisibility(View.GONE);
            typesettingFourLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 处理横向/竖线文本
     * @param isHorizontal
     */
    private void switchContentLayout(boolean isHorizontal){
        // Toggles between the horizontal and vertical text layouts in both templates at once, so a
        // later template switch already has the right orientation.
        if(isHorizontal){
            contentLayoutOne.setVisibility(View.VISIBLE);
            srcTitleOne.setVisibility(View.VISIBLE);
            srcContentOne.setVisibility(View.VISIBLE);
            verticalContentLayoutOne.setVisibility(View.GONE);
            verticalContentOne.setVisibility(View.GONE);
            verticalTitleOne.setVisibility(View.GONE);

            contentLayoutFour.setVisibility(View.VISIBLE);
            srcTitleFour.setVisibility(View.VISIBLE);
            srcContentFour.setVisibility(View.VISIBLE);
            verticalContentLayoutFour.setVisibility(View.GONE);
            verticalContentFour.setVisibility(View.GONE);
            verticalTitleFour.setVisibility(View.GONE);

        }else {
            verticalContentLayoutOne.setVisibility(View.VISIBLE);
            verticalContentOne.setVisibility(View.VISIBLE);
            verticalTitleOne.setVisibility(View.VISIBLE);
            contentLayoutOne.setVisibility(View.GONE);
            srcContentOne.setVisibility(View.GONE);
            srcTitleOne.setVisibility(View.GONE);

            contentLayoutFour.setVisibility(View.GONE);
            srcTitleFour.setVisibility(View.GONE);
            srcContentFour.setVisibility(View.GONE);
            verticalContentLayoutFour.setVisibility(View.VISIBLE);
            verticalContentFour.setVisibility(View.VISIBLE);
            verticalTitleFour.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 处理文字颜色
     * @param isOnlyContent
     */
    private void updateTextColors(boolean  isOnlyContent){
        // true paints all ten text views white and false paints them color_2a2a2a.
        // updateEditStatus passes true only for type_content_right and type_content_none.
        if(isOnlyContent){
            // 如果是文字背景的话，则均为白色
            srcContentOne.setTextColor(getResources().getColor(R.color.white));
            srcContentFour.setTextColor(getResources().getColor(R.color.white));
            srcTitleOne.setTextColor(getResources().getColor(R.color.white));
            srcTitleFour.setTextColor(getResources().getColor(R.color.white));
            srcAuthorFour.setTextColor(getResources().getColor(R.color.white));
            srcAuthorOne.setTextColor(getResources().getColor(R.color.white));
            verticalContentOne.setTextColor(getResources().getColor(R.color.white));
            verticalTitleOne.setTextColor(getResources().getColor(R.color.white));
            verticalContentFour.setTextColor(getResources().getColor(R.color.white));
            verticalTitleFour.setTextColor(getResources().getColor(R.color.white));
        }else {
            // 如果不是文字背景的话，则均为深灰色
            srcContentOne.setTextColor(getResources().getColor(R.color.color_2a2a2a));
            srcContentFour.setTextColor(getResources().getColor(R.color.color_2a2a2a));
            srcTitleOne.setTextColor(getResources().getColor(R.color.color_2a2a2a));
            srcTitleFour.setTextColor(getResources().getColor(R.color.color_2a2a2a));
            srcAuthorFour.setTextColor(getResources().getColor(R.color.color_2a2a2a));
            srcAuthorOne.setTextColor(getResources().getColor(R.color.color_2a2a2a));
            verticalContentOne.setTextColor(getResources().getColor(R.color.color_2a2a2a));
            verticalTitleOne.setTextColor(getResources().getColor(R.color.color_2a2a2a));
            verticalTitleFour.setTextColor(getResources().getColor(R.color.color_2a2a2a));
            verticalContentFour.setTextColor(getResources().getColor(R.color.color_2a2a2a));
        }
    }

    /**
     * Applies one typesetting choice. type_content_all shows the single template with horizontal
     * text. type_content_left shows it with vertical text and disables alignment.
     * type_content_right shows the multi template with horizontal text and disables image style.
     * type_content_none uses the multi template with vertical text and disables both. The last two
     * also switch to white text. Any other value only stores the status and refreshes the text.
     */
    void updateEditStatus(int type){
        typesettingStatus = type;
        if(typesettingStatus == type_content_all){
            switchTypesettingLayout(true);// 显示单图
            switchContentLayout(true);// 文本横向

            switchImageLayout(true);
            picEditLayout.setEnabled(true);
            picEditIcon.setEnabled(true);
            picEditText.setEnabled(true);


            alignEditLayout.setEnabled(true);
            alignEditIcon.setEnabled(true);
            alignEditText.setEnabled(true);
            updateTextColors(false);
        }else if(typesettingStatus == type_content_left){
            switchTypesettingLayout(true);// 显示单图
            switchContentLayout(false);// 文本变竖向

            switchImageLayout(true);
            picEditLayout.setEnabled(true);
            picEditIcon.setEnabled(true);
            picEditText.setEnabled(true);


            alignEditLayout.setEnabled(false);
            alignEditIcon.setEnabled(false);
            alignEditText.setEnabled(false);
            updateTextColors(false);
        }else if(typesettingStatus == type_content_right){
            switchTypesettingLayout(false);// 显示多图布局
            switchContentLayout(true);// 文本变为横向

            switchImageLayout(false);
            picEditLayout.setEnabled(false);
            picEditIcon.setEnabled(false);
            picEditText.setEnabled(false);

            alignEditLayout.setEnabled(true);
            alignEditIcon.setEnabled(true);
            alignEditText.setEnabled(true);
            updateTextColors(true);
        }else if(typesettingStatus == type_content_none){
            switchTypesettingLayout(false);
            switchContentLayout(false);

            switchImageLayout(false);
            picEditLayout.setEnabled(false);
            picEditIcon.setEnabled(false);
            picEditText.setEnabled(false);

            alignEditLayout.setEnabled(false);
            alignEditIcon.setEnabled(false);
            alignEditText.setEnabled(false);
            updateTextColors(true);
        }

        // Must run last: switchContentLayout makes titles and content visible, and updateTextViews
        // then hides the ones whose text is empty.
        updateTextViews();
    }

    /**
     * Changes gravity only on the two horizontal content views; titles, authors and the vertical
     * views keep their own alignment.
     */
    void updateAlignStatus(int type){
        alignStatus = type;
        if(alignStatus == gravity_left){
            srcContentOne.setGravity(Gravity.LEFT);
            srcContentFour.setGravity(Gravity.LEFT);
        }else if(alignStatus == gravity_center){
            srcContentOne.setGravity(Gravity.CENTER);
            srcContentFour.setGravity(Gravity.CENTER);

        }else if(alignStatus == gravity_right){
            srcContentOne.setGravity(Gravity.RIGHT);
            srcContentFour.setGravity(Gravity.RIGHT);
        }
    }


    /**
     * 切换单图/多图的图片显示
     */
    private void switchImageLayout(boolean isOneImage){
        // true shows the image row of the single template and false shows the one image of the
        // multi template; both hold the same file from loadLocalImages.
        if(isOneImage){
            imageLayout.setVisibility(View.VISIBLE);
            srcImageFour.setVisibility(View.GONE);
        }else {
            imageLayout.setVisibility(View.GONE);
            srcImageFour.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each call builds a new Typeface from the asset file mapped to the status. createFromAsset
     * throws if the file is absent from assets. A value outside 0 to 4 is stored with no change.
     */
    void updateFontStatus(int type){
        fontStatus = type;
        if(fontStatus == type_title_han_biao_xi_yuan_ti){
            updateFont(Typeface.createFromAsset(getAssets(), "han_biao_xi_yuan_ti.ttf"));
        }else if(fontStatus == type_title_fang_zheng_lan_ting_xi_hei){
            updateFont(Typeface.createFromAsset(getAssets(), "fang_zheng_lan_ting_xi_hei.ttf"));
        }else if(fontStatus == type_title_system){
            updateFont(Typeface.DEFAULT);
        }else if(fontStatus == type_title_fang_zheng_lan_ting_xian_hei){
            updateFont(Typeface.createFromAsset(getAssets(), "fang_zheng_lan_ting_kan_hei.ttf"));
        }else if(fontStatus == type_title_si_yuan_song_ti){
            updateFont(Typeface.createFromAsset(getAssets(), "si_yuan_song_ti.ttf"));
        }
    }

    /**
     * Applies the font to the ten text views of both templates, so switching template keeps the
     * chosen font.
     */
    private void updateFont(Typeface font){
        srcTitleOne.setTypeface(font);
        srcTitleFour.setTypeface(font);
        srcContentOne.setTypeface(font);
        srcContentFour.setTypeface(font);
        srcAuthorOne.setTypeface(font);
        srcAuthorFour.setTypeface(font);
        verticalContentFour.setTypeface(font);
        verticalContentOne.setTypeface(font);
        verticalTitleFour.setTypeface(font);
        verticalTitleOne.setTypeface(font);
    }

    /**
     * Picks the starting layout from the photo count and enables or disables the editing buttons.
     * It reads photoList2, title, content and author, so it must run after initData has filled
     * them and after initView has bound the views. For example, 8 photos take the grid branch with
     * 3 columns in 3 rows, 4 photos take the fixed four-slot layout, and 1 photo takes the
     * cropable single-image layout.
     */
    @Override
    public void initContext(Context context) {
        // 图片为空/只有文字的情况，隐藏
        if(photoList2 == null||photoList2.size() ==0){
            // With no photos, image style and typesetting are disabled, while font and alignment
            // keep their enabled state.
            onlyContent = true;
            showTextOnlyLayout();
            updateTextViews();
            picEditLayout.setEnabled(false);
            picEditIcon.setEnabled(false);
            picEditText.setEnabled(false);

            typesettingEditIcon.setEnabled(false);
            typesettingEditText.setEnabled(false);
            typesettingEditLayout.setEnabled(false);
        }else if(photoList2.size() > 1){
            // 多图界面
            typesettingFourLayout.setVisibility(View.GONE);
            typesettingOneLayout.setVisibility(View.VISIBLE);
            imageLayout.setVisibility(View.GONE);
            if(photoList2.size() > 6){
                // Above six photos a read-only grid replaces the fixed layouts: its max count
                // equals the list size and delete buttons are hidden.
                uploadImageList.setVisibility(View.VISIBLE);
                GridLayoutManager mGriddManager = new GridLayoutManager(this, spanCount);
                uploadImageList.setLayoutManager(mGriddManager);
                GridSpaceItemDecoration.Builder builder = new GridSpaceItemDecoration.Builder(this);
                // Gaps of dd_dimen_8px go between cells only, not on the grid's outer edges.
                builder.setSpace((int) this.getResources().getDimension(R.dimen.dd_dimen_8px));
                builder.setIncludeEdge(false);
                GridSpaceItemDecoration dividerItemDecoration = builder.build();
                uploadImageList.addItemDecoration(dividerItemDecoration);
                imageAdapter = new PhotoSelectAdapter(this);
                imageAdapter.setMaxCount(photoList2.size());
                imageAdapter.setShowDelete(false);
                uploadImageList.setAdapter(imageAdapter);
                imageAdapter.setData(photoList2);
            // 设置不同图片对应个数的加载
            }else if(photoList2.size() == 2){
                // 两张图片的加载
                twoImagesLayout.setVisibility(View.VISIBLE);
                RequestBuilder<Bitmap> requestOne = Glide.with(this).asBitmap() ;
                requestOne.load(photoList2.get(0).getLoadPath());
                requestOne.into(twoImageOne);

                RequestBuilder<Bitmap> requestTwo = Glide.with(this).asBitmap() ;
                requestTwo.load(photoList2.get(1).getLoadPath());
                requestTwo.into(twoImageTwo);

            }else if(photoList2.size() == 3){
                threeImagesLayout.setVisibility(View.VISIBLE);
                RequestBuilder<Bitmap> requestOne = Glide.with(this).asBitmap() ;
                requestOne.load(photoList2.get(0).getLoadPath());
                requestOne.into(threeImageOne);

                RequestBuilder<Bitmap> requestTwo = Glide.with(this).asBitmap() ;
                requestTwo.load(photoList2.get(1).getLoadPath());
                requestTwo.into(threeImageTwo);

                RequestBuilder<Bitmap> requestThree = Glide.with(this).asBitmap() ;
                requestThree.load(photoList2.get(2).getLoadPath());
                requestThree.into(threeImageThree);

            }else if(photoList2.size() == 4){
                fourImagesLayout.setVisibility(View.VISIBLE);
                RequestBuilder<Bitmap> requestOne = Glide.with(this).asBitmap() ;
                requestOne.load(photoList2.get(0).getLoadPath());
                requestOne.into(fourImageOne);

                RequestBuilder<Bitmap> requestTwo = Glide.with(this).asBitmap() ;
                requestTwo.load(photoList2.get(1).getLoadPath());
                requestTwo.into(fourImageTwo);

                RequestBuilder<Bitmap> requestThree = Glide.with(this).asBitmap() ;
                requestThree.load(photoList2.get(2).getLoadPath());
                requestThree.into(fourImageThree);

                RequestBuilder<Bitmap> requestFour = Glide.with(this).asBitmap() ;
                requestFour.load(photoList2.get(3).getLoadPath());
                requestFour.into(fourImageFour);

            }else if(photoList2.size() == 5){
                fiveImagesLayout.setVisibility(View.VISIBLE);
                RequestBuilder<Bitmap> requestOne = Glide.with(this).asBitmap() ;
                requestOne.load(photoList2.get(0).getLoadPath());
                requestOne.into(fiveImageOne);

                RequestBuilder<Bitmap> requestTwo = Glide.with(this).asBitmap() ;
                requestTwo.load(photoList2.get(1).getLoadPath());
                requestTwo.into(fiveImageTwo);

                RequestBuilder<Bitmap> requestThree = Glide.with(this).asBitmap() ;
                requestThree.load(photoList2.get(2).getLoadPath());
                requestThree.into(fiveImageThree);

                RequestBuilder<Bitmap> requestFour = Glide.with(this).asBitmap() ;
                requestFour.load(photoList2.get(3).getLoadPath());
                requestFour.into(fiveImageFour);

                RequestBuilder<Bitmap> requestFive = Glide.with(this).asBitmap() ;
                requestFive.load(photoList2.get(4).getLoadPath());
                requestFive.into(fiveImageFive);
            }else if(photoList2.size() == 6){
                sixImagesLayout.setVisibility(View.VISIBLE);
                RequestBuilder<Bitmap> requestOne = Glide.with(this).asBitmap() ;
                requestOne.load(photoList2.get(0).getLoadPath());
                requestOne.into(sixImageOne);

                RequestBuilder<Bitmap> requestTwo = Glide.with(this).asBitmap() ;
                requestTwo.load(photoList2.get(1).getLoadPath());
                requestTwo.into(sixImageTwo);

                RequestBuilder<Bitmap> requestThree = Glide.with(this).asBitmap() ;
                requestThree.load(photoList2.get(2).getLoadPath());
                requestThree.into(sixImageThree);
                RequestBuilder<Bitmap> requestFour = Glide.with(this).asBitmap() ;
                requestFour.load(photoList2.get(3).getLoadPath());
                requestFour.into(sixImageFour);
                RequestBuilder<Bitmap> requestFive = Glide.with(this).asBitmap() ;
                requestFive.load(photoList2.get(4).getLoadPath());
                requestFive.into(sixImageFive);
                RequestBuilder<Bitmap> requestSix = Glide.with(this).asBitmap() ;
                requestSix.load(photoList2.get(5).getLoadPath());
                requestSix.into(sixImageSix);

            }
            // With several photos, image style and typesetting are disabled and their labels
            // greyed to color_CCCCCC, so only font and alignment can change.
            updateTextViews();
            typesettingEditLayout.setEnabled(false);
            picEditIcon.setEnabled(false);
            typesettingEditIcon.setEnabled(false);
            picEditText.setEnabled(false);
            picEditText.setTextColor(getResources().getColor(R.color.color_CCCCCC));
            typesettingEditText.setTextColor(getResources().getColor(R.color.color_CCCCCC));
            typesettingEditText.setEnabled(false);
            picEditLayout.setEnabled(false);
            // 判断是否为文本，如果为文字类型统一，则字体，对齐方式可以点击，排版编辑不可以

            if(TextUtils.isEmpty(title)&&TextUtils.isEmpty(content)&&TextUtils.isEmpty(author)){
                fontEditIcon.setEnabled(false);
                fontEditText.setEnabled(false);
                fontEditLayout.setEnabled(false);
                alignEditIcon.setEnabled(false);
                alignEditText.setEnabled(false);
                alignEditLayout.setEnabled(false);

            }else {
                fontEditIcon.setEnabled(true);
                fontEditText.setEnabled(true);
                fontEditLayout.setEnabled(true);
                alignEditIcon.setEnabled(true);
                alignEditText.setEnabled(true);
                alignEditLayout.setEnabled(true);
            }

        }else{
            // The only branch that sets localImagePath, so cropping and loadLocalImages work only
            // for a single photo.
            localImagePath =  photoList2.get(0).getLoadPath();
            showSingleImageLayout();// 显示单图布局
            updateTextViews();// 显示文本
            loadLocalImages();// 加载图片
            picEditIcon.setEnabled(true);
            picEditText.setEnabled(true);
            picEditLayout.setEnabled(true);
            // 没有任何文本时，字体、对齐方式和排版编辑都不可点击

            if(TextUtils.isEmpty(title)&&TextUtils.isEmpty(content)&&TextUtils.isEmpty(author)){
                fontEditIcon.setEnabled(false);
                fontEditText.setEnabled(false);
                fontEditLayout.setEnabled(false);
                alignEditIcon.setEnabled(false);
                alignEditText.setEnabled(false);
                alignEditLayout.setEnabled(false);

                typesettingEditIcon.setEnabled(false);
                typesettingEditText.setEnabled(false);
                typesettingEditLayout.setEnabled(false);
            }else {
                fontEditIcon.setEnabled(true);
                fontEditText.setEnabled(true);
                fontEditLayout.setEnabled(true);
                alignEditIcon.setEnabled(true);
                alignEditText.setEnabled(true);
                alignEditLayout.setEnabled(true);

                typesettingEditIcon.setEnabled(true);
                typesettingEditText.setEnabled(true);
                typesettingEditLayout.setEnabled(true);
            }
        }
    }

    /**
     * Copies the post fields from the launching Intent using the keys written by
     * startPreviewActivity. Missing string and list extras become null, allowEvaluate defaults to
     * true and the other two flags to false. The same Intent then goes to the presenter.
     */
    @Override
    public void initData() {
        if(getIntent()!=null){
            photoList2 = (ArrayList<PhotoSelectModel>) getIntent().getSerializableExtra("news_img_list");// 图片类型
            title = getIntent().getStringExtra("news_title");// 新闻标题
            content = getIntent().getStringExtra("news_content");// 新闻内容
            contentConfig = getIntent().getStringExtra("news_content_config");// 文本配置
            author = getIntent().getStringExtra("news_author");//　作者内容
            labelIds = (ArrayList<Long>) getIntent().getSerializableExtra("news_label");//  标签id
            labelNames = (ArrayList<String>) getIntent().getSerializableExtra("news_label_str");//  标签名称
            isOriginal = getIntent().getBooleanExtra("news_is_original", false);//   是否原创
            isPrivacy = getIntent().getBooleanExtra("news_is_privacy", false);//    是否私密
            allowEvaluate = getIntent().getBooleanExtra("news_allow_evaluate", true);//允许评论
            qaInfoId = getIntent().getStringExtra("qa_info_id");//Q&A Id

        }
        getPresenter().readIntent(getIntent());
    }

    /**
     * Launches the preview with request code 120, and closePage answers that request with
     * RESULT_OK. The extra keys must match those read in initData; news_at_users is not read
     * there, and it reaches the presenter only through readIntent.
     */
    public static void startPreviewActivity(ActivityHost host,
                                            String qaInfoId,
                                            ArrayList<PhotoSelectModel> photoSelectList,
                                            String title,
                                            String content,
                                            String contentConfig,// 正文的文本配置
                                            String author,
                                            ArrayList<Long> labelId,
                                            ArrayList<String> labelStr,
                                            boolean isOriginal,
                                            boolean isPrivacy,
                                            boolean allowEvaluate,
                                            ArrayList<NewsUserModel> atUserList){

        Intent intent = new Intent(host.getContext(), NewsPreviewActivity.class);
        intent.putExtra("qa_info_id", qaInfoId);
        intent.putExtra("news_img_list",photoSelectList);
        intent.putExtra("news_title",title);
        intent.putExtra("news_content",content);
        intent.putExtra("news_content_config",contentConfig);
        intent.putExtra("news_author",author);
        intent.putExtra("news_label",labelId);
        intent.putExtra("news_label_str",labelStr);
        intent.putExtra("news_is_original",isOriginal);
        intent.putExtra("news_is_privacy",isPrivacy);
        intent.putExtra("news_allow_evaluate",allowEvaluate);
        intent.putExtra("news_at_users",atUserList);
        host.startActivityForResult(intent,120);
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_publish_preview_activity_layout;
    }

    /**
     * Opens the cropper on localImagePath. Decoding only the bounds checks that the file is a
     * readable image without loading its pixels. BitmapFactory sets outWidth and outHeight to -1
     * when decoding fails, and in that case the crop overlay stays hidden.
     */
    public void initTransitionAnim() {
        Uri getUri = FileUtils.getFileUri(RApplication.getInstance(),new File(localImagePath));
        // 只解码图片尺寸，校验图片是否有效
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(localImagePath, options);
        if (options.outWidth != -1 && options.outHeight != -1) {
            cropLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            findViewById(R.id.ucrop_frame).setBackgroundColor(Color.parseColor("#313339"));
            // The cropped copy is named IMG_CROP_ plus a yyyyMMdd_HH:mm:ss timestamp with a .jpg
            // extension, inside the app's private files directory.
            String outputFileName = String.format("IMG_CROP_%s.jpg", new SimpleDateFormat("yyyyMMdd_HH:mm:ss", Locale.getDefault()).format(new Date()));
            try {
                Uri destinationFile = Uri.fromFile(new File(getFilesDir(), outputFileName));
                // setImageUri can throw; the exception is only printed, and the crop overlay shown
                // above stays on screen.
                mGestureCropImageView.setImageUri(getUri, destinationFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Formats the device's current time as 24-hour HH:mm, so 9:05 in the evening becomes "21:05".
     */
    public static String getCurrentHourMinute() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String hourMinute = sdf.format(calendar.getTime());
        return hourMinute;
    }

    /**
     * A static nested class, so it holds the activity only through the explicit field passed to
     * its constructor.
     */
    static class CropLoadListener implements TransformImageView.TransformImageListener {

        NewsPreviewActivity cropActivity;
        public CropLoadListener(NewsPreviewActivity preview) {
            this.cropActivity = preview;
        }



        @Override
        public void onRotate(float currentAngle) {
        }

        @Override
        public void onScale(float currentScale) {
        }

        @Override
        public void onLoadComplete() {

        }

        @Override
        public void onLoadFailure(@NonNull Exception e) {

        }
    }

    /**
     * Leaves only the text of the single template on screen: image row, multi template and photo
     * grid are hidden.
     */
    private void showTextOnlyLayout(){
        imageLayout.setVisibility(View.GONE);
        typesettingFourLayout.setVisibility(View.GONE);
        typesettingOneLayout.setVisibility(View.VISIBLE);
        uploadImageList.setVisibility(View.GONE);
    }

    /**
     * Same as showTextOnlyLayout except that the single image row is shown.
     */
    private void showSingleImageLayout(){
        imageLayout.setVisibility(View.VISIBLE);
        typesettingFourLayout.setVisibility(View.GONE);
        typesettingOneLayout.setVisibility(View.VISIBLE);
        uploadImageList.setVisibility(View.GONE);
    }

}
