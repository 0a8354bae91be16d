/*
 * Fills the body of a news row after the base class has bound the header and action bar: question
 * link, topic and label line, title, rich content, store rating, author and cover image. It then
 * applies the item's font, text colours and alignment. All of this runs in the bindContent
 * override, which the base bind calls last. The styling helpers run at the end of bindContent,
 * after all the texts have been set. One HighlightSpanFormatter per holder is reused for every
 * content that carries a config.
 */
package com.brisaren.bizbase.biz.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.brisaren.base.application.RApplication;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.base.device.StringUtils;
import com.brisaren.base.widget.edit.text.MentionTextView;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.biz.store.widget.StoreRatingWidget;
import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.bizbase.user.HighlightSpanFormatter;

public class NewsItemViewHolder extends BaseNewsItemViewHolder {

    /**
     * Created once per holder and handed to the content view on each bind that has a content
     * config.
     */
    private HighlightSpanFormatter converter = new HighlightSpanFormatter();

    public NewsItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * 对齐方式
     */
    private void alignContent(BaseViewHolder baseViewHolder, int wordSetting) {
        LinearLayout content_layout = (LinearLayout) baseViewHolder.getView(R.id.content_layout);
        TextView itemTitle = (TextView) baseViewHolder.getView(R.id.tv_title);
        TextView itemContent = (TextView) baseViewHolder.getView(R.id.tv_content);
        if (wordSetting == 0) {
            content_layout.setGravity(Gravity.LEFT);
            itemTitle.setGravity(Gravity.CENTER);
            itemContent.setGravity(Gravity.LEFT);
        } else if (wordSetting == 1) {
            content_layout.setGravity(Gravity.CENTER_HORIZONTAL);
            itemTitle.setGravity(Gravity.CENTER);
            itemContent.setGravity(Gravity.CENTER_HORIZONTAL);
        } else if (wordSetting == 2) {
            content_layout.setGravity(Gravity.RIGHT);
            itemTitle.setGravity(Gravity.CENTER);
            itemContent.setGravity(Gravity.RIGHT);
        }
    }

    /**
     * 设置字体颜色
     */
    private void applyTextColors(BaseViewHolder baseViewHolder, NewsListModel newsListModel) {
        TextView itemTitle = (TextView) baseViewHolder.getView(R.id.tv_title);
        TextView itemContent = (TextView) baseViewHolder.getView(R.id.tv_content);

        TextView itemAuthor = (TextView) baseViewHolder.getView(R.id.tv_author);
        TextView itemTopic = (TextView) baseViewHolder.getView(R.id.tv_topic);
        TextView itemLabel = (TextView) baseViewHolder.getView(R.id.tv_label);

        //设置字体颜色
        if (newsListModel.getContentSetting() == 2 || newsListModel.getContentSetting() == 3) {
            itemTitle.setTextColor(RApplication.getInstance().getResources().getColor(R.color.white));
            itemContent.setTextColor(RApplication.getInstance().getResources().getColor(R.color.white));

            itemAuthor.setTextColor(RApplication.getInstance().getResources().getColor(R.color.white));
            itemTopic.setTextColor(RApplication.getInstance().getResources().getColor(R.color.white));
            itemLabel.setTextColor(RApplication.getInstance().getResources().getColor(R.color.white));
        } else {
            itemTitle.setTextColor(RApplication.getInstance().getResources().getColor(R.color.color_2a2a2a));
            itemContent.setTextColor(RApplication.getInstance().getResources().getColor(R.color.color_2a2a2a));

            itemAuthor.setTextColor(RApplication.getInstance().getResources().getColor(R.color.color_2a2a2a));
            itemTopic.setTextColor(RApplication.getInstance().getResources().getColor(R.color.color_666666));
            itemLabel.setTextColor(RApplication.getInstance().getResources().getColor(R.color.color_999999));

        }
    }

