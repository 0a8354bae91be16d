/*
 * Shows one news item with its author header, its content, comment and like tabs, and a bottom bar
 * for collect, comment, like and share. initData reads the news id from the intent, initView binds
 * the views, and initContext starts loading through the lazily created presenter and builds the
 * two tab fragments. showNews then takes a loaded model and fills every section. Clicks arrive in
 * widgetClick, which sends a signed-out user to the login screen for most actions. The listener
 * and adapter classes in this package read and write package-private fields here, such as the
 * comment draft and the tab lists.
 */
package com.brisaren.news.activity.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.brisaren.base.activity.RBaseActivity;
import com.brisaren.base.application.RApplication;
import com.brisaren.base.statusbar.StatusBarHelper;
import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.common.widget.NoSlideViewPager;
import com.brisaren.base.device.StringUtils;
import com.brisaren.base.host.ActivityHost;
import com.brisaren.base.utils.EventDispatcher;
import com.brisaren.base.widget.HomeTabLayout;
import com.brisaren.base.widget.edit.util.FormatRangeManager;
import com.brisaren.bizbase.biz.event.DeleteNewsEvent;
import com.brisaren.bizbase.biz.event.ShieldNewsEvent;
import com.brisaren.bizbase.biz.login.yzm.YzmLoginActivity;
import com.brisaren.bizbase.biz.member.widget.HonorLevelImageView;
import com.brisaren.bizbase.biz.newsfragment.widget.PictureNineGridWidget;
import com.brisaren.bizbase.helper.BottomDialogHelper;
import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.bizbase.newsevaluate.NewsEvaluateFragment;
import com.brisaren.bizbase.newsevaluate.NewsInputDialog;
import com.brisaren.bizbase.news.star.NewsStarFragment;
import com.brisaren.bizbase.share.ShareHelper;
import com.brisaren.bizbase.social.action.CountFormatter;
import com.brisaren.bizbase.user.UserSession;
import com.brisaren.news.R;
import com.brisaren.news.activity.detail.contract.NewsDetailView;
import com.brisaren.news.activity.detail.presenter.NewsDetailPresenterImpl;

import java.util.ArrayList;

/**
 * Opened by ARouter at this path. Callers pass the id under "news_info_id" and may set
 * "FROM_CLICK_EVALUATE_BTN" so the screen opens scrolled to the comment list.
 */
