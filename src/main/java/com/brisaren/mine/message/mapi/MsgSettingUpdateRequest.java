/*
 * Request for saving message settings, carrying the same five flags as MsgSettingQueryResponse.
 * Unlike the query request it holds state, so the caller sets each flag on the instance before the
 * request is executed.
 */
package com.brisaren.mine.message.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class MsgSettingUpdateRequest extends MapiHttpRequest{

    /**
     * Primitive booleans start false, so a flag the caller leaves unset holds false, not the value
     * from an earlier query.
     */
    private boolean at;
    private boolean attention;
    private boolean interaction;
    private boolean invite;
    private boolean likes;

    public MsgSettingUpdateRequest(MessageHost messageHost) {
        super(messageHost);
    }

    public boolean isAt() {
        return at;
    }

    public boolean isAttention() {
        return attention;
    }

    public boolean isInteraction() {
        return interaction;
    }

    public boolean isInvite() {
        return invite;
    }

    public boolean isLikes() {
        return likes;
    }

    public void setAt(boolean at) {
        this.at = at;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public void setInteraction(boolean interaction) {
        this.interaction = interaction;
    }

    public void setInvite(boolean invite) {
        this.invite = invite;
    }

    public void setLikes(boolean likes) {
        this.likes = likes;
    }

    @Override
    public String getUrlAction() {
        return "v1/message/config/setting";
    }
}
