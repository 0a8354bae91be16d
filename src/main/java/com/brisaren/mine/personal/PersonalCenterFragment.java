/*
 * Shows the personal centre screen. initView looks up the widgets and routes their clicks to
 * onViewClicked. Each onResume re-applies the login layout and, for a logged-in user, requests
 * member details. PersonalInfoCallback passes the response to bindMemberInfo, which keeps it in
 * memberInfo, fills the counts, name, VIP styling, identity badges and avatar, and writes the VIP
 * flag and account into UserSession. onViewClicked opens the screen for the tapped item, sending
 * logged-out users to the code login screen for most entries. The claimed-store entry reuses the
 * cached memberInfo or requests it again.
 */
package com.brisaren.mine.personal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.brisaren.base.application.RApplication;
import com.brisaren.base.device.StringUtils;
import com.brisaren.base.fragment.BaseDialogFragment;
import com.brisaren.base.evnconfig.EnvConfig;
import com.brisaren.base.host.ActivityHost;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.bizbase.biz.login.yzm.YzmLoginActivity;
import com.brisaren.bizbase.biz.member.widget.HonorLevelImageView;
import com.brisaren.bizbase.biz.store.activity.ClaimedStoreListActivity;
import com.brisaren.bizbase.biz.user.detail.mapi.MineMemberInfoResponse;
import com.brisaren.bizbase.debug.env.HostListActivity;
import com.brisaren.bizbase.user.UserSession;
import com.brisaren.mine.R;
import com.brisaren.mine.person.activity.attention.MyAttentionUserActivity;
import com.brisaren.mine.person.activity.honor.HonorHomeActivity;
import com.brisaren.mine.person.activity.member.MemberCenterActivity;
import com.brisaren.mine.person.activity.product.MyProductActivity;
import com.brisaren.mine.person.activity.setting.SettingHomeActivity;
import com.brisaren.mine.person.activity.shield.MyShieldUserActivity;
import com.brisaren.mine.person.activity.user.MyUserInfoActivity;
import com.brisaren.mine.person.widget.StarNumDialog;
import com.brisaren.news.mapi.MemberMyselfDetailResquest;

import java.util.ArrayList;

public class PersonalCenterFragment extends BaseDialogFragment implements ActivityHost {

    //登录布局
    private RelativeLayout loginLayout;

    //用户身份标识
    private ImageView userIdentityIcon;

    //用户图像
    private ImageView userIcon;

    //用户布局
    private RelativeLayout userLayout;

    //开通会员条布局
    private LinearLayout openMemberBarLayout;

    //会员等级标志
    private ImageView memberLevelIcon;

    //跳转开通会员图片
    private ImageView openMemberBarImg;

    //用户昵称
    private TextView userName;

    //荣誉等级设置
    private HonorLevelImageView honorLevelImage;

    //个人标签
    private TextView userLabel;

    //身份标识
    private TextView identityText;
    /**
     * The certification badge beside identityText; bindMemberInfo shows and hides it together with
     * that text.
     */
    private ImageView identityImage;

    //我顶的,关注,粉丝
    private LinearLayout likeLayout, followLayout, fansLayout;

    //我顶的,,关注,粉丝数量
    private TextView likeCount, followCount, fansCount;

    //发布作品
    private LinearLayout workLayout;

    //收藏作品
    private LinearLayout starLayout;

    //设置
    private LinearLayout settingLayout;

    // 屏蔽
    private LinearLayout shieldLayout;

    // 调试地址
    private LinearLayout debugLayout;

    //会员信息
    private MineMemberInfoResponse memberInfo;

    // 用户点赞数，初始值：0
    private String userStarNum = "0";

    @Override
    public void initArguments(Bundle arguments) {

    }

    @Override
    public void attachContext(Context context) {

    }


    @Override
    public int getLayoutId() {
        return R.layout.mine_fragment_personal_center;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, so a login or logout made on another screen is
        // reflected before new data arrives.
        refreshLoginState();
        // Sends a request only when logged in; the result comes back asynchronously through
        // bindMemberInfo.
        loadMemberInfo();
    }