    /**
     * 绑定字体
     */
    private void applyFont(BaseViewHolder baseViewHolder, NewsListModel newsListModel) {
        // Fonts 0, 1, 3 and 4 are built from asset files on every bind, with no caching here; font
        // 2 uses the system default. Other values keep the previous typeface.
        if (newsListModel.getFont() == 0) {
            //汉标西圆体
            Typeface tf = Typeface.createFromAsset(RApplication.getInstance().getAssets(), "han_biao_xi_yuan_ti.ttf");
            applyTypeface(baseViewHolder, tf);
        } else if (newsListModel.getFont() == 1) {
            //方正兰亭细黑
            Typeface tf = Typeface.createFromAsset(RApplication.getInstance().getAssets(), "fang_zheng_lan_ting_xi_hei.ttf");
            applyTypeface(baseViewHolder, tf);
        } else if (newsListModel.getFont() == 2) {
            applyTypeface(baseViewHolder, Typeface.DEFAULT);
        } else if (newsListModel.getFont() == 3) {
            //方正兰亭刊黑
            Typeface tf = Typeface.createFromAsset(RApplication.getInstance().getAssets(), "fang_zheng_lan_ting_kan_hei.ttf");
            applyTypeface(baseViewHolder, tf);
        } else if (newsListModel.getFont() == 4) {
            //思源宋体
            Typeface tf = Typeface.createFromAsset(RApplication.getInstance().getAssets(), "si_yuan_song_ti.ttf");
            applyTypeface(baseViewHolder, tf);
        }
    }

    /**
     * Only the title, body and author get the typeface; the topic and label keep theirs.
     */
    private void applyTypeface(BaseViewHolder baseViewHolder, Typeface typeface) {
        TextView itemTitle = (TextView) baseViewHolder.getView(R.id.tv_title);
        TextView itemContent = (TextView) baseViewHolder.getView(R.id.tv_content);

        TextView itemAuthor = (TextView) baseViewHolder.getView(R.id.tv_author);
        itemTitle.setTypeface(typeface);
        itemContent.setTypeface(typeface);
        itemAuthor.setTypeface(typeface);
    }

