/*
 * Serializable record of one added store entry: its name, address, creation time, audit status,
 * refusal reason, mall id and a list of images. Each field has a getter and a setter, and the
 * class holds no other logic.
 */
package com.brisaren.store.model;

import com.brisaren.bizbase.model.NewsListModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddedStoreInfo implements Serializable {

    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 地址
     */
    private String address;
    /**
     * Raw int status with no constants or checks here; it reads 0 until setAuditStatus runs.
     */
    private int auditStatus;
    /**
     * Kept as a string, like mallId in the picture and bid list requests.
     */
    private String mallId;
    /**
     * 店铺名
     */
    private String name;
    /**
     * 拒绝原因
     */
    private String refuseReason;
    /**
     * Initialised to an empty list so getImageList gives no images rather than null, unless a
     * setter later stores null.
     */
    private List<NewsListModel.ImageVo> imageList = new ArrayList<>();

    public String getAddress() {
        return address;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<NewsListModel.ImageVo> getImageList() {
        return imageList;
    }

    public String getMallId() {
        return mallId;
    }


    public String getName() {
        return name;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }


    public void setImageList(List<NewsListModel.ImageVo> imageList) {
        this.imageList = imageList;
    }

    public void setMallId(String mallId) {
        this.mallId = mallId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

}