    @Override
    public void initView(View convertView) {
        // Each widget is looked up once here; every later method uses these fields, so initView
        // has to run before onResume binds data.
        loginLayout = convertView.findViewById(R.id.rl_login_layout);
        userIcon = convertView.findViewById(R.id.iv_user_icon);
        userIdentityIcon = convertView.findViewById(R.id.user_identity_icon);
        userLayout = convertView.findViewById(R.id.rl_User_layout);
        openMemberBarLayout = convertView.findViewById(R.id.to_open_member_bar_layout);
        memberLevelIcon = convertView.findViewById(R.id.member_level_icon);
        // The level icon and the banner image both lead to the member centre in onViewClicked.
        memberLevelIcon.setOnClickListener(this);
        openMemberBarImg = convertView.findViewById(R.id.to_open_member_bar_img);
        openMemberBarImg.setOnClickListener(this);
        userLabel = convertView.findViewById(R.id.user_label);
        userName = convertView.findViewById(R.id.user_name);
        honorLevelImage = convertView.findViewById(R.id.honor_level_img);
        identityText = convertView.findViewById(R.id.identity_tv);
        identityImage = convertView.findViewById(R.id.identity_img);

        likeLayout = convertView.findViewById(R.id.ll_like_layout);
        followLayout = convertView.findViewById(R.id.ll_follow_layout);
        fansLayout = convertView.findViewById(R.id.ll_fans_layout);

        likeCount = convertView.findViewById(R.id.tv_like);
        followCount = convertView.findViewById(R.id.tv_follow);
        fansCount = convertView.findViewById(R.id.tv_fans);

        workLayout = convertView.findViewById(R.id.ll_work_layout);
        starLayout = convertView.findViewById(R.id.ll_star_layout);
        settingLayout = convertView.findViewById(R.id.ll_setting_layout);
        shieldLayout = convertView.findViewById(R.id.ll_shield_layout);
        debugLayout = convertView.findViewById(R.id.ll_debug_layout);
        // The debug host-list entry stays visible only while mock mode is enabled in EnvConfig;
        // otherwise it is removed from layout.
        if(!EnvConfig.isMockEnabled()){
            debugLayout.setVisibility(View.GONE);
        }

        convertView.findViewById(R.id.to_open_member_bar_img).setOnClickListener(this);
        // Every listener set below is dispatched by view id in onViewClicked.
        loginLayout.setOnClickListener(this);
        debugLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
        userLayout.setOnClickListener(this);
        shieldLayout.setOnClickListener(this);
        workLayout.setOnClickListener(this);
        starLayout.setOnClickListener(this);
        honorLevelImage.setOnClickListener(this);

        likeLayout.setOnClickListener(this);
        followLayout.setOnClickListener(this);
        fansLayout.setOnClickListener(this);

        // The claimed-store entry is looked up inline because no field keeps a reference to it.
        convertView.findViewById(R.id.ll_claimed_store_layout).setOnClickListener(this);

    }

    /**
     * When logged out, no request is sent and the views keep whatever was bound last, while
     * refreshLoginState hides the user area.
     */
    private void loadMemberInfo() {
        if (UserSession.isLoggedIn()) {
            // The request takes this fragment as its ActivityHost, and PersonalInfoCallback caches
            // the result before calling bindMemberInfo.
            MemberMyselfDetailResquest info = new MemberMyselfDetailResquest(this);
            RequestExecutor.execute(info,new PersonalInfoCallback(this));
        }
    }

