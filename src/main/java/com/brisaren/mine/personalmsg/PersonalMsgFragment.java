/*
 * Message-home tab fragment. Three parallel id arrays map msgType 1 to 6 onto a row, its
 * latest-message text and its unread badge. On each resume it reads the session: logged in, it
 * asks the presenter for the summary; logged out, it shows the login prompt and blanks every row.
 * showMessages fills the rows from a MessageHomeResponse and sets the home tab's dot. Every click
 * goes through onViewClicked, which sends a logged-out user to login first.
 */
package com.brisaren.mine.personalmsg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brisaren.base.fragment.BaseDialogFragment;
import com.brisaren.base.host.ActivityHost;
import com.brisaren.bc.home.HomeActivity;
import com.brisaren.bizbase.biz.login.yzm.YzmLoginActivity;
import com.brisaren.bizbase.model.MsgHomeModel;
import com.brisaren.bizbase.user.UserSession;
import com.brisaren.mine.R;
import com.brisaren.mine.message.activity.at.MsgAtUserActivity;
import com.brisaren.mine.message.activity.attention.MsgAttentionUserActivity;
import com.brisaren.mine.message.activity.invite.MsgInviteUserActivity;
import com.brisaren.mine.message.activity.like.MsgLikeUserActivity;
import com.brisaren.mine.message.activity.reply.MsgReplyUserActivity;
import com.brisaren.mine.message.activity.setting.MsgSettingActivity;
import com.brisaren.mine.message.activity.system.MsgSystemUserActivity;
import com.brisaren.mine.message.impl.MessageHomePresenter;
import com.brisaren.mine.message.mapi.MessageHomeResponse;

/**
 * 消息首页 (the fourth home tab): one row per message type with its latest message and unread
 * count; each row opens that type's message list. msgType 1 invite, 2 @me, 3 new fans, 4 likes,
 * 5 interactions, 6 system.
 */
public class PersonalMsgFragment extends BaseDialogFragment implements ActivityHost {

    /**
     * The arrays are parallel: position i in each belongs to the same row, and i equals msgType -
     * 1. Their order must follow the msgType numbering, so index 3 is likes, msgType 4.
     */
    private static final int[] ROW_IDS = {R.id.ll_msg_invite, R.id.ll_msg_at, R.id.ll_msg_attention,
            R.id.ll_msg_like, R.id.ll_msg_reply, R.id.ll_msg_system};
    private static final int[] CONTENT_IDS = {R.id.tv_msg_invite_content, R.id.tv_msg_at_content,
            R.id.tv_msg_attention_content, R.id.tv_msg_like_content, R.id.tv_msg_reply_content, R.id.tv_msg_system_content};
    private static final int[] COUNT_IDS = {R.id.tv_msg_invite_count, R.id.tv_msg_at_count,
            R.id.tv_msg_attention_count, R.id.tv_msg_like_count, R.id.tv_msg_reply_count, R.id.tv_msg_system_count};

    private MessageHomePresenter presenter;
    /**
     * Kept from initView so onResume and showMessages can find views later. It is null until
     * initView runs.
     */
    private View rootView;

    @Override
    public int getLayoutId() {
        return R.layout.mine_fragment_personal_msg;
    }

    @Override
    public void initArguments(Bundle arguments) {

    }

    @Override
    public void attachContext(Context context) {
        // The fragment is the presenter's host. onResume calls the presenter when logged in, so it
        // must be created by then.
        presenter = new MessageHomePresenter(context, this);
    }

    @Override
    public void initView(View convertView) {
        rootView = convertView;
        // All rows, the settings entry and the login prompt share this fragment as listener.
        // onViewClicked tells them apart by id.
        for (int id : ROW_IDS) {
            convertView.findViewById(id).setOnClickListener(this);
        }
        convertView.findViewById(R.id.tv_msg_setting).setOnClickListener(this);
        convertView.findViewById(R.id.tv_msg_login).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The session is read afresh on each resume, so logging in or out on another screen takes
        // effect when the tab shows again.
        boolean loggedIn = UserSession.isLoggedIn();
        rootView.findViewById(R.id.tv_msg_login).setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        if (loggedIn) {
            // Requested on every resume, so the counts refresh after returning from a message
            // list.
            presenter.requestMessageHome();
        } else {
            // a previous member's messages do not stay visible after logout
            for (int i = 0; i < ROW_IDS.length; i++) {
                ((TextView) rootView.findViewById(CONTENT_IDS[i])).setText("");
                // Hiding the badge, rather than showing 0, matches how showMessages treats a zero
                // count.
                rootView.findViewById(COUNT_IDS[i]).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the latest message and unread count of each type; the total count drives the home
     * tab's red dot.
     */
    public void showMessages(MessageHomeResponse response) {
        // A null msgList skips the rows but still updates the tab dot below.
        if (response.getMsgList() != null) {
            for (MsgHomeModel model : response.getMsgList()) {
                // msgType 1 to 6 maps to index 0 to 5. For example, msgType 6 (system) gives index
                // 5, the last entry of each array.
                int index = model.getMsgType() - 1;
                // Types outside 1 to 6, such as 0 or 7, are skipped instead of causing
                // ArrayIndexOutOfBoundsException. A repeated type overwrites the same row, and the
                // last one wins.
                if (index < 0 || index >= ROW_IDS.length) {
                    continue;
                }
                TextView content = rootView.findViewById(CONTENT_IDS[index]);
                // A null or empty msg shows the placeholder text instead of a blank line.
                content.setText(TextUtils.isEmpty(model.getMsg()) ? "暂无消息" : model.getMsg());
                TextView count = rootView.findViewById(COUNT_IDS[index]);
                count.setText(String.valueOf(model.getMsgCount()));
                // The count text is always set, but the badge shows only above zero, so 0 or a
                // negative count hides it.
                count.setVisibility(model.getMsgCount() > 0 ? View.VISIBLE : View.GONE);
            }
        }
        // The dot follows response.getCount(), not the sum of the row counts. The instanceof check
        // is false for a null or different activity, so the call is skipped then.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).setMsgTabDotVisible(response.getCount() > 0);
        }
    }

    @Override
    public void onViewClicked(View view) {
        int id = view.getId();
        // The login check comes first, so any tap while logged out opens login, whichever view was
        // tapped.
        if (!UserSession.isLoggedIn()) {
            YzmLoginActivity.start(this);
        } else if (id == R.id.tv_msg_setting) {
            MsgSettingActivity.launch(getContext());
        } else if (id == R.id.ll_msg_invite) {
            // Invite, likes and system are opened for a result; the other lists use a plain start.
            MsgInviteUserActivity.startForResult(this);
        } else if (id == R.id.ll_msg_at) {
            MsgAtUserActivity.start(this);
        } else if (id == R.id.ll_msg_attention) {
            MsgAttentionUserActivity.start(this);
        } else if (id == R.id.ll_msg_like) {
            MsgLikeUserActivity.startForResult(this);
        } else if (id == R.id.ll_msg_reply) {
            MsgReplyUserActivity.start(this);
        } else if (id == R.id.ll_msg_system) {
            MsgSystemUserActivity.launchForResult(this);
        }
    }
}
