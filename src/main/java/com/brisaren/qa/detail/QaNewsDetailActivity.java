/*
 * Displays one question-style post: a header with cover image, title, content, follow and evaluate
 * counts, an optional file attachment and the author row, above two NewsListFragment tabs built
 * for the same question id. initData reads the "qa_info_id" extra and passes the intent to
 * NewsDetailPresenter, initContext starts the first load and builds the tabs, and showNewsDetail
 * binds the returned NewsListModel and keeps it in newsModel. Every presenter call goes through
 * initTransitionAnim, which creates and attaches the presenter on first use. The click handlers
 * and the public success callbacks read newsModel, so they depend on showNewsDetail having run.
 */
package com.brisaren.qa.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.brisaren.base.activity.RBaseActivity;
import com.brisaren.base.application.RApplication;
import com.brisaren.base.common.widget.NoSlideViewPager;
import com.brisaren.base.device.StringUtils;
import com.brisaren.base.host.ActivityHost;
import com.brisaren.base.statusbar.StatusBarUtil;
import com.brisaren.base.utils.EventBus;
import com.brisaren.base.widget.CenteredImageSpan;
import com.brisaren.base.widget.HomeTabLayout;
import com.brisaren.bizbase.biz.event.DeleteNewsEvent;
import com.brisaren.bizbase.biz.event.ShieldNewsEvent;
import com.brisaren.bizbase.biz.login.yzm.YzmLoginActivity;
import com.brisaren.bizbase.biz.member.MemberRightTipHelper;
import com.brisaren.bizbase.biz.member.widget.HonorLevelImageView;
import com.brisaren.bizbase.social.action.CountFormatter;
import com.brisaren.bizbase.newslist.NewsListFragment;
import com.brisaren.bizbase.helper.BottomDialogHelper;
import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.bizbase.model.PhotoSelectModel;
import com.brisaren.bizbase.user.UserSession;
import com.brisaren.bizbase.webview.CommonWebViewActivity;
import com.brisaren.news.R;
import com.brisaren.news.activity.NewsPublishActivity;
import com.brisaren.qa.detail.mvp.contract.ViewBoundPresenter;
import com.brisaren.qa.detail.mvp.presenter.NewsDetailPresenter;
import com.brisaren.qa.user.QaNewsInviteUserActivity;

import java.util.ArrayList;

/**
 * 问答详情
 */
@Route(path = "/news/qaDetail")
public class QaNewsDetailActivity extends RBaseActivity implements ViewBoundPresenter, ActivityHost {
    private ImageView backIv, moreIv, srcImg;
    private TextView userNameTv, timeTv, srcQaTitleTv, srcQaContentTv, emptySubTv;
    private TextView qaTitleTv, qaTipTv;
    private TextView qaAttentionTv, qaInviteTv, userFollowTv;
    private ImageView userIconImg, userIdentityIcon,shareIv;
    private RelativeLayout noDataLayout;
    private LinearLayout bottomLayout;
    private NewsDetailPresenter presenter;
    /**
     * Read only when each instance initializes photoList; because it is public static, a change
     * affects every activity created afterwards.
     */
    public static int initialCapacity = 1;
    private boolean firstLoad = true;
    private HomeTabLayout tabLayout;
    private NoSlideViewPager viewPager;
    private FragmentPagerAdapter pagerAdapter;
    NewsListFragment firstFragment;
    NewsListFragment secondFragment;
    private LinearLayout infoTitleLayout;
    private HonorLevelImageView honorLevelImg;
    private NewsListModel newsModel;
    /**
     * qaInfoId comes from the launching intent and is reused for both tab fragments and the
     * publish screen; qaTitle and qaContent are copied from the model each time it is bound.
     */
    private String qaInfoId, qaTitle, qaContent;
    private ArrayList<PhotoSelectModel> photoList = new ArrayList<>(initialCapacity);
    /**
     * tabTitles and fragments are filled together in initContext, so index 0 pairs firstFragment
     * with its title and index 1 pairs secondFragment with its title.
     */
    ArrayList<String> tabTitles = new ArrayList<>();
    ArrayList<Fragment> fragments = new ArrayList<>();
    private TextView fileNameTv;
    private View fileLayout;
    private RelativeLayout backTitleLayout;

