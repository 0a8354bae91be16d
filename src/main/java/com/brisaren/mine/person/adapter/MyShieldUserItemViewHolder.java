/*
 * Holds one blocked-user row and fills it from a NewsUserModel with the same name, level,
 * signature, avatar and identity badge logic as the followed-user holder, plus an unblock button.
 * bind runs the user info, button and bindExtra steps in that order and cannot be overridden.
 * Button clicks are routed through ShieldClickListener to the listener given by the adapter.
 */
package com.brisaren.mine.person.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brisaren.base.application.RApplication;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.bizbase.biz.member.widget.HonorLevelImageView;
import com.brisaren.bizbase.model.NewsUserModel;
import com.brisaren.mine.R;

public class MyShieldUserItemViewHolder extends BaseViewHolder {

    protected Context context;
    /**
     * Assigned through setListener when the adapter creates the holder. ShieldClickListener reads
     * it on each click and does nothing while it is null.
     */
    MyShieldUserAdapter.ShieldItemListener listener;

    public MyShieldUserItemViewHolder(@NonNull View itemView) {
        super(itemView);
        this.context = itemView.getContext();
    }

    public final void bind(BaseViewHolder holder, NewsUserModel model) {
        bindUserInfo(holder, model);
        bindFollowButton(holder, model);
        bindExtra(holder, model);

    }

    // Hook for subclasses to bind additional views.
    protected void bindExtra(BaseViewHolder holder, NewsUserModel model) {

    }

    private void bindUserInfo(BaseViewHolder holder, NewsUserModel model){

        holder.setText(R.id.user_name, model.getNickName());

        // VIP value 1 gets color_fa6400 and anything else gets color_2a2a2a; setting a color in
        // both cases keeps a recycled row from keeping an old color.
        if (model.getVip() == 1 ){
            holder.setTextColor(com.brisaren.bizbase.R.id.user_name, context.getResources().getColor(com.brisaren.bizbase.R.color.color_fa6400));
        }else {
            holder.setTextColor(com.brisaren.bizbase.R.id.user_name, context.getResources().getColor(com.brisaren.bizbase.R.color.color_2a2a2a));
        }


        HonorLevelImageView levelView = (HonorLevelImageView) holder.getView(R.id.honor_level_img);
        levelView.setLevel(model.getLevel());

        holder.setText(R.id.user_signature, model.getSignature());

        ImageView userImageView = (ImageView) holder.getView(R.id.user_icon);

        // Without a user_icon view in the layout, the avatar and the identity badge are both left
        // untouched.
        if (userImageView != null){

            if (!TextUtils.isEmpty(model.getAvatar())) {
                com.bumptech.glide.RequestBuilder<Bitmap> requestBuilder = com.bumptech.glide.Glide.with(context).asBitmap();

                // The avatar is loaded as a bitmap, circle-cropped and overridden to the pixel
                // size of dd_dimen_120px.
                requestBuilder.apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()).override(RApplication.getInstance().getResources().
                        getDimensionPixelOffset(R.dimen.dd_dimen_120px)));

                requestBuilder.load(model.getAvatar());
                requestBuilder.into(userImageView);

            }else {
                userImageView.setImageResource(R.drawable.base_user_default_icon);
            }

            // 用户身份icon
            if (model.getIdentityType() == 0) {
                holder.setVisible(R.id.user_identity_icon,false);
            }else {
                ImageView identityView = (ImageView) holder.getView(R.id.user_identity_icon);
                identityView.setVisibility(View.VISIBLE);
                if (model.getIdentityType() == 1) {
                    identityView.setImageResource(R.drawable.biz_spuer_vip);
                } else if (model.getIdentityType() == 2) {
                    identityView.setImageResource(R.drawable.biz_person_certification_icon);
                } else if (model.getIdentityType() == 3) {
                    identityView.setImageResource(R.drawable.biz_enterprise_certification_icon);
                }
            }
        }
    }

    private void bindFollowButton(BaseViewHolder holder, NewsUserModel model) {

        TextView followButton = (TextView)holder.getView(R.id.tv_follow);

        if (followButton!= null){

            // When getDisable is false the user counts as unblocked, so the button is disabled,
            // gray and labeled as such. When it is true the button is enabled and dark so the user
            // can be unblocked.
            if (!model.getDisable()){
                followButton.setEnabled(false);
                followButton.setText("已取消屏蔽");
                followButton.setTextColor(context.getResources().getColor(R.color.color_b4b4b4));
            }else {
                followButton.setText("取消屏蔽");
                followButton.setEnabled(true);
                followButton.setTextColor(context.getResources().getColor(R.color.color_2a2a2a));
            }

            // The listener is rebuilt on each bind so a click carries the model this recycled row
            // now shows.
            followButton.setOnClickListener(new ShieldClickListener(this, model));
        }
    }

    public void setListener(MyShieldUserAdapter.ShieldItemListener listener) {
        this.listener = listener;
    }
}
