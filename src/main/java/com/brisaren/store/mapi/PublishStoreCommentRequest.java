/*
 * Request to v1/mall/info/create that bundles a new comment: text fields, images, mentioned users,
 * location, a point of interest, an overall score and per-item RatingInfo scores. Callers fill it
 * through setters, and getUrlAction supplies the path. The scoreItemList type matches what
 * PublishRatingTypeListResponse returns, so those items can be set here directly.
 */
package com.brisaren.store.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;
import com.brisaren.bizbase.biz.store.model.RatingInfo;
import com.brisaren.bizbase.model.NewsListModel;

import java.util.List;

public class PublishStoreCommentRequest extends MapiHttpRequest {

    /**
     * 地址
     */
    private String address;

    /**
     * Boxed, so it is null until set, unlike the primitive int fields below, which default to 0.
     */
    private Integer allowEvaluate;

    /**
     * 关联用户 id
     */
    private List<String> atUsers;

    /**
     * 作者名称
     */
    private String author;

    /**
     * 城市名称
     */
    private String cityName;

    /**
     * 内容概要
     */
    private String content;

    /**
     * 扩展字段
     */
    private String contentConfig;

    /**
     * Left null unless setId is called; nothing in the class fills it otherwise.
     */
    private String id;

    /**
     * 文章图片列表
     */
    private List<NewsListModel.ImageVo> imageList;

    /**
     * 纬度
     */
    private String latitude;

    /**
     * 经度
     */
    private String longitude;

    /**
     * 商家评分
     */
    private String mallAvgScore;

    /**
     * Primitive int, so it reads 0 if never set. PublishRatingTypeListRequest has a field of the
     * same name and type.
     */
    private int mallScoreType;

    /**
     * Primitive long that reads 0 when unset, unlike the String fields here, which stay null.
     */
    private long poiId;

    private String poiName;

    /**
     * Unlike the lists in the response types, this one has no empty default and is null until
     * setScoreItemList is called.
     */
    private List<RatingInfo> scoreItemList;

    /**
     * 是否匿名
     */
    private int secret;

    /**
     * 文章标题
     */
    private String title;

    /**
     * Only passes the host to MapiHttpRequest; every field starts unset.
     */
    public PublishStoreCommentRequest(MessageHost host) {
        super(host);
    }

    public String getAddress() {
        return address;
    }

    public Integer getAllowEvaluate() {
        return allowEvaluate;
    }

    public List<String> getAtUsers() {
        return atUsers;
    }

    public String getAuthor() {
        return author;
    }

    public String getCityName() {
        return cityName;
    }

    public String getContent() {
        return content;
    }

    public String getContentConfig() {
        return contentConfig;
    }

    public String getId() {
        return id;
    }

    public List<NewsListModel.ImageVo> getImageList() {
        return imageList;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMallAvgScore() {
        return mallAvgScore;
    }

    public int getMallScoreType() {
        return mallScoreType;
    }

    public long getPoiId() {
        return poiId;
    }

    public String getPoiName() {
        return poiName;
    }

    public List<RatingInfo> getScoreItemList() {
        return scoreItemList;
    }

    public int getSecret() {
        return secret;
    }

    public String getTitle() {
        return title;
    }


    public void setAddress(String address) {
        this.address = address;
    }

    public void setAllowEvaluate(Integer allowEvaluate) {
        this.allowEvaluate = allowEvaluate;
    }

    public void setAtUsers(List<String> atUsers) {
        this.atUsers = atUsers;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentConfig(String contentConfig) {
        this.contentConfig = contentConfig;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Images use NewsListModel.ImageVo, the same element type StoreDetailResponse returns in
     * imgList.
     */
    public void setImageList(List<NewsListModel.ImageVo> imageList) {
        this.imageList = imageList;
    }

    /**
     * Latitude and longitude are kept as Strings, so any number formatting is left to the caller.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * The average score is a String, like the score fields of StoreDetailResponse.
     */
    public void setMallAvgScore(String mallAvgScore) {
        this.mallAvgScore = mallAvgScore;
    }

    public void setMallScoreType(int mallScoreType) {
        this.mallScoreType = mallScoreType;
    }

    public void setPoiId(long poiId) {
        this.poiId = poiId;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public void setScoreItemList(List<RatingInfo> scoreItemList) {
        this.scoreItemList = scoreItemList;
    }

    /**
     * A plain int that reads 0 unless set; the class defines no constants for its values.
     */
    public void setSecret(int secret) {
        this.secret = secret;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getUrlAction() {
        return "v1/mall/info/create";
    }
}
