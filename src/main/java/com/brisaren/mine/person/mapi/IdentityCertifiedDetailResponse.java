/*
 * Holds the certification details returned by the server: real name, ID card number, company name,
 * company images and career entries. It mirrors IdentityCertificationCreateRequest but has no
 * operation type and no real-name images.
 */
package com.brisaren.mine.person.mapi;

import com.brisaren.bizbase.model.ImageInfo;
import com.brisaren.mine.person.model.CareerInfoEntry;

import java.io.Serializable;
import java.util.List;

/**
 * description:认证详情返回
 */
public class IdentityCertifiedDetailResponse implements Serializable {


    /**
     * Holds ImageInfo items; this field, and every other field here, stays null until its setter
     * is called.
     */
    private List<ImageInfo> companyImageList;//公司识别图
    private String companyName;//企业名称
    private String identityCard;//身份证号
    /**
     * Career entries use the same CareerInfoEntry type as the create request, so a list can be
     * passed straight to its setter.
     */
    private List<CareerInfoEntry> personAuthList;
    private String realName;//姓名

    public List<ImageInfo> getCompanyImageList() {
        return companyImageList;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public List<CareerInfoEntry> getPersonAuthList() {
        return personAuthList;
    }

    public String getRealName() {
        return realName;
    }

    public void setCompanyImageList(List<ImageInfo> companyImageList) {
        this.companyImageList = companyImageList;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public void setPersonAuthList(List<CareerInfoEntry> personAuthList) {
        this.personAuthList = personAuthList;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
