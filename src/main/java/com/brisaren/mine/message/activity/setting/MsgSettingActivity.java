/*
 * Message notification settings screen with five switches. On start it queries the server
 * settings, and when the reply arrives MsgSettingQueryCallback pushes them into the switches and
 * keeps the reply in queryResponse. Each switch click sends all five current states, not just the
 * one that changed. MsgSettingUpdateCallback copies the switch states back into queryResponse on
 * success, and clicks send nothing until the first query reply has been stored.
 */
package com.brisaren.mine.message.activity.setting;

import android.content.Context;
import android.content.Intent;

import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.base.widget.SwitchButton;
import com.brisaren.mine.R;
import com.brisaren.mine.message.mapi.MsgSettingQueryRequest;
import com.brisaren.mine.message.mapi.MsgSettingQueryResponse;
import com.brisaren.mine.message.mapi.MsgSettingUpdateRequest;

/**
 * 消息设置
 */
public class MsgSettingActivity extends RBaseHeaderActivity {

    /**
     * Supplies the layout resource that this screen inflates.
     */
    @Override
    public int initTransitionAnim() {
        return R.layout.mine_msg_setting_activity_layout;
    }

    @Override
    public void initContent() {
        // applyQueryResponse writes straight into these fields, so they must be bound before the
        // query reply arrives.
        inviteSwitch = (SwitchButton) findViewById(R.id.iv_invite_qa);
        atSwitch = (SwitchButton) findViewById(R.id.iv_at_user);
        attentionSwitch = (SwitchButton) findViewById(R.id.iv_attention_user);
        likeSwitch = (SwitchButton) findViewById(R.id.iv_like_user);
        replySwitch = (SwitchButton) findViewById(R.id.iv_reply_user);
        setTitle("消息设置");

        inviteSwitch.setOnClickListener(view -> {
            sendSettingUpdate();
        });
        atSwitch.setOnClickListener(view -> {
            sendSettingUpdate();
        });
        attentionSwitch.setOnClickListener(view -> {
            sendSettingUpdate();
        });
        likeSwitch.setOnClickListener(view -> {
            sendSettingUpdate();
        });
        replySwitch.setOnClickListener(view -> {
            sendSettingUpdate();
        });
    }

    public static void launch(Context activityContext) {
        activityContext.startActivity(new Intent(activityContext, MsgSettingActivity.class));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initContext(Context context) {
        // The reply arrives later through MsgSettingQueryCallback, which calls applyQueryResponse.
        requestSettingQuery();
    }

    /**
     * Last server-confirmed settings. It is null until the first query reply and is the signal
     * sendSettingUpdate uses to know the switches hold real values.
     */
    MsgSettingQueryResponse queryResponse;
    SwitchButton inviteSwitch;
    SwitchButton atSwitch;
    SwitchButton attentionSwitch;
    SwitchButton likeSwitch;
    SwitchButton replySwitch;
    /**
     * The getters map one to one onto the switches, with getInteraction feeding the reply switch
     * and getLikes feeding the like switch.
     */
    void applyQueryResponse(MsgSettingQueryResponse response) {
        this.queryResponse = response;
        inviteSwitch.setCheckedImmediately(queryResponse.getInvite());
        atSwitch.setCheckedImmediately(queryResponse.getAt());
        attentionSwitch.setCheckedImmediately(queryResponse.getAttention());
        likeSwitch.setCheckedImmediately(queryResponse.getLikes());
        replySwitch.setCheckedImmediately(queryResponse.getInteraction());
    }

    /**
     * Builds a full snapshot from the current switch states once they have been synced from the
     * server.
     */
    private void sendSettingUpdate() {
        // Before the query reply the switches show default states. Sending them then would
        // overwrite the server settings with values the user never saw.
        if (queryResponse == null) {
            return;
        }
        MsgSettingUpdateRequest request = new MsgSettingUpdateRequest(this);
        request.setInvite(inviteSwitch.isChecked());
        request.setAt(atSwitch.isChecked());
        request.setAttention(attentionSwitch.isChecked());
        request.setLikes(likeSwitch.isChecked());
        request.setInteraction(replySwitch.isChecked());
        RequestExecutor.execute(request,new MsgSettingUpdateCallback(this));
    }
    private void requestSettingQuery() {
        RequestExecutor.execute(new MsgSettingQueryRequest(this), new MsgSettingQueryCallback(this));
    }
}
