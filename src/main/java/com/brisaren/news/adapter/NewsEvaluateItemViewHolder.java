/*
 * Binds a NewsEvaluateModel into a comment row with the reply total, mention-aware content, time,
 * author info and like state. bind handles the content steps itself, then runs bindUser, bindLikes
 * and the bindExtra hook in that order. The owning adapter passes in a shared SparseArray of a_2
 * through setDisposables, plus a click listener. bindLikes reads that array without a null check,
 * so setDisposables must be called before the first bind. Each time a row at a layout position
 * binds, the a_2 stored for that position is disposed and replaced.
 */
package com.brisaren.news.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.SparseArray;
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
import com.brisaren.bizbase.mention.MentionParserConverter;
import com.brisaren.bizbase.model.NewsEvaluateModel;
import com.brisaren.bizbase.utils.format.NumberFormatUtils;
import com.brisaren.news.R;

import io.reactivex.rxjava3.disposables.a_2;

public class NewsEvaluateItemViewHolder extends BaseViewHolder {
    protected Context context;
    protected SparseArray<a_2> disposables;
    protected NewsEvaluateAdapter.OnEvaluateClickListener clickListener;
    /**
     * One converter per holder, handed to the content view on every bind so it can parse the
     * mention config.
     */
    private MentionParserConverter parserConverter = new MentionParserConverter();

    public NewsEvaluateItemViewHolder(@NonNull View itemView) {
        super(itemView);
        this.context = itemView.getContext();
    }

    public final void bind(BaseViewHolder holder, NewsEvaluateModel newsEvaluateModel) {
        // A zero or negative reply count hides the total label. A positive count is formatted and
        // inserted into the news_evaluate_num string.
        if (newsEvaluateModel.getReplyCount() > 0) {
            holder.setVisible(R.id.tv_total, true);
            holder.setText(R.id.tv_total, RApplication.getInstance().getString(R.string.news_evaluate_num, NumberFormatUtils.formatCount(newsEvaluateModel.getReplyCount())));
        } else {
            holder.setVisible(R.id.tv_total, false);
        }
        MentionTextView tvContent = holder.getView(R.id.tv_content);
        if (tvContent != null) {
            // LinkMovementMethod lets taps reach the clickable spans in the mention text. The
            // transparent highlight stops a tapped span from showing a selection background.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            tvContent.setHighlightColor(this.context.getResources().getColor(android.R.color.transparent));
            tvContent.setParserConverter(parserConverter);
            // Mention spans are built only when a content config exists; otherwise the raw content
            // is shown as plain text.
            if (!TextUtils.isEmpty(newsEvaluateModel.getContentConfig())) {
                tvContent.setMentionText(newsEvaluateModel.getContent(), newsEvaluateModel.getContentConfig());
            } else {
                tvContent.setText(newsEvaluateModel.getContent());
            }
        }
        holder.setText(R.id.tv_time, newsEvaluateModel.getEvaluateTime());
        bindUser(holder, newsEvaluateModel);
        bindLikes(holder, newsEvaluateModel);
        bindExtra(holder, newsEvaluateModel);
    }

    protected void bindExtra(BaseViewHolder holder, NewsEvaluateModel newsEvaluateModel) {

    }

    private void bindLikes(BaseViewHolder holder, NewsEvaluateModel newsEvaluateModel) {
        // Entries are keyed by layout position. A holder rebinding at a position first disposes
        // whatever a_2 is stored there and empties the slot, then stores its new one at the end of
        // this method.
        int pos = holder.getLayoutPosition();
        a_2 oldDisposable = disposables.get(pos);
        if (oldDisposable != null) {
            oldDisposable.dispose();
            disposables.put(pos, null);
        }

        a_2 disposable = new a_2();

        LinearLayout starLayout = holder.getView(R.id.star_layout);
        TextView starNumView = holder.getView(R.id.star_num);
        ImageView imageView = holder.getView(R.id.iv_star);
        // Both icon states are set explicitly so a recycled row cannot show the previous item's
        // like icon.
        if (newsEvaluateModel.getLikes()) {
            imageView.setImageResource(R.drawable.biz_news_list_has_star);
        } else {
            imageView.setImageResource(R.drawable.biz_news_list_not_star);
        }
        starNumView.setText(NumberFormatUtils.formatCount(newsEvaluateModel.getLikesCount()));

        // A new listener is created on every bind with the current model. It replaces the listener
        // left on this view by its previous item, so a tap always refers to the item shown now.
        starLayout.setOnClickListener(new EvaluateStarClickListener(this, newsEvaluateModel));

        TextView newsEvaluateDetailView = holder.getView(R.id.tv_total);
        NewsEvaluateAdapter.OnEvaluateClickListener listener = clickListener;
        newsEvaluateDetailView.setOnClickListener(new EvaluateTotalClickListener(this, newsEvaluateModel));
        disposables.put(pos, disposable);
    }

    private void bindUser(BaseViewHolder holder, NewsEvaluateModel newsEvaluateModel) {
        holder.setText(R.id.user_name, newsEvaluateModel.getNickName());
        if (newsEvaluateModel.getVip() == 1) {
            holder.setTextColor(com.brisaren.bizbase.R.id.user_name, this.context.getResources().getColor(com.brisaren.bizbase.R.color.color_fa6400));
        } else {
            holder.setTextColor(com.brisaren.bizbase.R.id.user_name, this.context.getResources().getColor(com.brisaren.bizbase.R.color.color_2a2a2a));
        }
        HonorLevelImageView levelIcon = holder.getView(R.id.honor_level_img);
        levelIcon.setLevel(newsEvaluateModel.getLevel());
        ImageView userIcon = holder.getView(R.id.user_icon);
        if (!TextUtils.isEmpty(newsEvaluateModel.getAvatar()) && userIcon != null) {
            RequestBuilder<Bitmap> requestBuilder = Glide.with(this.context).asBitmap();
            RequestOptions requestOptions = RequestOptions.a(new com.bumptech.glide.load.resource.bitmap.i())
                    .b(RApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dd_dimen_60px));
            requestBuilder.apply(requestOptions);
            requestBuilder.load(newsEvaluateModel.getAvatar());
            requestBuilder.into(userIcon);
        } else if (userIcon != null) {
            // Clearing the Glide target cancels any request still loading an earlier avatar into
            // this recycled view. The drawable is then nulled so the old image does not stay
            // visible.
            Glide.with(this.context).clear(userIcon);
            userIcon.setImageDrawable(null);
        }
        if (newsEvaluateModel.getIdentityType() == 1) {
            holder.setVisible(R.id.user_identity_icon, true);
        } else {
            holder.setVisible(R.id.user_identity_icon, false);
        }

        userIcon.setOnClickListener(new EvaluateUserIconClickListener(this, newsEvaluateModel));
    }

    public void setDisposables(@NonNull SparseArray<a_2> disposables) {
        this.disposables = disposables;
    }

    public void setClickListener(NewsEvaluateAdapter.OnEvaluateClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
