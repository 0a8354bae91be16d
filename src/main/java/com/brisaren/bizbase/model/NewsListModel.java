/*
 * Serializable record for one news item as a list entry: author, text with its config string,
 * like, collection and comment counts and flags, location, images, label ids and names, attached
 * files, a product rating, status, and a second set of org- and original-prefixed fields. Almost
 * every accessor stores or returns its field unchanged; getSignature substitutes a string resource
 * when empty, and getTitle and getParentTitle trim on read. Only fileList is created by the
 * constructor; the other lists stay null until set. Java deserialization fills fields from the
 * stream without running the constructor or field initializers.
 */
package com.brisaren.bizbase.model;

import com.brisaren.base.application.RApplication;
import com.brisaren.base.device.StringUtils;
import com.brisaren.bizbase.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewsListModel implements Serializable {

    private String address;

    /**
     * Boolean flags in this class are read through get-prefixed methods such as getAttention, not
     * is-prefixed ones.
     */
    private boolean attention;

    private String author;

    private String avatar;

    private String cityName;

    private boolean collection;

    private int collectionCount;

    private String content;

    private String contentConfig;

    private String createTime;

    private int evaluateCount;

    private int identityType;

    /**
     * Null until setImageList is called; the constructor does not create it, so readers must check
     * for null.
     */
    private List<ImageVo> imageList;

    private String infoId;

    private int infoType;

    private String latitude;

    /**
     * Held separately from labelStr; neither setter updates the other, so the two lists can differ
     * in length or content.
     */
    private List<Long> label;//信息标签id

    private int level;

    private boolean likes;

    private int likesCount;

    private String longitude;

    private String memberId;

    private String nickName;

    private String poiName;

    private boolean privacy;

    private boolean recommend;

    /**
     * May hold null or empty; only getSignature applies the fallback text, and the field itself is
     * never rewritten.
     */
    private String signature;

    private String title;

    private int vip;

    private String outerUrl; //外链url

    private String mallName;// 商品名称

    private String mallId;// 商品ID

    /**
     * Kept as text, like latitude and longitude; this class does no numeric parsing.
     */
    private String mallAvgScore;// 评分



    /**
     * Image entry with a display URL and an orgImageUrl. It implements Serializable because
     * instances sit inside imageList, and Java serialization of the outer object throws
     * NotSerializableException on any element that does not.
     */
    public static class ImageVo implements Serializable{

        private String imageUrl;

        private String orgImageUrl;

        /**
         * @return the imageUrl
         */
        public String getImageUrl() {
            return imageUrl;
        }

        /**
         * @param imageUrl the imageUrl to set
         */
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

    /**
     * Starts at 0, while the three settings below start at 2, 2 and 1; those defaults hold only
     * for objects built by the constructor, until a setter overwrites them.
     */
    private int contentSetting;
    private int imageSetting = 2;
    private int font = 2;
    private int wordSetting = 1;

    private int secret;

    /**
     * The org- and original-prefixed fields sit beside infoType, secret, identityType, vip and the
     * author fields as an independent set; nothing here copies values between the two sets.
     */
    private int orgSecret;
    private int orgInfoType;

    private int originalIdentityType; //引用资讯本身作者
    private String originalInfoId;
    private String originalCreateTime;
    private String originalAuthorName;
    private int originalVip;
    private String originalAuthorMemberId;
    private String originalAvatar;

    private String errorMsg;

    private boolean allowEvaluate;//是否允许评论

    /**
     * infoStatus and infoStatusView are stored independently; setting the number does not change
     * the text.
     */
    private int infoStatus;
    private String infoStatusView;
    private boolean original; //是否原创发言

    private int mallScoreType;

    /**
     * A numeric id beside the text poiName; the two are not linked by this class.
     */
    private long poiId;

    private String parentId;

    private String parentTitle;

    private List<String> labelStr;//标签

    private List<FileInfoModel> fileList;

    /**
     * Creates an empty fileList so getFileList on a new object returns a list, not null; the raw
     * ArrayList is accepted as List<FileInfoModel> through an unchecked conversion.
     */
    public NewsListModel(){
        fileList = new ArrayList();
    }

    public String getAddress() {
        return address;
    }

    public boolean getAttention() {
        return attention;
    }

    public String getAuthor() {
        return author;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCityName() {
        return cityName;
    }

    public boolean getCollection() {
        return collection;
    }

    public int getCollectionCount() {
        return collectionCount;
    }

    public String getContent() {
        return content;
    }

    public String getContentConfig() {
        return contentConfig;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getEvaluateCount() {
        return evaluateCount;
    }

    public int getIdentityType() {
        return identityType;
    }

    /**
     * Returns the stored list itself, so a caller that edits it changes this object; the same
     * holds for every list getter and setter here.
     */
    public List<ImageVo> getImageList() {
        return imageList;
    }

    public String getInfoId() {
        return infoId;
    }

    public int getInfoType() {
        return infoType;
    }

    public String getLatitude() {
        return latitude;
    }

    public int getLevel() {
        return level;
    }

    public boolean getLikes() {
        return likes;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPoiName() {
        return poiName;
    }

    public boolean getPrivacy() {
        return privacy;
    }

    public boolean getRecommend() {
        return recommend;
    }

    public String getSignature() {
        // Returns signature unless StringUtils.isEmpty reports it empty; then it loads
        // R.string.user_info_no_label_tip through RApplication.getInstance(), so that path needs
        // the application instance. For example null yields the resource text, while "abc" is
        // returned as is. A caller therefore cannot tell from this getter whether a signature was
        // set.
        return !StringUtils.isEmpty(signature)?signature: RApplication.getInstance().getString(R.string.user_info_no_label_tip);
    }

    public String getTitle() {
        // Trims on every read without changing the field: "  Breaking  " comes back as "Breaking".
        // Null or empty values skip the trim, so null is returned as null rather than throwing.
        if (!StringUtils.isEmpty(title)){
            return title.trim();
        }
        return title;
    }

    public int getVip() {
        return vip;
    }

    public int getContentSetting() {
        return contentSetting;
    }

    public int getImageSetting() {
        return imageSetting;
    }

    public int getFont() {
        return font;
    }

    public int getWordSetting() {
        return wordSetting;
    }

    public List<Long> getLabel() {
        return label;
    }

    public String getOuterUrl() {
        return outerUrl;
    }

    public String getMallName() {
        return mallName;
    }

    public String getMallId() {
        return mallId;
    }

    public String getMallAvgScore() {
        return mallAvgScore;
    }

    public int getSecret() {
        return secret;
    }

    public int getOrgSecret() {
        return orgSecret;
    }

    public int getOrgInfoType() {
        return orgInfoType;
    }

    public int getOriginalIdentityType() {
        return originalIdentityType;
    }

    public String getOriginalInfoId() {
        return originalInfoId;
    }

    public String getOriginalCreateTime() {
        return originalCreateTime;
    }

    public String getOriginalAuthorName() {
        return originalAuthorName;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public boolean getAllowEvaluate() {
        return allowEvaluate;
    }

    public int getOriginalVip() {
        return originalVip;
    }

    public List<FileInfoModel> getFileList() {
        return fileList;
    }

    /**
     * Replaces the list built by the constructor; passing null makes getFileList return null.
     */
    public void setFileList(List<FileInfoModel> fileList) {
        this.fileList = fileList;
    }

    public String getOriginalAuthorMemberId() {
        return originalAuthorMemberId;
    }

    public String getOriginalAvatar() {
        return originalAvatar;
    }

    public void setOriginalAvatar(String originalAvatar) {
        this.originalAvatar = originalAvatar;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }

    public void setCollectionCount(int collectionCount) {
        this.collectionCount = collectionCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentConfig(String contentConfig) {
        this.contentConfig = contentConfig;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEvaluateCount(int evaluateCount) {
        this.evaluateCount = evaluateCount;
    }

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    public void setImageList(List<ImageVo> imageList) {
        this.imageList = imageList;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLabel(List<Long> label) {
        this.label = label;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLikes(boolean likes) {
        this.likes = likes;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public void setPrivacy(boolean privacy) {
        this.privacy = privacy;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    /**
     * Stores the raw value; any fallback happens only in getSignature.
     */
    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Stores the title untrimmed; trimming is left to getTitle.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setContentSetting(int contentSetting) {
        this.contentSetting = contentSetting;
    }

    /**
     * Overwrites the default of 2 set at construction.
     */
    public void setImageSetting(int imageSetting) {
        this.imageSetting = imageSetting;
    }

    public void setFont(int font) {
        this.font = font;
    }

    public void setWordSetting(int wordSetting) {
        this.wordSetting = wordSetting;
    }

    public void setOuterUrl(String outerUrl) {
        this.outerUrl = outerUrl;
    }

    public void setMallName(String mallName) {
        this.mallName = mallName;
    }

    public void setMallId(String mallId) {
        this.mallId = mallId;
    }

    public void setMallAvgScore(String mallAvgScore) {
        this.mallAvgScore = mallAvgScore;
    }

    public void setSecret(int secret) {
        this.secret = secret;
    }

    public void setOrgSecret(int orgSecret) {
        this.orgSecret = orgSecret;
    }

    public void setOrgInfoType(int orgInfoType) {
        this.orgInfoType = orgInfoType;
    }

    public void setOriginalIdentityType(int originalIdentityType) {
        this.originalIdentityType = originalIdentityType;
    }

    public void setOriginalInfoId(String originalInfoId) {
        this.originalInfoId = originalInfoId;
    }

    public void setOriginalCreateTime(String originalCreateTime) {
        this.originalCreateTime = originalCreateTime;
    }

    public void setOriginalAuthorName(String originalAuthorName) {
        this.originalAuthorName = originalAuthorName;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setAllowEvaluate(boolean allowEvaluate) {
        this.allowEvaluate = allowEvaluate;
    }

    public void setOriginalVip(int originalVip) {
        this.originalVip = originalVip;
    }

    public void setOriginalAuthorMemberId(String originalAuthorMemberId) {
        this.originalAuthorMemberId = originalAuthorMemberId;
    }

    public int getInfoStatus() {
        return infoStatus;
    }

    public String getInfoStatusView() {
        return infoStatusView;
    }

    public void setInfoStatus(int infoStatus) {
        this.infoStatus = infoStatus;
    }

    public void setInfoStatusView(String infoStatusView) {
        this.infoStatusView = infoStatusView;
    }

    public boolean getOriginal() {
        return original;
    }

    public void setOriginal(boolean original) {
        this.original = original;
    }

    public int getMallScoreType() {
        return mallScoreType;
    }

    public void setMallScoreType(int mallScoreType) {
        this.mallScoreType = mallScoreType;
    }

    public long getPoiId() {
        return poiId;
    }

    public void setPoiId(long poiId) {
        this.poiId = poiId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentTitle() {
        // Same trim-on-read rule as getTitle: non-empty values lose leading and trailing
        // whitespace, while null and empty pass through unchanged.
        if (!StringUtils.isEmpty(parentTitle)){
            return parentTitle.trim();
        }
        return parentTitle;
    }

    public void setParentTitle(String parentTitle) {
        this.parentTitle = parentTitle;
    }

    public List<String> getLabelStr() {
        return labelStr;
    }

    /**
     * Independent of label; neither list is derived from the other.
     */
    public void setLabelStr(List<String> labelStr) {
        this.labelStr = labelStr;
    }
}
