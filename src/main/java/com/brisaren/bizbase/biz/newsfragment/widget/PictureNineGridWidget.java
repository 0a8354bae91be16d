/*
 * Shows one news item's pictures and text in a single reusable widget. setNewsData copies the
 * item's picture URLs into photoList (and any non-empty original-size URLs into originalPhotoList)
 * and stores title, content, contentConfig and author in fields. It then calls bindImages and
 * bindTopic. bindImages picks a layout by picture count: text only, one picture prepared in four
 * views, fixed rows for two to six, or a RecyclerView grid above six. It then applies the item's
 * content, word, font and image settings before setTextContent. These helpers only toggle
 * visibility, colour, gravity and typeface on views looked up once in initView, so later calls
 * overwrite earlier ones and call order decides the final look; listener classes such as
 * FirstPhotoClickListener call previewPhotos with a picture index.
 */
package com.brisaren.bizbase.biz.newsfragment.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.brisaren.base.common.photofactory.photo.PhotoPreviewHelper;
import com.brisaren.base.common.recycler.decoration.GridSpaceItemDecoration;
import com.brisaren.base.widget.edit.text.MentionTextView;
import com.brisaren.base.widget.textview.VerticalTextView;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.bizbase.model.PhotoSelectModel;
import com.brisaren.bizbase.photoselect.PhotoSelectAdapter;
import com.brisaren.bizbase.user.HighlightSpanFormatter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class PictureNineGridWidget extends LinearLayout {
    /**
     * Column count for the multi-picture grid. It is read only in initView when the
     * GridLayoutManager is built, so changing this static value affects widgets created
     * afterwards, not existing ones.
     */
    public static int spanCount = 3;
    /**
     * Used only as the initial capacity of photoList; setNewsData adds every image of the item, so
     * more than this many pictures can be held and shown in the grid.
     */
    public static int maxImageCount = 9;
    boolean enabled = true;
    //排版布局
    private FrameLayout typesettingOneLayout;
    private FrameLayout typesettingFourLayout;
    //单图布局
    private LinearLayout imageLayout;
    private ImageView srcImageOne;
    private ImageView srcImageTwo;
    private ImageView srcImageThree;
    private ImageView srcImageFour;
    //话题/标签
    private LinearLayout topicLayoutOne;
    private TextView topicTextOne;
    private TextView labelOne;
    private LinearLayout topicLayoutFour;
    private TextView topicTextFour;
    private TextView labelFour;
    //内容标题
    private LinearLayout contentLayoutOne;
    private TextView titleOne;
    private MentionTextView contentOne;
    private LinearLayout verticalContentLayoutOne;
    private VerticalTextView verticalTitleOne;
    private VerticalTextView verticalContentOne;
    private TextView authorOne;

    private LinearLayout contentLayoutFour;
    private TextView titleFour;
    private MentionTextView contentFour;
    private LinearLayout verticalContentLayoutFour;
    private VerticalTextView verticalTitleFour;
    private VerticalTextView verticalContentFour;
    private TextView authorFour;

    //多图布局
    private LinearLayout two_img_count;
    private ImageView iv_multi_two_img_one;
    private ImageView iv_multi_two_img_two;

    private LinearLayout three_img_count;
    private ImageView iv_multi_three_img_one;
    private ImageView iv_multi_three_img_two;
    private ImageView iv_multi_three_img_three;

    private LinearLayout four_img_count;
    private ImageView iv_multi_four_img_one;
    private ImageView iv_multi_four_img_two;
    private ImageView iv_multi_four_img_three;
    private ImageView iv_multi_four_img_four;

    private LinearLayout five_img_count;
    private ImageView iv_multi_five_img_one;
    private ImageView iv_multi_five_img_two;
    private ImageView iv_multi_five_img_three;
    private ImageView iv_multi_five_img_four;
    private ImageView iv_multi_five_img_five;

    private LinearLayout six_img_count;
    private ImageView iv_multi_six_img_one;
    private ImageView iv_multi_six_img_two;
    private ImageView iv_multi_six_img_three;
    private ImageView iv_multi_six_img_four;
    private ImageView iv_multi_six_img_five;
    private ImageView iv_multi_six_img_six;

    private RecyclerView rl_upload_img;
    //内容组间距
    private View content_ge;
    private View image_ge;

    /**
     * Rebuilt from the item on each setNewsData call; its size selects the layout in bindImages
     * and its load paths feed previewPhotos.
     */
    private ArrayList<PhotoSelectModel> photoList = new ArrayList<>(maxImageCount);
    /**
     * Holds only the non-empty original-size URLs, so it can be shorter than photoList;
     * previewPhotos uses it only when both lists have the same size.
     */
    private ArrayList<PhotoSelectModel> originalPhotoList = new ArrayList<>(1);
    private PhotoSelectAdapter photoAdapter;
    /**
     * Passed unchanged as the request code to every PhotoPreviewHelper.startPreview call.
     */
    private int requestCode = 4098;
    /**
     * One formatter instance is shared by both MentionTextViews, contentOne and contentFour.
     */
    private HighlightSpanFormatter parserConverter = new HighlightSpanFormatter();
    
    /**
     * Set by bindImages from the first picture just before showSingleImage reads it; the
     * multi-picture and text-only paths leave it unchanged.
     */
    private String firstImageUrl;
    /**
     * Copied from the item in setNewsData before binding; setTextContent reads these fields rather
     * than its own parameter.
     */
    private String title;
    private String content;
    private String contentConfig;
    private String author;
    private NewsListModel newsModel;
    /**
     * Kept from initView for loading asset fonts, building the grid adapter and starting the
     * preview.
     */
    private Context context;

    public PictureNineGridWidget(Context context) {
        super(context);
        initView(context);
    }

    public PictureNineGridWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PictureNineGridWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // With attachToRoot true the layout is added to this widget and the returned view is the
        // widget itself, so every lookup below searches the inflated tree.
        View view = LayoutInflater.from(context).inflate(R.layout.biz_picture_nine_grid_layout, this, true);
        typesettingOneLayout = view.findViewById(R.id.fl_typesetting_one);
        imageLayout = view.findViewById(R.id.image_layout);
            srcImageOne = view.findViewById(R.id.src_img_one);
            srcImageTwo = view.findViewById(R.id.src_img_two);
            srcImageThree = view.findViewById(R.id.src_img_three);
        topicLayoutOne =view.findViewById(R.id.ll_topic_one);
        topicTextOne = view.findViewById(R.id.tv_topic_one);
        labelOne = view.findViewById(R.id.tv_label_one);
        topicLayoutFour = view.findViewById(R.id.ll_topic_four);
        topicTextFour = view.findViewById(R.id.tv_topic_four);
        labelFour = view.findViewById(R.id.tv_label_four);
        contentLayoutOne = view.findViewById(R.id.content_layout_one);
            titleOne = view.findViewById(R.id.src_title_one);
            contentOne = view.findViewById(R.id.src_content_one);
            verticalContentLayoutOne = view.findViewById(R.id.vertical_content_layout_one);
            verticalContentOne = view.findViewById(R.id.src_content_vertical_content_one);
            verticalTitleOne = view.findViewById(R.id.src_content_vertical_title_one);
            // Vertical text blocks start hidden; applyContentSetting shows them for content
            // settings 1 and 3.
            verticalContentLayoutOne.setVisibility(GONE);
            authorOne = view.findViewById(R.id.src_author_one);
        typesettingFourLayout = view.findViewById(R.id.fl_typesetting_four);
            srcImageFour = view.findViewById(R.id.src_img_four);
            contentLayoutFour = view.findViewById(R.id.content_layout_four);
            titleFour = view.findViewById(R.id.src_title_four);
            contentFour = view.findViewById(R.id.src_content_four);
            verticalContentLayoutFour = view.findViewById(R.id.vertical_content_layout_four);
            verticalContentFour = view.findViewById(R.id.src_content_vertical_content_four);
            verticalTitleFour = view.findViewById(R.id.src_content_vertical_title_four);
            verticalContentLayoutFour.setVisibility(GONE);
            authorFour = view.findViewById(R.id.src_author_four);
        content_ge = view.findViewById(R.id.content_ge);
        image_ge = view.findViewById(R.id.image_ge);

        //多图片布局
        two_img_count = view.findViewById(R.id.img_two_count);
            iv_multi_two_img_one = view.findViewById(R.id.iv_multi_two_img_one);
            iv_multi_two_img_two = view.findViewById(R.id.iv_multi_two_img_two);
        three_img_count = view.findViewById(R.id.img_three_count);
            iv_multi_three_img_one = view.findViewById(R.id.iv_multi_three_img_one);
            iv_multi_three_img_two = view.findViewById(R.id.iv_multi_three_img_two);
            iv_multi_three_img_three = view.findViewById(R.id.iv_multi_three_img_three);
        four_img_count = view.findViewById(R.id.img_four_count);
            iv_multi_four_img_one = view.findViewById(R.id.iv_multi_four_img_one);
            iv_multi_four_img_two = view.findViewById(R.id.iv_multi_four_img_two);
            iv_multi_four_img_three = view.findViewById(R.id.iv_multi_four_img_three);
            iv_multi_four_img_four = view.findViewById(R.id.iv_multi_four_img_four);
        five_img_count = view.findViewById(R.id.img_five_count);
            iv_multi_five_img_one = view.findViewById(R.id.iv_multi_five_img_one);
            iv_multi_five_img_two = view.findViewById(R.id.iv_multi_five_img_two);
            iv_multi_five_img_three = view.findViewById(R.id.iv_multi_five_img_three);
            iv_multi_five_img_four = view.findViewById(R.id.iv_multi_five_img_four);
            iv_multi_five_img_five = view.findViewById(R.id.iv_multi_five_img_five);
        six_img_count = view.findViewById(R.id.img_six_count);
            iv_multi_six_img_one = view.findViewById(R.id.iv_multi_six_img_one);
            iv_multi_six_img_two = view.findViewById(R.id.iv_multi_six_img_two);
            iv_multi_six_img_three = view.findViewById(R.id.iv_multi_six_img_three);
            iv_multi_six_img_four = view.findViewById(R.id.iv_multi_six_img_four);
            iv_multi_six_img_five = view.findViewById(R.id.iv_multi_six_img_five);
            iv_multi_six_img_six = view.findViewById(R.id.iv_multi_six_img_six);
        //多图片接受者
        rl_upload_img = view.findViewById(R.id.rl_upload_img);

        // LinkMovementMethod lets clickable spans in the content text react to taps; both content
        // views get the same setup and share the formatter.
        contentFour.setMovementMethod(LinkMovementMethod.getInstance());
        contentFour.setParserConverter(parserConverter);
        contentFour.setInterceptTouch(true);

        contentOne.setMovementMethod(LinkMovementMethod.getInstance());
        contentOne.setParserConverter(parserConverter);
        contentOne.setInterceptTouch(true);

        // The grid's layout manager and spacing decoration are attached once here; adding the
        // decoration on every bind would stack spacing, since RecyclerView keeps each decoration
        // it is given.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
        rl_upload_img.setLayoutManager(gridLayoutManager);
        GridSpaceItemDecoration.Builder builder = new GridSpaceItemDecoration.Builder(context);
        // Cell spacing comes from the dd_dimen_8px dimension, truncated to whole pixels by the
        // cast.
        builder.setSpace((int) getResources().getDimension(R.dimen.dd_dimen_8px));
        builder.setIncludeEdge(false);
        GridSpaceItemDecoration itemDecoration = builder.build();
        rl_upload_img.addItemDecoration(itemDecoration);
    }

    /**
     * 绑定文字内容
     */
    private void setTextContent(NewsListModel newsModel) {
        //绑定标题
        if (!TextUtils.isEmpty(title)) {
            // This runs last in each bindImages branch, so empty values hide views that the apply
            // methods made visible. Only titleOne receives the trimmed title and is forced
            // visible; titleFour keeps the visibility the layout helpers gave it.
            titleOne.setVisibility(VISIBLE);
            titleOne.setText(title.trim());
            titleFour.setText(title);

            verticalTitleOne.setText(title);
            verticalTitleFour.setText(title);
        } else {
            // With no title, both vertical titles and both horizontal titles are hidden.
            verticalTitleOne.setVisibility(GONE);
            verticalTitleFour.setVisibility(GONE);

            titleFour.setVisibility(GONE);
            titleOne.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(content)) {
            contentOne.setVisibility(VISIBLE);
            contentFour.setVisibility(VISIBLE);
            verticalContentOne.setVisibility(VISIBLE);
            verticalContentFour.setVisibility(VISIBLE);
            // With a non-empty contentConfig the text goes through setTextWithConfig on the
            // MentionTextViews; the vertical views always receive the plain content.
            if (!TextUtils.isEmpty(contentConfig)) {
                contentOne.setTextWithConfig(content, contentConfig);
                contentFour.setTextWithConfig(content, contentConfig);
            } else {
                contentOne.setText(content);
                contentFour.setText(content);
            }
            verticalContentOne.setText(content);
            verticalContentFour.setText(content);
        } else {
            // Empty content removes the horizontal bodies but only makes the vertical ones
            // INVISIBLE, so they keep their space in the vertical layout.
            contentOne.setVisibility(GONE);
            contentFour.setVisibility(GONE);
            verticalContentOne.setVisibility(INVISIBLE);
            verticalContentFour.setVisibility(INVISIBLE);
        }
        if (!TextUtils.isEmpty(author)) {
            authorOne.setVisibility(VISIBLE);
            // The author is wrapped in dashes on both typesettings, e.g. abc becomes —abc—.
            authorOne.setText("—" + author + "—");
            authorFour.setVisibility(VISIBLE);
            authorFour.setText("—" + author + "—");
        } else {
            authorFour.setVisibility(GONE);
            authorOne.setVisibility(GONE);
        }
        // Both spacers are first reset to visible, because an earlier item bound to this same
        // widget may have hidden them.
        content_ge.setVisibility(VISIBLE);
        image_ge.setVisibility(VISIBLE);
        //如果标题和内容为空,并且作者为空,则自定义的组间距也应消失
        if(TextUtils.isEmpty(title) && TextUtils.isEmpty(content)){
            content_ge.setVisibility(GONE);
            if(TextUtils.isEmpty(author)) {
                image_ge.setVisibility(GONE);
            }
        }
    }

    /**
     * 展示纯文字布局
     */
    private void showTextOnly() {
        //整个图片框不可见
        imageLayout.setVisibility(GONE);
        //显示第一种排版的布局
        typesettingFourLayout.setVisibility(GONE);
        // bindImages calls applyContentSetting right after this, which may still switch to
        // typesetting four for content settings 2 and 3.
        typesettingOneLayout.setVisibility(VISIBLE);
        //隐藏多个图片布局
        rl_upload_img.setVisibility(GONE);
    }

    /**
     * 展示单个图片的布局
     */
    private void showSingleImageLayout() {
        // Used for exactly one picture; which single-image view ends up visible is decided by
        // applyContentSetting and applyImageSetting, which run after this.
        imageLayout.setVisibility(VISIBLE);
        typesettingFourLayout.setVisibility(GONE);
        typesettingOneLayout.setVisibility(VISIBLE);
        //隐藏多图的布局
        rl_upload_img.setVisibility(GONE);
    }

    /**
     * 展示单图的布局
     */
    private void showSingleImage() {
        // The same URL is loaded into all four single-image views, so whichever one the later
        // settings leave visible already has the picture.
        srcImageOne.setVisibility(VISIBLE);
        // Glide.with(this) ties the request to this view's lifecycle; only srcImageOne is
        // circle-cropped and sized to the dd_dimen_380px pixel value in both width and height.
        RequestBuilder<Drawable> requestBuilder =
                Glide.with(this)
                .load(firstImageUrl);
        requestBuilder.apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                .override(this.getResources().getDimensionPixelOffset(R.dimen.dd_dimen_380px)));
        requestBuilder.into(srcImageOne);
        Glide.with(this).load(firstImageUrl).into(srcImageTwo);
        Glide.with(this).load(firstImageUrl).into(srcImageThree);
        Glide.with(this).load(firstImageUrl).into(srcImageFour);

        //图片点击事件
        srcImageOne.setOnClickListener(new PictureItemClickListener16(this));
        srcImageTwo.setOnClickListener(new PictureItemClickListener17(this));
        srcImageThree.setOnClickListener(new PictureItemClickListener18(this));
        srcImageFour.setOnClickListener(new PictureItemClickListener19(this));
    }



    /**
     * 图片预览,有原图时预览原图
     */
    void previewPhotos(int position) {
        // Original URLs are used only when every picture has one, so position indexes the same
        // picture in either list. If both lists are empty, nothing happens.
        if (originalPhotoList.size() > 0 && originalPhotoList.size() == photoList.size()) {
            // Each model is mapped to its load path, toList gathers them into one List, and that
            // is copied into an ArrayList for startPreview; with no scheduler given, this runs
            // synchronously on the calling thread. Example: three pictures with two originals give
            // sizes 3 and 2, so the display URLs are previewed.
            Observable.fromIterable(originalPhotoList).map(PhotoSelectModel::getLoadPath).toList().map((Function<List, ArrayList>) ArrayList::new).subscribe(item -> {
                PhotoPreviewHelper.startPreview(context, item, position, false, requestCode);
            });
        } else if (photoList.size() > 0) {
            Observable.fromIterable(photoList).map(PhotoSelectModel::getLoadPath).toList().map((Function<List, ArrayList>) ArrayList::new).subscribe(item -> {
                PhotoPreviewHelper.startPreview(context, item, position, false, requestCode);
            });
        }

    }

    /**
     * 标签和话题的绑定
     */
    private void bindTopic(NewsListModel newsModel) {
        // Topic rows are hidden when the item is not original and has no label object; for content
        // settings 2 and 3 they become INVISIBLE and keep their space, otherwise GONE.
        if (!newsModel.getOriginal() && newsModel.getLabel() == null) {
            //说明没有话题或者标签
            if (newsModel.getContentSetting() == 2 || newsModel.getContentSetting() == 3) {
                topicLayoutOne.setVisibility(INVISIBLE);
                topicLayoutFour.setVisibility(INVISIBLE);
            } else {
                topicLayoutOne.setVisibility(GONE);
                topicLayoutFour.setVisibility(GONE);
            }
        } else {
            topicLayoutOne.setVisibility(VISIBLE);
            topicLayoutFour.setVisibility(VISIBLE);
            // The topic text shows only for original items; the label text below is decided
            // separately from getLabelStr.
            if(newsModel.getOriginal()) {
                topicTextOne.setVisibility(VISIBLE);
                topicTextFour .setVisibility(VISIBLE);
            }else {
                topicTextOne.setVisibility(GONE);
                topicTextFour .setVisibility(GONE);
            }

            // Labels are joined as hashtags, each followed by a space, e.g. [a, b] gives "#a #b "
            // with a trailing space; a null or empty list hides both label views even though the
            // row itself is shown.
            if (newsModel.getLabelStr() != null && newsModel.getLabelStr().size() > 0) {
                List<String> lables = newsModel.getLabelStr();
                StringBuilder labelBuilder = new StringBuilder();
                for (String lable : lables) {
                    labelBuilder.append("#");
                    labelBuilder.append(lable);
                    labelBuilder.append(" ");
                }
                String labelStr = labelBuilder.toString();
                labelOne.setText(labelStr);
                labelFour.setText(labelStr);
                labelOne.setVisibility(VISIBLE);
                labelFour.setVisibility(VISIBLE);

            } else {
                labelOne.setVisibility(GONE);
                labelFour.setVisibility(GONE);
            }
        }
    }

    /**
     * 排版布局的切换
     *
     * @param setting true 显示第一种排版, false 显示第四种排版
     */
    private void setTypesettingOneVisible(boolean setting) {
        // Exactly one of the two typesetting layouts is visible after this call.
        if (setting) {
            typesettingOneLayout.setVisibility(VISIBLE);
            typesettingFourLayout.setVisibility(GONE);

        } else {
            typesettingOneLayout.setVisibility(GONE);
            typesettingFourLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * 横排/竖排文字布局的切换
     *
     * @param setting 是否横排显示
     */
    private void setHorizontalTextLayout(boolean setting) {
        // Both typesettings are switched together, so the hidden typesetting's text views stay in
        // step with the visible one.
        if (setting) {
            //展示内容主干
            contentLayoutOne.setVisibility(VISIBLE);
            titleOne.setVisibility(VISIBLE);
            contentOne.setVisibility(VISIBLE);
            //移除竖排内容
            verticalContentLayoutOne.setVisibility(GONE);
            verticalContentOne.setVisibility(GONE);
            verticalTitleOne.setVisibility(GONE);

            //展示内容主干
            contentLayoutFour.setVisibility(VISIBLE);
            titleFour.setVisibility(VISIBLE);
            contentFour.setVisibility(VISIBLE);
            //移除竖排内容
            verticalContentLayoutFour.setVisibility(GONE);
            verticalContentFour.setVisibility(GONE);
            verticalTitleFour.setVisibility(GONE);

        } else {
            //显示竖排内容
            verticalContentLayoutOne.setVisibility(VISIBLE);
            verticalContentOne.setVisibility(VISIBLE);
            verticalTitleOne.setVisibility(VISIBLE);
            //移除
            contentLayoutOne.setVisibility(GONE);
            contentOne.setVisibility(GONE);
            titleOne.setVisibility(GONE);

            //移除内容主干
            contentLayoutFour.setVisibility(GONE);
            titleFour.setVisibility(GONE);
            contentFour.setVisibility(GONE);
            //显示
            verticalContentLayoutFour.setVisibility(VISIBLE);
            verticalContentFour.setVisibility(VISIBLE);
            verticalTitleFour.setVisibility(VISIBLE);
        }
    }

    /**
     * 图片布局的切换
     */
    private void setImageLayoutVisible(boolean setting) {
        // Exactly one picture area remains visible: imageLayout, used by typesetting one, or
        // srcImageFour, used by typesetting four.
        if (setting) {
            //展示内容图片主干
            imageLayout.setVisibility(VISIBLE);
            srcImageFour.setVisibility(GONE);
        } else {
            //移除内容图片主干
            imageLayout.setVisibility(GONE);
            srcImageFour.setVisibility(VISIBLE);
        }
    }

    /**
     * 文字颜色设置
     *
     * @param isSetting true 为白色, false 为深色
     */
    private void setTextBlackOrWhite(boolean isSetting) {
        // Covers every horizontal and vertical text view in both typesettings; applyContentSetting
        // pairs white with typesetting four and dark with typesetting one.
        if (isSetting) {
            contentOne.setTextColor(getResources().getColor(R.color.white));
            contentFour.setTextColor(getResources().getColor(R.color.white));

            titleOne.setTextColor(getResources().getColor(R.color.white));
            titleFour.setTextColor(getResources().getColor(R.color.white));

            authorFour.setTextColor(getResources().getColor(R.color.white));
            authorOne.setTextColor(getResources().getColor(R.color.white));

            verticalContentOne.setTextColor(getResources().getColor(R.color.white));
            verticalTitleOne.setTextColor(getResources().getColor(R.color.white));

            verticalContentFour.setTextColor(getResources().getColor(R.color.white));
            verticalTitleFour.setTextColor(getResources().getColor(R.color.white));
        } else {
            contentOne.setTextColor(getResources().getColor(R.color.color_2a2a2a));
            contentFour.setTextColor(getResources().getColor(R.color.color_2a2a2a));

            titleOne.setTextColor(getResources().getColor(R.color.color_2a2a2a));
            titleFour.setTextColor(getResources().getColor(R.color.color_2a2a2a));

            authorFour.setTextColor(getResources().getColor(R.color.color_2a2a2a));
            authorOne.setTextColor(getResources().getColor(R.color.color_2a2a2a));

            verticalContentOne.setTextColor(getResources().getColor(R.color.color_2a2a2a));
            verticalTitleOne.setTextColor(getResources().getColor(R.color.color_2a2a2a));
            verticalTitleFour.setTextColor(getResources().getColor(R.color.color_2a2a2a));
            verticalContentFour.setTextColor(getResources().getColor(R.color.color_2a2a2a));
        }
    }

    /**
     * 图片样式设置,显示三张单图中的一张
     */
    private void applyImageSetting(int setting) {
        // Picks one of the three single-image views inside imageLayout, all loaded with the same
        // picture by showSingleImage. For values 0 to 2 it also makes imageLayout visible, even
        // when applyContentSetting hid it for content settings 2 and 3; any other value changes
        // nothing.
        if (setting == 0) {
            imageLayout.setVisibility(VISIBLE);
            srcImageOne.setVisibility(VISIBLE);
            srcImageTwo.setVisibility(GONE);
            srcImageThree.setVisibility(GONE);
        } else if (setting == 1) {
            imageLayout.setVisibility(VISIBLE);
            srcImageOne.setVisibility(GONE);
            srcImageTwo.setVisibility(VISIBLE);
            srcImageThree.setVisibility(GONE);
        } else if (setting == 2) {
            imageLayout.setVisibility(VISIBLE);
            imageLayout.setVisibility(VISIBLE);
            srcImageOne.setVisibility(GONE);
            srcImageTwo.setVisibility(GONE);
            srcImageThree.setVisibility(VISIBLE);
        }

    }

    /**
     * 字体设置
     */
    private void applyFontType(int setting) {
        // Font settings 0 to 4 map to four asset fonts and the default typeface; other values keep
        // whatever typeface the views already had. Each call loads a new Typeface from the asset.
        if (setting == 0) {
            setContentTypeFace(Typeface.createFromAsset(context.getAssets(), "han_biao_xi_yuan_ti.ttf"));
        } else if (setting == 1) {
            setContentTypeFace(Typeface.createFromAsset(context.getAssets(), "fang_zheng_lan_ting_xi_hei.ttf"));
        } else if (setting == 2) {
            setContentTypeFace(Typeface.DEFAULT);
        } else if (setting == 3) {
            setContentTypeFace(Typeface.createFromAsset(context.getAssets(), "fang_zheng_lan_ting_kan_hei.ttf"));
        } else if (setting == 4) {
            setContentTypeFace(Typeface.createFromAsset(context.getAssets(), "si_yuan_song_ti.ttf"));
        }
    }

    /**
     * 字体设置
     */
    private void setContentTypeFace(Typeface typeFace) {
        // Vertical titles and topic or label views are not among the views that receive the
        // typeface.
        titleOne.setTypeface(typeFace);
        titleFour.setTypeface(typeFace);
        contentOne.setTypeface(typeFace);
        contentFour.setTypeface(typeFace);
        authorOne.setTypeface(typeFace);
        authorFour.setTypeface(typeFace);
        verticalContentFour.setTypeface(typeFace);
        verticalContentOne.setTypeface(typeFace);
    }

    /**
     * 文章前置配置
     */
    private void applyContentSetting(int setting) {
        // Example: 0 gives typesetting one, horizontal text, imageLayout and dark text; 1 is the
        // same with vertical text; 2 gives typesetting four, horizontal text, srcImageFour and
        // white text; 3 is the same with vertical text. Any other value leaves every view as it
        // was.
        if (setting == 0) {
            setTypesettingOneVisible(true);
            setHorizontalTextLayout(true);
            setImageLayoutVisible(true);
            setTextBlackOrWhite(false);
        } else if (setting == 1) {
            setTypesettingOneVisible(true);
            setHorizontalTextLayout(false);
            setImageLayoutVisible(true);
            setTextBlackOrWhite(false);
        } else if (setting == 2) {
            setTypesettingOneVisible(false);
            setHorizontalTextLayout(true);
            setImageLayoutVisible(false);
            setTextBlackOrWhite(true);
        } else if (setting == 3) {
            setTypesettingOneVisible(false);
            setHorizontalTextLayout(false);
            setImageLayoutVisible(false);
            setTextBlackOrWhite(true);
        }
    }

    /**
     * 文字摆方式
     *
     * @param setting 文字摆方式
     */
    private void applyWordGravity(int setting) {
        // Only the two horizontal content views are aligned: 0 left, 1 center, 2 right; other
        // values keep the previous gravity, and titles are not touched.
        if (setting == 0) {
            contentOne.setGravity(Gravity.LEFT);
            contentFour.setGravity(Gravity.LEFT);
        } else if (setting == 1) {
            contentOne.setGravity(Gravity.CENTER);
            contentFour.setGravity(Gravity.CENTER);
        } else if (setting == 2) {
            contentOne.setGravity(Gravity.RIGHT);
            contentFour.setGravity(Gravity.RIGHT);
        }
    }

    /**
     * 隐藏所有多图布局
     */
    private void hideMultiImageLayouts() {
        // Clears every multi-picture container and the grid, so a layout from an earlier item on
        // this widget does not remain.
        two_img_count.setVisibility(GONE);
        three_img_count.setVisibility(GONE);
        four_img_count.setVisibility(GONE);
        five_img_count.setVisibility(GONE);
        six_img_count.setVisibility(GONE);
        rl_upload_img.setVisibility(GONE);
    }

    /**
     * 绑定图片
     */
    private void bindImages(NewsListModel newsModel) {
        // Runs first so that only the layout chosen below can end up visible.
        hideMultiImageLayouts();
        //如果图片文件地址为空
        if (photoList == null || photoList.size() == 0) {
            // The text-only path hides both picture areas after applyContentSetting, because that
            // method would otherwise show imageLayout or srcImageFour.
            showTextOnly();
            applyContentSetting(newsModel.getContentSetting());
            imageLayout.setVisibility(GONE);
            srcImageFour.setVisibility(GONE);
            applyWordGravity(newsModel.getWordSetting());
            applyFontType(newsModel.getFont());
            setTextContent(newsModel);
        } else {
            //如果只有一张图片
            if (photoList.size() == 1) {
                // firstImageUrl must be set before showSingleImage loads it, and applyImageSetting
                // runs after applyContentSetting so the single-image choice is applied last.
                firstImageUrl = photoList.get(0).getLoadPath();
                showSingleImageLayout();
                showSingleImage();
                applyContentSetting(newsModel.getContentSetting());
                applyWordGravity(newsModel.getWordSetting());
                applyFontType(newsModel.getFont());
                applyImageSetting(newsModel.getImageSetting());
                setTextContent(newsModel);
            } else if (photoList.size() > 1) {
                // Every count above one forces typesetting one with imageLayout hidden, since the
                // multi-picture rows and the grid replace the single-image area.
                typesettingFourLayout.setVisibility(GONE);
                typesettingOneLayout.setVisibility(VISIBLE);
                //隐藏一的布局
                imageLayout.setVisibility(GONE);
                //当前选择的照片超过6张的时候,以格子形式来展示
                if (photoList.size() > 6) {
                    //展开图片的设置
                    rl_upload_img.setVisibility(VISIBLE);
                    // Above six pictures a new adapter is built on every bind and shows each
                    // picture in the spanCount-column grid, e.g. eight pictures fill rows of 3, 3
                    // and 2; delete and selection are turned off and the maximum count equals the
                    // list size.
                    photoAdapter = new PhotoSelectAdapter(context);
                    photoAdapter.setListener(new PictureSelectionListener(this));
                    photoAdapter.setMaxCount(photoList.size());
                    photoAdapter.setShowDelete(false);
                    photoAdapter.setSelectable(false);
                    rl_upload_img.setAdapter(photoAdapter);
                    photoAdapter.setData(photoList);
                } else if (photoList.size() == 2) {
                    // Two to six pictures use fixed rows, loading photoList entries in order, one
                    // per cell, each cell with its own listener instance.
                    two_img_count.setVisibility(VISIBLE);
                    //图片加载
                    Glide.with(this).load(photoList.get(0).getLoadPath()).into(iv_multi_two_img_one);
                    Glide.with(this).load(photoList.get(1).getLoadPath()).into(iv_multi_two_img_two);
                    iv_multi_two_img_one.setOnClickListener(new PictureItemClickListener09(this));
                    iv_multi_two_img_two.setOnClickListener(new ExpandClickListener(this));
                } else if (photoList.size() == 3) {
                    three_img_count.setVisibility(VISIBLE);
                    //图片加载
                    Glide.with(this).load(photoList.get(0).getLoadPath()).into(iv_multi_three_img_one);
                    Glide.with(this).load(photoList.get(1).getLoadPath()).into(iv_multi_three_img_two);
                    Glide.with(this).load(photoList.get(2).getLoadPath()).into(iv_multi_three_img_three);
                    iv_multi_three_img_one.setOnClickListener(new CollapseClickListener(this));
                    iv_multi_three_img_two.setOnClickListener(new ExpandActionClickListener(this));
                    // The third cell of the three-picture row opens the preview at index 2.
                    iv_multi_three_img_three.setOnClickListener(new ThirdPhotoClickListener(this));
                } else if (photoList.size() == 4) {
                    four_img_count.setVisibility(VISIBLE);
                    //图片加载
                    Glide.with(this).load(photoList.get(0).getLoadPath()).into(iv_multi_four_img_one);
                    Glide.with(this).load(photoList.get(1).getLoadPath()).into(iv_multi_four_img_two);
                    Glide.with(this).load(photoList.get(2).getLoadPath()).into(iv_multi_four_img_three);
                    Glide.with(this).load(photoList.get(3).getLoadPath()).into(iv_multi_four_img_four);
                    // The first cell of the four-picture row opens the preview at index 0.
                    iv_multi_four_img_one.setOnClickListener(new FirstPhotoClickListener(this));
                    iv_multi_four_img_two.setOnClickListener(new PictureItemClickListener01(this));
                    iv_multi_four_img_three.setOnClickListener(new PictureItemClickListener02(this));
                    iv_multi_four_img_four.setOnClickListener(new PictureItemClickListener03(this));
                } else if (photoList.size() == 5) {
                    five_img_count.setVisibility(VISIBLE);
                    //图片加载
                    Glide.with(this).load(photoList.get(0).getLoadPath()).into(iv_multi_five_img_one);
                    Glide.with(this).load(photoList.get(1).getLoadPath()).into(iv_multi_five_img_two);
                    Glide.with(this).load(photoList.get(2).getLoadPath()).into(iv_multi_five_img_three);
                    Glide.with(this).load(photoList.get(3).getLoadPath()).into(iv_multi_five_img_four);
                    Glide.with(this).load(photoList.get(4).getLoadPath()).into(iv_multi_five_img_five);
                    iv_multi_five_img_one.setOnClickListener(new PictureItemClickListener04(this));
                    iv_multi_five_img_two.setOnClickListener(new PictureItemClickListener05(this));
                    iv_multi_five_img_three.setOnClickListener(new PictureItemClickListener06(this));
                    iv_multi_five_img_four.setOnClickListener(new PictureItemClickListener07(this));
                    iv_multi_five_img_five.setOnClickListener(new PictureItemClickListener08(this));
                } else if (photoList.size() == 6) {
                    six_img_count.setVisibility(VISIBLE);
                    //图片加载
                    Glide.with(this).load(photoList.get(0).getLoadPath()).into(iv_multi_six_img_one);
                    Glide.with(this).load(photoList.get(1).getLoadPath()).into(iv_multi_six_img_two);
                    Glide.with(this).load(photoList.get(2).getLoadPath()).into(iv_multi_six_img_three);
                    Glide.with(this).load(photoList.get(3).getLoadPath()).into(iv_multi_six_img_four);
                    Glide.with(this).load(photoList.get(4).getLoadPath()).into(iv_multi_six_img_five);
                    Glide.with(this).load(photoList.get(5).getLoadPath()).into(iv_multi_six_img_six);
                    iv_multi_six_img_one.setOnClickListener(new PictureItemClickListener10(this));
                    iv_multi_six_img_two.setOnClickListener(new PictureItemClickListener11(this));
                    iv_multi_six_img_three.setOnClickListener(new PictureItemClickListener12(this));
                    iv_multi_six_img_four.setOnClickListener(new PictureItemClickListener13(this));
                    iv_multi_six_img_five.setOnClickListener(new PictureItemClickListener14(this));
                    iv_multi_six_img_six.setOnClickListener(new PictureItemClickListener15(this));
                }
                // The two calls after this force typesetting one again and hide imageLayout,
                // undoing the typesetting four of content settings 2 and 3 and the image area of
                // settings 0 and 1.
                applyContentSetting(newsModel.getContentSetting());
                setTypesettingOneVisible(true);
                imageLayout.setVisibility(GONE);
                applyWordGravity(newsModel.getWordSetting());
                applyFontType(newsModel.getFont());
                setTextContent(newsModel);
            } else {
                firstImageUrl = photoList.get(0).getLoadPath();
                showSingleImageLayout();
                showSingleImage();
                applyContentSetting(newsModel.getContentSetting());
                applyWordGravity(newsModel.getWordSetting());
                applyFontType(newsModel.getFont());
                applyImageSetting(newsModel.getImageSetting());
                setTextContent(newsModel);
            }
        }
    }

    /**
     * 动态建立布局的类型
     */
    public void setNewsData(NewsListModel newsModel) {
        // Both photo lists are emptied first, so a widget that is bound again does not mix
        // pictures from two items.
        this.newsModel = newsModel;
        //清空数据
        photoList.clear();
        originalPhotoList.clear();
        if (newsModel.getImageList() != null && newsModel.getImageList().size() > 0) {
            for (NewsListModel.ImageVo img : newsModel.getImageList()) {
                PhotoSelectModel model = new PhotoSelectModel();
                model.setUrl(img.getImageUrl());
                photoList.add(model);
                // An original-size URL is added only when non-empty, so originalPhotoList can be
                // shorter than photoList and previewPhotos then falls back to the display URLs.
                if (!TextUtils.isEmpty(img.getOrgImageUrl())) {
                    PhotoSelectModel model1 = new PhotoSelectModel();
                    model1.setUrl(img.getOrgImageUrl());
                    originalPhotoList.add(model1);
                }
            }
        }
        // The text fields are stored before bindImages because setTextContent reads these fields.
        title = newsModel.getTitle();
        content = newsModel.getContent();
        contentConfig = newsModel.getContentConfig();
        author = newsModel.getAuthor();
        bindImages(newsModel);
        // bindTopic runs after bindImages and reads the content setting again to choose INVISIBLE
        // or GONE for the topic rows.
        bindTopic(newsModel);

    }
}
