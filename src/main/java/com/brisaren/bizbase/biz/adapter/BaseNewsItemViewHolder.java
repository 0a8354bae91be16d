/*
 * Binds the shared parts of a news list row (author header, the collect/comment/like/share bar,
 * and the store and original-author links) and turns taps on them into navigation, login prompts
 * or network requests. bind runs bindHeader, then bindActions, then the subclass hook bindContent,
 * all writing into the same BaseViewHolder. Taps are routed through handleClick by an integer
 * type. Types 8 to 10 navigate without a login check, and every other type first requires a
 * logged-in user. The disposable map must be supplied through setDisposables before bind, because
 * bindActions uses it without a null check.
 */
package com.brisaren.bizbase.biz.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.brisaren.base.application.RApplication;
import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.base.toast.ToastUtils;
import com.brisaren.base.device.StringUtils;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.base.utils.BaseTextUtils;
import com.brisaren.base.widget.CenteredImageSpan;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.biz.login.yzm.YzmLoginActivity;
import com.brisaren.bizbase.biz.mapi.NewsAndEvaluateLikesRequest;
import com.brisaren.bizbase.biz.mapi.NewsCollectRequest;
import com.brisaren.bizbase.biz.member.widget.HonorLevelImageView;
import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.bizbase.social.action.CountFormatter;
import com.brisaren.bizbase.social.action.MemberAttentionHelper;
import com.brisaren.bizbase.social.action.NewsNavigator;
import com.brisaren.bizbase.share.ShareHelper;
import com.brisaren.bizbase.user.UserSession;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class BaseNewsItemViewHolder extends BaseViewHolder {


    /**
     * Taken from the item view in the constructor. The request methods cast it to MessageHost, so
     * the row must be inflated in a context that implements it.
     */
    protected Context context;

    /**
     * When null, bindActions attaches no listener to the follow, arrow, collect, comment, like or
     * share views, and handleClick has nowhere to send types it does not handle itself.
     */
    protected NewsListAdapter.OnItemActionListener actionListener;

    /**
     * Keyed by layout position, not by item. Each bind of a position disposes the entry stored
     * there and stores a new one.
     */
    protected SparseArray<CompositeDisposable> disposables;

    /**
     * Only blocks the type 10 store jump. With it set, a type 10 tap falls through to the login
     * check and then reaches actionListener as type 10.
     */
    protected boolean storeNavigationDisabled;

    /**
     * When true, bindHeader skips attaching the avatar listener. It does not clear a listener
     * already on the view.
     */
    private boolean avatarClickDisabled;

    /**
     * Hides the follow button in the named-author header, on top of the already-following and
     * own-post checks.
     */
    private boolean followDisabled;

    /**
     * When true, posts flagged secret show the real name, avatar and badges, avatar taps open the
     * profile, and the store line uses the secret-comment wording.
     */
    private boolean showSecret;

    public BaseNewsItemViewHolder(@NonNull View itemView) {
        super(itemView);
        this.context = itemView.getContext();
    }

    public void setStoreNavigationDisabled(boolean storeNavigationDisabled) {
        this.storeNavigationDisabled = storeNavigationDisabled;
    }

    public void setShowSecret(boolean showSecret) {
        this.showSecret = showSecret;
    }

    /**
     * Example: type 3 with a logged-in user and getLikes() true sends an unlike request (like =
     * false). The same type while logged out opens YzmLoginActivity instead.
     */
    final void handleClick(final BaseViewHolder baseViewHolder, int type, NewsListModel newsListModel) {
        if (context == null) {
            return;
        }
        if (type == 10 && !storeNavigationDisabled) {
            ARouter.getInstance().build("/store/detail")
                    .withString("STORE_ID", newsListModel.getMallId())
                    .navigation(context);
        } else if (type == 9) {
            // An original author flagged secret is not navigable, so the tap is ignored silently.
            if (newsListModel.getOrgSecret() == 1) {
                return;
            }
            ARouter.getInstance().build("/biz/userInfo")
                    .withString("member_id", newsListModel.getOriginalAuthorMemberId())
                    .navigation(context);
        } else if (type == 8) {
            // A secret author shows a toast instead of a profile unless showSecret is set.
            if (newsListModel.getSecret() == 1 && !showSecret) {
                ToastUtils.showText(context.getString(R.string.store_comment_item_user_icon_click_tip));
            } else {
                ARouter.getInstance().build("/biz/userInfo").withString("member_id", newsListModel.getMemberId()).navigation(context);
            }
        } else if (!UserSession.isLoggedIn()) {
            YzmLoginActivity.launch(context);
        } else {
            // Toggles always send the negation of the model's current flag. For example,
            // collection true requests an uncollect.
            if (type == 1) {
                requestCollect(baseViewHolder, newsListModel, !newsListModel.getCollection());
            } else if (type == 2) {
                // Opens the detail screen with the flag that marks it as entered from the comment
                // button.
                ARouter.getInstance().build("/news/infoDetail").withString("news_info_id", getInfoId(newsListModel)).withBoolean("FROM_CLICK_EVALUATE_BTN", true).navigation(context);
            } else if (type == 3) {
                requestLike(baseViewHolder, newsListModel, !newsListModel.getLikes());
            } else if (type == 5) {
                requestAttention(baseViewHolder, newsListModel, !newsListModel.getAttention());
            } else if (type == 4) {
                ShareHelper.shareNews(context, newsListModel);
            } else if (actionListener != null) {
                actionListener.onItemAction(type, newsListModel);
            }
        }
    }

    /**
     * 获取标识id
     */
    private String getInfoId(NewsListModel item) {
        // The detail route, the collect request and the like request all use this same id.
        return NewsNavigator.resolveInfoId(item);
    }

    /**
     * 是否正常的内容
     */
    private boolean isInfoNormal(NewsListModel item) {
        // Status 0 or 1 (or any lower value) counts as normal. Anything higher greys out the
        // action buttons and lets bindHeader show the status badge.
        return item.getInfoStatus() <= 1;
    }


    private void
    bindActions(BaseViewHolder baseViewHolder, NewsListModel newsListModel) {
        // Because the key is the layout position, rebinding a holder at a position replaces
        // whatever an earlier bind stored there.
        int position = baseViewHolder.getLayoutPosition();
        CompositeDisposable disposable = disposables.get(position);
        if (disposable != null) {
            // Disposes first, then clears the slot, so nothing tied to the row's previous item
            // outlives the rebind.
            disposable.dispose();
            disposables.put(position, null);
        }
        // Stored under the same position at the end of the method.
        CompositeDisposable iDisposables = new CompositeDisposable();
        TextView textView = (TextView) baseViewHolder.getView(R.id.tv_follow);
        if (actionListener != null && textView != null) {
            // 关注按钮
            textView.setOnClickListener(new ActionClick5Listener(this, baseViewHolder, newsListModel));
        }

        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_arrow);
        if (actionListener != null && imageView != null) {
            // 下拉扩展按钮
            imageView.setOnClickListener(new ActionClick6Listener(this, baseViewHolder, newsListModel));
        }

        LinearLayout itemCollectBtn = (LinearLayout) baseViewHolder.getView(R.id.btn_collect);
        if (itemCollectBtn != null) {
            // Type 2 uses INVISIBLE rather than GONE, so the button keeps its space and the other
            // buttons do not shift.
            if (newsListModel.getInfoType() == 2) {
                itemCollectBtn.setVisibility(View.INVISIBLE);
            } else {
                itemCollectBtn.setVisibility(View.VISIBLE);
                // 收藏按钮
                ImageView itemCollect = (ImageView) baseViewHolder.getView(R.id.iv_news_collect);
                TextView txt_collect = (TextView) baseViewHolder.getView(R.id.tv_collect);
                txt_collect.setText(CountFormatter.formatCount(newsListModel.getCollectionCount()));
                // The listener is attached only for normal content. Otherwise the icon and count
                // go grey and the listener is cleared, so a recycled view cannot keep the previous
                // row's action.
                if (isInfoNormal(newsListModel)) {
                    if (newsListModel.getCollection()) {
                        itemCollect.setImageResource(R.drawable.biz_news_list_has_collect);
                    } else {
                        itemCollect.setImageResource(R.drawable.biz_news_list_not_collect);
                    }
                    txt_collect.setTextColor(context.getResources().getColor(R.color.color_999999));
                    if (actionListener != null) {
                        itemCollectBtn.setOnClickListener(new ActionClick1Listener(this, baseViewHolder, newsListModel));
                    }
                } else {
                    itemCollect.setImageResource(R.drawable.biz_news_list_disable_collect);
                    txt_collect.setTextColor(context.getResources().getColor(R.color.color_e5e5e5));
                    // Clearing matters on recycled views, where a listener from an earlier, normal
                    // item may still be attached.
                    itemCollectBtn.setOnClickListener(null);
                }
            }
        }
        LinearLayout itemMsgBtn = (LinearLayout) baseViewHolder.getView(R.id.btn_msg);
        if (itemMsgBtn != null) {
            TextView txtMsg = (TextView) baseViewHolder.getView(R.id.tv_msg);
            ImageView imgMsg = (ImageView) baseViewHolder.getView(R.id.msg_img);
            // The count is written before the type check, so it is also set when the button ends
            // up hidden.
            txtMsg.setText(CountFormatter.formatCount(newsListModel.getEvaluateCount()));
            if (newsListModel.getInfoType() == 2) {
                itemMsgBtn.setVisibility(View.INVISIBLE);
            } else {
                // The comment button is disabled either when comments are not allowed or when the
                // content is not normal. Both cases get the same grey style and cleared listener.
                if (!newsListModel.getAllowEvaluate() || !isInfoNormal(newsListModel)) {
                    imgMsg.setImageResource(R.drawable.biz_news_list_disable_msg);
                    txtMsg.setTextColor(context.getResources().getColor(R.color.color_e5e5e5));
                    itemMsgBtn.setVisibility(View.VISIBLE);
                    itemMsgBtn.setOnClickListener(null);
                } else {
                    imgMsg.setImageResource(R.drawable.biz_news_list_msg);
                    txtMsg.setTextColor(context.getResources().getColor(R.color.color_999999));
                    itemMsgBtn.setVisibility(View.VISIBLE);
                    if (actionListener != null) {
                        itemMsgBtn.setOnClickListener(new ActionClick2Listener(this, baseViewHolder, newsListModel));
                    }
                }
            }
        }
        LinearLayout itemLikeBtn = (LinearLayout) baseViewHolder.getView(R.id.btn_star);
        if (itemLikeBtn != null) {
            // Same rule as collect: type 2 hides the like button but keeps its space.
            if (newsListModel.getInfoType() == 2) {
                itemLikeBtn.setVisibility(View.INVISIBLE);
            } else {
                itemLikeBtn.setVisibility(View.VISIBLE);
                // 点赞按钮
                TextView txtStar = (TextView) baseViewHolder.getView(R.id.tv_star);
                ImageView starImg = (ImageView) baseViewHolder.getView(R.id.iv_news_star);
                txtStar.setText(CountFormatter.formatCount(newsListModel.getLikesCount()));
                // Normal content shows the liked or not-liked icon and gets a listener. Other
                // statuses get the disabled icon and a cleared listener.
                if (isInfoNormal(newsListModel)) {
                    txtStar.setTextColor(context.getResources().getColor(R.color.color_999999));
                    if (newsListModel.getLikes()) {
                        starImg.setImageResource(R.drawable.biz_news_list_has_star);
                    } else {
                        starImg.setImageResource(R.drawable.biz_news_list_not_star);
                    }
                    if (actionListener != null) {
                        itemLikeBtn.setOnClickListener(new ActionClick3Listener(this, baseViewHolder, newsListModel));
                    }
                } else {
                    starImg.setImageResource(R.drawable.biz_news_list_disable_star);
                    txtStar.setTextColor(context.getResources().getColor(R.color.color_e5e5e5));
                    itemLikeBtn.setOnClickListener(null);
                }
            }
        }
        LinearLayout itemShareBtn = (LinearLayout) baseViewHolder.getView(R.id.btn_share);
        if (itemShareBtn != null) {
            // Unlike the other three buttons, share has no type 2 check and is always made
            // visible.
            itemShareBtn.setVisibility(View.VISIBLE);
            // 分享按钮
            ImageView imgShare = (ImageView) baseViewHolder.getView(R.id.tv_share);
            if (isInfoNormal(newsListModel)) {
                imgShare.setImageResource(R.drawable.biz_news_list_share);
                if (actionListener != null) {
                    itemShareBtn.setOnClickListener(new ActionClick4Listener(this, baseViewHolder, newsListModel));
                }
            } else {
                imgShare.setImageResource(R.drawable.biz_news_list_disable_share);
                itemShareBtn.setOnClickListener(null);
            }
        }
        // The fresh composite replaces the one disposed at the start, keeping one entry per
        // position.
        disposables.put(position, iDisposables);
    }

    private void bindHeader(final BaseViewHolder baseViewHolder, final NewsListModel newsListModel) {
        ImageView avatarView = (ImageView) baseViewHolder.getView(R.id.user_icon);
        // Anonymous view: default icon and placeholder name, with the identity, honor, follow and
        // status views all hidden. The time and store line are still set below.
        if (showSecret == false && newsListModel.getSecret() == 1) {
            // 匿名rep
            baseViewHolder.setImageResource(R.id.user_icon, R.drawable.base_user_default_icon);
            baseViewHolder.setText(R.id.user_name, context.getResources().getString(R.string.store_comment_secret_user));
            baseViewHolder.setVisible(R.id.user_identity_icon, false);
            baseViewHolder.setVisible(R.id.honor_level_img, false);
            baseViewHolder.setVisible(R.id.tv_follow, false);
            baseViewHolder.setVisible(R.id.tv_check_status, false);
        } else {
            baseViewHolder.setText(R.id.user_name, newsListModel.getNickName());
            //用户名称颜色
            if (newsListModel.getVip() == 1) {
                baseViewHolder.setTextColor(R.id.user_name, context.getResources().getColor(R.color.color_fa6400));
            } else {
                baseViewHolder.setTextColor(R.id.user_name, context.getResources().getColor(R.color.color_2a2a2a));
            }
            HonorLevelImageView honorLevelImageView = (HonorLevelImageView) baseViewHolder.getView(R.id.honor_level_img);
            honorLevelImageView.setVisibility(View.VISIBLE);
            honorLevelImageView.setLevel(newsListModel.getLevel());
            // 头像
            if (avatarView != null) {
                // A non-empty URL is loaded as a circle-cropped bitmap, sized from a dimension
                // resource. An empty URL sets the default icon, which also replaces a previous
                // row's avatar on a recycled view.
                if (!TextUtils.isEmpty(newsListModel.getAvatar())) {
                    RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
                    requestBuilder.apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()).override(RApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dd_dimen_60px)));
                    requestBuilder.load(newsListModel.getAvatar());
                    requestBuilder.into(avatarView);
                } else {
                    avatarView.setImageResource(R.drawable.base_user_default_icon);
                }
            }
            // Identity type 0 hides the badge, and types 1 to 3 each pick a drawable. Any other
            // non-zero value shows the view without setting an image.
            if (newsListModel.getIdentityType() == 0) {
                baseViewHolder.setVisible(R.id.user_identity_icon, false);
            } else {
                ImageView user_identity_icon = (ImageView) baseViewHolder.getView(R.id.user_identity_icon);
                user_identity_icon.setVisibility(View.VISIBLE);
                if (newsListModel.getIdentityType() == 1) {
                    user_identity_icon.setImageResource(R.drawable.biz_spuer_vip);
                } else if (newsListModel.getIdentityType() == 2) {
                    user_identity_icon.setImageResource(R.drawable.biz_person_certification_icon);
                } else if (newsListModel.getIdentityType() == 3) {
                    user_identity_icon.setImageResource(R.drawable.biz_enterprise_certification_icon);
                }
            }

            // The follow button is hidden when the author is already followed, is the signed-in
            // user (compared by member id), or follow is disabled.
            if (newsListModel.getAttention() || StringUtils.equals(newsListModel.getMemberId(), UserSession.getUserId()) || followDisabled) {
                baseViewHolder.setVisible(R.id.tv_follow, false);
            } else {
                baseViewHolder.setVisible(R.id.tv_follow, true);
                baseViewHolder.setVisible(R.id.tv_check_status, false);
            }
            //审核信息
            if (isInfoNormal(newsListModel)) {
                baseViewHolder.setVisible(R.id.tv_check_status, false);
            } else {
                if (!StringUtils.isEmpty(newsListModel.getInfoStatusView())) {
                    baseViewHolder.setVisible(R.id.tv_check_status, true);
                    baseViewHolder.setVisible(R.id.tv_follow, false);
                    // Only statuses 4, 5 and 2 set their own colour and background. The text is
                    // set for any non-normal status that has text.
                    if (newsListModel.getInfoStatus() == 4) {
                        baseViewHolder.setTextColor(R.id.tv_check_status, context.getResources().getColor(R.color.color_fa9616));
                        baseViewHolder.setBackgroundRes(R.id.tv_check_status, R.drawable.biz_shape_yellow_corner_20_rectangler);
                    } else if (newsListModel.getInfoStatus() == 5) {
                        baseViewHolder.setTextColor(R.id.tv_check_status, context.getResources().getColor(R.color.color_ee5857));
                        baseViewHolder.setBackgroundRes(R.id.tv_check_status, R.drawable.biz_shape_red_corner_20_rectangler);
                    } else if (newsListModel.getInfoStatus() == 2) {
                        baseViewHolder.setTextColor(R.id.tv_check_status, context.getResources().getColor(R.color.color_b4b4b4));
                        baseViewHolder.setBackgroundRes(R.id.tv_check_status, R.drawable.biz_shape_gray_corner_20_rectangler);
                    }
                    baseViewHolder.setText(R.id.tv_check_status, newsListModel.getInfoStatusView());
                } else {
                    baseViewHolder.setVisible(R.id.tv_check_status, false);
                }
            }
        }
        // The time is set outside the anonymous check, so both branches show it.
        baseViewHolder.setText(R.id.tv_time, newsListModel.getCreateTime());
        // The listener is attached in both the anonymous and named branches. handleClick decides
        // at tap time whether to show a toast or open the profile.
        if (actionListener != null && !avatarClickDisabled) {
            // 头像点击
            avatarView.setOnClickListener(new ActionClick8Listener(this, baseViewHolder, newsListModel));
        }
        // The original author is shown with an "@" prefix. When that author is flagged secret, the
        // placeholder name is shown instead, and the type 9 tap is then ignored in handleClick.
        if (!StringUtils.isEmpty(newsListModel.getOriginalAuthorName())) {
            baseViewHolder.setVisible(R.id.original_author, true);
            TextView transferNickNameTv = (TextView) baseViewHolder.getView(R.id.original_author);
            String name = "@" + newsListModel.getOriginalAuthorName();
            if (newsListModel.getOrgSecret() == 1) {
                name = "@" + context.getResources().getString(R.string.store_comment_secret_user);
            }
            // The name is inserted into the inner_transfer_from format string, and the result goes
            // through BaseTextUtils.formatText.
            transferNickNameTv.setText(BaseTextUtils.formatText((String.format(context.getString(R.string.inner_transfer_from), name))));
            transferNickNameTv.setOnClickListener(v->{
                handleClick(baseViewHolder, 9, newsListModel);
            });
        } else {
            baseViewHolder.setVisible(R.id.original_author, false);
        }
        if (!StringUtils.isEmpty(newsListModel.getMallName())) {
            baseViewHolder.setVisible(R.id.store_comment_tv, true);
            TextView storeCommentTv = (TextView) baseViewHolder.getView(R.id.store_comment_tv);
            String store = context.getString(R.string.comment_store);
            String storeDisplay = String.format(store, newsListModel.getMallName());
            // A secret post viewed with showSecret uses a two-argument format: the secret marker
            // first, then the store name.
            if (showSecret && newsListModel.getSecret() == 1) {
                storeDisplay = String.format(context.getString(R.string.secret_comment_store), context.getString(R.string.secret_comment_store_secret), newsListModel.getMallName());
            }
            storeCommentTv.setText(BaseTextUtils.formatText(storeDisplay));
            // Type 10 leads to the store detail unless storeNavigationDisabled is set.
            storeCommentTv.setOnClickListener(v->{
                handleClick(baseViewHolder, 10, newsListModel);
            });
        } else {
            baseViewHolder.setVisible(R.id.store_comment_tv, false);
        }
    }

    /**
     * The order is fixed: header, then actions (which need the disposable map), then the subclass
     * body hook.
     */
    public final void bind(BaseViewHolder baseViewHolder, NewsListModel newsListModel) {
        bindHeader(baseViewHolder, newsListModel);
        bindActions(baseViewHolder, newsListModel);
        bindContent(baseViewHolder, newsListModel);
    }

    /**
     * 禁止头像点击事件
     */
    public void setAvatarClickDisabled(boolean b) {
        avatarClickDisabled = b;
    }


    /**
     * 点击事件回调
     */
    public void setActionListener(NewsListAdapter.OnItemActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * Empty by default; subclasses fill in the row body here. It runs after the header and action
     * bar are bound.
     */
    protected void bindContent(BaseViewHolder baseViewHolder, NewsListModel newsListModel) {
    }

    /**
     * The map is held by reference, and bindActions reads and writes it directly.
     */
    public void setDisposables(@NonNull SparseArray<CompositeDisposable> disposables
    ) {
        this.disposables = disposables;
    }


    /**
     * The image span covers only the first character of content, so content must be at least one
     * character long or setSpan throws. Callers prefix "#", so the icon replaces that "#". Type 7
     * picks the file icon; all other types get the link icon.
     */
    protected SpannableString buildLinkText(String content, int type) {
        SpannableString spannableString = new SpannableString(content);
        Drawable drawable = context.getResources().getDrawable(R.drawable.biz_home_link_icon);
        if (type == 7) {
            drawable = context.getResources().getDrawable(R.drawable.biz_file_icon);
        }
        // Bounds must be set before the drawable is used in the span; here they are set to the
        // drawable's minimum size.
        drawable.setBounds(0, 0,
                drawable.getMinimumWidth(), drawable.getMinimumHeight());
        spannableString.setSpan(new CenteredImageSpan(drawable,
                2), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 关注请求
     */
    public void requestAttention(final BaseViewHolder baseViewHolder, final NewsListModel newsListModel, boolean follow) {
        // A null context makes the request methods no-ops. No callback runs and the model is left
        // unchanged.
        if (context == null) {
            return;
        }
        // The target follow state is passed both to the helper and to the callback, so the
        // callback knows which state was requested.
        MemberAttentionHelper.setMemberAttentionWithCallback((MessageHost) context, newsListModel.getMemberId(), follow, new AttentionCallback(this, newsListModel, follow, baseViewHolder));
    }

    public void setFollowDisabled(boolean b){
        followDisabled = b;
    }

    /**
     * 收藏请求
     */
    public void requestCollect(final BaseViewHolder baseViewHolder, final NewsListModel newsListModel, boolean collect) {
        if (context == null) {
            return;
        }
        NewsCollectRequest request = new NewsCollectRequest((MessageHost) context);
        request.setInfoId(getInfoId(newsListModel));
        // Sends the requested state, not a toggle, so the server receives the value handleClick
        // computed.
        request.setOptType(collect);
        RequestExecutor.execute(request, new CollectCallback(this, collect, newsListModel, baseViewHolder));
    }

    /**
     * 点赞请求
     */
    public void requestLike(final BaseViewHolder baseViewHolder, final NewsListModel newsListModel, boolean like) {
        if (context == null) {
            return;
        }
        NewsAndEvaluateLikesRequest request = new NewsAndEvaluateLikesRequest((MessageHost) context);
        request.setInfoId(getInfoId(newsListModel));
        request.setRelateType(1);
        request.setOptType(like);
        // Sends the requested like state for the same id used by navigation and collect.
        RequestExecutor.execute(request, new LikeCallback(this, like, newsListModel, baseViewHolder));
    }

}
