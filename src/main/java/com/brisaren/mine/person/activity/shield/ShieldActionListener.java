/*
 * Listens for row actions in the shielded-user adapter. Action 1 toggles shielding of that member
 * through MemberShielder, sending the opposite of the model's disabled flag. The callback flips
 * the flag once the toggle succeeds.
 */
package com.brisaren.mine.person.activity.shield;

import com.brisaren.bizbase.model.NewsUserModel;
import com.brisaren.bizbase.social.action.MemberShielder;
import com.brisaren.mine.person.adapter.MyShieldUserAdapter;

class ShieldActionListener implements MyShieldUserAdapter.ShieldItemListener{

    final ShieldUserListDelegate presenter;

    ShieldActionListener(ShieldUserListDelegate presenter) {
        this.presenter =  presenter;
    }

    @Override
    public void onItemClick(Integer action, NewsUserModel model) {
        if (action == 1) {
            MemberShielder.shieldMember(presenter.activity, model.getMemberId(), !model.getDisable(), new ToggleDisableCallback(this, model));
        }

    }
}
