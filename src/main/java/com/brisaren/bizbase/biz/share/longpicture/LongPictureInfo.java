/*
 * Serializable data holder that callers fill and pass to LongPictureHelper.fillData, which only
 * reads it through the getters. The constructors set the core text fields, plus the image list in
 * the second one; everything else comes through setters and otherwise stays at the Java defaults
 * (null, 0, false), except scoreItemList, which starts as an empty list. Several int fields act as
 * switches in the helper: secret 1 hides the user's identity, and the type fields choose icons,
 * headings and which text is shown.
 */
package com.brisaren.bizbase.biz.share.longpicture;

import android.graphics.Bitmap;

import com.brisaren.bizbase.biz.store.model.RatingInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LongPictureInfo implements Serializable {

    private String storeName;

    /**
     * Type 7 makes the QA link icon a file icon. Type 8 here, or in originalInfoType, hides the
     * body text.
     */
    private int infoType;

    private int originalInfoType;

    /**
     * The order of the URLs is the slot order. Only the first four are drawn, and a larger list
     * adds a "+N" label. Empty strings are skipped when loading. A null or empty list takes the
     * no-image path.
     */
    private List<String> imageList;

    private String userIconUrl;

    private String userName;

    private String publishTime;

    private String title;

    private String content;

    /**
     * The URL encoded into the QR code on the share image.
     */
    private String detailUrl;

    /**
     * Shown after a "#" prefix, and an icon span covers that first character.
     */
    private String qaTitle;

    /**
     * A value of 1 replaces the avatar with the default icon, hides the badge and swaps the name
     * for a fixed string.
     */
    private int secret;

    /**
     * Drawn in the single picture slot only when imageList is null or empty.
     */
    private Bitmap qaDefaultBitmap;

    /**
     * A string that NumberUtils parses into the rating bar's float value.
     */
    private String mallAvgScore;

    /**
     * A value of 1 selects the highlight colour for the user name; any other value selects the
     * normal colour.
     */
    private int vip;

    /**
     * Values 1 and 2 each choose a heading string for the score section; other values leave the
     * heading as it was.
     */
    private int mallScoreType;

    /**
     * 0 hides the badge, and 1 to 3 each choose a badge drawable.
     */
    private int identityType;

    /**
     * Starts empty, so the score section stays in its default state unless items are set. A null
     * list set through the setter is also tolerated by the helper.
     */
    private List<RatingInfo> scoreItemList = new ArrayList<>();

    private String fileName;

    /**
     * When true, the app info block and its text are hidden.
     */
    private boolean clearLogo;

    public LongPictureInfo(){
    }

    /**
     * Leaves imageList null, so an instance built this way renders without downloading images
     * unless a list is set later.
     */
    public LongPictureInfo(String userIconUrl,
                           String userName,
                           String publishTime,
                           String title,
                           String content,
                           String detailUrl){
        this.userIconUrl = userIconUrl;
        this.userName = userName;
        this.publishTime = publishTime;
        this.title = title;
        this.content = content;
        this.detailUrl = detailUrl;
    }

    public LongPictureInfo(List<String> imageList,
                           String userIconUrl,
                           String userName,
                           String publishTime,
                           String title,
                           String content,
                           String detailUrl){
        this.imageList = imageList;
        this.userIconUrl = userIconUrl;
        this.userName = userName;
        this.publishTime = publishTime;
        this.title = title;
        this.content = content;
        this.detailUrl = detailUrl;
    }

    public boolean getClearLogo() {
        return clearLogo;
    }

    public String getContent() {
        return content;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public int getIdentityType() {
        return identityType;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public int getInfoType() {
        return infoType;
    }

    public String getMallAvgScore() {
        return mallAvgScore;
    }

    public int getMallScoreType() {
        return mallScoreType;
    }

    public int getOriginalInfoType() {
        return originalInfoType;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public Bitmap getQaDefaultBitmap() {
        return qaDefaultBitmap;
    }

    public String getQaTitle() {
        return qaTitle;
    }

    public List<RatingInfo> getScoreItemList() {
        return scoreItemList;
    }

    public int getSecret() {
        return secret;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getTitle() {
        return title;
    }

    public String getUserIconUrl() {
        return userIconUrl;
    }

    public String getUserName() {
        return userName;
    }

    public int getVip() {
        return vip;
    }

    public void setClearLogo(boolean clearLogo) {
        this.clearLogo = clearLogo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public void setMallAvgScore(String mallAvgScore) {
        this.mallAvgScore = mallAvgScore;
    }

    public void setMallScoreType(int mallScoreType) {
        this.mallScoreType = mallScoreType;
    }

    public void setOriginalInfoType(int originalInfoType) {
        this.originalInfoType = originalInfoType;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setQaDefaultBitmap(Bitmap qaDefaultBitmap) {
        this.qaDefaultBitmap = qaDefaultBitmap;
    }

    public void setQaTitle(String qaTitle) {
        this.qaTitle = qaTitle;
    }

    public void setScoreItemList(List<RatingInfo> scoreItemList) {
        this.scoreItemList = scoreItemList;
    }

    public void setSecret(int secret) {
        this.secret = secret;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserIconUrl(String userIconUrl) {
        this.userIconUrl = userIconUrl;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

}
