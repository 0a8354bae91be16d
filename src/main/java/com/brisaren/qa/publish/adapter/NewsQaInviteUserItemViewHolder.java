/*
 * Binds one invitable-user row: name and its colour, level, signature, avatar, identity badge and
 * invite button state. It then wires the invite button to the adapter's listener. bind runs the
 * three steps in a fixed order, with bindBaseInfo as an empty hook for subclasses. setListener and
 * setDisposables must be called before binding, because bindFollowButton reads both.
 */
package com.brisaren.qa.publish.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.brisaren.base.application.RApplication;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.bizbase.biz.member.widget.HonorLevelImageView;
import com.brisaren.bizbase.model.NewsUserModel;
import com.brisaren.news.R;
import com.brisaren.qa.model.InvitedNewsUserModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * 邀请用户的item
 */
public class NewsQaInviteUserItemViewHolder extends BaseViewHolder {
    protected Context context;
    protected SparseArray<CompositeDisposable> disposables;
    protected InviteUserAdapter.OnInviteClickListener listener;
    public NewsQaInviteUserItemViewHolder(@NonNull View itemView) {
        super(itemView);
        this.context = itemView.getContext();
    }

    public final void bind(final BaseViewHolder holder, InvitedNewsUserModel data) {
        bindUserInfo(holder, data);
        //绑定
        bindBaseInfo(holder, data);
        bindFollowButton(holder, data);
    }


    /**
     * Empty by default; it takes NewsUserModel, so the invited model passes through unchanged.
     */
    protected void bindBaseInfo(BaseViewHolder holder, NewsUserModel data) {

    }

    public void setListener(InviteUserAdapter.OnInviteClickListener listener) {
        this.listener = listener;
    }

    /**
     * 绑定follow button
     *
     * @param holder
     * @param data
     */
    private void bindFollowButton(BaseViewHolder holder, InvitedNewsUserModel data) {
        // Any container left by an earlier bind at this position is disposed and cleared before a
        // fresh one is stored, so the map keeps one container per position.
        int position = holder.getLayoutPosition();
        CompositeDisposable d = disposables.get(position);
        if (d != null) {
            d.dispose();
            disposables.put(position, null);
        }
        CompositeDisposable disposable = new CompositeDisposable();
        TextView textView = holder.getView(R.id.tv_follow);
        // InviteClickListener reads holder.listener when clicked, so it is attached only when a
        // listener is present.
        if (listener != null) {
            textView.setOnClickListener(new InviteClickListener(this, data));
        }
        disposables.put(position, disposable);
    }

    /**
     * 展示用户信息
     * @param holder
     * @param data
     */
    private void bindUserInfo(BaseViewHolder holder, InvitedNewsUserModel data) {
        holder.setText(R.id.user_name,data.getNickName());
        // A VIP value of 1 colours the name with the highlight colour; any other value uses the
        // normal dark colour.
        if(data.getVip()==1){
            holder.setTextColor(com.brisaren.bizbase.R.id.user_name, context.getResources().getColor(com.brisaren.bizbase.R.color.color_fa6400));
        }else{
            holder.setTextColor(com.brisaren.bizbase.R.id.user_name,context.getResources().getColor(com.brisaren.bizbase.R.color.color_2a2a2a));
        }
        HonorLevelImageView userLevelView = holder.getView(R.id.honor_level_img);
        userLevelView.setLevel(data.getLevel());
        holder.setText(R.id.tv_desc,data.getSignature());
        ImageView imageView = holder.getView(R.id.user_icon);
        // Avatars load as a circle crop resized to the 60px dimension; an empty or null URL shows
        // the default icon instead.
        if(!TextUtils.isEmpty(data.getAvatar())){
            RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
            RequestOptions options = RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                    .override(RApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dd_dimen_60px));
            requestBuilder.apply(options);
            requestBuilder.load(data.getAvatar());
            requestBuilder.into(imageView);
        }else{
            imageView.setImageResource(R.drawable.base_user_default_icon);
        }
        // Identity 0 hides the badge, and 1, 2 and 3 each choose their own badge image. Any other
        // value makes the badge visible without setting a new image.
        if(data.getIdentityType()==0){
            holder.setVisible(R.id.user_identity_icon,false);
        }else {
            ImageView identityImgView = holder.getView(R.id.user_identity_icon);
            identityImgView.setVisibility(View.VISIBLE);
            if(data.getIdentityType()==1){
                identityImgView.setImageResource(R.drawable.biz_spuer_vip);
            }else if(data.getIdentityType()==2){
                identityImgView.setImageResource(R.drawable.biz_person_certification_icon);
            }else if(data.getIdentityType()==3){
                identityImgView.setImageResource(R.drawable.biz_enterprise_certification_icon);
            }
        }
        //设置邀请状态
        TextView followView = holder.getView(R.id.tv_follow);
        // An invited row disables the button, so taps are not delivered, and greys its label.
        // Otherwise the button is enabled with the dark label.
        if(data.getInvited()){
            followView.setEnabled(false);
            followView.setTextColor(RApplication.getInstance().getResources().getColor(R.color.color_b4b4b4));
            followView.setText("已邀请");
        }else{
            followView.setEnabled(true);
            followView.setTextColor(RApplication.getInstance().getResources().getColor(R.color.color_4a4a4a));
            followView.setText("邀请");
        }

    }

    public void setDisposables(@NonNull SparseArray<CompositeDisposable> disposables) {
        this.disposables = disposables;
    }
}
