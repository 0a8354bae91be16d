/*
 * After a member is blocked, broadcasts a ShieldNewsEvent carrying that member's id and reloads
 * the activity's list. Failures are ignored.
 */
package com.brisaren.mine.person.activity.product;

import com.brisaren.base.utils.EventCenter;
import com.brisaren.bizbase.biz.event.ShieldNewsEvent;
import com.brisaren.bizbase.social.action.MemberShielder;
import com.brisaren.bizbase.model.NewsListModel;

class ShieldActionCallback implements MemberShielder.MemberDisableCallback {
    final MyProductActivity activity;
    final NewsListModel model;

    ShieldActionCallback(MyProductActivity activity, NewsListModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onSuccess() {
        ShieldNewsEvent event = new ShieldNewsEvent();
        // Subscribers receive the author's member id, not the item's info id.
        event.setMemberId(this.model.getMemberId());
        EventCenter.getInstance().post(event);
        activity.refresh();
    }

    @Override
    public void onFailure() {
    }
}
