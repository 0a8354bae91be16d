/*
 * Binds one news message row: user info, avatar with identity badge, optional title, mention-aware
 * content and an answer area. bindItem is final and always runs bindNewsItem, then an empty
 * placeholder step, then the overridable bindFooter. Avatar and answer-area clicks go through
 * NewsAvatarClickListener and NewsLayoutClickListener, which read this holder's listener field.
 * answerMode and listener are set by NewsAdapter when the holder is created and stay fixed for the
 * holder's lifetime.
 */
package com.brisaren.mine.message.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.base.application.RApplication;
import com.brisaren.base.widget.edit.text.MentionTextView;
import com.brisaren.bizbase.biz.member.widget.HonorLevelImageView;
import com.brisaren.bizbase.model.MsgNewsModel;
import com.brisaren.bizbase.user.HighlightSpanFormatter;
import com.brisaren.mine.R;

public class BaseMsgItemViewHolder extends BaseViewHolder {
    protected Context context;
    /**
     * One formatter per holder, reused on every bind and handed to the content view each time.
     */
    private HighlightSpanFormatter parserConverter = new HighlightSpanFormatter();

    public BaseMsgItemViewHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    /**
     * The fixed order puts the footer hook after all standard fields, so an override of bindFooter
     * sees the row fully bound.
     */
    final public void bindItem(BaseViewHolder holder, MsgNewsModel item) {
        bindNewsItem(holder, item);
        bindPlaceholder(holder, item);
        bindFooter(holder, item);
    }

    private void bindNewsItem(BaseViewHolder holder, MsgNewsModel item) {
        holder.setText(R.id.user_name, item.getNickName());
        if (item.getVip() == 1) {
            holder.setTextColor(com.brisaren.bizbase.R.id.user_name, context.getResources().getColor(com.brisaren.bizbase.R.color.color_fa6400));
        } else {
            holder.setTextColor(com.brisaren.bizbase.R.id.user_name, context.getResources().getColor(com.brisaren.bizbase.R.color.color_2a2a2a));
        }

        HonorLevelImageView levelImageView = (HonorLevelImageView) holder.getView(R.id.honor_level_img);
        levelImageView.setLevel(item.getLevel());
        holder.setText(R.id.user_label, item.getMsg());
        holder.setText(R.id.user_date, item.getMsgTime());
        ImageView img = (ImageView) holder.getView(R.id.user_icon);
        if (img != null) {
            // An empty avatar URL shows the default icon; otherwise Glide loads a circle-cropped
            // bitmap sized to the pixel value of dd_dimen_60px.
            if (!TextUtils.isEmpty(item.getAvatar())) {
                RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
                RequestOptions requestOptions = RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()).override(RApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dd_dimen_60px));
                requestBuilder.apply(requestOptions);
                requestBuilder.load(item.getAvatar());
                requestBuilder.into(img);
            } else {
                img.setImageResource(R.drawable.base_user_default_icon);
            }
            // Type 0 hides the badge and types 1 to 3 pick a drawable; any other non-zero type
            // shows the badge without setting a new image.
            if (item.getIdentityType() == 0) {
                holder.setVisible(R.id.user_identity_icon, false);
            } else {
                ImageView identityIcon = (ImageView) holder.getView(R.id.user_identity_icon);
                identityIcon.setVisibility(View.VISIBLE);
                if (item.getIdentityType() == 1) {
                    identityIcon.setImageResource(R.drawable.biz_spuer_vip);
                } else if (item.getIdentityType() == 2) {
                    identityIcon.setImageResource(R.drawable.biz_person_certification_icon);
                } else if (item.getIdentityType() == 3) {
                    identityIcon.setImageResource(R.drawable.biz_enterprise_certification_icon);
                }
            }

            // The avatar reports action type 3 with the bound item; it is only wired when the
            // avatar view exists.
            img.setOnClickListener(new NewsAvatarClickListener(this, item));
        }
        LinearLayout answer_layout = (LinearLayout) holder.getView(R.id.news_answer_layout);
        TextView news_title = (TextView) holder.getView(R.id.news_title);
        MentionTextView news_content = (MentionTextView) holder.getView(R.id.news_content);
        //去除文本选择的背景蓝色
        news_content.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        // Setting the converter before any setMentionText call lets the mention text be parsed
        // with this holder's formatter.
        news_content.setParserConverter(parserConverter);
        if (!TextUtils.isEmpty(item.getTitle())) {
            news_title.setVisibility(View.VISIBLE);
            news_title.setText(item.getTitle());
        } else {
            news_title.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getContent())) {
            news_content.setVisibility(View.VISIBLE);
            // Mention formatting is applied only when a content config string is present; with an
            // empty config the content is set as plain text.
            if (!TextUtils.isEmpty(item.getContentConfig())) {
                news_content.setMentionText(item.getContent(), item.getContentConfig());
            } else {
                news_content.setText(item.getContent());
            }
        } else {
            news_content.setVisibility(View.GONE);
        }

        // Only answerMode 1 shows the answer area; 0 (the default) and any other value hide it.
        if (answerMode == 1) {//显示

            answer_layout.setVisibility(View.VISIBLE);
        } else {
            answer_layout.setVisibility(View.GONE);
        }
        // The click listener is attached even when the area is hidden; it reports action type 2
        // with the current item.
        answer_layout.setOnClickListener(new NewsLayoutClickListener(this, item));
    }


    private void bindPlaceholder(BaseViewHolder holder, MsgNewsModel item) {

    }

    /**
     * Empty hook run last in bindItem; subclasses override it to bind views below the content.
     */
    protected void bindFooter(BaseViewHolder holder, MsgNewsModel item) {

    }

    NewsAdapter.NewsActionListener listener;

    public void setListener(NewsAdapter.NewsActionListener listener) {
        this.listener = listener;
    }

    /**
     * Copied from NewsAdapter in onCreateViewHolder, so a later change to the adapter's mode does
     * not reach holders that already exist.
     */
    private int answerMode;

    public void setAnswerMode(int answerMode) {
        this.answerMode = answerMode;
    }

}
