/*
 * Receives callbacks from the push SDK through GTIntentService. The client id is stored with
 * PushTokenStore, and pass-through payloads are parsed as JSON into MsgHomeModel and routed to a
 * screen. Notification arrivals are announced as MsgReceivedEvent on the app EventBus, and the
 * remaining callbacks only log.
 */
package com.brisaren.bc.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.brisaren.base.log.LogUtils;
import com.brisaren.base.utils.AppRunningUtils;
import com.brisaren.base.utils.EventBus;
import com.brisaren.base.utils.PushTokenStore;
import com.brisaren.bc.home.HomeActivity;
import com.brisaren.bizbase.biz.event.MsgReceivedEvent;
import com.brisaren.bizbase.model.MsgHomeModel;
import com.brisaren.mine.message.activity.invite.MsgInviteUserActivity;
import com.brisaren.mine.message.activity.system.MsgSystemUserActivity;

/**
 * 推送入口
 **/
public class YylmIntentService extends GTIntentService {
    /**
     * One Gson instance is reused for every payload this service parses.
     */
    private Gson gson = new Gson();

    public YylmIntentService() {

    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.e("GTIntentService", "onReceiveServicePid -> pid = " + pid);
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e("GTIntentService", "onReceiveClientId -> clientid = " + clientid);
        //保存clientid
        PushTokenStore.saveToken(clientid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] payload = msg.getPayload();
        if ((payload != null)) {
            // Bytes are decoded with the platform default charset; a null or empty payload skips
            // parsing and routing, though the message is still logged below.
            String jsonStr = new String(payload);
            if(!TextUtils.isEmpty(jsonStr)){
                MsgHomeModel content = null;
                // Malformed JSON is logged and leaves content null; routeMessage still runs, and a
                // null model only has an effect when the app is not running and the home screen is
                // opened.
                try {
                    content = gson.fromJson(jsonStr, MsgHomeModel.class);
                } catch (Exception e) {
                    LogUtils.logInfo(e.toString());
                }
                routeMessage(content);
            }
        }

        Log.e("GTIntentService", "onReceiveMessageData -> msg = " + msg);
    }

    /**
     * 推送路由
     */
    private void routeMessage(final MsgHomeModel content) {
        // When the app is running, msgType 6 opens MsgSystemUserActivity, 1 opens
        // MsgInviteUserActivity, and any other type or a null model does nothing; when it is not
        // running, HomeActivity opens regardless of type.
        boolean backGroundRun = AppRunningUtils.isAppRunning(this);
        if(backGroundRun) {
            LogUtils.logWarning("isAppRunning true");
            if(content != null) {
                if(content.getMsgType() == 6) {
                    MsgSystemUserActivity.launch(this);
                }else if(content.getMsgType() == 1){
                    MsgInviteUserActivity.start(this);
                }
            }
        }else{
            //启动主Activity
            LogUtils.logWarning("isAppRunning false");
            Intent forward = new Intent(this, HomeActivity.class);
            // A Service is not an Activity context, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            forward.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(forward);
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.e("GTIntentService", "onReceiveOnlineState -> online = " + online);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.e("GTIntentService", "onReceiveCommandResult -> cmdMessage = " + cmdMessage);
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        Log.e("GTIntentService", "onNotificationMessageArrived -> msg = " + msg);
        // Only the fact that a message arrived is posted; the notification contents are not passed
        // on.
        EventBus.getInstance().post(new MsgReceivedEvent());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        Log.e("GTIntentService", "onNotificationMessageClicked -> msg = " + msg);
    }
}
