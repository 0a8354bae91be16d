/*
 * Builds a share image offscreen and saves it as a file. fillData binds a LongPictureInfo into an
 * inflated layout that is never attached to this view, writes a QR code for the detail URL, then
 * either renders at once or downloads the images one by one through Glide and BitmapLoadTarget.
 * BitmapLoadTarget appends each bitmap to the shared bitmaps list and calls loadImages for the
 * next one. renderAndExport puts those bitmaps into the picture slots, lays the layout out at
 * screen width with free height, draws it onto a white bitmap, saves it with BitmapFileSaver and
 * reports the path or a failure to the listener.
 */
package com.brisaren.bizbase.biz.share.longpicture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.brisaren.base.application.RApplication;
import com.brisaren.base.device.NumberUtils;
import com.brisaren.base.device.StringUtils;
import com.brisaren.base.utils.BaseTextUtils;
import com.brisaren.base.widget.CenteredImageSpan;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.biz.share.widget.FourPictureContainerView;
import com.brisaren.bizbase.biz.share.widget.ThreePictureContainerView;
import com.brisaren.bizbase.biz.share.widget.TwoPictureContainerView;
import com.brisaren.bizbase.share.QrCodes;
import com.brisaren.bizbase.store.adapter.StoreRatingAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import per.wsj.library.AndRatingBar;

public class LongPictureHelper extends LinearLayout {

    private final String logTag = "liu";

    private Context context;

    private ImageView onePictureView;

    private ImageView pictureOneView;
    private ImageView pictureTwoView;
    private ImageView pictureThreeView;
    private ImageView pictureFourView;
    private TextView remainCountText;

    private ImageView userIconView;
    private TextView userNameText;

    private ImageView userIdentityIconView;

    private TextView storeNameText;

    private TextView publishTimeText;

    private TextView qaTitleText;

    private AndRatingBar ratingBar;

    private RecyclerView ratingListView;

    private View commentScoreLayout;

    private TextView commentIdentityText;

    private StoreRatingAdapter ratingAdapter;

    private View shareCanvasView;

    private LinearLayout imagesLayout;

    private LinearLayout qaTitleLayout;

    private ImageView qrCodeView;

    private TextView appInfoText;

    private View appInfoLayout;

    private TextView contentText;
    
    private TextView titleText;

    private List<String> imageUrls;

    private LongPictureInfo info;
    /**
     * Appended to by BitmapLoadTarget in download order, which is why it is package-private;
     * renderAndExport reads it by index to fill slots.
     */
    List<Bitmap> bitmaps = new ArrayList<>();
    private AtomicInteger loadCounter = new AtomicInteger(0);

    private LongPictureCallback listener;

    /**
     * Number of picture slots picked in fillData: the URL count capped at 4, so 6 URLs give 4.
     */
    private int imageCount = 1;

    private View contentLayout ;

    private TextView fileNameText;

    
    /**
     * onSuccess gets the path returned by BitmapFileSaver. onFailure is called when that path
     * is empty or saving throws.
     */
    public interface LongPictureCallback{

        void onSuccess(String longPicturePath);

        void onFailure();
    }

    public LongPictureHelper(Context context) {
        super(context);
        initView(context);
    }

    public LongPictureHelper(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LongPictureHelper(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Call this before fillData. When there are no images, fillData renders and reports
     * synchronously, so a listener set afterwards misses the result.
     */
    public void setListener(LongPictureCallback listener){
        this.listener = listener;
    }

    /**
     * Fills every section of the layout from info, then starts loading images or renders right
     * away. The result comes only through the listener, and it may arrive before this method
     * returns.
     */
    public void fillData(LongPictureInfo info){

        this.info = info;

        // When secret is 1 the default icon is used even if a URL exists. Otherwise Glide loads
        // the URL circle-cropped and capped at the 60px dimension.
        if(!TextUtils.isEmpty(this.info.getUserIconUrl()) && info.getSecret()!=1){
            RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap();
            builder.apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()).override(RApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dd_dimen_60px)));
            //设置数据
            builder.load(this.info.getUserIconUrl());
            //赋值
            builder.into(userIconView);
        }else{
            userIconView.setImageResource(R.drawable.base_user_default_icon);
        }

