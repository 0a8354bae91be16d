/*
 * Maps the two store-home tab codes, 1 and 2, to their display labels. getHomeTabName walks every
 * constant in order and returns null for any code that matches neither, for example 0 or 3.
 */
package com.brisaren.store.constant;

public enum StoreConstant$StoreHomeTabEnum {

    STORE_LIST_TAB(1, "商场"),
    MY_ATTENTION_TAB(2, "我关注的");
    private int tabCode;
    private String tabName;

    StoreConstant$StoreHomeTabEnum(int tabCode, String tabName) {
        this.tabCode = tabCode;
        this.tabName = tabName;
    }

    public static String getHomeTabName(int tabCode) {
        for (StoreConstant$StoreHomeTabEnum wxTabEnum : StoreConstant$StoreHomeTabEnum.values()) {
            if (tabCode == wxTabEnum.tabCode) {
                return wxTabEnum.tabName;
            }
        }
        // Reached only when no constant carries the code, so callers must handle a null label.
        return null;
    }

    public int getTabCode() {
        return tabCode;
    }

    public String getTabName() {
        return tabName;
    }

}
