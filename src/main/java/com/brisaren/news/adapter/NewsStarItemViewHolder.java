/*
 * Fills a user row from a NewsUserModel with the nickname, a vip-dependent name color, honor
 * level, signature, avatar and identity badge. bind is final and runs bindUser before bindExtra,
 * an empty hook that subclasses override for per-row additions. Overrides therefore see the common
 * fields already set. The context comes from the item view and serves both resource lookups and
 * Glide.
 */
package com.brisaren.news.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.base.application.RApplication;
import com.brisaren.bizbase.biz.member.widget.HonorLevelImageView;
import com.brisaren.bizbase.model.NewsUserModel;
import com.brisaren.news.R;

public class NewsStarItemViewHolder extends BaseViewHolder {

    protected Context context;

    public NewsStarItemViewHolder(@NonNull View itemView) {
        super(itemView);
        this.context = itemView.getContext();
    }

    public final void bind(BaseViewHolder holder, NewsUserModel newsUserModel) {
        //基础的通用信息展示
        bindUser(holder,newsUserModel);
        bindExtra(holder,newsUserModel);
    }

    protected void bindExtra(BaseViewHolder holder,NewsUserModel newsUserModel) {
    }

    private void bindUser(BaseViewHolder holder, NewsUserModel newsUserModel){
        holder.setText(R.id.user_name, newsUserModel.getNickName());
        // A vip value of 1 gives color_fa6400 and any other value gives color_2a2a2a. Setting a
        // color in both branches keeps a recycled row from carrying over the previous color.
        if (newsUserModel.getVip() == 1) {
            holder.setTextColor(com.brisaren.bizbase.R.id.user_name,this.context.getResources().getColor(com.brisaren.bizbase.R.color.color_fa6400));
        } else {
            holder.setTextColor(com.brisaren.bizbase.R.id.user_name,this.context.getResources().getColor(com.brisaren.bizbase.R.color.color_2a2a2a));
        }
        HonorLevelImageView honorLevelImageView = holder.getView(R.id.honor_level_img);
        honorLevelImageView.setLevel(newsUserModel.getLevel());
        holder.setText(R.id.tv_content, newsUserModel.getSignature());
        ImageView userIcon = holder.getView(R.id.user_icon);
        // An empty avatar clears the icon; a layout without user_icon is skipped.
        if (!TextUtils.isEmpty(newsUserModel.getAvatar()) && userIcon != null) {
            RequestBuilder<Bitmap> requestBuilder = Glide.with(this.context).asBitmap();
            RequestOptions requestOptions = RequestOptions.a(new com.bumptech.glide.load.resource.bitmap.i())
                    .b(RApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dd_dimen_60px));
            requestBuilder.apply(requestOptions);
            requestBuilder.load(newsUserModel.getAvatar());
            requestBuilder.into(userIcon);
        } else if (userIcon != null) {
            // Clearing cancels any avatar load still pending for this recycled view; unlike the
            // loading branch, no new request is started.
            Glide.with(this.context).clear(userIcon);
        }
        // Only identity type 1 shows the badge; every other value hides it.
        if (newsUserModel.getIdentityType() == 1) {
            holder.setVisible(R.id.user_identity_icon, true);
        } else {
            holder.setVisible(R.id.user_identity_icon, false);
        }
    }
}