        // The badge is hidden for identity type 0 or a secret user. Types 1, 2 and 3 each select
        // their own drawable.
        if(this.info.getIdentityType() == 0 || info.getSecret()==1 ){
            userIdentityIconView.setVisibility(View.GONE);
        }else{
            userIdentityIconView.setVisibility(View.VISIBLE);
            if(this.info.getIdentityType() == 1){
                userIdentityIconView.setImageResource(R.drawable.biz_spuer_vip);
            }else if(this.info.getIdentityType() == 2 ){
                userIdentityIconView.setImageResource(R.drawable.biz_person_certification_icon);
            }else if(this.info.getIdentityType() == 3){
                userIdentityIconView.setImageResource(R.drawable.biz_enterprise_certification_icon);
            }
        }


        // A secret user shows a fixed string and keeps the layout's text colour. Otherwise vip 1
        // selects one colour and any other value selects the other.
        if(info.getSecret()==1){
            userNameText.setText(context.getString(R.string.store_comment_secret_user));
        }else{
            userNameText.setText(this.info.getUserName());

            if(this.info.getVip()==1){
                userNameText.setTextColor(context.getResources().getColor(R.color.color_fa6400));
            }else{
                userNameText.setTextColor(context.getResources().getColor(R.color.color_2a2a2a));
            }
        }

        // The score section is shown only for a non-empty score list; otherwise it keeps the
        // visibility set in the layout. The average is a string parsed to a float by NumberUtils
        // for the rating bar.
        if (info.getScoreItemList() != null && !info.getScoreItemList().isEmpty()) {
            commentScoreLayout.setVisibility(VISIBLE);
            if(info.getMallScoreType() == 1){
                commentIdentityText.setText(context.getResources().getString(R.string.store_businessman_comment_rating));
            }else if(info.getMallScoreType() == 2){
                commentIdentityText.setText(context.getResources().getString(R.string.store_expert_comment_rating));
            }

            ratingBar.setRating(NumberUtils.parseFloat(info.getMallAvgScore()));
            ratingAdapter.setNewData(info.getScoreItemList());
        }
        
        publishTimeText.setText(this.info.getPublishTime());

        // The block hides only when both title and content are empty. Otherwise title and content
        // each hide on their own when empty.
        if(StringUtils.isEmpty(this.info.getTitle()) && StringUtils.isEmpty(this.info.getContent())){
            //都没有不显示
            contentLayout.setVisibility(View.GONE);
        }else{
            contentLayout.setVisibility(View.VISIBLE);

            titleText.setText(this.info.getTitle());
            titleText.setVisibility(StringUtils.isEmpty(this.info.getTitle())?GONE:VISIBLE);
            // An info type of 8 in either field hides the body text, even when content is present.
            if(this.info.getInfoType()==8 || this.info.getOriginalInfoType()==8){
                contentText.setVisibility(GONE);
            }else{
                contentText.setText(this.info.getContent());
                contentText.setVisibility(StringUtils.isEmpty(this.info.getContent())?GONE:VISIBLE);
            }
        }

        if(!StringUtils.isEmpty(this.info.getStoreName())){
            // The store name is put into the string template and then passed through
            // BaseTextUtils.toDisplayText.
            String storeName = String.format(context.getString(R.string.comment_store), this.info.getStoreName());
            storeNameText.setText(BaseTextUtils.toDisplayText(storeName));
            storeNameText.setVisibility(VISIBLE);
        }else{
            storeNameText.setVisibility(GONE);
        }

