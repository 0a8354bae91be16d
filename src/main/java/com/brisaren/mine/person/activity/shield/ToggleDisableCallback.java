/*
 * Completes a shield toggle for one user. On success it flips the model's disabled flag to match
 * the request just sent and redraws the activity's list. On failure, the model is left unchanged.
 */
package com.brisaren.mine.person.activity.shield;

import com.brisaren.bizbase.model.NewsUserModel;
import com.brisaren.bizbase.social.action.MemberShielder;

class ToggleDisableCallback implements MemberShielder.MemberDisableCallback {
    final ShieldActionListener listener;
    final NewsUserModel model;

    ToggleDisableCallback(ShieldActionListener listener, NewsUserModel model) {
        this.listener = listener;
        this.model = model;
    }

    @Override
    public void onSuccess() {
        model.setDisable(!model.getDisable());
        listener.presenter.activity.refreshList();
    }

    @Override
    public void onFailure() {

    }
}
