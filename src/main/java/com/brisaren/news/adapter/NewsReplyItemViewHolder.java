/*
 * Binds a NewsReplyModel into a reply row. When the by-reply type is 2, bind builds the text
 * "prefix + nickname: content" by hand as a spannable, with a grey, clickable nickname span. If a
 * content config is present, it also adds colored, clickable mention spans shifted past the
 * prefix. Other types rely on the content view's own mention handling. bind then fills the time,
 * author info and like state before calling the bindExtra hook. As in the evaluate holder,
 * setDisposables must be called before bind, because bindLikes uses the array without a null
 * check.
 */
package com.brisaren.news.adapter;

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
import com.brisaren.bizbase.biz.member.widget.HonorLevelImageView;
import com.brisaren.bizbase.mention.MentionParserConverter;
import com.brisaren.bizbase.model.NewsReplyModel;
import com.brisaren.bizbase.utils.format.NumberFormatUtils;
import com.brisaren.news.R;

import io.reactivex.rxjava3.disposables.a_2;

import java.util.List;

public class NewsReplyItemViewHolder extends BaseViewHolder {
    protected Context context;
    protected SparseArray<a_2> disposables;
    protected NewsReplyAdapter.OnReplyClickListener clickListener;//点击事件监听

    private MentionParserConverter parserConverter = new MentionParserConverter();

    public NewsReplyItemViewHolder(@NonNull View itemView) {
        super(itemView);
        this.context = itemView.getContext();
    }