        if(!StringUtils.isEmpty(this.info.getQaTitle())){
            qaTitleLayout.setVisibility(View.VISIBLE);
            // The "#" is prepended so that createLinkSpan has a first character for its icon span
            // to cover.
            qaTitleText.setText(createLinkSpan("#" + this.info.getQaTitle()));
        }else{
            qaTitleLayout.setVisibility(LinearLayout.GONE);
        }

        if(!StringUtils.isEmpty(this.info.getFileName())){
            fileNameText.setVisibility(VISIBLE);
            fileNameText.setText(this.info.getFileName());
        }else {
            fileNameText.setVisibility(GONE);
        }

        // The QR code is a 60dp square. The file name is fixed, so each call overwrites the same
        // file. If no bitmap comes back, the view keeps its previous image.
        int qrCodeSize = ScreenUtil.dp2px(60.0F);
        int qrCodeHeight = ScreenUtil.dp2px(60.0F);
        String directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/bc_share/";
        // QrCodes writes the code as a JPEG file, so it gets a file in that folder.
        new File(directory).mkdirs();
        Bitmap bitmapQrCode = QrCodes.generateQrCode(this.info.getDetailUrl(), qrCodeSize, qrCodeHeight , directory + "qr_code.jpg");
        if (bitmapQrCode != null) qrCodeView.setImageBitmap(bitmapQrCode);

        // clearLogo hides both the app info block and its text.
        appInfoLayout.setVisibility(this.info.getClearLogo()? GONE : VISIBLE);
        appInfoText.setVisibility(this.info.getClearLogo()? GONE : VISIBLE);

