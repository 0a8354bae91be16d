/*
 * After a news item is deleted, broadcasts a DeleteNewsEvent carrying that item's id and reloads
 * MyProductActivity's list. Failures are ignored.
 */
package com.brisaren.mine.person.activity.product;

import com.brisaren.base.utils.EventCenter;
import com.brisaren.bizbase.biz.event.DeleteNewsEvent;
import com.brisaren.bizbase.social.action.NewsDeleter;
import com.brisaren.bizbase.model.NewsListModel;

class DeleteCallback implements NewsDeleter.NewsDeleteCallback {
    final MyProductActivity activity;
    final NewsListModel model;

    DeleteCallback(MyProductActivity activity, NewsListModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onSuccess() {
        DeleteNewsEvent event = new DeleteNewsEvent();
        // Only the info id is set on the event, so subscribers can identify the deletion only by
        // that id.
        event.setInfoId(model.getInfoId());
        EventCenter.getInstance().post(event);
        activity.refresh();
    }

    @Override
    public void onFailure() {
    }
}
