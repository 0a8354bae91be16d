/*
 * Shows a member's profile screen: avatar, identity badges, name, level, signature, counters, a
 * follow button, an optional claimed-store row and a one-tab pager of the member's posts. initData
 * copies the member_id extra into both this activity and the presenter. It must come before
 * initContent and initContext, which compare or pass that id. The lazily created presenter loads
 * the profile and fills the screen through bindUserInfo. Header, follow, store and tab taps go
 * through small listener classes that call back into the package-visible fields and methods here.
 */
package com.brisaren.bizbase.biz.user.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.base.application.RApplication;
import com.brisaren.base.common.photofactory.photo.PhotoPreviewer;
import com.brisaren.base.common.widget.NoSlideViewPager;
import com.brisaren.base.statusbar.StatusBarHelper;
import com.brisaren.base.device.StringUtils;
import com.brisaren.base.utils.EventDispatcher;
import com.brisaren.base.widget.HomeTabLayout;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.biz.event.ShieldNewsEvent;
import com.brisaren.bizbase.biz.member.widget.HonorLevelImageView;
import com.brisaren.bizbase.biz.store.activity.ClaimedStoreListActivity;
import com.brisaren.bizbase.biz.store.model.StoreInfo;
import com.brisaren.bizbase.model.NewsUserModel;
import com.brisaren.bizbase.social.action.CountFormatter;
import com.brisaren.bizbase.newslist.NewsListFragment;
import com.brisaren.bizbase.user.UserSession;

import java.util.ArrayList;

/**
 * Opened through ARouter; the caller supplies the member to show as the member_id string extra.
 */
@Route(path = "/biz/userInfo")
public class UserInfoDetailActivity extends RBaseHeaderActivity implements UserInfoDetailView {

    private ImageView avatarView;
    private ImageView identityIcon;
    private TextView nameView;
    private HonorLevelImageView levelView;
    private TextView labelView;
    private TextView identityText;
    private ImageView identityImg;
    private TextView followView;

    private TextView starNumView;//点赞
    private TextView attentionNumView;//关注
    private TextView followerNumView;//被关注

    private HomeTabLayout tabLayout;
    private NoSlideViewPager viewPager;
    private FragmentPagerAdapter fragmentPagerAdapter;
    private UserInfoPresenter presenter;
    private RelativeLayout noDataLayout;
    private ImageView emptyIcon;
    private TextView emptySubText;

    private String memberId;
    private View claimStoreLayout;
    /**
     * Latest profile from bindUserInfo, null until the first reply; the more menu and
     * openClaimedStores read it.
     */
    NewsUserModel userModel;
    /**
     * Kept so TabSelectedListener can refresh the posts list.
     */
    NewsListFragment userInfoFragment;//他的发布
    /**
     * tabTitles and fragments are parallel lists that UserInfoPagerAdapter reads by position,
     * taking its page count from tabTitles.
     */
    ArrayList<String> tabTitles = new ArrayList<>();
    ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Supplies this screen's layout resource id to the base class.
     */
    @Override
    public int initTransitionAnim() {
        return R.layout.app_common_user_info_activity_layout;
    }

