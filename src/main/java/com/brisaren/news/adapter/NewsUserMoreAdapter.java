/*
 * Binds users into news_recommend_user_more_item rows, adding an honor level image and the
 * by-attention count, and performs follows itself. A tap on an unfollowed row's button goes
 * through MoreUserFollowClickListener to toggleAttention. toggleAttention sends the request
 * through MemberAttentionHelper, using the adapter's context as the MessageHost. On success,
 * FollowCallback sets attentionChanged, marks the model followed and redraws, so the row then
 * shows the disabled "已关注" state. The host can read getAttentionChanged afterwards to learn
 * whether any follow succeeded.
 */
package com.brisaren.news.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.base.device.StringUtils;
import com.brisaren.bizbase.biz.member.widget.HonorLevelImageView;
import com.brisaren.bizbase.model.NewsUserModel;
import com.brisaren.bizbase.social.action.CountFormatter;
import com.brisaren.bizbase.social.action.MemberAttentionHelper;
import com.brisaren.news.R;

public class NewsUserMoreAdapter extends BaseQuickAdapter<NewsUserModel, BaseViewHolder> {
    /**
     * Set only by FollowCallback after a successful request and never reset here. Once any follow
     * succeeds, it stays true for the adapter's lifetime.
     */
    boolean attentionChanged;
    public NewsUserMoreAdapter() {
        super(R.layout.news_recommend_user_more_item);
    }
    public boolean getAttentionChanged(){
        return attentionChanged;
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
        HonorLevelImageView mHonorLevelImg = helper.getView(com.brisaren.bizbase.R.id.honor_level_img);
        // The level is set on every bind, so a recycled row never keeps the previous user's level.
        mHonorLevelImg.setLevel(model.getLevel());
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
        // The follower number comes from getByAttentionCount, is formatted by CountFormatter, and
        // is inserted into the news_recommend_user_follower string resource.
        String followerStr = context.getString(R.string.news_recommend_user_follower, CountFormatter.formatCountText(model.getByAttentionCount()));
        helper.setText(R.id.tv_follower, followerStr);
        helper.setText(R.id.user_signature, model.getSignature());

        TextView followTxtView = (TextView) helper.getView(R.id.tv_follow);
        if (model.getAttention()) {
            followTxtView.setEnabled(false);
            followTxtView.setText("已关注");
            followTxtView.setTextColor(context.getResources().getColor(R.color.color_b4b4b4));
            // Followed rows are disabled and lose their listener, so a recycled view cannot send a
            // request for a user it no longer shows.
            followTxtView.setOnClickListener(null);
        } else {
            followTxtView.setEnabled(true);
            followTxtView.setText("关注");
            followTxtView.setTextColor(context.getResources().getColor(R.color.color_4a4a4a));
            followTxtView.setOnClickListener(new MoreUserFollowClickListener(this, model));
        }
    }

    /**
     * Requests the opposite of the model's current attention flag. The button has a listener only
     * while the flag is false, so a tap from the list always requests a follow.
     */
    void toggleAttention(NewsUserModel model) {
        // The cast throws ClassCastException unless the adapter's context implements MessageHost.
        MessageHost host = (MessageHost) context;
        MemberAttentionHelper.setMemberAttentionWithCallback(host, model.getMemberId(),
                !model.getAttention(), new FollowCallback(this, model));
    }
}
