/*
 * Defines the news home tabs with codes 1 to 3 and their display names. Two lookups by code are
 * offered: one returns the constant and the other returns its name.
 */
package com.brisaren.news.constant;

public enum NewsHomeTabEnum {
    HOME_TAB_FOLLOW(1, "关注"),
    HOME_TAB_POPULAR(2, "热门"),
    HOME_TAB_DISCOVERY(3, "发现");

    int tabCode;
    String tabName;

    NewsHomeTabEnum(int tabCode, String tabName) {
        this.tabCode = tabCode;
        this.tabName = tabName;
    }

    /**
     * Any code outside 1 to 3 gives null. The cases are written out by hand, so a new constant
     * also needs a new case here.
     */
    public static NewsHomeTabEnum getHomeInfoTab(int tabCode) {
        switch(tabCode) {
        	case 1:
            	return HOME_TAB_FOLLOW;
            case 2:
            	return HOME_TAB_POPULAR;
            case 3:
            	return HOME_TAB_DISCOVERY;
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
     * Does a linear scan over values(), so unlike getHomeInfoTab it finds added constants without
     * changes and returns null when no code matches.
     */
    public static String getHomeTabName(int tabCode) {
        for (NewsHomeTabEnum item: NewsHomeTabEnum.values()) {
            if (tabCode == item.tabCode) {
                return item.tabName;
            }
        }
        return null;
    }
}