    @Override
    public void initContent() {
        avatarView = findViewById(R.id.user_icon);
        identityIcon = findViewById(R.id.user_identity_icon);
        nameView = findViewById(R.id.user_name);
        levelView = findViewById(R.id.honor_level_img);
        labelView = findViewById(R.id.user_label);
        identityText = findViewById(R.id.identity);
        identityImg = findViewById(R.id.identity_img);
        followView = findViewById(R.id.tv_follow);
        starNumView = findViewById(R.id.tv_star_num);
        attentionNumView = findViewById(R.id.tv_attention_num);
        followerNumView = findViewById(R.id.tv_follower_num);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        noDataLayout = findViewById(R.id.no_data_layout);
        emptyIcon = findViewById(R.id.iv_empty);
        emptySubText = findViewById(R.id.tv_empty_sub);

        // Only someone else's profile gets the more menu; with no member_id extra the comparison
        // is false, so the menu also appears.
        if (!UserSession.getUserId().equals(memberId)) {
            headerView.setActionIcon(R.drawable.base_right_more_icon);
            headerView.setActionVisible(true);
            headerView.setActionListener(new MoreClickListener(this));
        } else {
            headerView.setActionVisible(false);
        }

        StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.color_f7f7f7));
        StatusBarHelper.setLightStatusBar(this);

        claimStoreLayout = findViewById(R.id.user_claim_store_layout);
        // The row gets its click handler here, but bindUserInfo decides its visibility from the
        // store list.
        claimStoreLayout.setOnClickListener(new ClaimStoreClickListener(this));
    }

    /**
     * Creates the presenter on first use and attaches this activity as its view; the listeners and
     * the init methods reach it through here.
     */
    protected UserInfoPresenter getPresenter() {
        if (presenter == null) {
            presenter = new UserInfoPresenter(this, this);
            presenter.attachView(this);
        }
        return presenter;
    }

    /**
     * Called after a successful block: posts a ShieldNewsEvent carrying this member's id on the
     * default EventDispatcher, then closes the screen.
     */
    public void shieldAndFinish() {
        ShieldNewsEvent event = new ShieldNewsEvent();
        event.setMemberId(memberId);
        EventDispatcher.getDefault().post(event);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * Needs userModel to be set. One claimed store opens its detail page by id through ARouter,
     * two or more open ClaimedStoreListActivity with the whole list, and a null or empty list does
     * nothing.
     */
    final void openClaimedStores() {
        if (userModel.getMallList() != null && userModel.getMallList().size() != 0) {
            if (userModel.getMallList().size() == 1) {
                StoreInfo storeInfo = userModel.getMallList().get(0);
                if (storeInfo != null) {
                    ARouter.getInstance().build("/store/detail")
                            .withString("STORE_ID", storeInfo.getId())
                            .navigation(activityContext);
                }
            } else {
                ClaimedStoreListActivity.start(this, userModel.getMallList(), 1);
            }
        }
    }

    /**
     * Wraps the single avatar URL in a list and previews it from index 0.
     */
    private void previewAvatar(String avatar) {
        ArrayList<String> urlList = new ArrayList<>();
        urlList.add(avatar);
        PhotoPreviewer.preview(this, urlList, 0, false, 4098);
    }

    public void bindUserInfo(NewsUserModel userModel) {
        // Stored before the error check, so the more menu and the store handler can use the model
        // even when the error layout is shown.
        this.userModel = userModel;
        // A non-empty error message shows the empty-state layout with that text and skips every
        // other binding, leaving those views as they were.
        if (!TextUtils.isEmpty(userModel.getErrorMsg())) {
            noDataLayout.setVisibility(View.VISIBLE);
            emptyIcon.setImageResource(R.drawable.base_account_registed_icon);
            emptySubText.setText(userModel.getErrorMsg());
            return;
        }
        // The avatar is loaded as a bitmap, cropped to a circle and sized to the dd_dimen_144px
        // dimension; an empty URL leaves the current image in place.
        if (!TextUtils.isEmpty(userModel.getAvatar())) {
            RequestBuilder<Bitmap> requestBuilder = Glide.with(this).asBitmap();
            RequestOptions options = RequestOptions
                    .bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                    .override(RApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dd_dimen_144px));
            requestBuilder.apply(options);
            requestBuilder.load(userModel.getAvatar());
            requestBuilder.into(avatarView);
        }
        // Identity type 0 hides the badge, and types 1, 2 and 3 choose the vip, personal and
        // enterprise icons. Any other value shows the badge with its current image.
        if (this.userModel.getIdentityType() == 0) {
            identityIcon.setVisibility(View.GONE);
        } else {
            identityIcon.setVisibility(View.VISIBLE);
            if (this.userModel.getIdentityType() == 1) {
                identityIcon.setImageResource(R.drawable.biz_spuer_vip);
            } else if (this.userModel.getIdentityType() == 2) {
                identityIcon.setImageResource(R.drawable.biz_person_certification_icon);
            } else if (this.userModel.getIdentityType() == 3) {
                identityIcon.setImageResource(R.drawable.biz_enterprise_certification_icon);
            }
        }

        nameView.setText(userModel.getNickName());
        // Vip value 1 uses color_fa6400 for the name; every other value uses color_2a2a2a.
        if (userModel.getVip() == 1){
            nameView.setTextColor(activityContext.getResources().getColor(R.color.color_fa6400));
        }else {
            nameView.setTextColor(activityContext.getResources().getColor(R.color.color_2a2a2a));
        }

        levelView.setLevel(userModel.getLevel());
        if (StringUtils.isEmpty(userModel.getSignature())) {
            labelView.setText(getString(R.string.user_info_no_label_tip));
        } else {
            labelView.setText(userModel.getSignature());
        }

        // The identity line appears only when identity text exists. Type 3 picks the enterprise
        // image and every other type the official one, independent of the badge above.
        if (!StringUtils.isEmpty(userModel.getIdentity())) {
            identityText.setVisibility(View.VISIBLE);
            identityImg.setVisibility(View.VISIBLE);
            identityText.setText(userModel.getIdentity());
            if (userModel.getIdentityType() == 3) {
                identityImg.setImageResource(R.drawable.biz_enterprise_certification);
            } else {
                identityImg.setImageResource(R.drawable.biz_user_official_certification);
            }
        } else {
            identityText.setVisibility(View.GONE);
            identityImg.setVisibility(View.GONE);
        }

        starNumView.setText(CountFormatter.formatCountText(userModel.getLikesCount()));
        attentionNumView.setText(CountFormatter.formatCountText(userModel.getAttentionCount()));
        followerNumView.setText(CountFormatter.formatCountText(userModel.getByAttentionCount()));

        //Attention 为true表示已经关注,false表示未关注
        if (userModel.getAttention()) {
            followView.setVisibility(View.GONE);
        } else {
            followView.setVisibility(View.VISIBLE);
        }
        // The follow handler is replaced on each bind, so it carries the newest model.
        followView.setOnClickListener(new FollowClickListener(this, userModel));
        // The lambda captures this call's model, so a later bind installs a fresh handler with the
        // new avatar.
        avatarView.setOnClickListener(v -> previewAvatar(userModel.getAvatar()));
        // The store row is visible exactly when the mall list has at least one entry, matching the
        // cases openClaimedStores acts on.
        if (this.userModel.getMallList() != null && this.userModel.getMallList().size() != 0) {
            claimStoreLayout.setVisibility(View.VISIBLE);
        } else {
            claimStoreLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // memberId goes to the presenter, which uses it for requests, and to this activity, which
        // uses it for the header action and the posts list.
        if (getIntent() != null) {
            getPresenter().readIntent(getIntent());
            memberId = getIntent().getStringExtra("member_id");
        }
    }

    /**
     * Called after a successful follow or unfollow: the button hides when following, and the
     * profile is reloaded so the counters catch up.
     */
    public void updateFollowState(boolean follow) {
        if (follow) {
            followView.setVisibility(View.GONE);
        } else {
            followView.setVisibility(View.VISIBLE);
        }
        getPresenter().loadUserInfo();
    }

    @Override
    public void initContext(Context context) {
        // The profile request starts before the pager is built; its reply fills the header through
        // bindUserInfo.
        getPresenter().loadUserInfo();
        fragments.clear();
        userInfoFragment = NewsListFragment.newInstance(1, 4, "", memberId, false);
        userInfoFragment.setAvatarClickDisabled(true);
        userInfoFragment.setShowFooter(true);
        fragments.add(userInfoFragment);
        tabTitles.clear();
        // A single tab titled 发布 (posts), matching the one fragment added above.
        tabTitles.add("发布");
        fragmentPagerAdapter = new UserInfoPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(fragmentPagerAdapter);
        // Keeps every page alive off screen; with one fragment the limit is 1.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
    }

    @Override
    public Context getContext() {
        return this;
    }
}
