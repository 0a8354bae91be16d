/*
 * Binds one attention message row: name, level, message text, time, round avatar, identity badge
 * and a follow button. bindItem is final and always runs user info, then the follow button, then
 * the bindExtra hook, so subclasses can add to a row but not reorder it. A click on the follow
 * button goes through AttentionFollowClickListener, which reads this holder's actionListener
 * field.
 */
package com.brisaren.mine.message.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.base.application.RApplication;
import com.brisaren.bizbase.biz.member.widget.HonorLevelImageView;
import com.brisaren.bizbase.model.MsgAttentionModel;
import com.brisaren.mine.R;

public class AttentionUserItemViewHolder extends BaseViewHolder {

    protected Context context;

    public AttentionUserItemViewHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    /**
     * The holder argument is the same object in the adapter's convert call; it is passed
     * explicitly so the bind steps read views through the BaseViewHolder helpers.
     */
    final public void bindItem(BaseViewHolder holder, MsgAttentionModel item) {
        bindUserInfo(holder, item);
        bindFollowButton(holder, item);
        bindExtra(holder, item);
    }

    private void bindUserInfo(BaseViewHolder holder, MsgAttentionModel item) {
        holder.setText(R.id.user_name, item.getNickName());
        // Only a vip value of exactly 1 gets the highlighted name color; 0 or any other value gets
        // the default color.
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
        // Without the avatar view the identity badge is left untouched as well, since its handling
        // sits inside this block.
        if (img != null) {
            // An empty or null avatar URL shows the default icon instead of starting a Glide load,
            // which also replaces any image left over from a recycled row.
            if (!TextUtils.isEmpty(item.getAvatar())) {
                RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
                // Glide decodes the avatar as a bitmap, crops it to a circle and sizes it to the
                // pixel value of dd_dimen_120px.
                RequestOptions requestOptions = RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()).override(RApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dd_dimen_120px));
                requestBuilder.apply(requestOptions);
                requestBuilder.load(item.getAvatar());
                requestBuilder.into(img);
            } else {
                img.setImageResource(R.drawable.base_user_default_icon);
            }
            // Identity type 0 hides the badge. Types 1, 2 and 3 each pick a drawable, and any
            // other non-zero value makes the badge visible without changing its image.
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
        }
    }


    private void bindFollowButton(BaseViewHolder holder, MsgAttentionModel item) {
        TextView button = (TextView) holder.getView(R.id.tv_follow);
        if (button != null) {
            // A new listener is attached on every bind so a click reports the item currently
            // bound, not the one the recycled view showed before.
            button.setOnClickListener(new AttentionFollowClickListener(this, item));
            // A followed user gets a disabled, greyed button, so Android delivers no click to the
            // listener; otherwise the button is enabled with the darker text color.
            if (item.getAttention()) {
                button.setEnabled(false);
                button.setText("已关注");
                button.setTextColor(context.getResources().getColor(R.color.color_b4b4b4));
            } else {
                button.setEnabled(true);
                button.setText("关注");
                button.setTextColor(context.getResources().getColor(R.color.color_2a2a2a));
            }
        }
    }

    /**
     * Empty extension point run last in bindItem; subclasses override it to bind extra views after
     * the standard fields are set.
     */
    protected void bindExtra(BaseViewHolder holder, MsgAttentionModel item) {

    }

    /**
     * Package-private so AttentionFollowClickListener can read it at click time; the adapter sets
     * it once when the holder is created.
     */
    AttentionUserAdapter.AttentionActionListener actionListener;
    public void setListener(AttentionUserAdapter.AttentionActionListener listener) {
        this.actionListener = listener;
    }


}
