/*
 * Shows one store's detail page. initData reads the store id from the STORE_ID intent extra,
 * initView finds and wires the views, and initContext registers event-bus listeners and sends the
 * first detail request. Detail requests carry the store id, plus the city id and coordinates when
 * a city is known, and their callbacks receive the reply. bindStoreDetail then fills the page from
 * the shared storeDetail field. View clicks go through widgetClick, which ignores taps until
 * storeDetail is set. Events about attention and likes patch the comment adapter's items in place,
 * while shield, delete and claim events request the whole detail again.
 */
package com.brisaren.store.activity.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.brisaren.base.activity.RBaseTransparentBarActivity;
import com.brisaren.base.common.photofactory.photo.PhotoBrowser;
import com.brisaren.base.device.DeviceUtils;
import com.brisaren.base.device.StringUtils;
import com.brisaren.base.host.ActivityHost;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.base.utils.EventBus;
import com.brisaren.bizbase.biz.adapter.NewsListAdapter;
import com.brisaren.bizbase.biz.event.AttentionEvent;
import com.brisaren.bizbase.biz.event.AttentionStatus;
import com.brisaren.bizbase.biz.event.DeleteNewsEvent;
import com.brisaren.bizbase.biz.event.ShieldNewsEvent;
import com.brisaren.bizbase.biz.login.yzm.YzmLoginActivity;
import com.brisaren.bizbase.biz.mapi.MemberDisableRequest;
import com.brisaren.bizbase.biz.mapi.NewsDeleteRequest;
import com.brisaren.bizbase.biz.store.widget.StoreRatingWidget;
import com.brisaren.bizbase.config.model.CityBean;
import com.brisaren.bizbase.helper.BottomDialogHelper;
import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.bizbase.store.location.CityLocator;
import com.brisaren.bizbase.social.action.MemberAttentionHelper;
import com.brisaren.bizbase.social.action.NewsNavigator;
import com.brisaren.bizbase.social.action.NewsReporter;
import com.brisaren.bizbase.user.UserSession;
import com.brisaren.store.R;
import com.brisaren.store.activity.comment.StoreCommentListActivity;
import com.brisaren.store.adapter.DetailPictureAdapter;
import com.brisaren.store.adapter.HonorAdapter;
import com.brisaren.store.event.ClaimStoreFinishedEvent;
import com.brisaren.store.filter.CommentIdentityDialog;
import com.brisaren.store.filter.ProjectIntroduceDialog;
import com.brisaren.store.mapi.StoreAttentionRequest;
import com.brisaren.store.mapi.StoreDetailRequest;
import com.brisaren.store.mapi.StoreDetailResponse;
import com.brisaren.store.model.StoreProjectInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path, so the screen can also be opened by path; open() starts
 * it with an explicit intent instead.
 */
@Route(path = "/store/detail")
public class StoreDetailActivity extends RBaseTransparentBarActivity implements ActivityHost {
    private TextView attentionTextView;
    private ImageView titlePictureImageView;
    private StoreRatingWidget merchantRatingWidget;
    private StoreRatingWidget expertRatingWidget;
    private TextView addressTextView;
    private TextView subAddressTextView;
    private RecyclerView commentListView;
    private NewsListAdapter commentAdapter;
    private View callPhoneView;
    private TextView storeNameTextView;
    private TextView commentCountTextView;
    private View noDataLayout;
    private View projectLayout;
    private TextView projectFirstTitleTextView;
    private TextView projectFirstContentTextView;
    private View honorLayout;
    private HonorAdapter honorAdapter;
    private TextView checkMorePictureTextView;
    private RecyclerView picturesListView;
    private DetailPictureAdapter pictureAdapter;
    private View rentInfoLayout;
    private View shopRentLayout;
    private View recruitLayout;
    private View tenderLayout;

    /**
     * Latest store detail. It stays null until a reply is stored here, and widgetClick and
     * bindStoreDetail return early while it is null. It is package-private, so other classes in
     * this package can read and set it.
     */
    StoreDetailResponse storeDetail;
    String storeId;


    /**
     * Picture URLs built by bindStoreDetail. The same list is handed to the photo browser and to
     * the picture list screen. It is never null, because it is created here and is only ever
     * cleared and refilled.
     */
    private ArrayList<String> pictureUrls = new ArrayList<>();

