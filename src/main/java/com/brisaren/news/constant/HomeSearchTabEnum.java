/*
 * Maps each home search tab to an integer code and a display name, and getHomeTabName turns a code
 * back into its name.
 */
package com.brisaren.news.constant;

public enum HomeSearchTabEnum {
    SEARCH_TAB_ALL(1, "综合"),
    SEARCH_TAB_USER(2, "用户"),
    SEARCH_TAB_CONTENT(3, "内容"),
    SEARCH_TAB_STORE(4, "商场");

    private int tabCode;
    private String tabName;

    HomeSearchTabEnum(int tabCode, String tabName) {
        this.tabCode = tabCode;
        this.tabName = tabName;
    }

    /**
     * Scans the constants in declaration order and returns the name of the first matching code, or
     * null for an unknown code such as 0 or 5.
     */
    public static String getHomeTabName(int tabCode) {
        for (HomeSearchTabEnum item: HomeSearchTabEnum.values()) {
            if (tabCode == item.tabCode) {
                return item.tabName;
            }
        }
        return null;
    }

    public int getTabCode() {
        return tabCode;
    }

    public String getTabName() {
        return tabName;
    }
}
