/*
 * Empty serializable response type that holds no fields.
 */
package com.brisaren.mine.person.activity.setting.mapi;

import java.io.Serializable;

public class YzmGetCodeResponse implements Serializable {

    public YzmGetCodeResponse() {
    }
}
