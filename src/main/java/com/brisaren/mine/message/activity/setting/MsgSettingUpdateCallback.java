/*
 * Handles the reply to a settings update. On business success it copies the five switch states
 * into the activity's queryResponse, so the stored copy matches what was just sent.
 */
package com.brisaren.mine.message.activity.setting;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;

import java.io.Serializable;

class MsgSettingUpdateCallback extends ApiCallback<ApiHttpResponse<? extends Serializable>> {
    final MsgSettingActivity activity;

    MsgSettingUpdateCallback(MsgSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(boolean isException, Object data) {

    }

    @Override
    public boolean isLoadingEnabled() {
        return false;
    }

    @Override
    public void onBusinessSuccess(ApiHttpResponse<? extends Serializable> apiHttpResponse) {
        // queryResponse is non-null here because sendSettingUpdate only issues a request after it
        // has been set. The reply content itself is never read, which is why the payload type is
        // left open.
        activity.queryResponse.setAt(activity.atSwitch.isChecked());
        activity.queryResponse.setInvite(activity.inviteSwitch.isChecked());
        activity.queryResponse.setAttention(activity.attentionSwitch.isChecked());
        activity.queryResponse.setLikes(activity.likeSwitch.isChecked());
        activity.queryResponse.setInteraction(activity.replySwitch.isChecked());
    }
}
