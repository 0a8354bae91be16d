/*
 * Binds a news list row that shows pictures. After the parent class binds the shared fields,
 * bindContent hides every single-picture view and multi-picture grid, limits and shows the text
 * block, then chooses one layout from the picture count. One picture goes to one of three
 * single-picture views picked by info type and image setting, while two, three or four-plus
 * pictures fill the matching grid, each URL loaded with Glide. Rows with more than four pictures
 * show only the first four plus an overflow label.
 */
package com.brisaren.bizbase.biz.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.brisaren.base.application.RApplication;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.base.device.StringUtils;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.model.NewsListModel;

/**
 * Extends NewsItemViewHolder and overrides only bindContent; the constructor just passes the item
 * view to the parent.
 */
public class NewsPicContentViewHolder extends NewsItemViewHolder {
    public NewsPicContentViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    protected void bindContent(BaseViewHolder viewHolder, NewsListModel model) {
        // The parent bind runs first, so every visibility and text change below is applied after
        // whatever the parent set on the same row.
        super.bindContent(viewHolder, model);
        // The picture container is shown for every row, including one with no pictures; the count
        // checks below decide which of its children become visible.
        viewHolder.setVisible(R.id.rl_image_layout, true);
        // 初始化图片 均为隐藏状态
        viewHolder.setVisible(R.id.iv_pic1, false);
        viewHolder.setVisible(R.id.iv_pic2, false);
        viewHolder.setVisible(R.id.iv_pic3, false);
        // The grids are reset along with the single views, so a holder bound earlier to a row with
        // a different picture count does not keep that row's layout visible.
        viewHolder.setVisible(R.id.img_four_count_layout, false);
        viewHolder.setVisible(R.id.img_three_count_layout, false);
        viewHolder.setVisible(R.id.img_two_count_layout, false);
        //标题
        TextView tvContent = (TextView) viewHolder.getView(R.id.tv_content);
        // Max-lines is set only when tv_content exists in the row's layout.
        if (tvContent != null) {
            // Without a title the content may take up to 5 lines; with a title it is limited to 3.
            if (TextUtils.isEmpty(model.getTitle())) {
                tvContent.setMaxLines(5);
            } else {
                tvContent.setMaxLines(3);
            }
        }
        // The whole text block is hidden only when title, content and author are all empty; any
        // one of them being non-empty keeps it shown.
        if (TextUtils.isEmpty(model.getTitle()) && TextUtils.isEmpty(model.getContent()) && TextUtils.isEmpty(model.getAuthor())) {
            viewHolder.setVisible(R.id.ll_content, false);
        } else {
            viewHolder.setVisible(R.id.ll_content, true);
        }
        //内容
        if (StringUtils.isEmpty(model.getContent())) {
            // Empty content collapses the text view with GONE, so it takes no space in the row.
            tvContent.setVisibility(View.GONE);
        }
        // Exactly one picture: infoType 2 always uses iv_pic3; otherwise imageSetting decides, 0
        // for iv_pic1, 1 for iv_pic2 and any other value for iv_pic3. A list of size 0 matches no
        // branch, leaving every picture view hidden inside a visible rl_image_layout.
        if (model.getImageList().size() == 1) {
            if (model.getInfoType() == 2) {
                viewHolder.setVisible(R.id.iv_pic3, true);
                ImageView ivPic3 = (ImageView) viewHolder.getView(R.id.iv_pic3);
                if (ivPic3 != null) {
                    // The same placeholder drawable is shown while the picture loads and again if
                    // the load fails.
                    RequestOptions options = new RequestOptions()
                            .placeholder(com.brisaren.base.R.drawable.sdk_photofactory_default_placeholder)
                            .error(com.brisaren.base.R.drawable.sdk_photofactory_default_placeholder);
                    Glide.with(context)
                            .load(model.getImageList().get(0).getImageUrl())
                            .apply(options)
                            .into(ivPic3);
                }
            } else {
                if (model.getImageSetting() == 0) {
                    viewHolder.setVisible(R.id.iv_pic1, true);
                    ImageView ivPic1 = (ImageView) viewHolder.getView(R.id.iv_pic1);
                    if (ivPic1 != null) {
                        RequestOptions options = new RequestOptions()
                                .placeholder(com.brisaren.base.R.drawable.sdk_photofactory_default_placeholder)
                                .error(com.brisaren.base.R.drawable.sdk_photofactory_default_placeholder);
                        // asBitmap decodes the picture to a Bitmap. The options applied next crop
                        // it to a circle and, since override with one value sets both width and
                        // height, request a square of dd_dimen_300px on each side, read from
                        // RApplication's resources.
                        RequestBuilder<Bitmap> asBitmap = Glide.with(context).asBitmap();
                        asBitmap.apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                                .override(RApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dd_dimen_300px))
                                .placeholder(com.brisaren.base.R.drawable.sdk_photofactory_default_placeholder)
                                .error(com.brisaren.base.R.drawable.sdk_photofactory_default_placeholder));
                        asBitmap.load(model.getImageList().get(0).getImageUrl())
                                .into(ivPic1);

                    }
                } else if(model.getImageSetting() == 1) {
                    viewHolder.setVisible(R.id.iv_pic2, true);
                    ImageView ivPic2 = (ImageView) viewHolder.getView(R.id.iv_pic2);
                    if (ivPic2 != null) {
                        RequestOptions options = new RequestOptions()
                                .placeholder(com.brisaren.base.R.drawable.sdk_photofactory_default_placeholder)
                                .error(com.brisaren.base.R.drawable.sdk_photofactory_default_placeholder);
                        Glide.with(context)
                                .load(model.getImageList().get(0).getImageUrl())
                                .apply(options)
                                .into(ivPic2);
                    }
                } else {
                    // Any imageSetting other than 0 or 1 falls back to iv_pic3, the same view used
                    // when infoType is 2.
                    viewHolder.setVisible(R.id.iv_pic3, true);
                    ImageView iv3 = (ImageView) viewHolder.getView(R.id.iv_pic3);
                    if (iv3 != null) {
                        RequestOptions options = new RequestOptions()
                                .placeholder(com.brisaren.base.R.drawable.sdk_photofactory_default_placeholder)
                                .error(com.brisaren.base.R.drawable.sdk_photofactory_default_placeholder);
                        Glide.with(context)
                                .load(model.getImageList().get(0).getImageUrl())
                                .apply(options)
                                .into(iv3);
                    }
                }
            }
        } else if (model.getImageList().size() == 2) {//两张图片
            // Two pictures: list entries 0 and 1 fill the two-picture grid in order, and each view
            // is loaded only if it exists in the layout.
            viewHolder.setVisible(R.id.img_two_count_layout, true);
            ImageView imageViewOne = (ImageView) viewHolder.getView(R.id.iv_multi_two_img_one);
            if (imageViewOne != null) {
                RequestOptions optionsOne = new RequestOptions()
                        .placeholder(com.brisaren.base.R.drawable.sdk_photofactory_default_placeholder)
                        .error(com.brisaren.base.R.drawable.sdk_photofactory_default_placeholder);
                Glide.with(context)
                        .load(model.getImageList().get(0).getImageUrl())
                        .apply(optionsOne)
                        .into(imageViewOne);
            }

            ImageView imageViewTwo = (ImageView) viewHolder.getView(R.id.iv_multi_two_img_two);
            if (imageViewTwo != null) {
                RequestOptions optionsTwo = new RequestOptions()
                        .placeholder(com.brisaren.base.R.drawable.sdk_photofactory_default_placeholder)
                        .error(com.brisaren.base.R.drawable.sdk_photofactory_default_placeholder);
                Glide.with(context)
                        .load(model.getImageList().get(1).getImageUrl())
                        .apply(optionsTwo)
                        .into(imageViewTwo);
            }
        } else if (model.getImageList().size() == 3) {//三张图
            // Three pictures fill the three-picture grid in list order, entries 0 to 2.
            viewHolder.setVisible(R.id.img_three_count_layout, true);
            ImageView imageViewOne3 = (ImageView) viewHolder.getView(R.id.iv_multi_three_img_one);
            if (imageViewOne3 != null) {
                RequestOptions optionsOne = new RequestOptions()
                        .placeholder(com.brisaren.base.R.drawable.sdk_photofactory_default_placeholder)
                        .error(com.brisaren.base.R.drawable.sdk_photofactory_default_placeholder);
                Glide.with(context)
                        .load(model.getImageList().get(0).getImageUrl())
                        .apply(optionsOne)
                        .into(imageViewOne3);
            }

            ImageView imageViewTwo3 = (ImageView) viewHolder.getView(R.id.iv_multi_three_img_two);
            if (imageViewTwo3 != null) {
                RequestOptions optionsTwo = new RequestOptions()
                        .placeholder(com.brisaren.base.R.drawable.sdk_photofactory_default_placeholder)
                        .error(com.brisaren.base.R.drawable.sdk_photofactory_default_placeholder);
                Glide.with(context)
                        .load(model.getImageList().get(1).getImageUrl())
                        .apply(optionsTwo)
                        .into(imageViewTwo3);
            }

            ImageView imageViewThree3 = (ImageView) viewHolder.getView(R.id.iv_multi_three_img_three);
            if (imageViewThree3 != null) {
                RequestOptions optionsThree = new RequestOptions()
                        .placeholder(com.brisaren.base.R.drawable.sdk_photofactory_default_placeholder)
                        .error(com.brisaren.base.R.drawable.sdk_photofactory_default_placeholder);
                Glide.with(context)
                        .load(model.getImageList().get(2).getImageUrl())
                        .apply(optionsThree)
                        .into(imageViewThree3);
            }
        } else if (model.getImageList().size() >= 4) {//四张图
            // Four or more pictures: only entries 0 to 3 are loaded into the grid, and any later
            // entries are counted by the overflow label below.
            viewHolder.setVisible(R.id.img_four_count_layout, true);
            ImageView imageViewOne4 = (ImageView) viewHolder.getView(R.id.iv_multi_four_img_one);
            if (imageViewOne4 != null) {
                RequestOptions optionsOne = new RequestOptions()
                        .placeholder(com.brisaren.base.R.drawable.sdk_photofactory_default_placeholder)
                        .error(com.brisaren.base.R.drawable.sdk_photofactory_default_placeholder);
                Glide.with(context)
                        .load(model.getImageList().get(0).getImageUrl())
                        .apply(optionsOne)
                        .into(imageViewOne4);
            }
            ImageView imageViewTwo4 = (ImageView) viewHolder.getView(R.id.iv_multi_four_img_two);
            if (imageViewTwo4 != null) {
                RequestOptions optionsTwo = new RequestOptions()
                        .placeholder(com.brisaren.base.R.drawable.sdk_photofactory_default_placeholder)
                        .error(com.brisaren.base.R.drawable.sdk_photofactory_default_placeholder);
                Glide.with(context)
                        .load(model.getImageList().get(1).getImageUrl())
                        .apply(optionsTwo)
                        .into(imageViewTwo4);
            }
            ImageView imageViewThree4 = (ImageView) viewHolder.getView(R.id.iv_multi_four_img_three);
            if (imageViewThree4 != null) {
                RequestOptions optionsThree = new RequestOptions()
                        .placeholder(com.brisaren.base.R.drawable.sdk_photofactory_default_placeholder)
                        .error(com.brisaren.base.R.drawable.sdk_photofactory_default_placeholder);
                Glide.with(context)
                        .load(model.getImageList().get(2).getImageUrl())
                        .apply(optionsThree)
                        .into(imageViewThree4);
            }
            ImageView imageViewFour4 = (ImageView) viewHolder.getView(R.id.iv_multi_four_img_four);
            if (imageViewFour4 != null) {
                RequestOptions optionsFour = new RequestOptions()
                        .placeholder(com.brisaren.base.R.drawable.sdk_photofactory_default_placeholder)
                        .error(com.brisaren.base.R.drawable.sdk_photofactory_default_placeholder);
                Glide.with(context)
                        .load(model.getImageList().get(3).getImageUrl())
                        .apply(optionsFour)
                        .into(imageViewFour4);
            }
            // The label shows how many pictures are not displayed: with 7 pictures it reads "+3",
            // and with exactly 4 it is hidden.
            if (model.getImageList().size() > 4) {//超过4张以上的显示件数
                viewHolder.setVisible(R.id.tv_multi_text, true);
                viewHolder.setText(R.id.tv_multi_text, "+" + (model.getImageList().size() - 4));
            } else {
                viewHolder.setVisible(R.id.tv_multi_text, false);
            }
        }
    }
}
