/*
 * Response describing a merchant: name, mobile, address and distance, score strings, a comment
 * count, and flags for bids, recruiting and rentals. It also holds an attention flag, a claim
 * status, and lists of projects, honours, images and related articles. Every list starts as an
 * empty ArrayList, so getters return empty lists rather than null unless a setter passes null.
 */
package com.brisaren.store.mapi;

import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.store.model.DisplayNameInfo;
import com.brisaren.store.model.StoreProjectInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商家详情
 */
public class StoreDetailResponse implements Serializable {

    /**
     * 地址
     */
    private String address;

    /**
     * Read through getAttention rather than isAttention; defaults to false.
     */
    private boolean attention;

    private String claimDesc;

    /**
     * Same int claimType and String claimDesc pair as CheckStoreClaimStatusResponse; no constants
     * here give meaning to its values.
     */
    private int claimType;

    /**
     * 距地址距离
     */
    private String distance;

    /**
     * 商家评论数
     */
    private int evaluateCount;

    /**
     * 商家专家评分
     */
    private String expertAvgScore;

    /**
     * 是否有招标
     */
    private int hasBid;

    /**
     * 是否有招聘
     */
    private int hasRecruit;

    /**
     * 是否有租赁
     */
    private int hasRent;

    /**
     * 商家平均评分
     */
    private String merchantAvgScore;

    /**
     * 手机号
     */
    private String mobile;

    /**
     * 商家名
     */
    private String name;

    /**
     * Same StoreProjectInfo element type that the ProjectIntroduceDialog constructor takes, so
     * this list can be handed to it directly.
     */
    private List<StoreProjectInfo> descList = new ArrayList<>();

    /**
     * Honours as DisplayNameInfo entries, empty by default.
     */
    private List<DisplayNameInfo> honorList = new ArrayList<>();

    /**
     * 图片集
     */
    private List<NewsListModel.ImageVo> imgList = new ArrayList<>();

    /**
     * 文章相关信息
     */
    private List<NewsListModel> infoList = new ArrayList<>();

    public String getAddress() {
        return address;
    }

    public boolean getAttention() {
        return attention;
    }

    public String getClaimDesc() {
        return claimDesc;
    }

    public int getClaimType() {
        return claimType;
    }

    public List<StoreProjectInfo> getDescList() {
        return descList;
    }

    /**
     * Distance is a String rather than a number.
     */
    public String getDistance() {
        return distance;
    }

    /**
     * A primitive int that reads 0 when unset, so a 0 here cannot tell an absent value from no
     * comments.
     */
    public int getEvaluateCount() {
        return evaluateCount;
    }

    /**
     * The expert and merchant averages are Strings, so any formatting or comparison is left to the
     * caller.
     */
    public String getExpertAvgScore() {
        return expertAvgScore;
    }

    /**
     * hasBid, hasRecruit and hasRent are int flags, not booleans, and default to 0; this class
     * defines no constants for their values.
     */
    public int getHasBid() {
        return hasBid;
    }

    public int getHasRecruit() {
        return hasRecruit;
    }

    public int getHasRent() {
        return hasRent;
    }

    public List<DisplayNameInfo> getHonorList() {
        return honorList;
    }

    public List<NewsListModel.ImageVo> getImgList() {
        return imgList;
    }

    public List<NewsListModel> getInfoList() {
        return infoList;
    }

    public String getMerchantAvgScore() {
        return merchantAvgScore;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }


    public void setAddress(String address) {
        this.address = address;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public void setClaimDesc(String claimDesc) {
        this.claimDesc = claimDesc;
    }

    public void setClaimType(int claimType) {
        this.claimType = claimType;
    }

    public void setDescList(List<StoreProjectInfo> descList) {
        this.descList = descList;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setEvaluateCount(int evaluateCount) {
        this.evaluateCount = evaluateCount;
    }

    public void setExpertAvgScore(String expertAvgScore) {
        this.expertAvgScore = expertAvgScore;
    }

    public void setHasBid(int hasBid) {
        this.hasBid = hasBid;
    }

    public void setHasRecruit(int hasRecruit) {
        this.hasRecruit = hasRecruit;
    }

    public void setHasRent(int hasRent) {
        this.hasRent = hasRent;
    }

    public void setHonorList(List<DisplayNameInfo> honorList) {
        this.honorList = honorList;
    }

    public void setImgList(List<NewsListModel.ImageVo> imgList) {
        this.imgList = imgList;
    }

    public void setInfoList(List<NewsListModel> infoList) {
        this.infoList = infoList;
    }

    public void setMerchantAvgScore(String merchantAvgScore) {
        this.merchantAvgScore = merchantAvgScore;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }
}