    /**
     * Every reload, whether the first display, a follow toggle or a returned result, goes through
     * the presenter's loadQuestionDetail with this activity passed in.
     */
    private void loadDetail() {
        initTransitionAnim().loadQuestionDetail(this);
    }

    /**
     * Returns the first attachment's name, or an empty string when the model, its file list or the
     * first entry is missing; the checks run left to right so no null is dereferenced, and only
     * index 0 is read.
     */
    private String getFirstFileName(){
        if (newsModel != null && newsModel.getFileList() != null && !newsModel.getFileList().isEmpty() && newsModel.getFileList().get(0) != null){
            return newsModel.getFileList().get(0).getFileName();
        }
       return "";
    }

    /**
     * Same guards as getFirstFileName; the empty string returned when nothing is attached makes
     * the online-watch tap do nothing for VIP users.
     */
    private String getFirstFileUrl(){
        if (newsModel != null && newsModel.getFileList() != null && !newsModel.getFileList().isEmpty() && newsModel.getFileList().get(0) != null){
            return newsModel.getFileList().get(0).getFileUrl();
        }
        return "";
    }

    /**
     * Needs newsModel to be set. When the session user id matches the post's memberId, the owner
     * gets the delete-only dialog; everyone else, including a session whose id is null, gets the
     * general action dialog with MoreActionListener.
     */
    private void showMoreMenu() {
        if (UserSession.getUserId() != null && UserSession.getUserId().equals(newsModel.getMemberId())) {
            BottomDialogHelper.showDeleteOnlyDialog(newsModel.getMemberId().equals(UserSession.getUserId()), this, new DeleteConfirmListener(this));
        } else {
            BottomDialogHelper.showNewsActionDialog(newsModel, this, new MoreActionListener(this));
        }
    }

    /**
     * The question id is read before the presenter parses the same intent; a null intent leaves
     * qaInfoId null but is still handed to parseIntent.
     */
    @Override
    public void initData() {
        if (getIntent() != null) {
            qaInfoId = getIntent().getStringExtra("qa_info_id");
        }
        initTransitionAnim().parseIntent(getIntent());
    }

    /**
     * Lazily creates the presenter and attaches this activity once; after onDestroy clears the
     * field, the next call builds and attaches a fresh presenter.
     */
    public NewsDetailPresenter initTransitionAnim() {
        if (presenter == null) {
            presenter = new NewsDetailPresenter(this);
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    public void initView(View view) {
        setTitle(R.string.qa_news_detail_title);
        backTitleLayout = findViewById(R.id.back_title);
        backIv = findViewById(R.id.iv_back);
        moreIv = findViewById(R.id.iv_more);
        shareIv = findViewById(R.id.share_img);
        // Every tappable view registers this activity as its listener, and widgetClick tells the
        // taps apart by view id.
        shareIv.setOnClickListener(this);
        srcImg = findViewById(R.id.src_img);
        qaTitleTv = findViewById(R.id.tv_qa_title);
        qaTipTv = findViewById(R.id.tv_qa_tip);
        qaAttentionTv = findViewById(R.id.tv_qa_attention);
        qaInviteTv = findViewById(R.id.tv_qa_invite);
        srcQaTitleTv = findViewById(R.id.src_qa_title);
        srcQaContentTv = findViewById(R.id.src_qa_content);
        infoTitleLayout = findViewById(R.id.info_title);
        userIconImg = findViewById(R.id.user_icon);
        userIdentityIcon = findViewById(R.id.user_identity_icon);
        userNameTv = findViewById(R.id.user_name);
        honorLevelImg =  findViewById(R.id.honor_level_img);
        timeTv = findViewById(R.id.tv_time);
        userFollowTv = findViewById(R.id.tv_user_follow);
        bottomLayout = findViewById(R.id.bottom_layout);
        moreIv.setOnClickListener(this);
        backIv.setOnClickListener(this);
        bottomLayout.setOnClickListener(this);
        userFollowTv.setOnClickListener(this);
        qaAttentionTv.setOnClickListener(this);
        qaInviteTv.setOnClickListener(this);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        noDataLayout = findViewById(R.id.no_data_layout);
        emptySubTv = findViewById(R.id.tv_empty_sub);
        // The status bar takes the page background color and light mode so its icons stay readable
        // against it.
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.color_f7f7f7));
        StatusBarUtil.setLightStatusBar(this);
        fileNameTv = findViewById(R.id.file_name_tv);
        fileLayout = findViewById(R.id.file_layout);
        findViewById(R.id.online_watch_tv).setOnClickListener(this);
    }

