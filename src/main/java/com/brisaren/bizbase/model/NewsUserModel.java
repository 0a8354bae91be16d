/*
 * Holds a user's profile data and also acts as an insertable mention for the edit widget through
 * InsertData. The widget shows "@" plus the nickname in the shared highlight color. formatData
 * returns an inner converter that writes the same user as member id and nickname joined by a
 * colon. Equality and hashing use only nickname and member id, so two instances that differ in
 * avatar, counts or flags still compare equal. The signature getter substitutes a localized
 * placeholder when the stored signature is empty.
 */
package com.brisaren.bizbase.model;

import com.brisaren.base.application.RApplication;
import com.brisaren.base.device.StringUtils;
import com.brisaren.base.widget.edit.listener.InsertData;
import com.brisaren.base.widget.edit.model.FormatRange;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.biz.store.model.StoreInfo;
import com.brisaren.bizbase.user.HighlightColors;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public class NewsUserModel implements Serializable, InsertData {
    private String avatar; //头像地址
    private String nickName; //用户昵称
    private String memberId; //用户编号
    private String identity; //认证文案
    private int identityType; //标志类型
    private String signature;//个性签名
    private String attentionCount;//关注的人数
    private String byAttentionCount;//被关注的人数
    private String likesCount;//点赞数量
    private boolean attention;
    private int level;
    private boolean disable;
    private String errorMsg;
    private int vip;
    /**
     * Starts as an empty list, so getMallList returns non-null unless setMallList is given null.
     */
    private ArrayList<StoreInfo> mallList = new ArrayList<>();


    @Override
    public CharSequence charSequence() {
        // A null nickname yields "@null", because Java string concatenation renders null that way.
        return "@" + nickName;
    }

    @Override
    public int color() {
        return HighlightColors.highlightColor;
    }

    @Override
    public FormatRange.FormatData formatData() {
        // Each call builds a new converter that holds this instance. The member id and nickname
        // are therefore read when formatting happens, not when the converter is created.
        return new UserConvert(this);
    }


    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public int getIdentityType() {
        return identityType;
    }

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    public String getSignature() {
        // Returns the stored value when StringUtils.isEmpty reports it non-empty. Otherwise it
        // returns the localized tip from the application's resources. The setter still stores the
        // raw value, so the fallback is applied on every read.
        return !StringUtils.isEmpty(signature) ? signature : RApplication.getInstance().getString(R.string.user_info_no_label_tip);
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getAttentionCount() {
        return attentionCount;
    }

    public void setAttentionCount(String attentionCount) {
        this.attentionCount = attentionCount;
    }

    public boolean getAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public String getByAttentionCount() {
        return byAttentionCount;
    }

    public void setByAttentionCount(String byAttentionCount) {
        this.byAttentionCount = byAttentionCount;
    }

    public String getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(String likesCount) {
        this.likesCount = likesCount;
    }

    public int getLevel() {
        return level;
    }


    public void setLevel(int level) {
        this.level = level;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public ArrayList<StoreInfo> getMallList() {
        return mallList;
    }

    public void setMallList(ArrayList<StoreInfo> mallList) {
        // Replaces the list reference rather than copying it, so later changes the caller makes to
        // that list are seen here.
        this.mallList = mallList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NewsUserModel that = (NewsUserModel) o;
        // Must stay in step with hashCode below, which hashes the same two fields. For example,
        // two models with member id "42" and nickname "a" are equal even if their avatars differ.
        return Objects.equals(nickName, that.nickName) &&
                Objects.equals(memberId, that.memberId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(nickName, memberId);
    }

    public boolean getDisable() {
        return disable;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * A non-static inner class, so besides the explicit user reference it also keeps a reference
     * to the enclosing NewsUserModel.
     */
    private class UserConvert implements FormatRange.FormatData, Serializable {

        public static final String USER_FORMART = "%s:%s";

        private NewsUserModel user;

        public UserConvert(NewsUserModel newsUserModel) {
            this.user = newsUserModel;
        }

        @Override
        public CharSequence formatCharSequence() {
            // For example, member id "1001" and nickname "Tom" format as "1001:Tom". A null field
            // appears as "null".
            return String.format(USER_FORMART, user.getMemberId(), user.getNickName());
        }

        public NewsUserModel getUser() {
            return user;
        }

        public void setUser(NewsUserModel user) {
            this.user = user;
        }
    }

}
