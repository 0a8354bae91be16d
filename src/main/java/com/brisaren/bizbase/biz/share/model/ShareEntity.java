/*
 * Serializable carrier for everything one share may need. It holds the text and link of a web
 * share, the image as a URL or raw bytes, the info id, rating items and a phone location. It also
 * holds the mini-program fields: user name, path, share-ticket flag, fallback web page, program
 * type and cover image. Constructors fill different subsets, and every field not passed keeps its
 * default (null, false or 0). Everything else is read and written through plain getters and
 * setters with no checks, and because it is serializable, any RatingInfo added to the list must be
 * serializable too.
 */
package com.brisaren.bizbase.biz.share.model;

import com.brisaren.bizbase.biz.store.model.RatingInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 分享的实体
 */
public class ShareEntity implements Serializable {
    //标题
    private String title;
    //描述
    private String content;
    //点击跳转的url
    private String url;
    //小图（icon）
    private String logoUrl;
    //分享的数据id
    private String infoId;
    //评分项
    private List<RatingInfo> scoreItemList = new ArrayList<>();
    //电话归属地
    private String phoneAddress;
    //图片url
    private String imageUrl;
    //图片数据
    private byte[] imageData;
    // 是否需要含参的shareTicket
    private boolean withShareTicket;
    // 所需跳转到小程序的路径
    private String path;
    // 不支持小程序分享的平台的网页地址
    private String webpageUrl;
    // 小程序原始userName
    private String userName;
    //小程序类型
    private int miniprogramType;
    //小程序分享图片地址
    private String miniprogShareImgUrl;

    /**
     * Leaves every field at its default except scoreItemList, which starts as an empty list.
     */
    public ShareEntity() {
    }

    public ShareEntity(String title, String content) {
        // Chains down to the four-argument constructor with url and logoUrl null.
        this(title, content, null);
    }

    public ShareEntity(String title, String content, String url) {
        this(title, content, url, null);
    }

    /**
     * infoId stays null here; use the five-argument constructor to set it.
     */
    public ShareEntity(String title, String content, String url, String logoUrl) {
        this.title = title;
        this.content = content;
        this.url = url;
        this.logoUrl = logoUrl;
    }

    /**
     * Same as the four-argument form plus infoId; it assigns the fields directly instead of
     * chaining.
     */
    public ShareEntity(String title, String content, String url, String logoUrl, String infoId) {
        this.title = title;
        this.content = content;
        this.url = url;
        this.logoUrl = logoUrl;
        this.infoId = infoId;
    }

    /**
     * 打开小程序分享
     *
     * @param title            标题
     * @param content          描述
     * @param url              标准分享网页时使用的网址
     * @param logoUrl          分享的缩略图
     * @param userName         小程序原始userName
     * @param path             小程序路径
     * @param withShareTicket  是否需要含参的shareTicket
     * @param webpageUrl       不支持小程序分享的平台的网页分享
     * @param imageUrl         小程序分享的封面图（缩略图）
     * @param miniprogramType  要打开的小程序版本类型
     */
    public ShareEntity(String title, String content, String url, String logoUrl,
                       String userName, String path, boolean withShareTicket,
                       String webpageUrl,String imageUrl, int miniprogramType) {
        // The imageUrl argument is stored in miniprogShareImgUrl, not in the imageUrl field, so
        // getImageUrl stays null for entities built this way. infoId is also left null.
        this.title = title;
        this.content = content;
        this.url = url;
        this.logoUrl = logoUrl;
        this.withShareTicket = withShareTicket;
        this.webpageUrl = webpageUrl;
        this.userName = userName;
        this.path = path;
        this.miniprogShareImgUrl = imageUrl;
        this.miniprogramType = miniprogramType;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    /**
     * Returns the stored array itself, so changes made by the caller show up in this entity.
     */
    public byte[] getImageData() {
        return imageData;
    }

    public void setImageData(byte[] imageData) {
        this.imageData = imageData;
    }

    public List<RatingInfo> getScoreItemList() {
        return scoreItemList;
    }

    /**
     * Accepts null, which replaces the empty list created at construction.
     */
    public void setScoreItemList(List<RatingInfo> scoreItemList) {
        this.scoreItemList = scoreItemList;
    }

    public String getPhoneAddress() {
        return phoneAddress;
    }

    public void setPhoneAddress(String phoneAddress) {
        this.phoneAddress = phoneAddress;
    }

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    /**
     * A general image link, kept separate from the mini-program cover returned by
     * getMiniprogShareImgUrl.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Defaults to false when set by no constructor or setter.
     */
    public boolean getWithShareTicket() {
        return withShareTicket;
    }

    public void setWithShareTicket(boolean withShareTicket) {
        this.withShareTicket = withShareTicket;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getWebpageUrl() {
        return webpageUrl;
    }

    public void setWebpageUrl(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Defaults to 0 when the mini-program constructor is not used.
     */
    public int getMiniprogramType() {
        return miniprogramType;
    }

    public void setMiniprogramType(int miniprogramType) {
        this.miniprogramType = miniprogramType;
    }

    public String getMiniprogShareImgUrl() {
        return miniprogShareImgUrl;
    }

    public void setMiniprogShareImgUrl(String miniprogShareImgUrl) {
        this.miniprogShareImgUrl = miniprogShareImgUrl;
    }
}
