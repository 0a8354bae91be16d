/*
 * Fills one evaluation row from a NewsEvaluateModel. bind sets the reply total, the content text
 * and the time, then runs bindUser, bindStar and bindExtra in that order. Taps on the star layout,
 * the reply total and the avatar go to three small listener classes, which read this holder's
 * actionListener or context at click time. The adapter must call setActionListener and
 * setDisposables before the first bind, because bindStar uses the shared disposables map.
 */
package com.brisaren.bizbase.biz.evaluate.adapter;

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
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.biz.member.widget.HonorLevelImageView;
import com.brisaren.bizbase.model.NewsEvaluateModel;
import com.brisaren.bizbase.social.action.CountFormatter;
import com.brisaren.bizbase.user.HighlightSpanFormatter;

public class NewsEvaluateItemViewHolder extends BaseViewHolder {

    protected Context context;
    /**
     * One formatter per holder, handed to the MentionTextView whenever the content has a config.
     */
    private HighlightSpanFormatter converter = new HighlightSpanFormatter();
    /**
     * This map is shared with the adapter and every other holder, keyed by layout position, and
     * stays null until setDisposables is called.
     */
    protected SparseArray<io.reactivex.rxjava3.disposables.CompositeDisposable> disposables;
    protected NewsEvaluateAdapter.OnItemActionListener actionListener;

    public NewsEvaluateItemViewHolder(@NonNull View itemView) {
        super(itemView);
        this.context = itemView.getContext();
    }

    public final void bind(BaseViewHolder baseViewHolder, NewsEvaluateModel model) {


        // The total shows only when there is at least one reply, so a count of 0 hides it. The
        // count goes through CountFormatter.formatCount into the news_evaluate_num string.
        if (model.getReplyCount() > 0) {
            baseViewHolder.setVisible(R.id.tv_total, true);
            baseViewHolder.setText(R.id.tv_total, RApplication.getInstance().getString(R.string.news_evaluate_num, CountFormatter.formatCount(model.getReplyCount())));
        } else {
            baseViewHolder.setVisible(R.id.tv_total, false);
        }

        MentionTextView mentionTextView = (MentionTextView) baseViewHolder.getView(R.id.tv_content);
        // If the row has no MentionTextView, the content text is skipped.
        if (null != mentionTextView) {
            // With a content config, the text is parsed for mentions through the converter and
            // made tappable with LinkMovementMethod. Without one, it is set as plain text.
            if (!TextUtils.isEmpty(model.getContentConfig())) {
                mentionTextView.setMovementMethod(LinkMovementMethod.getInstance());
                mentionTextView.setParserConverter(converter);
                mentionTextView.setMentionText(model.getContent(), model.getContentConfig());
            } else {
                mentionTextView.setText(model.getContent());
            }
        }
        baseViewHolder.setText(R.id.tv_time, model.getEvaluateTime());
        this.bindUser(baseViewHolder, model);
        this.bindStar(baseViewHolder, model);
        this.bindExtra(baseViewHolder, model);
    }

    private void bindStar(BaseViewHolder baseViewHolder, NewsEvaluateModel model) {
        // Entries are keyed by the row's layout position, not by the model, so rebinding at the
        // same position replaces the earlier entry.
        int position = baseViewHolder.getLayoutPosition();
        // release what was previously bound to this position
        io.reactivex.rxjava3.disposables.CompositeDisposable oldCompositeDisposable = disposables.get(position);
        // The old entry is disposed and nulled first, so each position holds at most one live
        // CompositeDisposable.
        if (null != oldCompositeDisposable) {
            oldCompositeDisposable.dispose();
            disposables.put(position, null);
        }
        final io.reactivex.rxjava3.disposables.CompositeDisposable compositeDisposable = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        LinearLayout mStarLayout = baseViewHolder.getView(R.id.star_layout);
        TextView mStarNum = baseViewHolder.getView(R.id.star_num);
        ImageView mIvStar = baseViewHolder.getView(R.id.iv_star);
        // Both branches set an icon, so a recycled view never keeps the previous row's liked
        // state.
        if (model.getLikes()) {
            mIvStar.setImageResource(R.drawable.biz_news_list_has_star);
        } else {
            mIvStar.setImageResource(R.drawable.biz_news_list_not_star);
        }
        mStarNum.setText(CountFormatter.formatCount(model.getLikesCount()));
        // Click listeners are recreated on every bind so that they carry this row's model, and
        // they look up actionListener only when tapped.
        mStarLayout.setOnClickListener(new NewsEvaluateReplyClickListener(this, model));
        TextView mTotal = baseViewHolder.getView(R.id.tv_total);
        NewsEvaluateAdapter.OnItemActionListener listener = this.actionListener;
        mTotal.setOnClickListener(new NewsEvaluateTotalClickListener(this, model));

        disposables.put(position, compositeDisposable);
    }

    private void bindUser(BaseViewHolder baseViewHolder, NewsEvaluateModel model) {

        baseViewHolder.setText(R.id.user_name, model.getNickName());
        // Only vip == 1 gets the color_fa6400 name colour, and every other value resets it to
        // color_2a2a2a.
        if (model.getVip() == 1) {
            baseViewHolder.setTextColor(R.id.user_name, context.getResources().getColor(R.color.color_fa6400));
        } else {
            baseViewHolder.setTextColor(R.id.user_name, context.getResources().getColor(R.color.color_2a2a2a));
        }
        HonorLevelImageView honorLevelImageView = (HonorLevelImageView) baseViewHolder.getView(R.id.honor_level_img);
        honorLevelImageView.setLevel(model.getLevel());

        ImageView mUserIcon = baseViewHolder.getView(R.id.user_icon);
        if (!TextUtils.isEmpty(model.getAvatar())) {
            RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap();
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()).override(RApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dd_dimen_60px));
            builder.apply(requestOptions);
            builder.load(model.getAvatar());
            builder.into(mUserIcon);
        } else {
            mUserIcon.setImageResource(R.drawable.base_user_default_icon);
        }
        // identityType 0 hides the badge, while 1, 2 and 3 show the super VIP, personal
        // certification and enterprise certification icons.
        if (model.getIdentityType() == 0) {
            baseViewHolder.setVisible(R.id.user_identity_icon, false);
        } else {
            ImageView mIdentityIcon = baseViewHolder.getView(R.id.user_identity_icon);
            mIdentityIcon.setVisibility(View.VISIBLE);
            if (model.getIdentityType() == 1) {
                mIdentityIcon.setImageResource(R.drawable.biz_spuer_vip);
            } else if (model.getIdentityType() == 2) {
                mIdentityIcon.setImageResource(R.drawable.biz_person_certification_icon);
            } else if (model.getIdentityType() == 3) {
                mIdentityIcon.setImageResource(R.drawable.biz_enterprise_certification_icon);
            }
        }
        // Avatar taps open the user info screen for this model's member id.
        mUserIcon.setOnClickListener(new NewsEvaluateUserClickListener(this, model));
    }

    /**
     * Hook called last by bind. It is empty here, for subclasses to add fields.
     */
    protected void bindExtra(BaseViewHolder baseViewHolder, NewsEvaluateModel model) {

    }

    public void setActionListener(NewsEvaluateAdapter.OnItemActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * This must be called before the first bind, because bindStar reads and writes the map without
     * a null check.
     */
    public void setDisposables(@NonNull SparseArray<io.reactivex.rxjava3.disposables.CompositeDisposable> disposables) {
        this.disposables = disposables;
    }

}