@Route(path = "/news/infoDetail")
public class NewsDetailActivity extends RBaseActivity implements NewsDetailView,
        ActivityHost {
    private TextView collectText;
    private LinearLayout msgButton;
    private ImageView msgIcon;
    private TextView msgCountText;
    private LinearLayout starButton;
    private TextView starCountText;
    private ImageView starIcon;
    private LinearLayout shareButton;
    private ImageView shareIcon;

    private TextView locationText;
    private LinearLayout canScrollLayout;
    private HomeTabLayout tabLayout;
    private NoSlideViewPager viewPager;
    private FragmentPagerAdapter pagerAdapter;
    private NewsEvaluateFragment evaluateFragment;
    private NewsStarFragment likeFragment;
    private NewsInputDialog commentDialog;


    /**
     * Comment draft kept between dialog openings. EvaluateListener sets both fields when a draft
     * is saved and clears them after a reply is submitted.
     */
    FormatRangeManager evaluateManager;
    String evaluateContent;

    /**
     * Parallel lists read by NewsDetailPagerAdapter, with index 0 for the comment tab and index 1
     * for the like tab. They must stay the same length, because the adapter counts tabTitles but
     * fetches from tabFragments.
     */
    ArrayList<String> tabTitles = new ArrayList<>();
    ArrayList<Fragment> tabFragments = new ArrayList<>();
    private RelativeLayout noDataLayout;
    private TextView emptySubText;
    private ImageView identityIcon;
    private AppBarLayout appBarLayout;
    /**
     * Set only from the intent in initData and cleared by the first adjustAppBarOffset, so the
     * collapse to the comments happens at most once.
     */
    private boolean fromEvaluateClick;

    private PictureNineGridWidget pictureGrid;


    private View richInfoLayout;
    private TextView richInfoTitle;
    private WebView richInfoWebView;
    private TextView authorText;
    private View originalLabelsLayout;
    private TextView originalText;
    private TextView labelsText;

    /**
     * Builds a new input dialog on every tap and seeds it with any saved draft. Each draft key is
     * added only when it has a value, so with no draft the dialog opens empty. The
     * EvaluateListener callback stores drafts and reloads the news after a submit.
     */
    private void showEvaluateDialog() {
        commentDialog = new NewsInputDialog();
        Bundle bundle = new Bundle();
        if (evaluateManager != null) {
            bundle.putSerializable("news_evaluate_manager", evaluateManager);
        }
        if (!TextUtils.isEmpty(evaluateContent)) {
            bundle.putString("news_evaluate_content", evaluateContent);
        }
        bundle.putInt("news_info_type", 1);
        bundle.putString("news_info_id", newsInfoId);
        commentDialog.setArguments(bundle);
        commentDialog.setCallback(new EvaluateListener(this));
        commentDialog.showDialog(getSupportFragmentManager());
    }

    private NewsDetailPresenterImpl presenter;
    private RelativeLayout titleBar;
    private ImageView backIcon;
    private ImageView moreIcon;
    private ImageView userIcon;
    private TextView userNameText;
    private HonorLevelImageView honorLevelImage;
    private TextView timeText;

    private String newsInfoId;
    private NewsListModel newsModel;
    private LinearLayout collectButton;
    private ImageView collectIcon;

    /**
     * Creates the presenter on first use and attaches this view, so the activity and every
     * listener class share one instance. onDestroy detaches it and sets the field back to null.
     */
    public NewsDetailPresenterImpl initTransitionAnim() {
        if (presenter == null) {
            presenter = new NewsDetailPresenterImpl(this);
            presenter.attachView(this);
        }
        return presenter;
    }

    /**
     * Every reload goes through here, whether it comes from initContext, refreshNews, a like or
     * collect toggle, or a submitted comment.
     */
    final void loadNews() {
        initTransitionAnim().loadDetail((MessageHost) this);
    }

    /**
     * Collapses the app bar by the full height of canScrollLayout so the tabs sit at the top. This
     * happens only when the screen was opened from a comment button and the news has at least one
     * comment. For example, a header 540 px tall gives an offset of -540. The flag is cleared on
     * every call, even when no offset is applied.
     */
    private void adjustAppBarOffset() {
        if (fromEvaluateClick && newsModel != null && newsModel.getEvaluateCount() > 0) {
            CoordinatorLayout.Behavior behavior =
                    ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
            // If the layout declares no AppBarLayout behavior, nothing is moved.
            if (behavior instanceof AppBarLayout.Behavior) {
                ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset((int) -canScrollLayout.getHeight());
            }
        }
        fromEvaluateClick = false;
    }

    /**
     * The owner, meaning a signed-in user whose id equals the news member id, gets the delete
     * sheet. Everyone else gets the follow, report and block sheet. newsModel is read here, so
     * this relies on a model having been loaded.
     */
    private void showMoreMenu() {
        if (UserSession.getUserId() != null && UserSession.getUserId().equals(newsModel.getMemberId())) {
            BottomDialogHelper.showDeleteDialog(this, new DeleteConfirmListener(this));
        } else {
            BottomDialogHelper.showNewsActionDialog(newsModel, this, new NewsMenuListener(this));
        }
    }

    @Override
    public void initData() {
        // The extras are read only when an intent exists. The presenter then reads the same intent
        // for its own state.
        if (getIntent() != null) {
            newsInfoId = getIntent().getStringExtra("news_info_id");
            fromEvaluateClick = this.getIntent().getBooleanExtra("FROM_CLICK_EVALUATE_BTN", false);
        }
        initTransitionAnim().readIntent(getIntent());
    }


    @Override
    public void initView(View v) {
        StatusBarHelper.setColor(this, getResources().getColor(R.color.color_f7f7f7));
        StatusBarHelper.setDarkMode(this);
        noDataLayout = findViewById(R.id.no_data_layout);
        appBarLayout = findViewById(R.id.news_detail_appbar_layout);
        noDataLayout = (RelativeLayout) findViewById(R.id.no_data_layout);
        titleBar = (RelativeLayout) findViewById(R.id.back_title);
        backIcon = (ImageView) findViewById(R.id.iv_back);
        moreIcon = (ImageView) findViewById(R.id.iv_more);
        userIcon = (ImageView) findViewById(R.id.user_icon);
        // The activity itself is the click listener for the avatar, back, more and bottom-bar
        // buttons. Every click lands in widgetClick.
        userIcon.setOnClickListener(this);
        identityIcon = (ImageView) findViewById(R.id.user_identity_icon);
        userNameText = (TextView) findViewById(R.id.user_name);
        honorLevelImage = (HonorLevelImageView) findViewById(R.id.honor_level_img);
        timeText = (TextView) findViewById(R.id.tv_time);

        pictureGrid = findViewById(R.id.picture_and_content_view);

        richInfoLayout = findViewById(R.id.rich_info_layout);
        richInfoTitle = findViewById(R.id.rich_info_title_tv);
        richInfoWebView = findViewById(R.id.rich_info_web_view);
        authorText = findViewById(R.id.author_tv);
        originalLabelsLayout = findViewById(R.id.original_labels_layout);
        originalText = findViewById(R.id.original_tv);
        labelsText = findViewById(R.id.labels_tv);

        moreIcon.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        canScrollLayout = findViewById(R.id.can_scroll_to_out_screen_layout);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        collectButton = findViewById(R.id.btn_collect);
        collectIcon = findViewById(R.id.iv_news_collect);
        collectText = findViewById(R.id.tv_collect);
        msgButton = findViewById(R.id.btn_msg);
        msgIcon = findViewById(R.id.iv_msg);
        msgCountText = findViewById(R.id.tv_msg);
        starButton = findViewById(R.id.btn_star);
        starCountText = findViewById(R.id.tv_star);
        starIcon = findViewById(R.id.iv_news_star);
        shareButton = findViewById(R.id.btn_share);
        shareIcon = findViewById(R.id.iv_share);
        emptySubText = (TextView) findViewById(R.id.tv_empty_sub);
        locationText = (TextView) findViewById(R.id.location);

        // Bottom-bar listeners are attached only here. showNews can remove them for news in a
        // disabled state and does not attach them again.
        collectButton.setOnClickListener(this);
        msgButton.setOnClickListener(this);
        starButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }


    public void refreshNews() {
        loadNews();
    }

    /**
     * Flips the local collected flag and moves the count by one, then posts the model on
     * EventDispatcher and starts a reload. For example, an uncollected item with 5 collections
     * becomes collected with 6.
     */
    public void toggleCollection() {
        newsModel.setCollection(!newsModel.getCollection());
        if (newsModel.getCollection()) {
            newsModel.setCollectionCount(newsModel.getCollectionCount() + 1);
        } else {
            newsModel.setCollectionCount(newsModel.getCollectionCount() - 1);
        }
        EventDispatcher.getInstance().post(newsModel);
        loadNews();
    }

    /**
     * Posts a DeleteNewsEvent carrying this item's info id, then closes the screen. newsModel must
     * already be loaded.
     */
    public void deleteNews() {
        DeleteNewsEvent event = new DeleteNewsEvent();
        event.setInfoId(newsModel.getInfoId());
        EventDispatcher.getInstance().post(event);
        finish();
    }

    /**
     * The event is keyed by the author's member id rather than the news id, and the screen closes
     * right after posting it.
     */
    public void shieldNews() {
        ShieldNewsEvent event = new ShieldNewsEvent();
        event.setMemberId(newsModel.getMemberId());
        EventDispatcher.getInstance().post(event);
        finish();
    }

    /**
     * Works the same way as toggleCollection, but for likes. For example, a liked item with 10
     * likes becomes unliked with 9 before the model is posted and reloaded.
     */
    public void toggleLike() {
        newsModel.setLikes(!newsModel.getLikes());
        if (newsModel.getLikes()) {
            newsModel.setLikesCount(newsModel.getLikesCount() + 1);
        } else {
            newsModel.setLikesCount(newsModel.getLikesCount() - 1);
        }
        EventDispatcher.getInstance().post(newsModel);
        loadNews();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The presenter is detached and the field cleared, so any later initTransitionAnim call builds
     * a fresh presenter instead of reusing a detached one.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }


    /**
     * Routes clicks by view id. More, collect, like and comment send a signed-out user to the code
     * login screen instead of acting. Back, share and the avatar work without signing in, and the
     * avatar opens the author's profile only once newsModel is loaded.
     */
    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.iv_more) {
            if (!UserSession.isLoggedIn()) {
                YzmLoginActivity.launch((ActivityHost) this);
            } else {
                showMoreMenu();
            }
        } else if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.btn_collect) {
            if (!UserSession.isLoggedIn()) {
                YzmLoginActivity.launch((ActivityHost) this);
                return;
            }
            initTransitionAnim().collectNews();
        } else if (v.getId() == R.id.btn_star) {
            if (!UserSession.isLoggedIn()) {
                YzmLoginActivity.launch((ActivityHost) this);
                return;
            }
            initTransitionAnim().likeNews();
        } else if (v.getId() == R.id.btn_msg) {
            if (!UserSession.isLoggedIn()) {
                YzmLoginActivity.launch((ActivityHost) this);
                return;
            }
            showEvaluateDialog();
        } else if (v.getId() == R.id.btn_share) {
            // Share takes the news info from the presenter, not from newsModel.
            ShareHelper.shareNews(this, initTransitionAnim().getNewsInfo());
        } else if (v.getId() == R.id.user_icon && newsModel != null) {
            ARouter.getInstance().build("/biz/userInfo")
                    .withString("member_id", newsModel.getMemberId()).
                    navigation(this);
        }
    }

    /**
     * Fills the author header. A vip value of 1 gives the name the orange color and any other
     * value the dark one. Glide loads the avatar as a circle-cropped bitmap sized by
     * dd_dimen_60px, showing the default icon both while loading and on error.
     */
    private void bindUser(NewsListModel model) {
        userNameText.setText(model.getNickName());
        if (model.getVip() == 1) {
            userNameText.setTextColor(getResources().getColor(R.color.color_fa6400));
        } else {
            userNameText.setTextColor(getResources().getColor(R.color.color_2a2a2a));
        }

        honorLevelImage.setLevel(model.getLevel());
        timeText.setText(model.getCreateTime());
        RequestBuilder<Bitmap> requestBuilder =
                Glide.with(this).asBitmap();
        requestBuilder.apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                .override(RApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dd_dimen_60px))
                .placeholder(R.drawable.base_user_default_icon).error(R.drawable.base_user_default_icon));
        requestBuilder.load(model.getAvatar());
        requestBuilder.into(userIcon);

        // Identity type 0 hides the badge, and types 1, 2 and 3 pick the super-VIP, personal and
        // enterprise certification icons. Any other value shows the badge with whatever image it
        // already held.
        if (model.getIdentityType() == 0) {
            identityIcon.setVisibility(View.GONE);
        } else {
            identityIcon.setVisibility(View.VISIBLE);
            if (model.getIdentityType() == 1) {
                identityIcon.setImageResource(R.drawable.biz_spuer_vip);
            } else if (model.getIdentityType() == 2) {
                identityIcon.setImageResource(R.drawable.biz_person_certification_icon);
            } else if (model.getIdentityType() == 3) {
                identityIcon.setImageResource(R.drawable.biz_enterprise_certification_icon);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_detail_activity_layout;
    }


    /**
     * loadNews starts before the tab fragments exist, which is why showNews checks them for null.
     * Both fragments share one bundle holding the news id. The lists are cleared first, so a
     * repeated call does not add duplicate tabs.
     */
    @Override
    public void initContext(Context context) {
        loadNews();
        tabFragments.clear();
        Bundle bundle = new Bundle();
        bundle.putString("news_info_id", newsInfoId);
        evaluateFragment = new NewsEvaluateFragment();
        evaluateFragment.setArguments(bundle);
        likeFragment = new NewsStarFragment();
        likeFragment.setArguments(bundle);
        tabFragments.add(evaluateFragment);
        tabFragments.add(likeFragment);
        tabTitles.clear();
        tabTitles.add("评论");
        tabTitles.add("赞");

        pagerAdapter = new NewsDetailPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the tab count, so switching tabs never destroys either
        // fragment and both stay refreshable.
        viewPager.setOffscreenPageLimit(tabFragments.size());
        viewPager.setScanScroll(false);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Binds a loaded model. A non-empty error message shows the no-data layout with that text,
     * hides the more icon and returns before anything else is bound. Otherwise the content section
     * is chosen by info type, then the tab titles, counts, bottom-bar state and location are set,
     * and the app bar adjustment is scheduled.
     */
    public void showNews(NewsListModel model) {
        this.newsModel = model;
        if (!TextUtils.isEmpty(model.getErrorMsg())) {
            noDataLayout.setVisibility(View.VISIBLE);
            emptySubText.setText(model.getErrorMsg());
            moreIcon.setVisibility(View.GONE);
            return;
        }else{
            moreIcon.setVisibility(View.VISIBLE);
        }
        bindUser(model);
        // Info type 8 is shown as rich content, with a title, an HTML body, an author line and a
        // row for the original flag and labels. Every other type goes to the picture grid.
        if (this.newsModel.getInfoType() == 8) {
            pictureGrid.setVisibility(View.GONE);
            richInfoLayout.setVisibility(View.VISIBLE);
            richInfoTitle.setText(model.getTitle());
            if (!StringUtils.isEmpty(this.newsModel.getContent())) {
                richInfoWebView.setVisibility(View.VISIBLE);
                // The body string is rendered directly as HTML with no base URL.
                richInfoWebView.loadDataWithBaseURL(null, this.newsModel.getContent(), "text/html", "utf-8", null);
            }
            if (!StringUtils.isEmpty(this.newsModel.getAuthor())) {
                // The author is wrapped in dashes, so an author A is shown as "—A—".
                authorText.setText("—" + this.newsModel.getAuthor() + "—");
                authorText.setVisibility(View.VISIBLE);
            }
            // The original/labels row becomes visible through either the original flag or a
            // non-empty label list. Nothing in this method hides it again.
            if(this.newsModel.getOriginal()){
                originalLabelsLayout.setVisibility(View.VISIBLE);
                originalText.setVisibility(View.VISIBLE);
            }else{
                originalText.setVisibility(View.GONE);
            }
            if (this.newsModel.getLabelStr() != null && this.newsModel.getLabelStr().size() > 0) {
                // Each label becomes "#" plus the label plus a space, so ["food", "city"] gives
                // "#food #city " with a trailing space.
                String label = "";
                for (String s : this.newsModel.getLabelStr()) {
                    label += "#" + s + " ";
                }
                labelsText.setText(label);
                labelsText.setVisibility(View.VISIBLE);
                originalLabelsLayout.setVisibility(View.VISIBLE);
            }else{
                labelsText.setVisibility(View.GONE);
            }
        } else {
            pictureGrid.setVisibility(View.VISIBLE);
            richInfoLayout.setVisibility(View.GONE);
            pictureGrid.setNewsData(model);
        }
        // Tab titles carry the counts after the base words. setTabText skips any tab not yet
        // created.
        setTabText(0, "评论" + CountFormatter.formatCount(model.getEvaluateCount()));
        setTabText(1, "赞" + CountFormatter.formatCount(model.getLikesCount()));

        // INVISIBLE rather than GONE keeps the comment button's space in the bar when comments are
        // not allowed.
        if (model.getAllowEvaluate()) {
            msgButton.setVisibility(View.VISIBLE);
        } else {
            msgButton.setVisibility(View.INVISIBLE);
        }


        // Each fragment is refreshed only once it is added, since the model can arrive before the
        // pager attaches it.
        if (likeFragment != null && likeFragment.isAdded()) {
            likeFragment.refresh();
        }
        if (evaluateFragment != null && evaluateFragment.isAdded()) {
            evaluateFragment.refresh();
        }

        collectText.setText(CountFormatter.formatCount(model.getCollectionCount()));
        msgCountText.setText(CountFormatter.formatCount(model.getEvaluateCount()));
        starCountText.setText(CountFormatter.formatCount(model.getLikesCount()));
        // An info status above 1 disables the bar, removing the listeners and showing grey icons
        // and counts. The else branch restores icons and colors but does not attach listeners
        // again.
        if (this.newsModel.getInfoStatus() > 1) {
            collectButton.setOnClickListener(null);
            collectIcon.setImageResource(R.drawable.biz_news_list_disable_collect);
            collectText.setTextColor(getResources().getColor(R.color.color_e5e5e5));

            msgButton.setOnClickListener(null);
            msgIcon.setImageResource(R.drawable.news_detail_disable_evaluate);
            msgCountText.setTextColor(getResources().getColor(R.color.color_e5e5e5));

            starButton.setOnClickListener(null);
            starIcon.setImageResource(R.drawable.biz_news_list_disable_star);
            starCountText.setTextColor(getResources().getColor(R.color.color_e5e5e5));

            shareButton.setOnClickListener(null);
            shareIcon.setImageResource(R.drawable.biz_news_list_disable_share);
        } else {
            // The collect and like icons follow the model's flags, while the comment and share
            // icons always show their normal state here.
            if (this.newsModel.getCollection()) {
                collectIcon.setImageResource(R.drawable.news_detail_has_collect);
            } else {
                collectIcon.setImageResource(R.drawable.news_detail_not_collect);
            }
            collectText.setTextColor(getResources().getColor(R.color.base_999999));

            msgIcon.setImageResource(R.drawable.news_detail_not_evaluate);
            msgCountText.setTextColor(getResources().getColor(R.color.base_999999));

            if (this.newsModel.getLikes()) {
                starIcon.setImageResource(R.drawable.news_detail_has_star);
            } else {
                starIcon.setImageResource(R.drawable.news_detail_not_star);
            }
            starCountText.setTextColor(getResources().getColor(R.color.base_999999));

            shareIcon.setImageResource(R.drawable.news_detail_not_share);
        }


        // The location shows only when both the city and the POI name are present, joined by a
        // bullet, as in "CityA•MallB".
        if (!TextUtils.isEmpty(this.newsModel.getCityName()) && !TextUtils.isEmpty(this.newsModel.getPoiName())) {
            locationText.setVisibility(View.VISIBLE);
            locationText.setText(this.newsModel.getCityName() + "•" + this.newsModel.getPoiName());
        } else {
            locationText.setVisibility(View.GONE);
        }
        // Delayed by 300 ms so the header has been laid out with the new content before its height
        // is read.
        handler.postDelayed(() -> adjustAppBarOffset(), 300);
    }

    /**
     * Sets a tab's title through the HomeTabLayout.TabViewHolder in its tag, trimming it first. A
     * missing tab, an empty title or any other kind of tag leaves the tab unchanged.
     */
    private void setTabText(int position, String title) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab == null || TextUtils.isEmpty(title)) {
            return;
        }
        Object tag = tab.getTag();
        if (tag instanceof HomeTabLayout.TabViewHolder) {
            HomeTabLayout.TabViewHolder holder = (HomeTabLayout.TabViewHolder) tag;
            title = title.trim();
            holder.titleView.setText(title);
        }
    }

    /**
     * Returns the activity itself as the Context for ActivityHost callers.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
