/*
 * Profile edit request in which each setter fills one field and the rest stay null. One request
 * can therefore change, for example, only the avatar or only the nickname.
 */
package com.brisaren.mine.person.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

/**
 * description:修改个人资料请求; only the fields set are sent
 */
public class MineEditMemberInfoRequest extends MapiHttpRequest {

    private String avatar;
    /**
     * sex, provinceId and cityId are boxed so that, like the strings, they can stay null when not
     * edited. An int field would always hold 0.
     */
    private Integer sex;
    /**
     * A plain string, so its format is whatever the caller passes.
     */
    private String birthday;
    private Integer provinceId;
    private Integer cityId;
    private String email;
    private String signature;
    private String nickName;

    public MineEditMemberInfoRequest(MessageHost messageHost) {
        super(messageHost);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setProvinceId(Integer provinceId) {
        this.provinceId = provinceId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    @Override
    public String getUrlAction() {
        return "v1/member/update";
    }
}
