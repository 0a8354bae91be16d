package com.brisaren.bizbase.biz.store.model;

import com.brisaren.bizbase.model.NewsListModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable, so every field type must stay serializable for the object to pass between screens.
 */
public class ClaimedStoreInfo implements Serializable {
    private String address;
    private String claimRefuseDesc;
    private int claimStatus;
    private String claimStatusDesc;
    private String claimTime;
    private String id;
    /**
     * Starts empty, but the setter can replace it with null.
     */
    private List<NewsListModel.ImageVo> imgList = new ArrayList();
    private String name;

    public String getAddress() {
        return this.address;
    }

    public String getClaimRefuseDesc() {
        return this.claimRefuseDesc;
    }

    public int getClaimStatus() {
        return this.claimStatus;
    }

    public String getClaimStatusDesc() {
        return this.claimStatusDesc;
    }

    public String getClaimTime() {
        return this.claimTime;
    }

    public String getId() {
        return this.id;
    }

    public List<NewsListModel.ImageVo> getImgList() {
        return this.imgList;
    }

    public String getName() {
        return this.name;
    }

    public void setAddress(String str) {
        this.address = str;
    }

    public void setClaimRefuseDesc(String str) {
        this.claimRefuseDesc = str;
    }

    public void setClaimStatus(int i) {
        this.claimStatus = i;
    }

    public void setClaimStatusDesc(String str) {
        this.claimStatusDesc = str;
    }

    public void setClaimTime(String str) {
        this.claimTime = str;
    }

    public void setId(String str) {
        this.id = str;
    }

    public void setImgList(List<NewsListModel.ImageVo> list) {
        this.imgList = list;
    }

    public void setName(String str) {
        this.name = str;
    }
}
