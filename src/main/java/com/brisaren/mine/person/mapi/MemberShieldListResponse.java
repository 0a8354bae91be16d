/*
 * Holds the list of blocked users, as NewsUserModel items, in disableList.
 */
package com.brisaren.mine.person.mapi;

import com.brisaren.bizbase.model.NewsUserModel;

import java.io.Serializable;
import java.util.List;

/**
 * description:获取屏蔽人列表
 */
public class MemberShieldListResponse implements Serializable {

    /**
     * Has no empty default, so it is null until set.
     */
    private List<NewsUserModel> disableList;

    public List<NewsUserModel> getDisableList() {
        return disableList;
    }

    public void setDisableList(List<NewsUserModel> disableList) {
        this.disableList = disableList;
    }
}
