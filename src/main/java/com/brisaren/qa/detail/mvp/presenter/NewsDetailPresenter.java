/*
 * Drives the question detail screen. parseIntent stores the question id, and loadQuestionDetail
 * fetches the detail; its NewsListCallback saves the result in newsInfo and shows it. Block,
 * delete, collect, share, follow and report then build their calls from that id and model. Each
 * result comes back through a small callback that holds this presenter and calls the view only
 * when getView() is non-null.
 */
package com.brisaren.qa.detail.mvp.presenter;

import android.content.Context;
import android.content.Intent;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.base.core.mvp.BasePresenter;
import com.brisaren.bizbase.share.ShareHelper;
import com.brisaren.bizbase.social.action.MemberAttentionHelper;
import com.brisaren.bizbase.social.action.MemberShielder;
import com.brisaren.bizbase.social.action.NewsReporter;
import com.brisaren.bizbase.biz.mapi.NewsCollectRequest;
import com.brisaren.bizbase.biz.mapi.NewsDeleteRequest;
import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.qa.detail.QaNewsDetailActivity;
import com.brisaren.qa.detail.mvp.contract.NewsDetailView;
import com.brisaren.qa.mapi.QuestionDetailRequest;

/*
 * @描述：          新闻详情展示者
 */

public class NewsDetailPresenter extends BasePresenter<QaNewsDetailActivity> implements NewsDetailView {

    /**
     * Null until NewsListCallback stores a loaded detail. blockUser, deleteNews, toggleCollect and
     * followUser dereference it, so they need a successful load first.
     */
    NewsListModel newsInfo;

    /**
     * Null unless parseIntent found the qa_info_id extra. It is sent as the question id when
     * loading and as the info id when collecting.
     */
    private String qaInfoId;// 问答id


    public NewsDetailPresenter(Context context) {
        super(context);
    }

    public void blockUser(boolean disable) {
        MemberShielder.shieldMember(context, newsInfo.getMemberId(), disable, new BlockUserCallback(NewsDetailPresenter.this));
    }

    public void deleteNews() {
        NewsDeleteRequest newsDeleteRequest = new NewsDeleteRequest(getView());
        newsDeleteRequest.setInfoId(newsInfo.getInfoId());
        RequestExecutor.execute(newsDeleteRequest, new DeleteCallback(NewsDetailPresenter.this));
    }

    public void toggleCollect() {
        // Sends the inverse of the stored flag: for example, getCollection() false gives optType
        // true. newsInfo itself is not changed here.
        boolean collected = !newsInfo.getCollection();
        NewsCollectRequest newsCollectRequest = new NewsCollectRequest(getView());
        newsCollectRequest.setInfoId(qaInfoId);
        newsCollectRequest.setOptType(collected);
        RequestExecutor.execute(newsCollectRequest, new CollectCallback(NewsDetailPresenter.this));
    }

    public void share() {

        ShareHelper.shareNews(context, newsInfo);
    }

    public void parseIntent(Intent intent) {

        if (intent != null) {
            qaInfoId = intent.getStringExtra("qa_info_id");
        }
    }

    public void loadQuestionDetail(MessageHost messageHost) {
        QuestionDetailRequest questionDetailRequest = new QuestionDetailRequest(messageHost);
        questionDetailRequest.setQuestionId(qaInfoId);
        RequestExecutor.execute(questionDetailRequest, new NewsListCallback(NewsDetailPresenter.this));
    }

    /**
     * @param follow 关注或取消
     */
    public void followUser(boolean follow) {
        // The cast needs a context that implements MessageHost; otherwise it throws
        // ClassCastException.
        MemberAttentionHelper.setMemberAttentionWithCallback((MessageHost) context, newsInfo.getMemberId(), follow, new RefreshCallback(NewsDetailPresenter.this));
    }

    /**
     * 提交举报
     *
     * @param type 举报类型
     */
    public void updateOption(Integer type) {

        NewsReporter.reportNews(getView(), newsInfo, type, new OptionCallback(NewsDetailPresenter.this));
    }
}