    /**
     * 个人中心：  最新会员信息
     * @param result 会员信息
     */
    void bindMemberInfo(MineMemberInfoResponse result) {
        // Kept so that a claimed-store tap can reuse the mall list without a new request.
        this.memberInfo = result;
        // The avatar is clickable only while member data is present; a null result disables it and
        // clears its listener.
        if (memberInfo != null) {
            userIcon.setEnabled(true);
            userIcon.setOnClickListener(this);
        } else {
            userIcon.setEnabled(false);
            userIcon.setOnClickListener(null);
        }

        // The login layout is refreshed before the null check, so even a null result leaves
        // visibility matching the session.
        refreshLoginState();
        if(memberInfo == null)
            return;

        // Counts are shown as the server's ready-made strings; the like count is also kept in
        // userStarNum for the star dialog.
        likeCount.setText(result.getLikesCountView());
        followCount.setText(result.getAttentionCountView());
        fansCount.setText(result.getByAttentionCountView());
        userStarNum = result.getLikesCountView();

        // 判断 会员
        if (memberInfo.getVip() == 1) {
            // 是会员
            memberLevelIcon.setImageResource(R.drawable.mine_member_tag);
            // Reached only when vip equals exactly 1; any other value, such as 0 or an unknown
            // code, takes the non-member branch.
            userName.setTextColor(getResources().getColor(R.color.color_fa6400));
        } else {
            //非会员
            memberLevelIcon.setImageResource(R.drawable.mine_to_open);
            userName.setTextColor(getResources().getColor(R.color.color_2a2a2a));
        }
        // The VIP flag is written to the session on every bind, so the session holds the latest
        // value from the server.
        UserSession.setVip(memberInfo.getVip());

        //用户名字
        userName.setText(result.getNickName());
        // 荣誉级别
        honorLevelImage.setLevel(result.getLevel());
        // Glide.with(this) ties the banner load to this fragment's lifecycle.
        Glide.with(this).load(result.getBannerUrl()).into(openMemberBarImg);

        // An empty signature is replaced by a placeholder tip string.
        if (StringUtils.isEmpty(result.getSignature())) {
            userLabel.setText(getString(R.string.user_info_no_label_tip));
        } else {
            userLabel.setText(result.getSignature());
        }
        //用户身份标识
        if (!StringUtils.isEmpty(result.getIdentity())) {
            // The identity text and its badge are shown or hidden as a pair, depending only on
            // whether identity is non-empty.
            identityText.setVisibility(View.VISIBLE);
            identityText.setText(result.getIdentity());
            identityImage.setVisibility(View.VISIBLE);

            // Type 3 selects the enterprise certification drawable; any other type, 0 included,
            // gets the official certification drawable.
            if (result.getIdentityType() == 3){
                identityImage.setImageResource(R.drawable.biz_enterprise_certification);
            }else {
                identityImage.setImageResource(R.drawable.biz_user_official_certification);
            }

        } else {
            identityText.setVisibility(View.GONE);
            identityImage.setVisibility(View.GONE);
        }
        // The avatar is loaded as a Bitmap with the options below; the default user icon is passed
        // as placeholder and error image.
        RequestBuilder<Bitmap> bitmapRequestBuilder = Glide.with(this).asBitmap();
        // Crops the avatar into a circle and overrides its size with the dd_dimen_128px dimension
        // read from the application resources.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                .override(RApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dd_dimen_128px))
                .placeholder(R.drawable.base_user_default_icon)
                .error(R.drawable.base_user_default_icon);
        // apply and load must come before into, because into(userIcon) starts the load.
        bitmapRequestBuilder.apply(requestOptions);
        bitmapRequestBuilder.load(result.getAvatar());
        bitmapRequestBuilder.into(userIcon);

        // Type 0 hides the small badge, and 1, 2 and 3 each map to their own drawable. Any other
        // nonzero value shows the view with whatever image it held before.
        if (result.getIdentityType() == 0) {
            userIdentityIcon.setVisibility(View.GONE);
        } else {
            userIdentityIcon.setVisibility(View.VISIBLE);
            if (result.getIdentityType() == 1) {
                userIdentityIcon.setImageResource(R.drawable.biz_spuer_vip);
            } else if (result.getIdentityType() == 2) {
                userIdentityIcon.setImageResource(R.drawable.biz_person_certification_icon);
            } else if (result.getIdentityType() == 3) {
                userIdentityIcon.setImageResource(R.drawable.biz_enterprise_certification_icon);
            }
        }

        // The account settings from the same response are also copied into UserSession.
        UserSession.setAccountSetting(result.getAccount());
    }

