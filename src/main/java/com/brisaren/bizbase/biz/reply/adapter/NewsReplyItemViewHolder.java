/*
 * Binds one reply row. It builds the content text with clickable spans for the replied-to user and
 * for highlighted mentions, then fills in the author's name, badges and avatar, the like icon and
 * count, and a hook for subclasses. bind is the entry point the adapter calls; setListener and
 * setDisposables must run before it, because the like click reads the listener and bindStar writes
 * to the disposables map. The small listener and span classes in this package keep a reference
 * back to the holder to reach its listener and context.
 */
package com.brisaren.bizbase.biz.reply.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.base.application.RApplication;
import com.brisaren.base.utils.BaseTextUtils;
import com.brisaren.base.widget.edit.model.ConfigStr;
import com.brisaren.base.widget.edit.text.MentionTextView;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.biz.member.widget.HonorLevelImageView;
import com.brisaren.bizbase.model.NewsReplyModel;
import com.brisaren.bizbase.social.action.CountFormatter;
import com.brisaren.bizbase.user.HighlightSpanFormatter;

import java.util.List;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class NewsReplyItemViewHolder extends BaseViewHolder {

    /**
     * One formatter per holder, installed as the content view's parser on every bind.
     */
    private HighlightSpanFormatter parser = new HighlightSpanFormatter();
    /**
     * Read at click time by the like listener, so a later setListener also affects rows that are
     * already bound.
     */
    protected NewsReplyAdapter.OnReplyActionListener listener;
    protected Context context;
    /**
     * Shared with the adapter and indexed by layout position.
     */
    protected SparseArray<CompositeDisposable> disposables;


    public NewsReplyItemViewHolder(@NonNull View itemView) {
        super(itemView);
        this.context = itemView.getContext();
    }

    /**
     * Disposes any container already stored for this row's position and stores a fresh, still
     * empty one in its place. It also sets the star icon and the formatted count from the model,
     * and wires the like click, which reports action 3 to the listener.
     */
    private void bindStar(BaseViewHolder holder, NewsReplyModel newsReplyModel) {//点赞
        int position = holder.getLayoutPosition();
        CompositeDisposable compositeDisposable = disposables.get(position);
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            disposables.put(position, null);
        }
        CompositeDisposable newCompositeDisposable = new CompositeDisposable();
        LinearLayout starLayout = holder.getView(R.id.star_layout);
        TextView starNumText = holder.getView(R.id.star_num);
        ImageView starImageView = holder.getView(R.id.iv_star);

        if (newsReplyModel.getLikes()) {
            starImageView.setImageResource(R.drawable.biz_news_list_has_star);
        } else {
            starImageView.setImageResource(R.drawable.biz_news_list_not_star);
        }

        starNumText.setText(CountFormatter.formatCount(newsReplyModel.getLikesCount()));

        starLayout.setOnClickListener(new ReplyLikeClickListener(this,newsReplyModel));
        disposables.put(position, newCompositeDisposable);
    }

    /**
     * Fills in the name and its colour, the level badge, the avatar and the identity badge for the
     * reply's author, then makes the avatar open that author's page.
     */
    private void bindUser(BaseViewHolder holder, NewsReplyModel newsReplyModel) {

        holder.setText(R.id.user_name, newsReplyModel.getNickName());
        // A vip value of 1 selects the highlighted name colour; any other value uses the default
        // colour.
        if (newsReplyModel.getVip() == 1) {
            holder.setTextColor(R.id.user_name, context.getResources().getColor(R.color.color_fa6400));
        } else {
            holder.setTextColor(R.id.user_name, context.getResources().getColor(R.color.color_2a2a2a));
        }

        HonorLevelImageView honorLevelImg = holder.getView(R.id.honor_level_img);
        honorLevelImg.setLevel(newsReplyModel.getLevel());
        ImageView user_icon = holder.getView(R.id.user_icon);
        if (!TextUtils.isEmpty(newsReplyModel.getAvatar())) {
            // Loads the avatar as a bitmap, circle-cropped and sized by the dd_dimen_60px
            // dimension resource.
            RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
            requestBuilder.apply(RequestOptions.bitmapTransform(
                    new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                    .override(RApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dd_dimen_60px)));
            requestBuilder.load(newsReplyModel.getAvatar());
            requestBuilder.into(user_icon);
        } else {
            // Without an avatar URL the default icon is set explicitly, so a recycled view does
            // not keep the previous author's image.
            user_icon.setImageResource(R.drawable.base_user_default_icon);
        }
        //设置认证strIcon
        if (newsReplyModel.getIdentityType() == 0) {
            // Type 0 hides the badge; types 1, 2 and 3 each pick their own badge image.
            holder.setVisible(R.id.user_identity_icon, false);
        } else {
            ImageView user_identity_icon = holder.getView(R.id.user_identity_icon);
            user_identity_icon.setVisibility(View.VISIBLE);
            // An identity type other than 0 to 3 shows the badge but leaves whatever image it
            // already held.
            if (newsReplyModel.getIdentityType() == 1) {
                user_identity_icon.setImageResource(R.drawable.biz_spuer_vip);
            } else if (newsReplyModel.getIdentityType() == 2) {
                user_identity_icon.setImageResource(R.drawable.biz_person_certification_icon);
            } else if (newsReplyModel.getIdentityType() == 3) {
                user_identity_icon.setImageResource(R.drawable.biz_enterprise_certification_icon);
            }
        }

        user_icon.setOnClickListener(new AvatarClickListener(this,newsReplyModel));
    }

    /**
     * Final, so subclasses customise a row only through bindExtra. Sets up the content view for
     * clickable spans, builds the content text by reply type and config, then sets the time and
     * runs the user, like and extra binders in that order.
     */
    final public void bind(BaseViewHolder holder, NewsReplyModel newsReplyModel) {
        MentionTextView contentText = holder.getView(R.id.tv_content);
        // LinkMovementMethod lets the ClickableSpans in the content receive taps; the transparent
        // highlight colour hides the press highlight on them.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        contentText.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        contentText.setParserConverter(parser);//高亮解析

        // A byReplyType of 2 prefixes the text with the replied-to nickname; any other type shows
        // the content as is, or as mention text when a config is present.
        if (newsReplyModel.getByReplyType() == 2) { //如果是回复
            if (!TextUtils.isEmpty(newsReplyModel.getContentConfig())) {//如果有高亮文字
                String content = "回复" + ' ' + newsReplyModel.getByNickName() + ':' + ' ' + newsReplyModel.getContent();
                // The prefix is the two-character reply word, a space, the nickname, a colon and a
                // space. For a 4-character nickname, start is 3 and end is 4 + 3 + 2 = 9, so the
                // range covers the nickname, colon and space, and the content begins at index 9.
                int start = 3, end = newsReplyModel.getByNickName().length() + 3 + 2;
                final SpannableStringBuilder style = BaseTextUtils.highlight(start, end, Color.parseColor("#A0A0A0"), content);
                // The ReplyUserSpan over the same range makes the nickname open the replied-to
                // user's page.
                style.setSpan(new ReplyUserSpan(this,newsReplyModel), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                Gson gson = new Gson();
                List<ConfigStr> configStrs = gson.fromJson(newsReplyModel.getContentConfig(), new ConfigStrListToken(this).getType());
                // Locations index the content, so they are shifted past the prefix. If location +
                // length runs past its end, setSpan throws.
                for (ConfigStr configStr : configStrs) {
                    // For example, with end 9, a mention at location 2 with length 5 gets the
                    // range 11 to 16.
                    int attentionStart = end + configStr.getLocation();
                    int attentionEnd = attentionStart + configStr.getLength();
                    // Each mention gets both an amber foreground colour and a ConfigStrSpan that
                    // opens the mentioned user's page.
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#ffb300")), attentionStart,
                            attentionEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    style.setSpan(new ConfigStrSpan(this,configStr), attentionStart, attentionEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                contentText.setMovementMethod(LinkMovementMethod.getInstance());
                contentText.setText(style);
            } else {//如果没有高亮文字
                String content = "回复" + ' ' + newsReplyModel.getByNickName() + ':' + ' ' + newsReplyModel.getContent();
                int start = 3, end = newsReplyModel.getByNickName().length() + 3 + 2;
                final SpannableStringBuilder style = BaseTextUtils.highlight(start, end, Color.parseColor("#A0A0A0"), content);
                // Without a config only the nickname span is added, using ReplyUserPlainSpan,
                // which opens the same route.
                style.setSpan(new ReplyUserPlainSpan(this,newsReplyModel), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentText.setMovementMethod(LinkMovementMethod.getInstance());
                contentText.setText(style);
            }
        } else {
            if (!TextUtils.isEmpty(newsReplyModel.getContentConfig())) {
                // With a config, the mention view applies the config to the content itself.
                contentText.setMentionContent(newsReplyModel.getContent(), newsReplyModel.getContentConfig());
                contentText.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                // Plain setText replaces any spanned text left over from an earlier bind of this
                // recycled view.
                contentText.setText(newsReplyModel.getContent());
            }
        }
        holder.setText(R.id.tv_time, newsReplyModel.getReplyTime());

        bindUser(holder, newsReplyModel);
        // bindStar reads the disposables map, so it fails with a NullPointerException if
        // setDisposables was not called first.
        bindStar(holder, newsReplyModel);
        bindExtra(holder, newsReplyModel);
    }

    public void setListener(NewsReplyAdapter.OnReplyActionListener listener) {
        this.listener = listener;
    }

    /**
     * Must be called before bind; the adapter passes its own map so that disposeAll reaches every
     * holder's entry.
     */
    public void setDisposables(@NonNull SparseArray<CompositeDisposable> disposables) {
        this.disposables = disposables;
    }

    /**
     * Empty hook called last in bind; subclasses override it to bind further views of the row.
     */
    protected void bindExtra(BaseViewHolder holder, NewsReplyModel newsReplyModel) {

    }
}
