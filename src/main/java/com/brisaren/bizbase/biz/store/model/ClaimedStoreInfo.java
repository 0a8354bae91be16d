/*
 * Serializable bean for one claimed store. It holds the store's id, name, address and images, plus
 * its claim status code, status description, refusal description and claim time. The getters and
 * setters are plain, with no validation.
 */
package com.brisaren.bizbase.biz.store.model;

import com.brisaren.bizbase.model.NewsListModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClaimedStoreInfo implements Serializable {
    private String address;
    private String claimRefuseDesc;
    /**
     * Stored as a raw int; this class gives its values no meaning.
     */
    private int claimStatus;
    private String claimStatusDesc;
    private String claimTime;
    private String id;
    /**
     * Starts as an empty list, so getImgList returns non-null until setImgList replaces it,
     * possibly with null.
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

    /**
     * Returns the stored list itself, so a caller that changes it also changes this object.
     */
    public List<NewsListModel.ImageVo> getImgList() {
        return this.imgList;
    }

    public String getName() {
        return this.name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setClaimRefuseDesc(String claimRefuseDesc) {
        this.claimRefuseDesc = claimRefuseDesc;
    }

    public void setClaimStatus(int i) {
        this.claimStatus = i;
    }

    public void setClaimStatusDesc(String claimStatusDesc) {
        this.claimStatusDesc = claimStatusDesc;
    }

    public void setClaimTime(String claimTime) {
        this.claimTime = claimTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Keeps the given reference directly, with no copy and no null check.
     */
    public void setImgList(List<NewsListModel.ImageVo> list) {
        this.imgList = list;
    }

    public void setName(String name) {
        this.name = name;
    }
}
