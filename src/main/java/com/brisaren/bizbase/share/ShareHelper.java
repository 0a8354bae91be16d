/*
 * Turns a news item into share content, hands it to the ShareSDK one-key share UI, and reports
 * completed shares to the server. shareNews either builds a ShareEntity locally for info type 2 or
 * fetches it through fetchShareInfo, whose ShareInfoCallback fills the entity from the response
 * before a ShareChannelDialog is shown. For fetched items it also attaches long-picture data.
 * shareToPlatform and shareImageFile launch OnekeyShare with a listener that, on completion, calls
 * reportShare with share type 2 or 1. The class keeps no state: every call builds its own request,
 * entity and listener.
 */
package com.brisaren.bizbase.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.fragment.app.FragmentManager;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.brisaren.base.application.RApplication;
import com.brisaren.base.common.commonlib.activity.BaseActivity;
import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.image.BitmapUtils;
import com.brisaren.base.device.StringUtils;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.biz.login.yzm.YzmLoginActivity;
import com.brisaren.bizbase.biz.share.longpicture.LongPictureInfo;
import com.brisaren.bizbase.biz.share.mapi.ShareInfoRequest;
import com.brisaren.bizbase.biz.share.mapi.ShareStatisticsRequest;
import com.brisaren.bizbase.biz.share.model.ShareEntity;
import com.brisaren.bizbase.social.action.NewsNavigator;
import com.brisaren.bizbase.module.share.channel.ShareChannelDialog;
import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.bizbase.user.UserSession;

import java.util.ArrayList;
import java.util.List;

public class ShareHelper {
    /**
     * Receives a ShareEntity built from the share-info response. It is only called when the
     * response has content.
     */
    public interface ShareEntityCallback {
        void onShareEntityReady(ShareEntity entity);
    }

    /**
     * Sends the request asynchronously and returns at once. The callback runs later, and never
     * runs if the response or its content is null.
     */
    public static void fetchShareInfo(MessageHost activity, String infoId, int infoType, ShareEntityCallback callback) {
        ShareInfoRequest request = new ShareInfoRequest(activity);
        request.setInfoId(infoId);
        request.setInfoType(infoType);
        RequestExecutor.execute(request, new ShareInfoCallback(callback, infoId));
    }

    // info type 6 shows the original author's data
    private static int resolveIdentityType(NewsListModel news) {
        return news.getInfoType() == 6 ? news.getOriginalIdentityType() : news.getIdentityType();
    }

    /**
     * Like resolveIdentityType, each resolver below switches to the original author's field only
     * for info type 6.
     */
    private static String resolveAuthorName(NewsListModel news) {
        return news.getInfoType() == 6 ? news.getOriginalAuthorName() : news.getNickName();
    }

    private static String resolveAvatar(NewsListModel news) {
        return news.getInfoType() == 6 ? news.getOriginalAvatar() : news.getAvatar();
    }

    private static int resolveVip(NewsListModel news) {
        return news.getInfoType() == 6 ? news.getOriginalVip() : news.getVip();
    }

    private static String resolvePublishTime(NewsListModel news) {
        return news.getInfoType() == 6 ? news.getOriginalCreateTime() : news.getCreateTime();
    }

