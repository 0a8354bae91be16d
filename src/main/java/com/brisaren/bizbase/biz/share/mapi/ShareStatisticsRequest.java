/*
 * Request that reports a completed share to the server. It names the item shared, the channel used
 * and whether a picture or a link was sent. Each integer code is exposed as a public constant for
 * callers to pass into the setters.
 */
package com.brisaren.bizbase.biz.share.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

/**
 * 上报分享类型
 */
public class ShareStatisticsRequest extends MapiHttpRequest {
    //分享类型：图片
    public static final int SHARE_TYPE_PICTURE = 1;
    //分享类型：链接
    public static final int SHARE_TYPE_URL = 2;
    //渠道：微信朋友
    public static final int SHARE_CHANNEL_WECHAT_FRIENDS = 1;
    //渠道：微信朋友圈
    public static final int SHARE_CHANNEL_WECHAT_MOMENTS = 2;
    //渠道：新浪微博
    public static final int SHARE_CHANNEL_SINA = 3;

    //详情编号
    private String infoId;
    //分享渠道
    private int shareChannel;
    //分享类型
    private int shareType;

    public ShareStatisticsRequest(MessageHost host) {
        super(host);
    }

    public String getInfoId() {
        return infoId;
    }

    public int getShareChannel() {
        return shareChannel;
    }

    public int getShareType() {
        return shareType;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    /**
     * Expects one of the SHARE_CHANNEL_* codes. These reuse the values 1 and 2 of the SHARE_TYPE_*
     * codes, so passing a type constant here still compiles but reports the wrong channel.
     */
    public void setShareChannel(int shareChannel) {
        this.shareChannel = shareChannel;
    }

    /**
     * Expects SHARE_TYPE_PICTURE or SHARE_TYPE_URL; an unset field stays 0, which matches neither
     * constant.
     */
    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    @Override
    public String getUrlAction() {
        return "v1/share/create";
    }
}
