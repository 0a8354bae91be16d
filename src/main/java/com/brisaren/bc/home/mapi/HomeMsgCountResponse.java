package com.brisaren.bc.home.mapi;

import java.io.Serializable;

/**
 * Reply of v1/message/count: the number of unread messages.
 */
public class HomeMsgCountResponse implements Serializable {
    private int count;

    public int getCount() {
        return count;
    }
}