    public void refreshDetail() {
        loadDetail();
    }

    /**
     * Updates the local model first (follow: 5 becomes 6, unfollow: 6 becomes 5) and posts that
     * same instance on EventBus, then reloads the detail.
     */
    public void onCollectSuccess() {
        // The flag is flipped before the count changes, so the count moves by the new state;
        // swapping these two lines would move the count the wrong way.
        newsModel.setCollection(!newsModel.getCollection());
        newsModel.setCollectionCount(newsModel.getCollectionCount() + (newsModel.getCollection() ? 1 : -1));
        // The same model object is posted before the reload starts, so listeners get the locally
        // updated flag and count.
        EventBus.getInstance().post(newsModel);
        loadDetail();
    }

    public void onDeleteSuccess() {
        // The event carries the post's infoId, and the page closes right after posting it.
        DeleteNewsEvent event = new DeleteNewsEvent();
        event.setInfoId(newsModel.getInfoId());
        EventBus.getInstance().post(event);
        finish();
    }

    public void onShieldSuccess() {
        // Unlike onDeleteSuccess, the event carries the author's memberId rather than the post id,
        // and the page then closes.
        ShieldNewsEvent event = new ShieldNewsEvent();
        event.setMemberId(newsModel.getMemberId());
        EventBus.getInstance().post(event);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request code 1234 reloads; the header and both tab lists are
        // refreshed together, skipping any fragment that is null or not yet added.
        if (resultCode == RESULT_OK && requestCode == 1234) {
            loadDetail();
            if (firstFragment != null && firstFragment.isAdded()) {
                firstFragment.refresh();
            }
            if (secondFragment != null && secondFragment.isAdded()) {
                secondFragment.refresh();
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches and clears the presenter so that any later initTransitionAnim call starts a
        // fresh one instead of reusing the detached instance.
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
    }

    @Override
    public void widgetClick(View v) {
        // Gated actions send a signed-out user to YzmLoginActivity instead; share and back need no
        // login.
        if (v.getId() == R.id.iv_more) {
            if (!UserSession.isLoggedIn()) {
                YzmLoginActivity.start(this);
            } else {
                showMoreMenu();
            }
        } else if (v.getId() == R.id.share_img) {
            initTransitionAnim().share();
        } else if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_user_follow) {
            // Tapping when the author is already followed does nothing; this button only passes
            // true to followUser, so it never unfollows.
            if (!UserSession.isLoggedIn()) {
                YzmLoginActivity.start(this);
            } else if(newsModel.getAttention()) {

            } else {
                initTransitionAnim().followUser(true);
            }
        } else if (v.getId() == R.id.tv_qa_attention) {
            if (!UserSession.isLoggedIn()) {
                YzmLoginActivity.start(this);
            } else {
                initTransitionAnim().toggleCollect();
            }

        } else if (v.getId() == R.id.bottom_layout) {
            // A null model returns before any status check. Status 1 opens the publish screen for
            // this question for a result; any other status, say 2, shows the current_qa_news text
            // followed by the model's own status text.
            if (!UserSession.isLoggedIn()) {
                YzmLoginActivity.start(this);
            } else if (newsModel == null) {
                return;
            } else if (newsModel.getInfoStatus() == 1) {
                NewsPublishActivity.startPublishForResult(this, qaInfoId);
            } else {
                showMessage(getString(R.string.current_qa_news) + newsModel.getInfoStatusView());
            }
        } else if (v.getId() == R.id.tv_qa_invite) {
            // Like the bottom bar, inviting needs status 1; the invite screen receives the model's
            // infoId rather than qaInfoId.
            if (!UserSession.isLoggedIn()) {
                YzmLoginActivity.start(this);
            } else if (newsModel.getInfoStatus() == 1) {

                QaNewsInviteUserActivity.start(this, newsModel.getInfoId());
            } else {
                showMessage(getString(R.string.current_qa_news) + newsModel.getInfoStatusView());
            }
        }else if (v.getId() == R.id.online_watch_tv){
            // The VIP check runs first, so a non-VIP user gets the membership prompt even when
            // nothing is attached; for VIP users, an empty first-file URL makes the tap do
            // nothing.
            if (!UserSession.isVip()) {
                MemberRightTipHelper.checkUserMemberStatus(this);
                return;
            }
            if (!StringUtils.isEmpty(getFirstFileUrl())){
                CommonWebViewActivity.start(this,getFirstFileName(),getFirstFileUrl());
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.news_qa_detail_activity_layout;
    }

    /**
     * The detail request starts before the tabs exist; both fragments get the same question id and
     * differ only in their second argument, 1 for the first tab and 2 for the second.
     */
    @Override
    public void initContext(Context context) {
        loadDetail();
        fragments.clear();
        firstFragment = NewsListFragment.newInstance(2, 1, qaInfoId,"",false);
        secondFragment = NewsListFragment.newInstance(2, 2, qaInfoId,"",false);
        fragments.add(firstFragment);
        fragments.add(secondFragment);
        tabTitles.clear();
        tabTitles.add("所有");
        tabTitles.add("热门");
        pagerAdapter = new QaNewsPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // An offscreen limit equal to the fragment count keeps both pages alive, which is why
        // onActivityResult can refresh both together.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));

    }


    /**
     * The field is set first because buildTitleSpan and the click handlers read this.newsModel,
     * not the parameter.
     */
    public void showNewsDetail(NewsListModel newsModel) {
        this.newsModel = newsModel;
        // A non-empty error message shows the empty-state layout with that text, hides the more
        // button and returns, leaving the header, author row and share button as they were.
        if (!TextUtils.isEmpty(newsModel.getErrorMsg())) {
            noDataLayout.setVisibility(View.VISIBLE);
            emptySubTv.setText(newsModel.getErrorMsg());
            moreIv.setVisibility(View.GONE);
            return;
        } else {
            moreIv.setVisibility(View.VISIBLE);
            // Share shows for any status of 1 or below, such as 0 or 1, and hides from 2 upward.
            if (newsModel.getInfoStatus() <= 1) {
                shareIv.setVisibility(View.VISIBLE);
            } else {
                shareIv.setVisibility(View.GONE);
            }
        }
        // Each image URL is appended to photoList as a PhotoSelectModel; the cover shows only the
        // first image, falling back to the default question icon when there are no images or the
        // first URL is empty.
        if (newsModel.getImageList() != null && newsModel.getImageList().size() > 0) {
            for (NewsListModel.ImageVo imageVo : newsModel.getImageList()) {
                PhotoSelectModel photoSelectModel = new PhotoSelectModel();
                photoSelectModel.setUrl(imageVo.getImageUrl());
                photoList.add(photoSelectModel);

            }
            String url = newsModel.getImageList().get(0).getImageUrl();
            if (!TextUtils.isEmpty(url)) {
                RequestBuilder<Bitmap> requestBuilder = Glide.with(this).asBitmap();
                requestBuilder.load(url);
                requestBuilder.into(srcImg);
            } else {
                srcImg.setImageResource(R.drawable.biz_news_qa_default_icon);
            }
        } else {
            srcImg.setImageResource(R.drawable.biz_news_qa_default_icon);
        }

        qaTitle = newsModel.getTitle();
        qaContent = newsModel.getContent();
        // The leading "#" is a placeholder: buildTitleSpan covers character 0 with an icon, so a
        // title "Why" shows as the icon followed by "Why".
        srcQaTitleTv.setText(buildTitleSpan("#" + qaTitle));
        qaTitleTv.setText(qaTitle);
        // Both counts pass through CountFormatter before filling the qa_follow_tip format string.
        qaTipTv.setText(getString(R.string.qa_follow_tip, CountFormatter.formatCount(newsModel.getCollectionCount()), CountFormatter.formatCount(newsModel.getEvaluateCount())));
        if (newsModel.getCollection()) {
            qaAttentionTv.setVisibility(View.VISIBLE);
            qaAttentionTv.setText("已关注");

        } else {
            qaAttentionTv.setVisibility(View.VISIBLE);
            qaAttentionTv.setText("关注");
        }

        // Null or empty content hides the content line instead of leaving a blank row.
        if (TextUtils.isEmpty(qaContent)) {
            srcQaContentTv.setVisibility(View.GONE);
        } else {
            srcQaContentTv.setVisibility(View.VISIBLE);
            srcQaContentTv.setText(qaContent);
        }
        // info type 7 is a file post
        if (newsModel.getInfoType() == 7){
            // File posts swap the invite button for the attachment row, which names only the first
            // file.
            qaInviteTv.setVisibility(View.GONE);
            fileLayout.setVisibility(View.VISIBLE);
            fileNameTv.setText(getFirstFileName());
        }else {
            qaInviteTv.setVisibility(View.VISIBLE);
            fileLayout.setVisibility(View.GONE);
        }
        // Author fields are bound last, only once the error return has been passed.
        bindNewsUser(newsModel);

    }

    private void bindNewsUser(NewsListModel newsModel) {
        userNameTv.setText(newsModel.getNickName());
        // Only a vip value of 1 gets the highlight color; any other value, including 0, uses the
        // default text color.
        if(newsModel.getVip() == 1) {
            userNameTv.setTextColor(getResources().getColor(R.color.color_fa6400));
        }else {
            userNameTv.setTextColor(getResources().getColor(R.color.color_2a2a2a));
        }
        honorLevelImg.setLevel(newsModel.getLevel());
        timeTv.setText(newsModel.getCreateTime());
        // An empty avatar URL skips loading and leaves whatever image the view already holds;
        // otherwise the image is circle-cropped and sized to dd_dimen_60px, with the default user
        // icon while loading and on error.
        if (!TextUtils.isEmpty(newsModel.getAvatar())) {
            RequestBuilder<Bitmap> requestBuilder = Glide.with(this).asBitmap();
            requestBuilder.apply(RequestOptions.bitmapTransform(new CircleCrop()).
                    override(RApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dd_dimen_60px)).placeholder(R.drawable.base_user_default_icon).error(R.drawable.base_user_default_icon));
            requestBuilder.load(newsModel.getAvatar());
            requestBuilder.into(userIconImg);
        }
        // identity type: 0 none, 1 super vip, 2 personal certification, 3 enterprise certification
        if (newsModel.getIdentityType() == 0) {
            userIdentityIcon.setVisibility(View.GONE);
        } else {
            userIdentityIcon.setVisibility(View.VISIBLE);
            // An identity type above 3 leaves the icon visible but sets no image, so it keeps the
            // one it already had.
            if (newsModel.getIdentityType() == 1) {
                userIdentityIcon.setImageResource(R.drawable.biz_spuer_vip);
            } else if (newsModel.getIdentityType() == 2) {
                userIdentityIcon.setImageResource(R.drawable.biz_person_certification_icon);
            } else if (newsModel.getIdentityType() == 3) {
                userIdentityIcon.setImageResource(R.drawable.biz_enterprise_certification_icon);
            }
        }
        // The follow button hides when the author is already followed or is the session user; the
        // inner branch repeats the ownership test through isCurrentUser for logged-in sessions.
        if (newsModel.getAttention() || UserSession.getUserId().equals(newsModel.getMemberId())) {
            userFollowTv.setVisibility(View.GONE);
        } else {
            if (UserSession.isLoggedIn() && UserSession.isCurrentUser(newsModel.getMemberId())) {
                userFollowTv.setVisibility(View.GONE);
            } else {
                userFollowTv.setVisibility(View.VISIBLE);
                userFollowTv.setText("关注");
            }
        }
    }

    /**
     * Reads this.newsModel to pick the file icon for type 7 posts and the link icon otherwise.
     */
    private SpannableString buildTitleSpan(String title) {
        SpannableString spannableString = new SpannableString(title);
        Drawable drawable = getResources().getDrawable(R.drawable.biz_home_link_icon);
        if (newsModel.getInfoType() == 7){
            drawable = getResources().getDrawable(R.drawable.biz_file_icon);
        }
        // Bounds must be set to the intrinsic size, or the drawable keeps empty bounds and the
        // span draws it with zero size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        CenteredImageSpan centeredImageSpan = new CenteredImageSpan(drawable, 2);
        // The span covers only the first character, which is why the caller prefixes the title
        // with "#"; EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
        spannableString.setSpan(centeredImageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * Returns the activity itself as the Context required by the interfaces it implements.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
