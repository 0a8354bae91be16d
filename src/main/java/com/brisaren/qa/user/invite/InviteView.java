/*
 * Callback contract for the invite screen that also receives the successful invite count.
 */
package com.brisaren.qa.user.invite;

import com.brisaren.bizbase.list.callback.ListCallback;

public interface InviteView extends ListCallback {

    /**
     * 成员邀请成功人数
     * @param inviteCount 成员邀请成功人数
     */
    void setInviteCount(int inviteCount);
}
