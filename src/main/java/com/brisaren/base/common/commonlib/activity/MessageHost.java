/*
 * Contract for hosts that can toggle a loading indicator and show a message.
 */
package com.brisaren.base.common.commonlib.activity;

public interface MessageHost {

    void showLoading(boolean show);

    void showMessage(String message, boolean... isStandard);
}
