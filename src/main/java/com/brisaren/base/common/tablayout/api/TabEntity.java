package com.brisaren.base.common.tablayout.api;

/**
 * One tab of a {@link com.brisaren.base.common.tablayout.CommonTabLayout}: its title and icons.
 */
public interface TabEntity {
    String getTabTitle();

    int getSelectedIcon();

    int getUnselectedIcon();
}
