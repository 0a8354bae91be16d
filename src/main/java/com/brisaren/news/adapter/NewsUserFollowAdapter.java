/*
 * Binds users into news_recommend_user_more_item rows showing name, VIP color, identity badge,
 * circular avatar, follower count, signature and a follow button. When the model's attention flag
 * is set, the button is disabled and reads "已关注" (followed). Otherwise it reads "关注" and gets a
 * UserFollowClickListener, which forwards the model to the OnFollowListener registered through
 * setOnItemClickListener. The adapter itself never changes a model's follow state.
 */
package com.brisaren.news.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.base.device.StringUtils;
import com.brisaren.bizbase.model.NewsUserModel;
import com.brisaren.bizbase.social.action.CountFormatter;
import com.brisaren.news.R;

public class NewsUserFollowAdapter extends BaseQuickAdapter<NewsUserModel, BaseViewHolder> {

    /**
     * Read by UserFollowClickListener. Until setOnItemClickListener runs it is null, and follow
     * taps do nothing.
     */
    OnFollowListener listener;

    public NewsUserFollowAdapter() {
        super(R.layout.news_recommend_user_more_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsUserModel model) {
        ImageView userIconView = helper.getView(R.id.user_icon);
        helper.setText(R.id.user_name, model.getNickName());
        if (model.getVip() == 1) {
            helper.setTextColor(com.brisaren.bizbase.R.id.user_name, context.getResources().getColor(com.brisaren.bizbase.R.color.color_fa6400));
        } else {
            helper.setTextColor(com.brisaren.bizbase.R.id.user_name, context.getResources().getColor(com.brisaren.bizbase.R.color.color_2a2a2a));
        }
        if (model.getIdentityType() == 0) {
            helper.setVisible(R.id.user_identity_icon, false);
        } else {
            ImageView identityImageView = helper.getView(R.id.user_identity_icon);
            identityImageView.setVisibility(View.VISIBLE);
            if (model.getIdentityType() == 1) {
                identityImageView.setImageResource(R.drawable.biz_spuer_vip);
            } else if (model.getIdentityType() == 2) {
                identityImageView.setImageResource(R.drawable.biz_person_certification_icon);
            } else if (model.getIdentityType() == 3) {
                identityImageView.setImageResource(R.drawable.biz_enterprise_certification_icon);
            }
        }
        if (!StringUtils.isEmpty(model.getAvatar())) {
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
        // The follower number comes from getAttentionCount, is formatted by CountFormatter, and is
        // inserted into the news_recommend_user_follower string resource.
        String followerStr = context.getString(R.string.news_recommend_user_follower, CountFormatter.formatCountText(model.getAttentionCount()));
        helper.setText(R.id.tv_follower, followerStr);
        helper.setText(R.id.user_signature, model.getSignature());

        TextView followTxtView = (TextView) helper.getView(R.id.tv_follow);
        if (model.getAttention()) {
            followTxtView.setEnabled(false);
            followTxtView.setText("已关注");
            followTxtView.setTextColor(context.getResources().getColor(R.color.color_b4b4b4));
            // Rows are recycled, so the listener is cleared here. Otherwise a view that earlier
            // showed an unfollowed user would keep that user's click listener.
            followTxtView.setOnClickListener(null);
        } else {
            followTxtView.setEnabled(true);
            followTxtView.setText("关注");
            followTxtView.setTextColor(context.getResources().getColor(R.color.color_4a4a4a));
            // A new listener is created on each bind and captures this row's model, so a recycled
            // view acts on the user it currently shows.
            followTxtView.setOnClickListener(new UserFollowClickListener(this, model));
        }
    }

    /**
     * Registers the follow callback, not a row click listener, and replaces any callback
     * registered earlier.
     */
    public void setOnItemClickListener(OnFollowListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the model of the row whose follow button was tapped, after the ClickThrottle check
     * has passed.
     */
    public interface OnFollowListener{
        void onFollow(NewsUserModel model);
    }
}
