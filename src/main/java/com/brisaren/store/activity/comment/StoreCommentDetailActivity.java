/*
 * Shows one store comment in full and lets the viewer act on it. A CommentDetailPresenter, created
 * lazily by initTransitionAnim, reads the intent and loads the detail. bindDetail fills the
 * header, ratings, pictures, store card, tab titles and bottom bar from the CommentDetailResponse
 * kept in detail. Collect and like toggles change that object, post it on the EventBus and reload,
 * while delete and shield post their own events and close the page. Below the header, a two-tab
 * pager holds a comment list and a like list keyed by the same news info id.
 */
package com.brisaren.store.activity.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.brisaren.base.activity.RBaseActivity;
import com.brisaren.base.application.RApplication;
import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.common.widget.NoSlideViewPager;
import com.brisaren.base.device.NumberUtils;
import com.brisaren.base.device.StringUtils;
import com.brisaren.base.statusbar.StatusBarHelper;
import com.brisaren.base.host.ActivityHost;
import com.brisaren.base.utils.EventBus;
import com.brisaren.base.widget.HomeTabLayout;
import com.brisaren.base.widget.edit.util.FormatRangeManager;
import com.brisaren.bizbase.biz.event.DeleteNewsEvent;
import com.brisaren.bizbase.biz.event.ShieldNewsEvent;
import com.brisaren.bizbase.biz.login.yzm.YzmLoginActivity;
import com.brisaren.bizbase.biz.member.widget.HonorLevelImageView;
import com.brisaren.bizbase.biz.newsfragment.widget.PictureNineGridWidget;
import com.brisaren.bizbase.biz.store.widget.StoreInfoWidget;
import com.brisaren.bizbase.helper.BottomDialogHelper;
import com.brisaren.bizbase.social.action.CountFormatter;
import com.brisaren.bizbase.newsevaluate.NewsEvaluateFragment;
import com.brisaren.bizbase.newsevaluate.NewsInputDialog;
import com.brisaren.bizbase.share.ShareHelper;
import com.brisaren.bizbase.news.star.NewsStarFragment;
import com.brisaren.bizbase.store.adapter.StoreRatingAdapter;
import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.bizbase.user.UserSession;
import com.brisaren.store.R;
import com.brisaren.store.activity.store.StoreDetailActivity;
import com.brisaren.store.callback.StoreDataCallback;
import com.brisaren.store.detail.CommentDetailPresenter;
import com.brisaren.store.mapi.CommentDetailResponse;

import java.util.ArrayList;

import per.wsj.library.AndRatingBar;

/**
 * 门店评论详情页：展示用户信息、评分、评论内容与配图，并提供评论/点赞列表 Tab。
 */
