/*
 * Binds each NewsUserModel to a news_recommend_user_item row. A model whose member id is "default"
 * is drawn as a "查看更多" (see more) entry with the default icon. Any other model shows its nickname,
 * a name color that depends on VIP status, a circular avatar loaded through Glide, and an identity
 * badge.
 */
package com.brisaren.news.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.base.device.StringUtils;
import com.brisaren.bizbase.model.NewsUserModel;
import com.brisaren.news.R;

public class NewsRecommendUserAdapter extends BaseQuickAdapter<NewsUserModel, BaseViewHolder> {

    public NewsRecommendUserAdapter() {
        super(R.layout.news_recommend_user_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsUserModel model) {
        ImageView userIconView = helper.getView(R.id.user_icon);
        // Calling equals on getMemberId() means a model with a null member id throws a
        // NullPointerException here.
        if(model.getMemberId().equals("default")){
            userIconView.setImageResource(R.drawable.base_user_default_icon);
            helper.setText(R.id.user_name, "查看更多");
            // Rows are recycled, so the name color and the hidden badge are set here as well.
            // Otherwise the see-more entry could keep the orange name or the badge from a user row
            // that was previously bound to the same view.
            helper.setTextColor(com.brisaren.bizbase.R.id.user_name, context.getResources().getColor(com.brisaren.bizbase.R.color.color_2a2a2a));
            helper.setVisible(R.id.user_identity_icon,false);
        }else{
            helper.setText(R.id.user_name, model.getNickName());
            // A VIP value of 1 gives color_fa6400; any other value gives color_2a2a2a.
            if (model.getVip() == 1) {
                helper.setTextColor(com.brisaren.bizbase.R.id.user_name, context.getResources().getColor(com.brisaren.bizbase.R.color.color_fa6400));
            } else {
                helper.setTextColor(com.brisaren.bizbase.R.id.user_name, context.getResources().getColor(com.brisaren.bizbase.R.color.color_2a2a2a));
            }
            if (!StringUtils.isEmpty(model.getAvatar())) {
                // CircleCrop crops the avatar into a circle. The default icon shows while the
                // image loads and also if the load fails.
                RequestOptions options = RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                        .placeholder(R.drawable.base_user_default_icon)
                        .error(R.drawable.base_user_default_icon);
                RequestBuilder<Drawable> builder = Glide.with(context)
                        .load(model.getAvatar());
                builder.apply(options);
                builder.into(userIconView);
            } else {
                userIconView.setImageResource(com.brisaren.bizbase.R.drawable.base_user_default_icon);
            }

            // Identity type 0 hides the badge; 1, 2 and 3 select the super VIP, personal
            // certification or enterprise certification image. Other non-zero values make the
            // badge visible without setting an image here.
            if(model.getIdentityType() == 0){
                helper.setVisible(R.id.user_identity_icon,false);
            }else{
                ImageView identityImageView = helper.getView(R.id.user_identity_icon);
                identityImageView.setVisibility(View.VISIBLE);
                if(model.getIdentityType() == 1){
                    identityImageView.setImageResource(R.drawable.biz_spuer_vip);
                }else if(model.getIdentityType() == 2){
                    identityImageView.setImageResource(R.drawable.biz_person_certification_icon);
                }else if(model.getIdentityType() == 3){
                    identityImageView.setImageResource(R.drawable.biz_enterprise_certification_icon);
                }
            }
        }
    }
}
