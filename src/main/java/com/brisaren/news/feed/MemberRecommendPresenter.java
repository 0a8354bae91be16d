/*
 * Presenter for a NewsTabFragment. It fetches recommended members for its tab, shields a member
 * and deletes a news item. Each action fires a request or helper call whose callback holds this
 * presenter. The callback reports to the view through getView(), and only while a view is
 * attached. The request callbacks use loadEnabled as their cancellation answer.
 */
package com.brisaren.news.feed;

import androidx.annotation.NonNull;

import com.brisaren.base.core.mvp.BasePresenter;
import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.bizbase.biz.mapi.NewsDeleteRequest;
import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.bizbase.social.action.MemberShielder;
import com.brisaren.news.constant.NewsHomeTabEnum;
import com.brisaren.news.fragment.NewsTabFragment;
import com.brisaren.news.mapi.MemberRecommendRequest;

public class MemberRecommendPresenter extends BasePresenter<NewsTabFragment> {
    protected MessageHost activity;
    @NonNull
    boolean loadEnabled = false;
    private NewsHomeTabEnum tab;


    public MemberRecommendPresenter(@NonNull MessageHost activity, @NonNull NewsHomeView listCallback, NewsHomeTabEnum tab) {
        this.activity = activity;
        // A null tab leaves this.tab null, and loadRecommend reads tab.getTabCode(), so a
        // presenter that loads recommendations needs a tab.
        if (tab != null) {
            this.tab = tab;
        }
    }


    public void blockUser(NewsListModel model) {
        // The shield helper is handed the view's activity, so there is nothing to do without an
        // attached view.
        if (this.getView() == null) {
            return;
        }
        MemberShielder.shieldMember(this.getView().getActivity(), model.getMemberId(), true, new RecommendBlockCallback(this));
    }

    public void loadRecommend() {
        MemberRecommendRequest request = new MemberRecommendRequest(this.activity);
        // The server is told which tab the recommendations are for through its integer code, for
        // example 1 for HOME_TAB_FOLLOW.
        request.setInfoType(this.tab.getTabCode());
        RequestExecutor.execute(request, new RecommendCallback(this));
    }


    /**
     * 删除动态
     */
    public void deleteNews(NewsListModel model) {
        // The request is built from the current view, and the result is handled by
        // RecommendDeleteCallback.
        NewsDeleteRequest request = new NewsDeleteRequest(this.getView());
        request.setInfoId(model.getInfoId());
        RequestExecutor.execute(request, new RecommendDeleteCallback(this));
    }
}