    /**
     * 刷新登录状态.
     */
    private void refreshLoginState() {
        // Chooses between the login prompt and the user area from UserSession alone. On logout it
        // also resets the avatar to the default icon and hides the identity badge.
        if (UserSession.isLoggedIn()) {
            loginLayout.setVisibility(View.GONE);
            userLayout.setVisibility(View.VISIBLE);
            openMemberBarLayout.setVisibility(View.VISIBLE);
        } else {
            loginLayout.setVisibility(View.VISIBLE);
            userIcon.setImageResource(R.drawable.base_user_default_icon);
            userIdentityIcon.setVisibility(View.GONE);

            userLayout.setVisibility(View.GONE);
            openMemberBarLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onViewClicked(View view) {
        // Each branch matches one id bound in initView. Likes, follows, fans, shield, works and
        // favourites check the session first and open login instead when logged out.
        if (view.getId() == R.id.rl_login_layout) {
            //点击登录布局
            YzmLoginActivity.start(this);
        } else if (view.getId() == R.id.ll_setting_layout) {
            //点击设置
            SettingHomeActivity.launch(getContext());
        } else if (view.getId() == R.id.rl_User_layout) {
            //点击用户布局
            MyUserInfoActivity.start(getContext());
        } else if (view.getId() == R.id.ll_like_layout) {
            //点击顶过布局
            if (!UserSession.isLoggedIn()) {
                YzmLoginActivity.start(this);
            } else {
                // The dialog reads the like count from the user_star_num argument, which is the
                // last bound value, or "0" before any bind.
                StarNumDialog starNumDialog = new StarNumDialog();
                Bundle bundle = new Bundle();
                bundle.putString("user_star_num", userStarNum);
                starNumDialog.setArguments(bundle);
                starNumDialog.showDialog(getChildFragmentManager());
            }
        } else if (view.getId() == R.id.ll_debug_layout) {
            //调试模式地址
            HostListActivity.start(getContext());
        } else if (view.getId() == R.id.ll_follow_layout) {
            //点击关注布局
            if (!UserSession.isLoggedIn()) {
                YzmLoginActivity.start(this);
            } else {
                // The same activity serves follows with 1 here and fans with 2 below.
                MyAttentionUserActivity.start(this, 1);
            }
        } else if (view.getId() == R.id.ll_fans_layout) {
            //点击粉丝布局
            if (!UserSession.isLoggedIn()) {
                YzmLoginActivity.start(this);
            } else {
                MyAttentionUserActivity.start(this, 2);
            }
        } else if (view.getId() == R.id.ll_shield_layout) {
            //点击屏蔽布局
            if (!UserSession.isLoggedIn()) {
                YzmLoginActivity.start(this);
            } else {
                MyShieldUserActivity.start(this);
            }
        } else if (view.getId() == R.id.ll_work_layout) {
            //点击作品布局
            if (!UserSession.isLoggedIn()) {
                YzmLoginActivity.start(this);
            } else {
                // Works use 1 and favourites use 2 in the same activity.
                MyProductActivity.start(this, 1);
            }
        } else if (view.getId() == R.id.ll_star_layout) {
            //点击收藏布局
            if (!UserSession.isLoggedIn()) {
                YzmLoginActivity.start(this);
            } else {
                MyProductActivity.start(this, 2);
            }
        } else if (view.getId() == R.id.iv_user_icon) {
            //点击用户信息
            MyUserInfoActivity.start(getContext());
        } else if (view.getId() == R.id.to_open_member_bar_img || view.getId() == R.id.member_level_icon) {
            // The banner and level icon open the member centre directly, with no login check.
            startActivity(new Intent(getActivity(), MemberCenterActivity.class));
        } else if (view.getId() == R.id.honor_level_img) {
            //点击 荣誉
            startActivity(new Intent(getActivity(), HonorHomeActivity.class));
        } else if (view.getId() == R.id.ll_claimed_store_layout) {
            // 点击认领门店
            if (UserSession.isLoggedIn() && memberInfo != null) {
                // A missing mall list is replaced by an empty one, so the store screen never
                // receives null; the replacement stays in memberInfo.
                if (memberInfo.getMallList() == null) {
                    memberInfo.setMallList(new ArrayList<>());
                }
                ClaimedStoreListActivity.start(getActivity(), memberInfo.getMallList(), 0);
            } else if (UserSession.isLoggedIn()) {
                // Logged in but with no data bound yet, this tap only requests member info again;
                // the store list opens on a later tap, once the data has arrived.
                loadMemberInfo();
            } else {
                YzmLoginActivity.start(this);
            }
        }
    }

}