@Route(path = "/store/commentDetail")
public class StoreCommentDetailActivity extends RBaseActivity implements
        StoreDataCallback<CommentDetailPresenter>, ActivityHost {

    private RelativeLayout titleBar;
    private ImageView iv_back;
    private ImageView iv_more;
    private RelativeLayout no_data_layout;
    private TextView tv_empty_sub;
    private AppBarLayout appBarLayout;

    private HonorLevelImageView honor_level_img;//等级
    private TextView tv_time;//评论时间
    private ImageView user_icon;
    private TextView user_name;
    private ImageView user_identity_icon;

    private TextView comment_identity_tv;
    private AndRatingBar whole_rating_bar;
    private StoreRatingAdapter ratingAdapter;

    /**
     * These are the comment and like list pages in the pager; bindDetail refreshes each once it is
     * added.
     */
    private NewsEvaluateFragment commentFragment;
    private NewsStarFragment likeFragment;
    private NewsInputDialog evaluateFragment;
    /**
     * Draft state for the input dialog; showEvaluateDialog passes each value only when it is set.
     */
    FormatRangeManager evaluateManager;
    String evaluateContent;

    private androidx.fragment.app.FragmentPagerAdapter pagerAdapter;//评论/赞分页适配器

    //底部标签视图栏
    private HomeTabLayout tabLayout;
    private NoSlideViewPager viewPager;
    //收藏/点赞/评论/分享
    private LinearLayout btn_collect;
    private ImageView iv_collect;
    private TextView tv_collect;
    private LinearLayout btn_msg;
    private ImageView iv_msg;
    private TextView tv_msg;
    private LinearLayout btn_star;
    private TextView tv_star;
    private ImageView iv_star;
    private ImageView iv_share;
    private LinearLayout btn_share;

    /**
     * Comes from the intent and is true when the page was opened from the comment button;
     * scrollToEvaluate clears it, so the header collapses at most once.
     */
    private boolean fromEvaluateClick;

    /**
     * Both lists are filled in initContext in matching order: index 0 is comments and index 1 is
     * likes, the same positions setTabTitle uses.
     */
    ArrayList<String> tabTitles = new ArrayList<>();
    ArrayList<Fragment> fragments = new ArrayList<>();

    private PictureNineGridWidget pictureWidget;
    private StoreInfoWidget storeInfoWidget;
    private TextView locationText;

    private CommentDetailPresenter presenter;

    /**
     * Id of the comment read from the intent; it is passed to both list fragments and to the input
     * dialog.
     */
    private String newsInfoId;
    /**
     * Holds the last bound detail and is null before the first bindDetail; the share, avatar,
     * store card and scroll handlers return early while it is null.
     */
    private CommentDetailResponse detail;

    @Override
    public int getLayoutId() {
        return R.layout.store_activity_comment_detail_layout;
    }

    /** 初始化评论/赞两个 Tab 及其 ViewPager。 */
    @Override
    public void initContext(Context context) {
        // Starts the detail load first; the tab set-up below does not wait for it.
        attachPresenter();
        /**初始化*/
        fragments.clear();
        // newsInfoId is read in initData, so it must be set before this point for the fragments to
        // get an id; both fragments share this one bundle.
        Bundle bundle = new Bundle();
        bundle.putString("news_info_id", newsInfoId);

        commentFragment = new NewsEvaluateFragment();
        commentFragment.setArguments(bundle);

        likeFragment = new NewsStarFragment();
        likeFragment.setArguments(bundle);

        fragments.add(commentFragment);
        fragments.add(likeFragment);

        tabTitles.clear();
        tabTitles.add("评论");
        tabTitles.add("赞");

        pagerAdapter = new StoreCommentDetailPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count (2) keeps both list pages alive, so bindDetail can
        // refresh either one.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setScanScroll(false);
        // Tabs are created from the pager here, and setTabTitle later looks them up by position.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Returns the single presenter, creating and attaching it on first use. Every presenter call
     * goes through here, so no separate set-up step is needed.
     */
    public CommentDetailPresenter initTransitionAnim() {
        if (presenter == null) {
            presenter = new CommentDetailPresenter(this);
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    public Context getContext() {
        return this;
    }


    /**
     * Reloads the detail through the presenter.
     */
    public void refreshView() {
        attachPresenter();
    }

    /**
     * Flips the collected flag and moves the count to match before reloading: not collected with 5
     * becomes collected with 6. The changed detail is posted on the EventBus first.
     */
    public void toggleCollect() {
        detail.setCollection(!detail.getCollection());
        if (detail.getCollection()) {
            detail.setCollectionCount(detail.getCollectionCount() + 1);
        } else {
            detail.setCollectionCount(detail.getCollectionCount() - 1);
        }
        EventBus.getInstance().post(detail);
        attachPresenter();
    }

    /**
     * Posts a DeleteNewsEvent carrying the comment's info id, then closes the page; it reads
     * detail, so a comment must already be loaded.
     */
    public void onDeleteNews() {
        DeleteNewsEvent event = new DeleteNewsEvent();
        event.setInfoId(detail.getInfoId());
        EventBus.getInstance().post(event);
        finish();
    }

    public void onShieldNews() {
        //屏蔽用户成功后，发送用户id到信息流，将这个用户发布的信息屏蔽掉，并自己销毁
        ShieldNewsEvent event = new ShieldNewsEvent();
        event.setMemberId(detail.getMemberId());
        EventBus.getInstance().post(event);
        finish();
    }


    /**
     * Follows the same pattern as toggleCollect, but for likes: liked with 12 becomes unliked with
     * 11, then the detail is posted and reloaded.
     */
    public void toggleLike() {
        detail.setLikes(!detail.getLikes());
        if (detail.getLikes()) {
            detail.setLikesCount(detail.getLikesCount() + 1);
        } else {
            detail.setLikesCount(detail.getLikesCount() - 1);
        }
        EventBus.getInstance().post(detail);
        //刷新页面
        attachPresenter();
    }

    /** 请求评论详情数据。 */
    final void attachPresenter() {
        // loadDetail is given this activity as a MessageHost.
        initTransitionAnim().loadDetail((MessageHost) this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Detaching and clearing the presenter drops its link to this activity; a later
        // initTransitionAnim call would build a new one.
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
    }

    /** 绑定评论数据；errorMsg 非空时整屏展示无数据态。 */
    public void bindDetail(NewsListModel detail) {
        // The model must be a CommentDetailResponse; any other NewsListModel type fails this cast.
        this.detail = (CommentDetailResponse) detail;
        // A non-empty error message shows the empty state and hides the more button. The method
        // then returns without binding anything below, so the other views keep their previous
        // values.
        if (!TextUtils.isEmpty(this.detail.getErrorMsg())) {
            no_data_layout.setVisibility(View.VISIBLE);
            tv_empty_sub.setText(this.detail.getErrorMsg());
            iv_more.setVisibility(View.GONE);
            return;
        } else {
            iv_more.setVisibility(View.VISIBLE);
        }
        // User info is bound only for a successful load.
        bindUserInfo();

        // Score type 1 picks the merchant label and 2 the expert label; any other value leaves the
        // label text as it was.
        if (this.detail.getMallScoreType() == 1) {
            //商户
            comment_identity_tv.setText(getString(R.string.store_businessman_comment_rating));
        } else if (this.detail.getMallScoreType() == 2) {
            //达人
            comment_identity_tv.setText(getString(R.string.store_expert_comment_rating));
        }

        // The average score arrives as a string and is parsed to a float for the bar.
        whole_rating_bar.setRating(NumberUtils.parseFloat(this.detail.getMallAvgScore()));
        ratingAdapter.setNewData(this.detail.getScoreItemList());

        // The picture grid and store card read straight from the response; the store card gets the
        // nested store info, which the share and store-card taps check for null.
        pictureWidget.setNewsData(this.detail);

        storeInfoWidget.setStoreData(this.detail.getMallInfo());

        //评论栏标题和赞栏标题
        setTabTitle(0, "评论"+ CountFormatter.formatCount(this.detail.getEvaluateCount()));
        // Each tab title joins the fixed label with the formatted count; position 0 is comments
        // and 1 is likes, matching initContext.
        setTabTitle(1, "赞"+CountFormatter.formatCount(this.detail.getLikesCount()));

        //是否支持评论
        if (this.detail.getAllowEvaluate()) {//设置评论
            btn_msg.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the other bottom buttons do
            // not move.
            btn_msg.setVisibility(View.INVISIBLE);
        }
        if (likeFragment != null && likeFragment.isAdded()) {
            likeFragment.refresh();
        }

        if (commentFragment != null && commentFragment.isAdded()) {
            commentFragment.refresh();
        }

        // The bottom bar counts use the same formatter as the tab titles, so the comment and like
        // numbers agree in both places.
        tv_collect.setText(CountFormatter.formatCount(detail.getCollectionCount()));

        tv_msg.setText(CountFormatter.formatCount(detail.getEvaluateCount()));

        tv_star.setText(CountFormatter.formatCount(detail.getLikesCount()));

        // An info status above 1 disables all four actions by removing their listeners and using
        // disabled icons and grey text. The else branch only sets icons and colours; the listeners
        // it relies on are the ones set in initView.
        if (this.detail.getInfoStatus() > 1) {
            //审核未通过 和 删除
            btn_collect.setOnClickListener(null);
            iv_collect.setImageResource(R.drawable.biz_news_list_disable_collect);
            tv_collect.setTextColor(getResources().getColor(R.color.color_e5e5e5));

            btn_msg.setOnClickListener(null);
            iv_msg.setImageResource(R.drawable.news_detail_disable_evaluate);
            tv_msg.setTextColor(getResources().getColor(R.color.color_e5e5e5));

            btn_star.setOnClickListener(null);
            iv_star.setImageResource(R.drawable.biz_news_list_disable_star);
            tv_star.setTextColor(getResources().getColor(R.color.color_e5e5e5));

            btn_share.setOnClickListener(null);
            iv_share.setImageResource(R.drawable.biz_news_list_disable_share);
        } else {
            if (this.detail.getCollection()) {
                iv_collect.setImageResource(R.drawable.news_detail_has_collect);
            } else {
                iv_collect.setImageResource(R.drawable.news_detail_not_collect);
            }
            tv_collect.setTextColor(getResources().getColor(R.color.base_999999));

            iv_msg.setImageResource(R.drawable.news_detail_not_evaluate);
            tv_msg.setTextColor(getResources().getColor(R.color.base_999999));

            if (this.detail.getLikes()) {
                iv_star.setImageResource(R.drawable.news_detail_has_star);
            } else {
                iv_star.setImageResource(R.drawable.news_detail_not_star);
            }
            tv_star.setTextColor(getResources().getColor(R.color.base_999999));

            iv_share.setImageResource(R.drawable.news_detail_not_share);
        }

        // The location shows only when both city and place name are present, joined by a bullet:
        // city "A" and place "B" give "A•B".
        if (!TextUtils.isEmpty(this.detail.getCityName()) && !TextUtils.isEmpty(this.detail.getPoiName())) {
            locationText.setVisibility(View.VISIBLE);
            locationText.setText(this.detail.getCityName() + "\u2022" + this.detail.getPoiName());
        } else {
            locationText.setVisibility(View.GONE);
        }
        //延迟处理
        handler.postDelayed(() -> scrollToEvaluate(), 300);
    }

    /** 绑定头像/等级/身份/用户名（匿名用户显示默认头像和匿名名称） */
    private void bindUserInfo() {
        // Secret value 1 marks an anonymous comment, which shows the default icon and anonymous
        // name and hides the identity and level badges.
        if (detail.getSecret() == 1) {
            //匿名用户
            user_icon.setImageResource(R.drawable.base_user_default_icon);
            user_name.setText(getString(com.brisaren.bizbase.R.string.store_comment_secret_user));
            user_identity_icon.setVisibility(View.GONE);
            honor_level_img.setVisibility(View.GONE);
        } else {
            user_name.setText(this.detail.getNickName());
            // Vip 1 uses the highlight name colour and any other value the normal one; both
            // branches set a colour explicitly.
            if (this.detail.getVip() == 1) {
                user_name.setTextColor(getResources().getColor(R.color.color_fa6400));
            } else {
                user_name.setTextColor(getResources().getColor(R.color.color_2a2a2a));
            }
            //等级
            honor_level_img.setVisibility(View.VISIBLE);
            honor_level_img.setLevel(this.detail.getLevel());
            //头像
            com.bumptech.glide.Glide.with(this)
                    .asBitmap()
                    .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                            .override(RApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dd_dimen_60px))
                            .placeholder(R.drawable.base_user_default_icon)
                            .error(R.drawable.base_user_default_icon))
                    .load(this.detail.getAvatar())
                    .into(user_icon);
            //身份
            if (this.detail.getIdentityType() == 0) {
                // Identity type 0 hides the badge.
                user_identity_icon.setVisibility(View.GONE);
            } else {
                user_identity_icon.setVisibility(View.VISIBLE);
                // Types 1, 2 and 3 each pick their own drawable; any other non-zero type leaves
                // the badge visible with whatever image it already held.
                if (this.detail.getIdentityType() == 1) {
                    user_identity_icon.setImageResource(R.drawable.biz_spuer_vip);
                } else if (this.detail.getIdentityType() == 2) {
                    user_identity_icon.setImageResource(R.drawable.biz_person_certification_icon);
                } else if (this.detail.getIdentityType() == 3) {
                    user_identity_icon.setImageResource(R.drawable.biz_enterprise_certification_icon);
                }
            }
        }
        // The creation time is shown as delivered, for anonymous and named authors alike.
        tv_time.setText(this.detail.getCreateTime());
    }

    /**
     * 展示评论弹窗
     */
    private void showEvaluateDialog() {
        // A fresh dialog is built on each open; the stored manager and text are passed in only
        // when present.
        evaluateFragment = new NewsInputDialog();
        Bundle bundle = new Bundle();
        if (evaluateManager != null) {
            bundle.putSerializable("news_evaluate_manager", evaluateManager);
        }
        if (!TextUtils.isEmpty(evaluateContent)) {
            bundle.putString("news_evaluate_content", evaluateContent);
        }
        // Info type 1 and the comment id go with the dialog, and its callback is bound to this
        // activity.
        bundle.putInt("news_info_type", 1);
        bundle.putString("news_info_id", newsInfoId);
        evaluateFragment.setArguments(bundle);
        evaluateFragment.setCallback(new CommentEvaluateCallback(this));
        evaluateFragment.showDialog(getSupportFragmentManager());
    }

    /**
     * 从评论按钮进入且有评论时，上滑到评论列表
     */
    private void scrollToEvaluate() {
        // Runs 300 ms after bindDetail, because outOfScreenLayout's height reads 0 until the view
        // is laid out. It acts only with a loaded detail that has at least one comment.
        if (fromEvaluateClick && detail != null && detail.getEvaluateCount() > 0) {
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                // Offsetting the app bar by minus that block's height slides it off screen,
                // bringing the tabs up: a 600 px block gives an offset of -600.
                appBarLayoutBehavior.setTopAndBottomOffset((int) -(float) outOfScreenLayout.getHeight());
            }
            // The flag is cleared on both paths, so later bindDetail calls never scroll again.
            fromEvaluateClick = false;
        } else {
            fromEvaluateClick = false;
        }
    }


    /**
     * 更新指定 tab 的标题
     */
    private void setTabTitle(int position, String title) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        // Missing tabs and empty titles are ignored, and only tabs tagged with a
        // HomeTabLayout.TabViewHolder get the trimmed text.
        if (tab == null) return;
        if (TextUtils.isEmpty(title)) return;
        Object tag = tab.getTag();
        if (tag instanceof HomeTabLayout.TabViewHolder) {
            HomeTabLayout.TabViewHolder tabVh = (HomeTabLayout.TabViewHolder) tag;
            title = title.trim();
            tabVh.titleView.setText(title);
        }
    }

    /**
     * This header block is what scrollToEvaluate slides out of view; its laid-out height is the
     * collapse distance.
     */
    private LinearLayout outOfScreenLayout;

    /**
     * 更多操作：自己的评论可删除，他人的评论弹出操作菜单
     */
    private void showMoreActions() {
        // A null current user id counts as someone else's comment; detail must be loaded, since
        // getMemberId is called on it.
        if (UserSession.getUserId() != null && UserSession.getUserId().equals(detail.getMemberId())) {
            //删除
            BottomDialogHelper.showDeleteDialog(this, new DeleteItemClickListener(this));
        } else {
            //举报或者拉黑
            BottomDialogHelper.showNewsActionDialog(detail, this, new MoreActionClickListener(this));
        }
    }


    @Override
    public void initData() {
        if (getIntent() != null) {
            // Both extras are read only when an intent exists.
            newsInfoId = getIntent().getStringExtra("news_info_id");
            fromEvaluateClick = getIntent().getBooleanExtra("FROM_CLICK_EVALUATE_BTN", false);//是否通过“点击评论冒泡”进入此页面
        }

        // The presenter is created here if needed and reads the intent itself, even when getIntent
        // returned null.
        initTransitionAnim().readIntent(getIntent());
    }

    /** 绑定视图：标题栏、用户信息、评分、图文、Tab 与底部操作栏。 */
    @Override
    public void initView(View view) {
        StatusBarHelper.setColor(this, getResources().getColor(R.color.color_f7f7f7));
        StatusBarHelper.setLightMode(this);

        no_data_layout = findViewById(R.id.no_data_layout);
        appBarLayout = findViewById(R.id.news_detail_appbar_layout);

        titleBar = findViewById(R.id.back_title);
        iv_back = findViewById(R.id.iv_back);
        iv_more = findViewById(R.id.iv_more);

        user_icon = findViewById(R.id.user_icon);
        // The avatar, store card, more, back and four action buttons all take this activity as
        // click listener; widgetClick branches on these same ids.
        user_icon.setOnClickListener(this);
        user_identity_icon = findViewById(R.id.user_identity_icon);
        user_name = findViewById(R.id.user_name);
        honor_level_img = findViewById(R.id.honor_level_img);
        tv_time = findViewById(R.id.tv_time);
        comment_identity_tv = findViewById(R.id.comment_identity_tv);
        whole_rating_bar = findViewById(R.id.whole_rating_bar);
        RecyclerView rating_list_view = findViewById(R.id.rating_list_view);
        // The rating items lay out two per row.
        rating_list_view.setLayoutManager(new GridLayoutManager(this, 2));
        ratingAdapter = new StoreRatingAdapter();
        rating_list_view.setAdapter(ratingAdapter);

        pictureWidget = findViewById(R.id.picture_and_content_view);
        storeInfoWidget = findViewById(R.id.store_info_widget);
        storeInfoWidget.setOnClickListener(this);

        iv_more.setOnClickListener(this);
        iv_back.setOnClickListener(this);

        outOfScreenLayout = findViewById(R.id.can_scroll_to_out_screen_layout);

        //下半部分
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        btn_collect = findViewById(R.id.btn_collect);
        iv_collect = findViewById(R.id.iv_news_collect);
        tv_collect = findViewById(R.id.tv_collect);
        btn_msg = findViewById(R.id.btn_msg);
        iv_msg = findViewById(R.id.iv_msg);
        tv_msg = findViewById(R.id.tv_msg);
        btn_star = findViewById(R.id.btn_star);
        tv_star = findViewById(R.id.tv_star);
        iv_star = findViewById(R.id.iv_news_star);
        btn_share = findViewById(R.id.btn_share);
        iv_share = findViewById(R.id.iv_share);
        tv_empty_sub = findViewById(R.id.tv_empty_sub);
        locationText = findViewById(R.id.location);
        btn_collect.setOnClickListener(this);
        btn_msg.setOnClickListener(this);
        btn_star.setOnClickListener(this);
        btn_share.setOnClickListener(this);
    }


    @Override
    public void widgetClick(View v) {
        // More, collect, like and comment require login and open the code login page otherwise;
        // back, share, avatar and the store card do not.
        if (v.getId() == R.id.iv_more) {
            if (UserSession.isLoggedIn()) {
                showMoreActions();
            } else {
                YzmLoginActivity.start(this);
            }
        } else if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.btn_collect) {
            if (UserSession.isLoggedIn()) {
                // Collect and like go through the presenter rather than changing detail here.
                initTransitionAnim().collectNews();
            } else {
                YzmLoginActivity.start(this);
            }
        } else if (v.getId() == R.id.btn_star) {
            if (UserSession.isLoggedIn()) {
                initTransitionAnim().likeNews();
            } else {
                YzmLoginActivity.start(this);
            }
        } else if (v.getId() == R.id.btn_msg) {
            if (UserSession.isLoggedIn()) {
                showEvaluateDialog();
            } else {
                YzmLoginActivity.start(this);
            }
        } else if (v.getId() == R.id.btn_share) {
            // Sharing needs a loaded detail with store info; a missing store name is filled from
            // that info before sharing.
            if (detail == null || detail.getMallInfo() == null) {
                return;
            }
            if (StringUtils.isEmpty(detail.getMallName())) {
                detail.setMallName(detail.getMallInfo().getName());
            }
            ShareHelper.shareNews(this, detail);
        } else if (v.getId() == R.id.user_icon) {
            // Anonymous comments (secret 1) do not open the author's profile.
            if (detail == null || detail.getSecret() == 1) {
                return;
            }
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/biz/userInfo").withString("member_id", detail.getMemberId())
                    .navigation(this);
        } else if (v.getId() == R.id.store_info_widget) {
            if (detail == null) {
                return;
            }
            // The store id falls back to the store info's id when the comment has none; with
            // neither, the tap does nothing.
            String mallId = detail.getMallId();
            if(StringUtils.isEmpty(mallId)){
                if (detail.getMallInfo() == null) {
                    return;
                }
                mallId = detail.getMallInfo().getId();
            }
            StoreDetailActivity.open(this,mallId);
        }
    }

}
