/*
 * Holds one tab's fragment, title and two icon ids for the tab bar. The title also serves as the
 * fragment tag and as the lookup key in HomePresenter.
 */
package com.brisaren.bc.home.tab;

import com.brisaren.base.common.tablayout.api.TabEntity;
import com.brisaren.base.fragment.BaseDialogFragment;

public class TabItem implements TabEntity {

    private BaseDialogFragment fragment;
    private String title;
    private int unselectedIconRes;
    private int selectedIconRes;

    /**
     * The selected icon comes before the unselected one, the reverse of the field order.
     */
    public TabItem(BaseDialogFragment fragment, int selectedIconRes, int unselectedIconRes, String title) {
        this.fragment = fragment;
        this.selectedIconRes = selectedIconRes;
        this.unselectedIconRes = unselectedIconRes;
        this.title = title;
    }

    @Override
    public int getSelectedIcon() {
        return selectedIconRes;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getUnselectedIcon() {
        return unselectedIconRes;
    }

    public BaseDialogFragment getFragment() {
        return fragment;
    }
}
