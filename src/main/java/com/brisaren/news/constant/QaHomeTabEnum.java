/*
 * Defines the Q&A home tabs with codes 1 and 2 and their display names. A code can be looked up
 * either as the constant or as its name.
 */
package com.brisaren.news.constant;

public enum QaHomeTabEnum {
    QA_HOME_TAB_DISCOVERY(1, "发现"),
    QA_HOME_TAB_MINE(2, "我参与的");

    private int tabCode;
    private String tabName;

    QaHomeTabEnum(int tabCode, String tabName) {
        this.tabCode = tabCode;
        this.tabName = tabName;
    }

    /**
     * Codes other than 1 and 2 give null. The switch is hard-coded, so it must be kept in step
     * with the constant list.
     */
    public static QaHomeTabEnum getHomeInfoTab(int tabCode) {
        switch(tabCode) {
        	case 1:
            	return QA_HOME_TAB_DISCOVERY;
            case 2:
            	return QA_HOME_TAB_MINE;
        }
        return null;
    }
    
    public int getTabCode() {
        return tabCode;
    }

    public String getTabName() {
        return tabName;
    }

    /**
     * Compares through the getters rather than the fields, and returns null when no constant has
     * the code.
     */
    public static String getHomeTabName(int tabCode) {
        for (QaHomeTabEnum item: QaHomeTabEnum.values()) {
            if (tabCode == item.getTabCode()) {
                return item.getTabName();
            }
        }
        return null;
    }
}
