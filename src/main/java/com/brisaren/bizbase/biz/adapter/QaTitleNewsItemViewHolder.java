/*
 * Binds a question or uploaded-file news row: a tip text chosen by info type, a title prefixed
 * with "#" and turned into link text, the content, a reply count and one thumbnail. The title and
 * content views are shown only when their values are non-empty. The thumbnail falls back to a
 * default icon when no usable first image URL exists.
 */
package com.brisaren.bizbase.biz.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.bizbase.social.action.CountFormatter;

public class QaTitleNewsItemViewHolder extends BaseNewsItemViewHolder {
    public QaTitleNewsItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    protected void bindContent(BaseViewHolder viewHolder, NewsListModel model) {
        // Only info types 3 and 7 set the tip; any other type leaves tv_tip holding whatever text
        // it already had.
        if(model.getInfoType() == 3){
            viewHolder.setText(R.id.tv_tip, context.getString(R.string.publish_question));
        }else if(model.getInfoType() == 7){
            viewHolder.setText(R.id.tv_tip, context.getString(R.string.uploaded_file));
        }

        if (!TextUtils.isEmpty(model.getTitle())) {
            // The title gets a leading "#", so "Topic" becomes "#Topic", before buildLinkText
            // receives it together with the info type.
            viewHolder.setText(R.id.tv_qa_title, buildLinkText("#" + model.getTitle(),model.getInfoType()));
            viewHolder.setVisible(R.id.tv_qa_title, true);
        } else {
            viewHolder.setVisible(R.id.tv_qa_title, false);
        }
        if (!TextUtils.isEmpty(model.getContent())) {
            viewHolder.setText(R.id.tv_qa_content, model.getContent());
            viewHolder.setVisible(R.id.tv_qa_content, true);
        } else {
            viewHolder.setVisible(R.id.tv_qa_content, false);
        }
        // Only a negative count hides the reply label; zero still shows it, formatted by
        // CountFormatter into the qa_reply_num string.
        if (model.getEvaluateCount() < 0) {
            viewHolder.setVisible(R.id.tv_qa_reply, false);
        } else {
            viewHolder.setVisible(R.id.tv_qa_reply, true);
            viewHolder.setText(R.id.tv_qa_reply, context.getString(R.string.qa_reply_num, CountFormatter.formatCount(model.getEvaluateCount())));
        }
        ImageView iv = (ImageView) viewHolder.getView(R.id.iv_qa_pic);
        if (iv != null) {
            iv.setVisibility(View.VISIBLE);
            // The first image is used only when the list is non-null and non-empty and its first
            // URL is non-empty; every other case shows biz_news_qa_default_icon.
            if (model.getImageList() != null && model.getImageList().size() > 0) {
                if (!TextUtils.isEmpty(model.getImageList().get(0).getImageUrl())) {
                    Glide.with(context)
                            .load(model.getImageList().get(0).getImageUrl())
                            .into(iv);
                } else {
                    iv.setImageResource(R.drawable.biz_news_qa_default_icon);
                }
            } else {
                iv.setImageResource(R.drawable.biz_news_qa_default_icon);
            }
        } else {
            iv.setVisibility(View.GONE);
        }
    }
}
