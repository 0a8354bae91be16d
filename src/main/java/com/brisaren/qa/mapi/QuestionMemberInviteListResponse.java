/*
 * Serializable model for the invited-members list response. It holds an invite count, the invited
 * users as InvitedNewsUserModel entries, and a weightValue, each with a plain accessor.
 */
package com.brisaren.qa.mapi;

import com.brisaren.qa.model.InvitedNewsUserModel;

import java.io.Serializable;
import java.util.List;

/*
 * @描述：      问答的被邀请成员列表
 */
public class QuestionMemberInviteListResponse
        implements Serializable {

    /**
     * Kept apart from inviteList, so it need not equal the list's size. inviteList itself stays
     * null until set.
     */
    private int inviteCount;
    private List<InvitedNewsUserModel> inviteList;
    private Long weightValue;


    public int getInviteCount() {
        return inviteCount;
    }

    public List<InvitedNewsUserModel> getInviteList() {
        return inviteList;
    }


    public Long getWeightValue() {
        return weightValue;
    }

    public void setInviteCount(int inviteCount) {
        this.inviteCount = inviteCount;
    }

    public void setInviteList(List<InvitedNewsUserModel> inviteList) {
        this.inviteList = inviteList;
    }

    public void setWeightValue(Long weightValue) {
        this.weightValue = weightValue;
    }

}
