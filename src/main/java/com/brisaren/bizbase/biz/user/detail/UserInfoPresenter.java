/*
 * Keeps the member id being viewed and issues the profile screen's requests. Replies come back
 * through UserInfoCallback, FollowCallback and ShieldCallback, which reach the screen through
 * getView().
 */
package com.brisaren.bizbase.biz.user.detail;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.core.mvp.BasePresenter;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.bizbase.biz.login.yzm.YzmLoginActivity;
import com.brisaren.news.mapi.MemberMyselfDetailResquest;
import com.brisaren.bizbase.social.action.MemberAttentionHelper;
import com.brisaren.bizbase.social.action.MemberShielder;
import com.brisaren.bizbase.user.UserSession;

public class UserInfoPresenter extends BasePresenter<UserInfoDetailActivity> {
    private String memberId;
    @NonNull
    private boolean initialized = false;
    protected MessageHost context;

    public UserInfoPresenter(@NonNull MessageHost context, @NonNull UserInfoDetailView view) {
        this.context = context;
    }

    /**
     * Logged-out users are sent to YzmLoginActivity instead. The callback carries the requested
     * state, so a success sets the button to match.
     */
    public void followUser(String targetMemberId, boolean follow) {
        if (!UserSession.isLoggedIn()) {
            YzmLoginActivity.launch((Context) getView());
            return;
        }
        MemberAttentionHelper.setMemberAttentionWithCallback(context, targetMemberId, follow, new FollowCallback(this, follow));
    }

    /**
     * There is no login check here; MoreClickListener sends logged-out users to login before the
     * menu can appear.
     */
    public void blockUser(String targetMemberId, boolean shield) {
        MemberShielder.shieldMember(getView(), targetMemberId, shield, new ShieldCallback(this));
    }

    /**
     * For the logged-in user's own profile the request gets a null member id, otherwise the viewed
     * id: user 42 viewing 42 sends null, and viewing 57 sends 57.
     */
    public void loadUserInfo() {
        MemberMyselfDetailResquest request = new MemberMyselfDetailResquest(getView());
        if (!UserSession.getUserId().equals(memberId)) {
            request.setMemberId(memberId);
        } else {
            request.setMemberId(null);
        }

        RequestExecutor.execute(request, new UserInfoCallback(this));
    }

    public void readIntent(Intent intent) {
        memberId = intent.getStringExtra("member_id");
    }
}