    @Override
    public void initData() {
        // Without an intent, storeId stays null, and every request and navigation below then uses
        // null as the id.
        if (getIntent() != null) {
            storeId = getIntent().getStringExtra("STORE_ID");
        }

    }

    @Override
    public void initView(View parent) {
        setBgContainerColor(getResources().getColor(R.color.color_ffffff));
        titlePictureImageView = findViewById(R.id.title_picture_iv);
        titlePictureImageView.setOnClickListener(this);
        checkMorePictureTextView = findViewById(R.id.check_more_picture_tv);
        checkMorePictureTextView.setOnClickListener(this);
        picturesListView = findViewById(R.id.store_picture_list_view);
        storeNameTextView = findViewById(R.id.store_name_tv);
        attentionTextView = findViewById(R.id.attention_store_tv);
        attentionTextView.setOnClickListener(this);
        merchantRatingWidget = findViewById(R.id.businessman_comment_rating);
        expertRatingWidget = findViewById(R.id.expert_comment_rating);
        callPhoneView = findViewById(R.id.call_phone);
        callPhoneView.setOnClickListener(this);
        addressTextView = findViewById(R.id.store_address_tv);
        subAddressTextView = findViewById(R.id.store_sub_address_tv);
        findViewById(R.id.comment_layout).setOnClickListener(this);
        commentCountTextView = findViewById(R.id.comment_count_tv);
        commentListView = findViewById(R.id.comment_list_view);
        commentListView.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new NewsListAdapter(this);
        commentAdapter.setStoreNavigationDisabled(true);
        // Action 6 from an item opens the avatar menu, but only for a logged-in user; anyone else
        // is sent to the login screen instead.
        commentAdapter.setOnItemClickListener((action, model) -> {
            if (action == 6) {
                if (!UserSession.isLoggedIn()) {
                    YzmLoginActivity.launch((ActivityHost) this);
                    return;
                }
                onAvatarClick(model);
            }
        });
        // This second listener handles plain taps on an item and opens the tapped news entry.
        commentAdapter.setOnItemClickListener((adapter, view, position) -> NewsNavigator.openNews(this, adapter.getItem(position)));
        commentListView.setAdapter(commentAdapter);
        // Nested scrolling is off, so the comment list does not scroll separately inside the page.
        commentListView.setNestedScrollingEnabled(false);
        noDataLayout = findViewById(R.id.no_data_layout);
        inflateBottomLayout(R.layout.store_widget_publish_comment_btn_layout);
        findViewById(R.id.publish_comment_iv).setOnClickListener(this);
        findViewById(R.id.store_do_claim_tv).setOnClickListener(this);
        projectLayout = findViewById(R.id.store_project_layout);
        projectFirstTitleTextView = findViewById(R.id.project_first_title_tv);
        projectFirstContentTextView = findViewById(R.id.project_first_content_tv);
        findViewById(R.id.project_check_more_tv).setOnClickListener(this);
        honorLayout = findViewById(R.id.store_honor_layout);
        RecyclerView honorListView = findViewById(R.id.store_honor_list_view);
        honorListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        honorAdapter = new HonorAdapter();
        honorAdapter.setOnItemClickListener(new HonorPhotoClickListener(this));
        honorListView.setAdapter(honorAdapter);
        rentInfoLayout = findViewById(R.id.store_rent_info_layout);
        shopRentLayout = findViewById(R.id.shop_rent_layout);
        shopRentLayout.setOnClickListener(this);
        recruitLayout = findViewById(R.id.recruit_layout);
        recruitLayout.setOnClickListener(this);
        tenderLayout = findViewById(R.id.tender_layout);
        tenderLayout.setOnClickListener(this);
    }

