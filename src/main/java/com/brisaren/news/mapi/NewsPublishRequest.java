/*
 * Holds the fields for creating a community post and names its endpoint through getUrlAction,
 * which always returns the relative action "v1/info/create". The constructor only forwards the
 * MessageHost to MapiHttpRequest, so callers fill every field through the setters before the
 * request is used. The nested ImageVo holds one image's two URLs and is the element type of
 * imageList.
 */
package com.brisaren.news.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

import java.io.Serializable;
import java.util.List;

/**
 * 社区资讯发布请求
 */
public class NewsPublishRequest extends MapiHttpRequest {

    private String title;
    private String content;
    private String address;
    private String cityName;
    /**
     * Coordinates are kept as strings, so their format and precision are whatever the caller
     * supplies; nothing here parses or checks them.
     */
    private String latitude;
    private String longitude;
    private String poiName;
    /**
     * poiId is a primitive long, so an unset value reads as 0 rather than null, unlike the boxed
     * Integer settings below, which stay null until set.
     */
    private long poiId;
    private Integer contentSetting;
    private Integer imageSetting;
    private Integer wordSetting;
    /**
     * Labels can be given both as strings in labelStr and as Long ids in label; the class does not
     * relate, compare or check the two lists.
     */
    private List<String> labelStr;
    private List<Long> label;
    private Integer privacy;
    /**
     * The list setters keep the caller's list object itself, so later changes to that list show
     * through the getters.
     */
    private List<ImageVo> imageList;
    private List<String> atUsers;
    private Integer allowEvaluate;
    private String questionId;
    private String author;
    private Integer font;
    private Integer original;
    /**
     * contentConfig is a plain string; any structure inside it is left to the caller.
     */
    private String contentConfig;

    public NewsPublishRequest(MessageHost host) {
        super(host);
    }

    /**
     * The only override in the class; the path is fixed and does not depend on any field value.
     */
    @Override
    public String getUrlAction() {
        return "v1/info/create";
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public long getPoiId() {
        return poiId;
    }

    public void setPoiId(long poiId) {
        this.poiId = poiId;
    }

    public Integer getContentSetting() {
        return contentSetting;
    }

    public void setContentSetting(Integer contentSetting) {
        this.contentSetting = contentSetting;
    }

    public Integer getImageSetting() {
        return imageSetting;
    }

    public void setImageSetting(Integer imageSetting) {
        this.imageSetting = imageSetting;
    }

    public Integer getWordSetting() {
        return wordSetting;
    }

    public void setWordSetting(Integer wordSetting) {
        this.wordSetting = wordSetting;
    }

    public List<String> getLabelStr() {
        return labelStr;
    }

    public void setLabelStr(List<String> labelStr) {
        this.labelStr = labelStr;
    }

    public List<Long> getLabel() {
        return label;
    }

    public void setLabel(List<Long> label) {
        this.label = label;
    }

    public Integer getPrivacy() {
        return privacy;
    }

    public void setPrivacy(Integer privacy) {
        this.privacy = privacy;
    }

    public List<ImageVo> getImageList() {
        return imageList;
    }

    public void setImageList(List<ImageVo> imageList) {
        this.imageList = imageList;
    }

    public List<String> getAtUsers() {
        return atUsers;
    }

    public void setAtUsers(List<String> atUsers) {
        this.atUsers = atUsers;
    }

    public Integer getAllowEvaluate() {
        return allowEvaluate;
    }

    public void setAllowEvaluate(Integer allowEvaluate) {
        this.allowEvaluate = allowEvaluate;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public Integer getFont() {
        return font;
    }

    public void setFont(Integer font) {
        this.font = font;
    }

    public Integer getOriginal() {
        return original;
    }

    public void setOriginal(Integer original) {
        this.original = original;
    }

    public String getContentConfig() {
        return contentConfig;
    }

    public void setContentConfig(String contentConfig) {
        this.contentConfig = contentConfig;
    }

    /**
     * ImageVo only pairs the two URL strings and checks neither, so either may be null or empty.
     */
    public static class ImageVo implements Serializable {
        /**
         * imageUrl : string
         * orgImageUrl : string
         */

        private String imageUrl;
        private String orgImageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getOrgImageUrl() {
            return orgImageUrl;
        }

        public void setOrgImageUrl(String orgImageUrl) {
            this.orgImageUrl = orgImageUrl;
        }
    }


}
