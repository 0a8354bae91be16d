/*
 * Opens the screen that fits a news item's infoType. Most types route through ARouter to a detail
 * path with an id, and external links open a web view carrying share data. resolveInfoId picks the
 * id to use, and NewsReporter calls it too.
 */
package com.brisaren.bizbase.social.action;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaren.base.application.RApplication;
import com.brisaren.base.image.BitmapUtils;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.biz.share.model.ShareEntity;
import com.brisaren.bizbase.helper.ClickThrottle;
import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.bizbase.webview.CommonWebViewActivity;

public class NewsNavigator {
    public static void openNews(Context context, NewsListModel message) {

        // Repeated quick taps are dropped before anything else runs.
        if (ClickThrottle.isFastClick()) {
            return;
        }

        // A null message, or an infoType not listed below, opens nothing.
        if (message != null) {
            // For a forwarded item the target depends on orgInfoType, and resolveInfoId gives the
            // original item's id.
            if (message.getInfoType() == 6) {//转发内容
                if (message.getOrgInfoType() == 4){//社区评论
                    ARouter.getInstance().build("/store/commentDetail").withString("news_info_id", resolveInfoId(message)).navigation(context);
                }else {
                    ARouter.getInstance().build("/news/infoDetail").withString("news_info_id", resolveInfoId(message)).navigation(context);
                }
            } else if (message.getInfoType() == 1 || message.getInfoType() == 5 || message.getInfoType() == 8) {
                // For these types resolveInfoId returns infoId, because the type is not 6.
                ARouter.getInstance().build("/news/infoDetail").withString("news_info_id", resolveInfoId(message)).navigation(context);
            } else if (message.getInfoType() == 2) {//外链
                shareOuterNews(context, message);
            } else if (message.getInfoType() == 3 || message.getInfoType() == 7) {//问吧问答，问吧轻问答
                // The Q&A route takes infoId directly, under the key qa_info_id.
                ARouter.getInstance().build("/news/qaDetail").withString("qa_info_id", message.getInfoId()).navigation(context);
            } else if (message.getInfoType() == 4) {//社区评论
                ARouter.getInstance().build("/store/commentDetail").withString("news_info_id", resolveInfoId(message)).navigation(context);
            }
        }

    }

    /**
     * 分享外链新闻
     *
     * @param context 上下文对象
     * @param news    动态新闻
     */
    private static void shareOuterNews(Context context, NewsListModel news) {
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.setTitle(news.getTitle());
        shareEntity.setUrl(news.getOuterUrl());
        // Uses the first image's URL when there is one. Otherwise a bundled drawable is decoded
        // and passed as PNG bytes.
        if (news.getImageList() != null && news.getImageList().size() > 0) {
            shareEntity.setImageUrl(news.getImageList().get(0).getImageUrl());
        } else {
            Bitmap bitmap = BitmapFactory.decodeResource(RApplication.getInstance().getResources(), R.drawable.biz_share_outer_url_defalut_image);
            byte[] data = BitmapUtils.bitmapToPngBytes(bitmap);
            shareEntity.setImageData(data);
        }
        shareEntity.setContent(news.getContent());
        shareEntity.setInfoId(news.getInfoId());

        // The web view loads the item's outer URL, and the share entity goes with it.
        CommonWebViewActivity.start(context, "mp.weixin.qq.com", news.getOuterUrl(), shareEntity);
    }

    /**
     * 获取新闻id, infoType为6时返回originalInfoId, 其他返回infoId
     *
     * @param news 动态
     * @return 新闻id
     */
    public static String resolveInfoId(NewsListModel news) {
        // Example: infoType 6 returns originalInfoId, and infoType 1 returns infoId.
        return news.getInfoType() == 6 ? news.getOriginalInfoId() : news.getInfoId();
    }


}