    /**
     * Opens the photo browser at the given index over pictureUrls. With no pictures it returns at
     * once, so a tap on the header image does nothing.
     */
    final void showPictures(int position) {
        if (pictureUrls == null || pictureUrls.size() == 0) {
            return;
        }
        PhotoBrowser.show(this, pictureUrls, position, false, 4098);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results refresh the page. Request code 10000 reloads with needToast
        // true, 12324 reloads with needToast false, and any other code is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10000) {
                //刷新门店详情
                requestStoreDetail(true);
            } else if (requestCode == 12324) {
                requestStoreDetail(false);
            }
        }
    }

    @Override
    public int getScrollContentLayoutId() {
        return R.layout.store_activity_store_detail_layout;
    }

    @Override
    public int getStickTopLayoutId() {
        return 0;
    }

    @Override
    public int getScrollType() {
        return 1;
    }

    @Override
    public int initTransitionAnim() {
        return 0;
    }

    @Override
    public void initContext(Context context) {
        // The first detail load passes needToast false, whereas the delete and shield refreshes
        // below pass true.
        registerEventListeners();
        requestStoreDetail(false);
    }

    /**
     * Both refreshes reload the whole detail, including its comment list, rather than editing the
     * adapter locally.
     */
    public void refreshAfterDelete() {
        requestStoreDetail(true);
    }

    public void refreshAfterShield() {
        requestStoreDetail(true);
    }

    @Override
    public Context getContext() {
        return StoreDetailActivity.this;
    }

    @Override
    public void widgetClick(View v) {
        // Every button here reads storeDetail, so taps made before the first reply arrives are
        // dropped.
        if (storeDetail == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.attention_store_tv) {
            // Following the store and publishing a comment both need a login; an anonymous user is
            // sent to the login screen and nothing else happens.
            if (!UserSession.isLoggedIn()) {
                YzmLoginActivity.launch((ActivityHost) this);
                return;
            }
            toggleAttention();
        } else if (id == R.id.call_phone) {
            showCallDialog();
        } else if (id == R.id.comment_layout) {
            StoreCommentListActivity.start(this, storeId);
        } else if (id == R.id.publish_comment_iv) {
            if (!UserSession.isLoggedIn()) {
                YzmLoginActivity.launch((ActivityHost) this);
                return;
            }
            new CommentIdentityDialog(storeId, storeDetail.getName(), this)
                    .showDialog(getSupportFragmentManager());
        } else if (id == R.id.title_picture_iv) {
            showPictures(0);
        } else if (id == R.id.check_more_picture_tv) {
            // The picture screen receives the same pictureUrls list that bindStoreDetail built.
            StoreDetailPictureListActivity.start(this, storeId, pictureUrls);
        } else if (id == R.id.store_do_claim_tv) {
            onClaimClick();
        } else if (id == R.id.project_check_more_tv) {
            new ProjectIntroduceDialog(storeDetail.getDescList(), this)
                    .showDialog(getSupportFragmentManager());
        } else if (id == R.id.shop_rent_layout) {
            StoreShopRentListActivity.start(this, storeId);
        } else if (id == R.id.recruit_layout) {
            StoreRecruitListActivity.start(this, storeId);
        } else if (id == R.id.tender_layout) {
            StoreTenderListActivity.start(this, storeId);
        }
    }

    /**
     * Claim type 0 asks the user to confirm the claim promise, and ClaimConfirmListener handles
     * the confirm button. Any other type only shows the server's claimDesc text. An anonymous user
     * is sent to the login screen first.
     */
    private void onClaimClick() {
        if (!UserSession.isLoggedIn()) {
            YzmLoginActivity.launch((ActivityHost) this);
            return;
        }
        if (storeDetail.getClaimType() == 0) {
            showConfirm(getString(R.string.store_claim_promise_title), getString(R.string.store_claim_promise_content),
                    new DismissClickListener(this), new ClaimConfirmListener(this));
        } else {
            showMessage(storeDetail.getClaimDesc());
        }
    }

    /**
     * Builds the same request as requestStoreDetail but takes the locator's cached city rather
     * than the current one, and hands the reply to StoreDetailCallback. It runs when a
     * ClaimStoreFinishedEvent arrives.
     */
    private void reloadStoreDetail() {
        StoreDetailRequest request = new StoreDetailRequest(this);
        request.setId(storeId);
        CityBean cityBean = CityLocator.getInstance(StoreDetailActivity.this).getCachedCity();
        if (cityBean != null) {
            request.setLocationCityId(cityBean.getId());
            request.setLat(cityBean.getLatitude());
            request.setLon(cityBean.getLongitude());
        }
        RequestExecutor.execute(request, new StoreDetailCallback(this));
    }

    /**
     * Most listeners return early once the activity is finishing and ignore null events. Attention
     * and like updates patch adapter items in place, while shield, delete and claim-finished
     * events fetch the detail again.
     */
    private void registerEventListeners() {
        EventBus.getInstance()
                .register(this, AttentionEvent.class, event -> {
                    if ((isFinishing())) {
                        return;
                    }
                    if (event != null) {
                        updateMemberAttention(event.getMemberId(), event.getAttention());
                    }
                });

        EventBus.getInstance()
                .register(this, AttentionStatus.class, event -> {
                    if (isFinishing()) {
                        return;
                    }
                    if (event != null) {
                        onEvaluateChanged(event);
                    }
                });

        EventBus.getInstance()
                .register(this, ShieldNewsEvent.class, event -> {
                    if (isFinishing()) {
                        return;
                    }
                    if (event != null) {
                        refreshAfterShield();
                    }
                });

        EventBus.getInstance()
                .register(this, NewsListModel.class, event -> {
                    if (isFinishing()) {
                        return;
                    }
                    if (event != null) {
                        updateNewsItem(event);
                    }
                });
        EventBus.getInstance()
                .register(this, DeleteNewsEvent.class, event -> {
                    if (isFinishing()) {
                        return;
                    }
                    if (event != null) {
                        refreshAfterDelete();
                    }
                });
        EventBus.getInstance()
                .register(this, ClaimStoreFinishedEvent.class, event -> {
                    reloadStoreDetail();
                });
    }

    /**
     * The item's author gets a delete menu; the author is found by comparing the item's member id
     * with the logged-in user id. Everyone else gets the news action menu, and so does a session
     * whose user id is null.
     */
    private void onAvatarClick(NewsListModel model) {
        if (UserSession.getUserId() != null && UserSession.getUserId().equals(model.getMemberId())) {
            BottomDialogHelper.showDeleteDialog(this, new DeleteItemListener(this, model));
        } else {
            BottomDialogHelper.showNewsActionDialog(model, this, new MoreActionListener(this, model));
        }
    }

    /**
     * Copies the collection and like flags and their counts from the event onto every adapter item
     * with the same non-null infoId, then redraws the whole list. An event with a null infoId
     * matches nothing but still causes a redraw.
     */
    public void updateNewsItem(NewsListModel event) {
        List<NewsListModel> modelList = commentAdapter.getData();
        for (NewsListModel model : modelList) {
            if (model.getInfoId() != null && event.getInfoId() != null && model.getInfoId().equals(event.getInfoId())) {
                model.setCollection(event.getCollection());
                model.setCollectionCount(event.getCollectionCount());
                model.setLikes(event.getLikes());
                model.setLikesCount(event.getLikesCount());
            }
        }
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * Puts the id under the same STORE_ID extra that initData reads back.
     */
    public static void open(Activity activity, String id) {
        Intent intent = new Intent(activity, StoreDetailActivity.class);
        intent.putExtra("STORE_ID", id);
        activity.startActivity(intent);
    }

    /**
     * Sends type 2 when the store is currently followed and type 1 when it is not.
     * AttentionResponseCallback handles the reply. storeDetail must be non-null when this is
     * called.
     */
    final void requestAttention() {
        StoreAttentionRequest attentionRequest = new StoreAttentionRequest(this);
        attentionRequest.setType(storeDetail.getAttention() ? 2 : 1);
        attentionRequest.setMallId(storeId);
        RequestExecutor.execute(attentionRequest, new AttentionResponseCallback(this));
    }

    /**
     * Unfollowing asks for confirmation first, with ConfirmDialogListener on the confirm button;
     * following sends the request at once.
     */
    private void toggleAttention() {
        if (storeDetail.getAttention()) {
            showConfirmWithButtons(getString(R.string.store_cancel_attention_dialog_title), getString(R.string.cancel), getString(R.string.confirm),
                    new DismissDialogListener(this), new ConfirmDialogListener(this));
        } else {
            requestAttention();
        }
    }

    /**
     * Compares the event's member id with each item's infoId. For each match, evaluateCount drops
     * by one when the event's attention is true and rises by one otherwise, so a count of 5
     * becomes 4 or 6. The list is then redrawn.
     */
    private void onEvaluateChanged(AttentionStatus event) {
        List<NewsListModel> modelList = commentAdapter.getData();
        for (NewsListModel model : modelList) {
            if (StringUtils.equals(event.getMemberId(), model.getInfoId())) {
                if (event.getAttention()) {
                    model.setEvaluateCount(model.getEvaluateCount() - 1);
                } else {
                    model.setEvaluateCount(model.getEvaluateCount() + 1);
                }
            }
        }
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * Offers to dial storeDetail's mobile number. Cancel only closes the dialog; the action button
     * closes it and then dials through DeviceUtils. The phone view that opens this dialog is
     * visible only when the number is non-empty.
     */
    private void showCallDialog() {
        showConfirmWithButtons(String.format(getString(R.string.call_phone_title, storeDetail.getMobile()), storeDetail.getMobile()), getString(R.string.cancel), getString(R.string.call_phone_action),
                (dialog, which) -> {
                    dialog.dismiss();
                },
                (dialog, which) -> {
                    dialog.dismiss();
                    DeviceUtils.callPhone(StoreDetailActivity.this, storeDetail.getMobile());
                });
    }

    /**
     * A followed store gets the cancel text on a gray background, and any other store gets the
     * follow text on a yellow one. This reads storeDetail, so it must be non-null.
     */
    final void updateAttentionButton() {
        if (storeDetail.getAttention()) {
            attentionTextView.setText(getString(R.string.cancel_attention));
            attentionTextView.setBackgroundResource(R.drawable.biz_shape_gray_btn_disable_28_corner);
        } else {
            attentionTextView.setText(getString(R.string.attention));
            attentionTextView.setBackgroundResource(R.drawable.biz_shape_yellow_solid_corner_28_rectangle);
        }
    }

    /**
     * Adds the city id and coordinates only when the locator has a current city. needToast is
     * passed through to StoreDetailResponseCallback.
     */
    private void requestStoreDetail(boolean needToast) {
        StoreDetailRequest request = new StoreDetailRequest(this);
        request.setId(storeId);
        CityBean cityBean = CityLocator.getInstance(StoreDetailActivity.this).getCurrentCity();
        if (cityBean != null) {
            request.setLocationCityId(cityBean.getId());
            request.setLat(cityBean.getLatitude());
            request.setLon(cityBean.getLongitude());
        }
        RequestExecutor.execute(request, new StoreDetailResponseCallback(StoreDetailActivity.this, needToast));
    }

    /**
     * With isInfoChanged false, the whole page is bound: pictures, name, follow button, ratings,
     * address, phone, projects and honors. With true, only the comment count, the comment list and
     * the rent, recruit and tender section are bound again; the rest keeps its earlier content.
     */
    void bindStoreDetail(boolean isInfoChanged) {
        if (storeDetail == null) {
            return;
        }
        if (!isInfoChanged) {
            // The URL list is rebuilt only when imgList is non-null; a null imgList leaves the
            // previous URLs in place. Each entry prefers its original-size URL and falls back to
            // imageUrl when that is empty. Null entries are skipped, so pictureUrls can be shorter
            // than imgList.
            if (storeDetail.getImgList() != null) {
                pictureUrls.clear();
                for (NewsListModel.ImageVo vo : storeDetail.getImgList()) {
                    if (vo != null) {
                        if (!StringUtils.isEmpty(vo.getOrgImageUrl())) {
                            pictureUrls.add(vo.getOrgImageUrl());
                        } else {
                            pictureUrls.add(vo.getImageUrl());

                        }
                    }
                }
            }
            // With no URLs, the picture strip is hidden and the header shows the default image.
            // Otherwise the header loads the first URL as a bitmap, showing the default image as
            // placeholder and on error.
            if (pictureUrls == null || pictureUrls.size() == 0) {
                picturesListView.setVisibility(View.GONE);
                titlePictureImageView.setImageResource(R.drawable.store_big_default_icon);
            } else {
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.store_big_default_icon)
                        .error(R.drawable.store_big_default_icon);
                RequestBuilder<Bitmap> bitmap = Glide.with(StoreDetailActivity.this).asBitmap();
                bitmap.apply(requestOptions);
                bitmap.load(pictureUrls.get(0));
                bitmap.into(titlePictureImageView);
                picturesListView.setVisibility(View.VISIBLE);
                // Each full bind creates a new layout manager and a new adapter, and that adapter
                // is given imgList itself rather than pictureUrls.
                picturesListView.setLayoutManager(new LinearLayoutManager(StoreDetailActivity.this, LinearLayoutManager.HORIZONTAL, false));
                pictureAdapter = new DetailPictureAdapter();
                pictureAdapter.setNewData(storeDetail.getImgList());
                pictureAdapter.setOnItemClickListener(new ImageItemClickListener(StoreDetailActivity.this));
                picturesListView.setAdapter(pictureAdapter);
            }
            storeNameTextView.setText(storeDetail.getName());
            updateAttentionButton();
            merchantRatingWidget.setRating(storeDetail.getMerchantAvgScore());
            expertRatingWidget.setRating(storeDetail.getExpertAvgScore());
            // Address and distance are joined with two spaces, so an address A and a distance 1km
            // show as "A  1km".
            addressTextView.setText(storeDetail.getAddress() + "  " + storeDetail.getDistance());
            if (!StringUtils.isEmpty(storeDetail.getMobile())) {
                callPhoneView.setVisibility(View.VISIBLE);
            } else {
                callPhoneView.setVisibility(View.GONE);
            }
            // Only the first project entry is shown inline; the full descList opens in
            // ProjectIntroduceDialog. A null first entry leaves the previous title and content in
            // place.
            if (storeDetail.getDescList() != null && storeDetail.getDescList().size() > 0) {
                projectLayout.setVisibility(View.VISIBLE);
                StoreProjectInfo first = storeDetail.getDescList().get(0);
                if (first != null) {
                    projectFirstTitleTextView.setText(first.getTitle());
                    projectFirstContentTextView.setText(first.getContent());
                }
            } else {
                projectLayout.setVisibility(View.GONE);
            }
            if (storeDetail.getHonorList() != null && storeDetail.getHonorList().size() > 0) {
                honorLayout.setVisibility(View.VISIBLE);
                honorAdapter.setNewData(storeDetail.getHonorList());
            } else {
                honorLayout.setVisibility(View.GONE);
            }

        }
        // The count is wrapped in parentheses, so 12 shows as "(12)".
        commentCountTextView.setText("(" + storeDetail.getEvaluateCount() + ")");
        // A null or empty infoList shows the no-data view and hides the list without clearing the
        // adapter's old items.
        if (storeDetail.getInfoList() == null || storeDetail.getInfoList().size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            commentListView.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            commentListView.setVisibility(View.VISIBLE);
            commentAdapter.setNewData(storeDetail.getInfoList());
        }
        // The section is hidden only when all three flags are 0; otherwise each row shows only
        // when its flag is exactly 1. For example, hasRent 1, hasRecruit 0 and hasBid 2 show the
        // section with only the shop rent row.
        if(storeDetail.getHasBid() == 0 && storeDetail.getHasRecruit() == 0 && storeDetail.getHasRent() == 0) {
            rentInfoLayout.setVisibility(View.GONE);
        } else {
            rentInfoLayout.setVisibility(View.VISIBLE);
            shopRentLayout.setVisibility(storeDetail.getHasRent() == 1 ? View.VISIBLE : View.GONE);
            recruitLayout.setVisibility(storeDetail.getHasRecruit() == 1 ? View.VISIBLE : View.GONE);
            tenderLayout.setVisibility(storeDetail.getHasBid() == 1 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Sends a type 1 disable request for the item's author, and StoreReloadCallback handles the
     * reply.
     */
    public void disableMember(NewsListModel model) {
        MemberDisableRequest request = new MemberDisableRequest(StoreDetailActivity.this);
        request.setMemberId(model.getMemberId());
        request.setType(1);
        RequestExecutor.execute(request, new StoreReloadCallback(StoreDetailActivity.this));
    }

    /**
     * MemberAttentionHelper performs the change, and AttentionConfirmListener gets back the
     * requested state and the model.
     */
    public void changeMemberAttention(NewsListModel model, boolean isAttention) {
        MemberAttentionHelper.setMemberAttentionWithCallback(this, model.getMemberId(),
                isAttention, new AttentionConfirmListener(this, isAttention, model));
    }

    /**
     * Deletes the item by its infoId, and StoreRefreshCallback handles the reply.
     */
    public void deleteNews(NewsListModel model) {
        NewsDeleteRequest request = new NewsDeleteRequest(StoreDetailActivity.this);
        request.setInfoId(model.getInfoId());
        RequestExecutor.execute(request, new StoreRefreshCallback(StoreDetailActivity.this));
    }

    /**
     * Every item by the given member is updated, so an author with several comments changes in all
     * of them. Items whose member id is null never match.
     */
    public void updateMemberAttention(String memberId, boolean isAttention) {
        List<NewsListModel> modelList = commentAdapter.getData();
        for (NewsListModel model : modelList) {
            if (model.getMemberId() != null && model.getMemberId().equals(memberId)) {
                model.setAttention(isAttention);
            }
        }
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * Passes the item and the action to NewsReporter, with null as the last argument.
     */
    public void onNewsItemAction(NewsListModel item, Integer action) {
        NewsReporter.reportNews(this, item, action, null);
    }
}
