/*
 * Presenter for SearchAllFragment's user results. It loads the first 10 members matching a
 * nickname and carries out follow, shield and delete actions on items. Each callback holds this
 * presenter and reports through getView(), and only while a view is attached. The request copies
 * nickName when it is sent, so setNickName must be called before loadSearchUsers.
 */
package com.brisaren.news.feed;

import androidx.annotation.NonNull;

import com.brisaren.base.core.mvp.BasePresenter;
import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.bizbase.biz.mapi.NewsDeleteRequest;
import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.bizbase.social.action.MemberAttentionHelper;
import com.brisaren.bizbase.social.action.MemberShielder;
import com.brisaren.news.fragment.SearchAllFragment;
import com.brisaren.news.mapi.SearchUserRequest;

public class SearchUserPresenter extends BasePresenter<SearchAllFragment> {
    protected MessageHost activity;
    @NonNull
    boolean loadEnabled = false;
    private String nickName;

    public SearchUserPresenter(@NonNull MessageHost activity, @NonNull NewsSearchView newsSearchView) {
        this.activity = activity;
    }


    public void blockUser(NewsListModel model) {
        // The shield helper needs the view's activity, so without a view the call is skipped.
        if (this.getView() == null) {
            return;
        }
        MemberShielder.shieldMember(this.getView().getActivity(), model.getMemberId(), true, new SearchUserBlockCallback(this,model));
    }

    public void loadSearchUsers() {
        // A new request is built on every call and always asks for the first page: offset 0, limit
        // 10.
        SearchUserRequest request = new SearchUserRequest(this.activity);
        request.setNickName(nickName);
        request.setLimit(10);
        request.setOffset(0);
        RequestExecutor.execute(request, new SearchUserCallback(this));
    }

    public void setNickName(String nickName){
        this.nickName = nickName;
    }

    public void updateAttention(NewsListModel model, boolean attention) {
        // Casts the attached view to MessageHost, so SearchAllFragment must implement it. The
        // model changes only after the server accepts the new state.
        MemberAttentionHelper.setMemberAttentionWithCallback((MessageHost)this.view, model.getMemberId(), attention, new SearchUserAttentionCallback(this, attention, model));
    }

    /**
     * 删除动态
     */
    public void deleteNews(NewsListModel model) {
        // The request is built from the current view, and the item's infoId selects what to
        // delete.
        NewsDeleteRequest request = new NewsDeleteRequest(this.getView());
        request.setInfoId(model.getInfoId());
        RequestExecutor.execute(request, new SearchUserDeleteCallback(this,model));
    }
}