    /**
     * Null news is ignored. Logged-out users are sent to login and nothing is shared. Context must
     * be a BaseActivity and is also cast to MessageHost below.
     */
    public static void shareNews(final Context context, final NewsListModel news) {
        if (news == null) {
            return;
        }

        if (!UserSession.isLoggedIn()) {
            YzmLoginActivity.launch(context);
            return;
        }

        if (!(context instanceof BaseActivity)) {
            return;
        }

        BaseActivity activity = (BaseActivity) context;
        FragmentManager manager = activity.getSupportFragmentManager();

        // Info type 2 skips the server call. The entity is built from the news item's own title,
        // outer URL and content, and no long-picture data is attached.
        if (news.getInfoType() == 2) {
            ShareEntity shareEntity = new ShareEntity();
            shareEntity.setTitle(news.getTitle());
            shareEntity.setUrl(news.getOuterUrl());
            // The first image URL is preferred. Otherwise a bundled default image is decoded and
            // stored as PNG bytes, which shareToPlatform turns back into a bitmap.
            if (news.getImageList() != null && news.getImageList().size() > 0) {
                shareEntity.setImageUrl(news.getImageList().get(0).getImageUrl());
            } else {
                Bitmap bitmap = BitmapFactory.decodeResource(RApplication.getInstance().getResources(), R.drawable.biz_share_outer_url_defalut_image);
                shareEntity.setImageData(BitmapUtils.bitmapToPngBytes(bitmap));
            }
            shareEntity.setContent(news.getContent());
            shareEntity.setInfoId(NewsNavigator.resolveInfoId(news));
            new ShareChannelDialog(context, shareEntity, true).showDialog(manager);
            return;
        }

        // All other types fetch title, URL, thumbnail and score items from the server. If the
        // response has no content the lambda never runs and no dialog appears.
        ShareHelper.fetchShareInfo((MessageHost) context, NewsNavigator.resolveInfoId(news), news.getInfoType(), shareEntity -> {
            // Same image choice as above, but the fallback here is the app icon.
            if (news.getImageList() != null && news.getImageList().size() > 0) {
                shareEntity.setImageUrl(news.getImageList().get(0).getImageUrl());
            } else {
                Bitmap bitmap = BitmapFactory.decodeResource(RApplication.getInstance().getResources(), R.drawable.app_icon);
                shareEntity.setImageData(BitmapUtils.bitmapToPngBytes(bitmap));
            }

            ShareChannelDialog shareDlg = new ShareChannelDialog(context, shareEntity);
            // In-app forwarding is enabled only for info types 1, 4, 5, 6 and 8.
            shareDlg.setInnerTransferEnabled(news.getInfoType() == 1 ||
                    news.getInfoType() == 6 ||
                    news.getInfoType() == 5 ||
                    news.getInfoType() == 4 ||
                    news.getInfoType() == 8);

            // The long-picture data collects every image URL, in list order. With no images the
            // list is empty rather than null.
            LongPictureInfo pictureInfo = new LongPictureInfo();
            List<String> imageListString = new ArrayList<>();
            if (news.getImageList() != null) {
                for (NewsListModel.ImageVo imageVo : news.getImageList()) {
                    imageListString.add(imageVo.getImageUrl());
                }
            }
            pictureInfo.setImageList(imageListString);

            // Info types 3 and 7 with no images get a default bitmap for the long picture.
            if ((news.getInfoType() == 3 || news.getInfoType() == 7)
                    && (news.getImageList() == null || news.getImageList().size() == 0)) {
                pictureInfo.setQaDefaultBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.base_qa_default_icon));
            }

            pictureInfo.setUserIconUrl(resolveAvatar(news));
            pictureInfo.setIdentityType(resolveIdentityType(news));
            pictureInfo.setUserName(resolveAuthorName(news));
            pictureInfo.setVip(resolveVip(news));
            pictureInfo.setPublishTime(resolvePublishTime(news));
            pictureInfo.setTitle(news.getTitle());
            pictureInfo.setContent(news.getContent());
            // The detail URL comes from the server response, not from the news item.
            pictureInfo.setDetailUrl(shareEntity.getUrl());

            pictureInfo.setQaTitle(news.getParentTitle());
            pictureInfo.setSecret(news.getSecret());
            pictureInfo.setMallAvgScore(news.getMallAvgScore());
            pictureInfo.setMallScoreType(news.getMallScoreType());
            pictureInfo.setStoreName(news.getMallName());
            // 店铺详情
            pictureInfo.setScoreItemList(shareEntity.getScoreItemList());
            pictureInfo.setInfoType(news.getInfoType());
            pictureInfo.setOriginalInfoType(news.getOrgInfoType());
            // Only the first file's name is used, and only when the list is non-empty and its
            // first entry is non-null.
            if (news.getFileList() != null && news.getFileList().size() > 0 && news.getFileList().get(0) != null) {
                pictureInfo.setFileName(news.getFileList().get(0).getFileName());
            }
            // The picture info is set before the dialog is shown, so the dialog already has it
            // when it opens.
            shareDlg.setPictureInfo(manager, pictureInfo);
            shareDlg.showDialog(manager);
        });
    }

    /**
     * A null entity is ignored. A null platformName leaves the platform unset, but it is still
     * passed to the listener for reporting.
     */
    public static void shareToPlatform(String platformName, ShareEntity shareEntity) {
        if (shareEntity == null) {
            return;
        }

        OnekeyShare oks = new OnekeyShare();

        if (platformName != null) {
            oks.setPlatform(platformName);
        }

        // Weibo gets one text made of a fixed prefix, the content and the URL appended directly,
        // with no separate title or URL. Other platforms get title, text and URL as separate
        // fields.
        if (StringUtils.equals(SinaWeibo.NAME, platformName)) {
            oks.setText("分享自@示例资讯_demo\n" + shareEntity.getContent() + shareEntity.getUrl());
        } else {
            oks.setTitle(shareEntity.getTitle());
            oks.setText(shareEntity.getContent());
            oks.setUrl(shareEntity.getUrl());
        }

        // A non-empty image URL wins. Otherwise the stored PNG bytes are decoded back into a
        // bitmap.
        if (!StringUtils.isEmpty(shareEntity.getImageUrl())) {
            oks.setImageUrl(shareEntity.getImageUrl());
        } else {
            oks.setImageData(BitmapUtils.bytesToBitmap(shareEntity.getImageData()));
        }

        oks.setShareContentCustomizeCallback((platform, shareParams) -> Wechat.NAME.equals(platform.getName()));


        // 分享成功回调
        oks.setCallback(new ShareEntityListener(platformName, shareEntity));

        //启动分享GUI
        oks.show(com.mob.MobSDK.getContext());
    }

    /**
     * Shares a local image file, such as a saved long picture. An empty path does nothing, and a
     * completed share is reported as type 1 through SharePathListener.
     */
    public static void shareImageFile(String platformName, String infoId, String imagePath) {
        if (StringUtils.isEmpty(imagePath)) {
            return;
        }

        OnekeyShare oks = new OnekeyShare();

        if (platformName != null) {
            oks.setPlatform(platformName);
        }

        // For Weibo only a fixed prefix text is added. No other platform receives text.
        if (StringUtils.equals(SinaWeibo.NAME, platformName)) {
            oks.setText("分享自@示例资讯_demo\n");
        }

        oks.setImagePath(imagePath);

        oks.setCallback(new SharePathListener(platformName, infoId));

        //启动分享GUI
        oks.show(com.mob.MobSDK.getContext());
    }

    /**
     * @param platformName 微信、朋友圈、微博。
     * @param infoId       信息ID。
     * @param shareType    1：图片，2：分享内容。
     */
    public static void reportShare(String platformName, String infoId, int shareType) {
        // Uses the application context, so reporting does not depend on any activity still being
        // alive. Channels are 1 for WeChat friends, 2 for Moments and 3 for Weibo. Any other or
        // null name leaves the channel unset.
        ShareStatisticsRequest request = new ShareStatisticsRequest(RApplication.getInstance());
        if (StringUtils.equals(platformName, Wechat.NAME)) {
            request.setShareChannel(1);
        } else if (StringUtils.equals(platformName, WechatMoments.NAME)) {
            request.setShareChannel(2);
        } else if (StringUtils.equals(platformName, SinaWeibo.NAME)) {
            request.setShareChannel(3);
        }

        request.setInfoId(infoId);
        request.setShareType(shareType);

        // ShareStatisticsCallback turns off the loading indicator and ignores the result, so the
        // report runs silently.
        RequestExecutor.execute(request, new ShareStatisticsCallback());
    }
}
