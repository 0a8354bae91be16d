/*
 * Fills one user row from a NewsUserModel. bind first sets the name and its colour, the honor
 * level, the signature, the avatar and the identity badge, then calls bindExtra, an empty hook
 * that subclasses can override. bind is final, so that order stays fixed. The context comes from
 * the item view and is used for colours and image loading.
 */
package com.brisaren.bizbase.biz.atuser.adapter;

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
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.biz.member.widget.HonorLevelImageView;
import com.brisaren.bizbase.model.NewsUserModel;

public class NewsAtUserItemViewHolder extends BaseViewHolder {
    protected Context context;

    public NewsAtUserItemViewHolder(@NonNull View itemView) {
        super(itemView);
        this.context = itemView.getContext();
    }

    /**
     * Because bindUserInfo runs before bindExtra, an override of bindExtra sees the standard
     * fields already set and may overwrite them.
     */
    public final void bind(BaseViewHolder baseViewHolder, NewsUserModel model) {
        this.bindUserInfo(baseViewHolder, model);
        this.bindExtra(baseViewHolder, model);
    }

    private void bindUserInfo(BaseViewHolder baseViewHolder, NewsUserModel model) {
        baseViewHolder.setText(R.id.user_name, model.getNickName());
        // Only vip == 1 gets the color_fa6400 name colour, and any other value falls back to
        // color_2a2a2a. Both branches set a colour because a recycled row would otherwise keep the
        // colour of the row it showed before.
        if (model.getVip() == 1) {
            baseViewHolder.setTextColor(R.id.user_name, context.getResources().getColor(R.color.color_fa6400));
        } else {
            baseViewHolder.setTextColor(R.id.user_name, context.getResources().getColor(R.color.color_2a2a2a));
        }
        HonorLevelImageView honorLevelImageView = (HonorLevelImageView) baseViewHolder.getView(R.id.honor_level_img);
        honorLevelImageView.setLevel(model.getLevel());

        baseViewHolder.setText(R.id.tv_content, model.getSignature());
        ImageView mUserIcon = baseViewHolder.getView(R.id.user_icon);
        // A null or empty avatar shows the default icon, which replaces any image left from the
        // row this view showed earlier.
        if (!TextUtils.isEmpty(model.getAvatar())) {
            RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap();
            // Avatars are decoded as bitmaps, cropped to a circle and resized to dd_dimen_60px in
            // pixels, read from the application resources rather than the row context.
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
    }

    /**
     * Hook called last by bind. It is empty here, so the base row shows only the user info.
     */
    protected void bindExtra(BaseViewHolder baseViewHolder, NewsUserModel model) {

    }
}
