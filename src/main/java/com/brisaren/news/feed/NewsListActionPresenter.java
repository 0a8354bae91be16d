/*
 * Presenter for FollowNewsFragment that carries out actions on single items: follow or unfollow,
 * shield a member, and delete news. Each method starts a helper or request and passes a callback
 * that holds this presenter and the item. The result therefore reaches whichever view is attached
 * when it returns, and none at all if the view has gone.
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
import com.brisaren.news.fragment.FollowNewsFragment;

public class NewsListActionPresenter extends BasePresenter<FollowNewsFragment> {

    @NonNull
    private boolean loading = false;
    protected MessageHost activity;

    public NewsListActionPresenter(@NonNull MessageHost activity, @NonNull NewsFollowView newsListCallback) {
        this.activity = activity;
    }

    public void updateAttention(NewsListModel newsListModel, boolean attention){
        // Casts the attached view to MessageHost, so FollowNewsFragment must implement it. The
        // requested state goes to the callback, and the model only changes after the server
        // accepts it.
        MemberAttentionHelper.setMemberAttentionWithCallback((MessageHost)this.view, newsListModel.getMemberId(), attention, new NewsAttentionCallback(this, attention, newsListModel));
    }

    public void blockUser(NewsListModel model) {
        // The shield helper needs the view's activity, so without a view the call is skipped.
        if (this.getView() == null) {
            return;
        }
        MemberShielder.shieldMember(this.getView().getActivity(), model.getMemberId(), true, new NewsBlockCallback(this,model));
    }

    public void deleteNews(NewsListModel model) {
        // The request is built from the current view, and the item's infoId identifies what to
        // delete. NewsDeleteCallback gets the model so it can remove that item on success.
        NewsDeleteRequest request = new NewsDeleteRequest(this.getView());
        request.setInfoId(model.getInfoId());
        RequestExecutor.execute(request, new NewsDeleteCallback(this,model));
    }

}