        imageUrls = this.info.getImageList();
        // A null or empty list takes the no-image path. Sizes 1 to 3 pick a matching container,
        // and 4 or more use the four-slot container plus a remaining count. The added containers
        // are looked up through shareCanvasView, which works because imagesLayout sits inside it.
        if(imageUrls!=null && imageUrls.size()!=0){
            imagesLayout.setVisibility(VISIBLE);
            imageCount = imageUrls.size();
            if(imageUrls.size() == 1){
                onePictureView.setVisibility(VISIBLE);
            }else if(imageUrls.size() == 2){
                imagesLayout.addView(new TwoPictureContainerView(context));
                pictureOneView = shareCanvasView.findViewById(R.id.picture_one);
                pictureTwoView = shareCanvasView.findViewById(R.id.picture_two);
            }else if(imageUrls.size() == 3){
                imagesLayout.addView(new ThreePictureContainerView(context));
                pictureOneView = shareCanvasView.findViewById(R.id.picture_one);
                pictureTwoView = shareCanvasView.findViewById(R.id.picture_two);
                pictureThreeView = shareCanvasView.findViewById(R.id.picture_three);
            }else if(imageUrls.size() >= 4){
                imageCount = 4;
                imagesLayout.addView(new FourPictureContainerView(context));
                pictureOneView = shareCanvasView.findViewById(R.id.picture_one);
                pictureTwoView = shareCanvasView.findViewById(R.id.picture_two);
                pictureThreeView = shareCanvasView.findViewById(R.id.picture_three);
                pictureFourView = shareCanvasView.findViewById(R.id.picture_four);
                remainCountText = shareCanvasView.findViewById(R.id.remain_picture_count_tv);
            }
            // A copy is passed because loadImages and BitmapLoadTarget remove entries as they go.
            // renderAndExport still needs the full imageUrls size to choose slots and compute the
            // "+N" count.
            loadImages(getImageUrlListClone());
        }else{
            // With no URLs, an optional default bitmap fills the single slot. Rendering then
            // happens synchronously, since nothing needs downloading.
            if(info.getQaDefaultBitmap() != null){
                imagesLayout.setVisibility(VISIBLE);
                onePictureView.setVisibility(VISIBLE);
                onePictureView.setImageBitmap(info.getQaDefaultBitmap());
            }else{
                imagesLayout.setVisibility(GONE);
            }
            //没图片直接生成图片
            renderAndExport();
        }
    }


    /**
     * Every lookup runs on shareCanvasView rather than on this view, because the inflated layout
     * is never added as a child. The rating list is laid out as a two-column grid.
     */
    private void bindViews(){
        imagesLayout = shareCanvasView.findViewById(R.id.images_layout);
        onePictureView = shareCanvasView.findViewById(R.id.one_pictures_layout);
        userIconView = shareCanvasView.findViewById(R.id.imgUserIcon);
        userIdentityIconView = shareCanvasView.findViewById(R.id.user_identity_icon);
        userNameText = shareCanvasView.findViewById(R.id.tvUserName);
        publishTimeText = shareCanvasView.findViewById(R.id.tvUserDes);
        storeNameText = shareCanvasView.findViewById(R.id.store_comment_tv);
        contentLayout = shareCanvasView.findViewById(R.id.llContent);
        titleText = shareCanvasView.findViewById(R.id.title_tv);
        contentText = shareCanvasView.findViewById(R.id.tvContent);
        qrCodeView = shareCanvasView.findViewById(R.id.imgQrCode);
        appInfoLayout = shareCanvasView.findViewById(R.id.app_info_layout);
        appInfoText = shareCanvasView.findViewById(R.id.bottom_share_from_bc_app_info);
        qaTitleLayout = shareCanvasView.findViewById(R.id.qa_title_layout);
        qaTitleText = shareCanvasView.findViewById(R.id.tv_qa_title);
        commentScoreLayout = shareCanvasView.findViewById(R.id.comment_score_layout);
        commentIdentityText = shareCanvasView.findViewById(R.id.comment_identity_tv);
        ratingBar = shareCanvasView.findViewById(R.id.whole_rating_bar);
        ratingListView = shareCanvasView.findViewById(R.id.rating_list_view);
        ratingListView.setLayoutManager(new GridLayoutManager(context,2));
        ratingAdapter = new StoreRatingAdapter();
        ratingListView.setAdapter(ratingAdapter);
        fileNameText = shareCanvasView.findViewById(R.id.file_name_tv);
    }

    private void initView(Context context){
        this.context = context;
        // attachToRoot is false, so this view only supplies layout params. The result is never
        // shown on screen and gets its size only from layoutForCapture.
        shareCanvasView = LayoutInflater.from(context).inflate(R.layout.biz_long_share_draw_canvas_layout,this,false);
        bindViews();

    }
    
    /**
     * Consumes the list from its head, one request at a time. The next request starts from
     * BitmapLoadTarget's callback, not from this method. Empty-string entries are dropped and
     * skipped without a request. For example, ["a","","b"] loads a; the callback removes it, "" is
     * skipped, b loads, its callback removes it, and the empty list triggers renderAndExport.
     */
    void loadImages(List<String> images){
        if (images.size() <= 0) {
            // 当所有图片下载完成后, 生产bitmap
            renderAndExport();
            return;
        }
        if (StringUtils.isEmpty(images.get(0))) {
            images.remove(0);
            loadImages(images);
            return;
        }

        RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap();
        builder.load(images.get(0));
        builder.into(new BitmapLoadTarget(this,images));
    }

    /**
     * Gives loadImages a list it can shrink while imageUrls stays whole.
     */
    private List<String> getImageUrlListClone(){
        List<String> clone = new ArrayList<>();
        clone.addAll(imageUrls);
        return clone;
    }

    /**
     * 长图的Bitmap生成
     */
    private Bitmap captureView(View view) {
        // Width and height are read from the last layout, so this must run after layoutForCapture.
        // createBitmap throws when either one is zero.
        final int w = view.getWidth();
        final int h = view.getHeight();
        Log.d(logTag, "loadBitmapFromView w = " + w);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        // The canvas is filled white first so transparent areas of the layout come out white
        // rather than clear.
        c.drawColor(Color.WHITE);
        view.layout(0, 0, w, h);
        view.draw(c);
        return bitmap;
    }

    /**
     * Puts the downloaded bitmaps into slots by position. Because failed loads are skipped,
     * bitmaps can be shorter than the URL list, and the later slots then stay empty. A single URL
     * uses the standalone view; otherwise slots one to four are used and any bitmaps past the
     * fourth are ignored. Slot views are null-checked since only the chosen container's views were
     * looked up.
     */
    private void renderAndExport() {
        if(imageUrls != null && imageUrls.size() > 0){
            //显示图片
            if(bitmaps != null && bitmaps.size() > 0){
                for(int i=1 ; i<=bitmaps.size() ; i++){
                    Bitmap bitmap = bitmaps.get(i-1);
                    if(i == 1){
                        if(imageUrls.size() == 1){
                            onePictureView.setImageBitmap(bitmap);
                        }else{
                            if(pictureOneView != null) pictureOneView.setImageBitmap(bitmap);
                        }
                    }else if(i ==2){
                        if(pictureTwoView!=null) pictureTwoView.setImageBitmap(bitmap);
                    }else if(i == 3){
                        if(pictureThreeView!=null) pictureThreeView.setImageBitmap(bitmap);
                    }else if(i == 4){
                        if(pictureFourView!=null) pictureFourView.setImageBitmap(bitmap);
                    }
                    // The count shows what lies beyond the four slots; for example, 6 URLs display
                    // "+2".
                    if(imageUrls.size() > 4){

                        remainCountText.setVisibility(VISIBLE);
                        String remainCount = "+" + (imageUrls.size() - 4);
                        remainCountText.setText(remainCount);
                    }
                }
            }
        }

        // 开始布局计算
        layoutForCapture(shareCanvasView);
        // 渲染生成bitmap
        Bitmap shareCanvasBitmap = captureView(shareCanvasView);
        // 输出这张图片
        try {
            // An empty path or an IOException both report onFailure. With no listener, the result
            // is only logged.
            String longPicturePath = BitmapFileSaver.save(shareCanvasBitmap);
            Log.d(logTag, "最终生成的长图路径为：" + longPicturePath);

            if(listener != null){
                if(StringUtils.isEmpty(longPicturePath))
                    listener.onFailure();
                else
                    listener.onSuccess(longPicturePath);
            }
        } catch (IOException e) {
            e.printStackTrace();
            if(listener != null){
                listener.onFailure();
            }
        }
    }

    /**
     * The width is fixed exactly at the screen width. The height is measured AT_MOST 536,870,911
     * px so the content can be as tall as it needs. A first layout at screen size comes before
     * measuring, and a final layout applies the measured size, so getHeight then returns the full
     * content height for captureView.
     */
    private void layoutForCapture(View view) {
        //生成图片时的宽和高，可自定义
        int w = ScreenUtil.getScreenWidth(context);
        Log.d(logTag, "layoutView w = " + w);
        view.layout(0, 0, w, ScreenUtil.getScreenHeight(context));
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec((1 << 29) - 1, View.MeasureSpec.AT_MOST));
        // 该测量值也是自定义的
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * The icon is sized to its minimum width and height, then drawn by a CenteredImageSpan over
     * index 0 to 1, which replaces the leading "#" visually. Info type 7 swaps in the file icon.
     */
    protected SpannableString createLinkSpan(String qa_title) {
        SpannableString spannableString = new SpannableString(qa_title);
        Drawable drawableLeft = context.getResources().getDrawable(R.drawable.biz_home_link_icon);
        if (info.getInfoType() == 7) {
            // 文件类型使用文件图标
            drawableLeft = context.getResources().getDrawable(R.drawable.biz_file_icon);
        }
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        spannableString.setSpan(new CenteredImageSpan(drawableLeft, 2), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
