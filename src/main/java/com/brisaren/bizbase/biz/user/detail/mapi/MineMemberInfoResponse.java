/*
 * Serializable holder for the signed-in user's own profile: contact, location and birthday fields
 * plus three count labels, added to what NewsUserModel already carries. Every field is read and
 * written through plain getters and setters with no checks. The identity, identity type, VIP and
 * mall list accessors are overrides that each just call the superclass method, so their values are
 * stored in NewsUserModel and not here.
 */
package com.brisaren.bizbase.biz.user.detail.mapi;

import com.brisaren.bizbase.biz.store.model.StoreInfo;
import com.brisaren.bizbase.model.NewsUserModel;

import java.io.Serializable;
import java.util.ArrayList;

public class MineMemberInfoResponse extends NewsUserModel implements Serializable {

    private String countryCode;
    private String loginName;
    /**
     * Read through getAccount rather than isAccount; it defaults to false when never set.
     */
    private boolean account;
    private String mobile;
    private String bannerUrl;
    /**
     * Boxed so an unset value stays null instead of becoming 0; nothing here maps the number to a
     * meaning.
     */
    private Integer sex;
    /**
     * The province and city ids are boxed and stay null when absent; cityName is kept separately
     * and is not derived from cityId here.
     */
    private Integer provinceId;
    private String cityName;
    private Integer cityId;
    private String email;
    /**
     * Kept as free text; no format is parsed or enforced in this class.
     */
    private String birthday;

    /**
     * The counts are display strings rather than numbers, and each starts at "0", so a response
     * that never sets them still shows "0" instead of null.
     */
    private String likesCountView = "0";//点赞数
    private String attentionCountView = "0";//关注数
    private String byAttentionCountView = "0";//粉丝数

    public boolean getAccount() {
        return account;
    }

    public void setAccount(boolean account) {
        this.account = account;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public Integer getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(Integer provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getLikesCountView() {
        return likesCountView;
    }

    public void setLikesCountView(String likesCountView) {
        this.likesCountView = likesCountView;
    }

    public String getByAttentionCountView() {
        return byAttentionCountView;
    }

    public void setByAttentionCountView(String byAttentionCountView) {
        this.byAttentionCountView = byAttentionCountView;
    }

    public String getAttentionCountView() {
        return attentionCountView;
    }

    public void setAttentionCountView(String attentionCountView) {
        this.attentionCountView = attentionCountView;
    }

    /**
     * identity, identityType, vip and mallList are the superclass's fields (one JSON name each).
     */
    @Override
    public void setIdentity(String identity) {
        super.setIdentity(identity);
    }

    @Override
    public String getIdentity() {
        return super.getIdentity();
    }

    @Override
    public void setIdentityType(int identityType) {
        super.setIdentityType(identityType);
    }

    @Override
    public int getIdentityType() {
        return super.getIdentityType();
    }

    @Override
    public int getVip() {
        return super.getVip();
    }

    @Override
    public void setVip(int vip) {
        super.setVip(vip);
    }

    @Override
    public void setMallList(ArrayList<StoreInfo> mallList) {
        super.setMallList(mallList);
    }

    @Override
    public ArrayList<StoreInfo> getMallList() {
        return super.getMallList();
    }


    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }


}