    public final void bind(BaseViewHolder holder, NewsReplyModel newsReplyModel) {
        MentionTextView tvContent = holder.getView(R.id.tv_content);
        // Set up front for every branch, so clickable spans respond to taps whether the text is
        // built by hand or by the converter. The transparent highlight hides the tap background.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setHighlightColor(this.context.getResources().getColor(android.R.color.transparent));
        tvContent.setParserConverter(parserConverter);
        // Only type 2 gets the prefix naming the replied-to user; every other value, including 0,
        // shows the content on its own.
        if (2 == newsReplyModel.getByReplyType()) {
            if (!TextUtils.isEmpty(newsReplyModel.getContentConfig())) {
                String replyStr = "回复 " + newsReplyModel.getByNickName() + ": " + newsReplyModel.getContent();
                // end of the "回复 " prefix, the nick name and ": "
                int end = 3 + 1 + newsReplyModel.getByNickName().length() + 1;
                // For a nick name "Ann", end = 3 + 1 + 3 + 1 = 8. The name sits at 3..5, ": " at
                // 6..7, and the content begins at 8, so spans over 3..end cover "Ann: " and leave
                // the prefix at 0..2 untouched.
                SpannableStringBuilder ssb = BaseTextUtils.getColorSpannable(3, end, Color.parseColor("#A0A0A0"), replyStr);
                ssb.setSpan(new ReplyConfigNickNameSpan(this, newsReplyModel), 3, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Mention locations are counted from the start of the content, so they are shifted
                // past the prefix when applied to the prefixed string.
                List<ConfigStr> strList = new Gson().fromJson(newsReplyModel.getContentConfig(), new ConfigStrListTypeToken(this).getType());
                // Example with end 8: a ConfigStr at location 2 with length 4 is colored #ffb300
                // and made clickable over indices 10..14 of the full string.
                for (ConfigStr str : strList) {
                    int start = end + str.getLocation();
                    int mentionEnd = start + str.getLength();
                    ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#ffb300"))
                            , start, mentionEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    ssb.setSpan(new ReplyMentionSpan(this, str), start, mentionEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                tvContent.setText(ssb);
            } else {
                // Without a content config the same prefix and clickable nickname span are built,
                // but the content part gets no mention spans.
                String replyStr = "回复 " + newsReplyModel.getByNickName() + ": " + newsReplyModel.getContent();
                // end of the "回复 " prefix, the nick name and ": "
                int end = 3 + 1 + newsReplyModel.getByNickName().length() + 1;
                SpannableStringBuilder ssb = BaseTextUtils.getColorSpannable(3,end, Color.parseColor("#A0A0A0"), replyStr);
                ssb.setSpan(new ReplyNickNameSpan(this, newsReplyModel), 3, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                tvContent.setText(ssb);
            }
        } else {
            // An empty config shows the content as plain text. Otherwise setMentionText parses it
            // through the converter set above.
            if (TextUtils.isEmpty(newsReplyModel.getContentConfig())) {
                tvContent.setText(newsReplyModel.getContent());
            } else {
                tvContent.setMentionText(newsReplyModel.getContent(), newsReplyModel.getContentConfig());
                tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        holder.setText(R.id.tv_time, newsReplyModel.getReplyTime());
        bindUser(holder, newsReplyModel);
        bindLikes(holder, newsReplyModel);
        bindExtra(holder, newsReplyModel);
    }

    protected void bindExtra(BaseViewHolder holder, NewsReplyModel newsReplyModel) {

    }

    private void bindLikes(BaseViewHolder holder, NewsReplyModel newsReplyModel) {
        // Entries are keyed by layout position. The a_2 already stored at this position is
        // disposed and cleared before a new one is stored at the end of the method.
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
        // Both icon states are set explicitly so a recycled row cannot keep the previous item's
        // like icon.
        if (newsReplyModel.getLikes()) {
            imageView.setImageResource(R.drawable.biz_news_list_has_star);
        } else {
            imageView.setImageResource(R.drawable.biz_news_list_not_star);
        }
        starNumView.setText(NumberFormatUtils.formatCount(newsReplyModel.getLikesCount()));

        // Rebuilt on every bind with the current model, so a star tap on a recycled row acts on
        // the item shown now.
        starLayout.setOnClickListener(new ReplyStarClickListener(this, newsReplyModel));
        disposables.put(pos, disposable);
    }

    private void bindUser(BaseViewHolder holder, NewsReplyModel newsReplyModel) {
        holder.setText(R.id.user_name, newsReplyModel.getNickName());
        if (newsReplyModel.getVip() == 1) {
            holder.setTextColor(com.brisaren.bizbase.R.id.user_name, this.context.getResources().getColor(com.brisaren.bizbase.R.color.color_fa6400));
        } else {
            holder.setTextColor(com.brisaren.bizbase.R.id.user_name, this.context.getResources().getColor(com.brisaren.bizbase.R.color.color_2a2a2a));
        }
        HonorLevelImageView levelIcon = holder.getView(R.id.honor_level_img);
        levelIcon.setLevel(newsReplyModel.getLevel());
        ImageView userIcon = holder.getView(R.id.user_icon);
        // With no avatar, or no user_icon view in the layout, no Glide request is started here.
        if (!TextUtils.isEmpty(newsReplyModel.getAvatar()) && userIcon != null) {
            RequestBuilder<Bitmap> requestBuilder = Glide.with(this.context).asBitmap();
            RequestOptions requestOptions = RequestOptions.a(new com.bumptech.glide.load.resource.bitmap.i())
                    .b(RApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dd_dimen_60px));
            requestBuilder.apply(requestOptions);
            requestBuilder.load(newsReplyModel.getAvatar());
            requestBuilder.into(userIcon);
        }
        // Identity type 1 shows the badge and any other value hides it.
        if (newsReplyModel.getIdentityType() == 1) {
            holder.setVisible(R.id.user_identity_icon, true);
        } else {
            holder.setVisible(R.id.user_identity_icon, false);
        }

        userIcon.setOnClickListener(new ReplyUserIconClickListener(this, newsReplyModel));
    }

    public void setDisposables(@NonNull SparseArray<a_2> disposables) {
        this.disposables = disposables;
    }

    public void setClickListener(NewsReplyAdapter.OnReplyClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
