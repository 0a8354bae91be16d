package com.brisaren.store.constant;

/**
 * Constants of the store module. The home tab enum lives here; StoreConstant$StoreHomeTabEnum.java holds
 * a second copy of it under its binary name and stays out of the build.
 */
public class StoreConstant {

    /**
     * Home tabs of the store module. Tab codes must stay unique, because the lookup below returns the
     * first match.
     */
    public enum StoreHomeTabEnum {

        STORE_LIST_TAB(1, "商场"),
        MY_ATTENTION_TAB(2, "我关注的");
        private int tabCode;
        private String tabName;

        StoreHomeTabEnum(int tabCode, String tabName) {
            this.tabCode = tabCode;
            this.tabName = tabName;
        }

        public int getTabCode() {
            return tabCode;
        }

        public String getTabName() {
            return tabName;
        }
    }
}