    @Override
    protected void bindContent(BaseViewHolder baseViewHolder, NewsListModel newsListModel) {
        // The "#" prefix is the character that buildLinkText replaces with the icon. The info type
        // picks the icon, for example 7 gives the file icon.
        if (!TextUtils.isEmpty(newsListModel.getParentTitle())) {
            baseViewHolder.setText(R.id.tv_qa_title, buildLinkText("#" + newsListModel.getParentTitle(), newsListModel.getInfoType()));
            baseViewHolder.setVisible(R.id.tv_qa_title, true);
            baseViewHolder.getView(R.id.tv_qa_title).setOnClickListener(new QaDetailClickListener(this, newsListModel));
        } else {
            baseViewHolder.setVisible(R.id.tv_qa_title, false);
        }
        // The row is hidden only when the item is not original and has no labels. For example, an
        // original item with no labels shows the row with just the topic view.
        if (!newsListModel.getOriginal() && (newsListModel.getLabel() == null || newsListModel.getLabel().size() == 0)) {
            baseViewHolder.setVisible(R.id.ll_topic, false);
        } else {
            baseViewHolder.setVisible(R.id.ll_topic, true);
            if (newsListModel.getOriginal()) {
                baseViewHolder.setVisible(R.id.tv_topic, true);
            } else {
                baseViewHolder.setVisible(R.id.tv_topic, false);
            }
            // Visibility is decided from getLabel above, but the text here comes from getLabelStr.
            if (newsListModel.getLabelStr() != null && newsListModel.getLabelStr().size() > 0) {
                String label = "";
                for (String labelStr : newsListModel.getLabelStr()) {
                    // Each label becomes "#name " with a trailing space, so ["a","b"] gives "#a #b
                    // ".
                    label = label + "#" + labelStr + " ";
                }
                baseViewHolder.setText(R.id.tv_label, label);
                baseViewHolder.setVisible(R.id.tv_label, true);
            } else {
                baseViewHolder.setVisible(R.id.tv_label, false);
            }
        }


        if (!TextUtils.isEmpty(newsListModel.getTitle())) {
            baseViewHolder.setVisible(R.id.tv_title, true);
            TextView itemTitle = (TextView) baseViewHolder.getView(R.id.tv_title);
            if (itemTitle != null) {
                // The title is trimmed, so surrounding whitespace in the data does not show.
                itemTitle.setText(newsListModel.getTitle().trim());
            }
        } else {
            baseViewHolder.setVisible(R.id.tv_title, false);
        }
        MentionTextView itemContent = (MentionTextView) baseViewHolder.getView(R.id.tv_content);
        // The body is hidden for info type 8, for an original of type 8, or for empty content.
        if (newsListModel.getInfoType() == 8 || newsListModel.getOrgInfoType() == 8 || StringUtils.isEmpty(newsListModel.getContent())) {
            itemContent.setVisibility(View.GONE);
        } else {
            itemContent.setVisibility(View.VISIBLE);
            // With a config, the MentionTextView parses the content through the converter. The
            // transparent highlight stops tapped spans from showing a selection colour.
            if (!TextUtils.isEmpty(newsListModel.getContentConfig())) {
                // 设置选中的颜色为透明
                itemContent.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
                itemContent.setParserConverter(converter);
                itemContent.setContentWithConfig(newsListModel.getContent(), newsListModel.getContentConfig());
            } else {
                itemContent.setText(newsListModel.getContent());
            }
        }
        LinearLayout linearLayout = (LinearLayout) baseViewHolder.getView(R.id.content_layout);


        // 图文模式图片宽度
        if (newsListModel.getImageList() != null && newsListModel.getImageList().size() != 0) {
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        StoreRatingWidget ratingBar = (StoreRatingWidget) baseViewHolder.getView(R.id.store_rating_bar);
        // Score types 1 and 2 differ only in the left label. Any other type hides the rating bar.
        if (newsListModel.getMallScoreType() == 1) {
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setLeftText(context.getString(R.string.store_businessman_comment_rating));
            ratingBar.setRating(newsListModel.getMallAvgScore());
        } else if (newsListModel.getMallScoreType() == 2) {
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setLeftText(context.getString(R.string.store_expert_comment_rating));
            ratingBar.setRating(newsListModel.getMallAvgScore());
        } else {
            ratingBar.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(newsListModel.getAuthor())) {
            baseViewHolder.setVisible(R.id.tv_author, true);
            TextView mAuthor = (TextView) baseViewHolder.getView(R.id.tv_author);
            if (mAuthor != null) {
                // The author is wrapped in dashes, so "Ann" shows as "-Ann-".
                mAuthor.setText("-" + newsListModel.getAuthor() + "-");
            }
        } else {
            baseViewHolder.setVisible(R.id.tv_author, false);
        }

        // 图片
        if (newsListModel.getContentSetting() == 2 || newsListModel.getContentSetting() == 3) {
            ImageView iv_pic = (ImageView) baseViewHolder.getView(R.id.iv_pic);
            iv_pic.setVisibility(View.VISIBLE);
            // Only the first image is loaded, as the cover; with no images the view stays visible
            // and is cleared.
            if (newsListModel.getImageList() != null && newsListModel.getImageList().size() > 0) {
                if (iv_pic != null) {
                    Glide.with(context).load(newsListModel.getImageList().get(0).getImageUrl()).into(iv_pic);
                }
            } else if (iv_pic != null) {
                Glide.with(context).clear(iv_pic);
            }
        } else {
            ImageView iv_pic = (ImageView) baseViewHolder.getView(R.id.iv_pic);
            if (iv_pic != null) {
                iv_pic.setVisibility(View.GONE);
            }
        }
        //设置样式
        applyFont(baseViewHolder, newsListModel);
        applyTextColors(baseViewHolder, newsListModel);
        alignContent(baseViewHolder, newsListModel.getWordSetting());
    }
}
