/*
 * Runs per-item actions on news entries shown in StoreQaFragment: following or unfollowing the
 * author, shielding the author, deleting an item and reporting it. Each method hands the model's
 * member id or info id to a helper or request, along with a callback that holds this presenter.
 * Results reach the fragment through getView() only while a view is attached.
 */
package com.brisaren.store.detail;

import androidx.annotation.NonNull;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.core.mvp.BasePresenter;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.bizbase.biz.mapi.NewsDeleteRequest;
import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.bizbase.social.action.MemberAttentionHelper;
import com.brisaren.bizbase.social.action.MemberShielder;
import com.brisaren.bizbase.social.action.NewsReporter;
import com.brisaren.store.home.StoreQaFragment;

public class NewsActionPresenter extends BasePresenter<StoreQaFragment> {

    protected MessageHost host;

    @NonNull
    private boolean pending = false;

    public NewsActionPresenter(@NonNull MessageHost host) {
        this.host = host;
    }

    public void setNewsAttention(NewsListModel model, boolean opt) {
        // Casts the view to MessageHost without a null check, so the fragment must be attached and
        // implement MessageHost.
        MemberAttentionHelper.setMemberAttentionWithCallback((MessageHost) view, model.getMemberId(), opt,
                new NewsAttentionCallback(this, opt, model));
    }

    public void shieldMember(NewsListModel model) {
        // Returns early when no fragment is attached, because the shielder needs the fragment's
        // activity.
        if (getView() == null) {
            return;
        }
        MemberShielder.shieldMember(getView().getActivity(), model.getMemberId(), true,
                new NewsShieldCallback(this));
    }

    public void deleteNews(NewsListModel model) {
        NewsDeleteRequest request = new NewsDeleteRequest(getView());
        // Only the model's info id is sent; the rest of the model is not used here.
        request.setInfoId(model.getInfoId());
        RequestExecutor.execute(request, new NewsDeleteCallback(this));
    }

    public void reportNews(NewsListModel model, Integer reasonCode) {
        // The reason code is passed straight through to NewsReporter together with the whole
        // model.
        NewsReporter.reportNews(getView(), model, reasonCode, new NewsReportListener(this));
    }

}
