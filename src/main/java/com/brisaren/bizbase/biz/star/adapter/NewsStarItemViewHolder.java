/*
 * Fills one user row with the nickname, coloured by the VIP flag, plus the honor level, the
 * signature, a circle-cropped Glide avatar or a default icon, and an identity badge. bind is final
 * and always runs this fixed user binding before bindExtra. bindExtra is the empty hook that
 * subclasses override to add their own fields.
 */
package com.brisaren.bizbase.biz.star.adapter;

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

/**
 * 名人堂列表项
 */
public class NewsStarItemViewHolder extends BaseViewHolder {

    /**
     * Taken from the item view at construction; it is used for colour lookups and as the Glide
     * request context.
     */
    protected Context context;

    public NewsStarItemViewHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
    }


    private void bindUserInfo(BaseViewHolder holder, NewsUserModel info){
        holder.setText(R.id.user_name, info.getNickName());

        // Only a vip value of 1 uses color_fa6400. Every other value explicitly sets color_2a2a2a,
        // so a recycled row does not keep the previous user's colour.
        if(info.getVip()==1){//vip字体换色
            holder.setTextColor(R.id.user_name, context.getResources().getColor(R.color.color_fa6400));
        }else{
            holder.setTextColor(R.id.user_name, context.getResources().getColor(R.color.color_2a2a2a));
        }
        HonorLevelImageView honorLevelImageView = (HonorLevelImageView)holder.getView(R.id.honor_level_img);
        honorLevelImageView.setLevel(info.getLevel());

        holder.setText(R.id.tv_content, info.getSignature());
        ImageView iconImg = (ImageView) holder.getView(R.id.user_icon);
        if(!TextUtils.isEmpty(info.getAvatar())) {
            RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
            // The bitmap is circle-cropped and sized to dd_dimen_60px, which is read from the
            // application's resources rather than this holder's context.
            RequestOptions myRequestOptions = RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()).override((RApplication.getInstance()).getResources().getDimensionPixelOffset(R.dimen.dd_dimen_60px));
            requestBuilder.apply(myRequestOptions);
            requestBuilder.load(info.getAvatar());
            requestBuilder.into(iconImg);
        }
        else{
            // An empty avatar sets the default icon explicitly, so a recycled row does not show
            // another user's picture.
            iconImg.setImageResource(R.drawable.base_user_default_icon);
        }


        // Type 0 hides the badge, and types 1, 2 and 3 each pick a drawable. Any other non-zero
        // type makes the badge visible without setting an image, so it keeps whatever drawable it
        // last held.
        if(info.getIdentityType() == 0) {
            holder.setVisible(R.id.user_identity_icon, false);
        }else {
            ImageView identityImg = (ImageView) holder.getView(R.id.user_identity_icon);
            identityImg.setVisibility(View.VISIBLE);
            if(info.getIdentityType() == 1) {
                identityImg.setImageResource(R.drawable.biz_spuer_vip);
            }else if(info.getIdentityType() == 2) {
                identityImg.setImageResource(R.drawable.biz_person_certification_icon);
            }
            else if(info.getIdentityType() == 3) {
                identityImg.setImageResource(R.drawable.biz_enterprise_certification_icon);
            }
        }
    }

    /**
     * Being final fixes the order: the shared user fields are bound first, then subclass extras,
     * which may overwrite them.
     */
    public final void bind(BaseViewHolder holder, NewsUserModel info){
        bindUserInfo(holder, info);
        bindExtra(holder, info);
    }

    /**
     * 供子类补充绑定
     */
    protected void bindExtra(BaseViewHolder holder,NewsUserModel model){

    }

}
