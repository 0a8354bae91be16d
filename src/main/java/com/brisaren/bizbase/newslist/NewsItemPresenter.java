/*
 * Starts actions on a single news entry: following or unfollowing its member, shielding that
 * member, deleting the entry and setting it to top. Each request gets a small callback that holds
 * this presenter and updates its view when the result comes back. Only confirmDelete returns early
 * when no view is attached; the other three pass the current view along as given.
 */
package com.brisaren.bizbase.newslist;

import androidx.annotation.NonNull;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.base.core.mvp.BasePresenter;
import com.brisaren.bizbase.biz.mapi.NewsDeleteRequest;
import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.bizbase.social.action.MemberAttentionHelper;
import com.brisaren.bizbase.social.action.MemberShielder;
import com.brisaren.bizbase.social.action.NewsReporter;
import com.brisaren.bizbase.module.newslist.callback.ShareCallback;

public class NewsItemPresenter extends BasePresenter<NewsListFragment> {

    protected MessageHost activity;

    private int type;

    @NonNull
    private boolean loaded = false;

    public NewsItemPresenter(@NonNull final MessageHost activity, @NonNull ShareCallback itemCallback, int type) {
        super();
        this.activity = activity;
        this.type = type;
    }

    /**
     * Casts the view field to MessageHost, so the attached view must implement it.
     * AttentionCallback writes the requested state into the model only after the server reports
     * success.
     */
    public void setAttention(NewsListModel model, boolean attention) {
        MemberAttentionHelper.setMemberAttentionWithCallback(
                (MessageHost) view,
                model.getMemberId(),
                attention,
                new AttentionCallback(this, attention, model));
    }

    public void confirmDelete(NewsListModel model) {
        if (getView() == null) {
            return;
        }

        // Shields the entry's member by member id, not the entry itself. Success reaches the view
        // through onShieldEvent.
        MemberShielder.shieldMember(getView().getActivity(), model.getMemberId(), true, new DeleteConfirmCallback(this));
    }

    public void deleteNews(final NewsListModel model) {
        // The request uses the current view as its context and picks the entry to delete by its
        // info id.
        NewsDeleteRequest request = new NewsDeleteRequest(getView());
        request.setInfoId(model.getInfoId());
        RequestExecutor.execute(request, new NewsDeleteCallback(this));
    }

    public void setTop(NewsListModel model, Integer infoTop) {
        NewsReporter.reportNews(getView(), model, infoTop, new NoOpCallback(this));
    }


}
