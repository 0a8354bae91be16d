/*
 * Serializable bean for a store card holding id, name, address, distance, images and the merchant
 * and expert average scores. Every field except the image list is a string. StoreInfoWidget reads
 * these fields to fill its views.
 */
package com.brisaren.bizbase.biz.store.model;

import com.brisaren.bizbase.model.NewsListModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StoreInfo implements Serializable {
    private String address;
    /**
     * Held as display text; StoreInfoWidget sets it on a TextView without formatting.
     */
    private String distance;
    /**
     * Passed as text to StoreRatingWidget.setRating, where an empty value shows the no-rating
     * state instead of a score.
     */
    private String expertAvgScore;
    private String id;
    /**
     * Defaults to an empty list. StoreInfoWidget checks for null, for empty and for a null first
     * entry before it loads an image.
     */
    private List<NewsListModel.ImageVo> imgList = new ArrayList();
    private String merchantAvgScore;
    private String name;

    public String getAddress() {
        return this.address;
    }

    public String getDistance() {
        return this.distance;
    }

    public String getExpertAvgScore() {
        return this.expertAvgScore;
    }

    public String getId() {
        return this.id;
    }

    public List<NewsListModel.ImageVo> getImgList() {
        return this.imgList;
    }

    public String getMerchantAvgScore() {
        return this.merchantAvgScore;
    }

    public String getName() {
        return this.name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setExpertAvgScore(String expertAvgScore) {
        this.expertAvgScore = expertAvgScore;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgList(List<NewsListModel.ImageVo> list) {
        this.imgList = list;
    }

    public void setMerchantAvgScore(String merchantAvgScore) {
        this.merchantAvgScore = merchantAvgScore;
    }

    public void setName(String name) {
        this.name = name;
    }
}
