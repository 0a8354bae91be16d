/*
 * Drives the news detail screen: it takes the news id from the launching intent, loads the news,
 * and sends delete, collect, like, follow, block and report actions for it. Each action hands over
 * a small callback that holds this presenter, and those callbacks update the view only while one
 * is attached. The loaded news is kept in newsInfo, which NewsInfoCallback writes. Collect, like,
 * block, follow and report read newsInfo, so they need a successful loadDetail first, and every
 * request needs readIntent to have run.
 */
package com.brisaren.news.activity.detail.presenter;

import android.content.Context;
import android.content.Intent;

import com.brisaren.base.core.mvp.BasePresenter;
import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.bizbase.biz.mapi.NewsAndEvaluateLikesRequest;
import com.brisaren.bizbase.biz.mapi.NewsCollectRequest;
import com.brisaren.bizbase.biz.mapi.NewsDeleteRequest;
import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.bizbase.social.action.MemberAttentionHelper;
import com.brisaren.bizbase.social.action.MemberShielder;
import com.brisaren.bizbase.social.action.NewsReporter;
import com.brisaren.news.activity.detail.NewsDetailActivity;
import com.brisaren.news.activity.detail.contract.NewsDetailPresenter;
import com.brisaren.news.activity.detail.mapi.NewsInfoDetailRequest;

public class NewsDetailPresenterImpl extends BasePresenter<NewsDetailActivity> implements NewsDetailPresenter {

    /**
     * Id of the news shown; it stays null until readIntent finds the extra.
     */
    private String infoId;
    /**
     * Package-visible so that NewsInfoCallback can store the loaded news here.
     */
    NewsListModel newsInfo;
    public NewsDetailPresenterImpl(Context context) {
        super(context);
    }

    public void deleteNews() {
        NewsDeleteRequest request = new NewsDeleteRequest(getView());
        request.setInfoId(infoId);
        RequestExecutor.execute(request, new DeleteCallback(this));
    }

    public NewsListModel getNewsInfo() {
        return newsInfo;
    }

    public void collectNews() {
        // Requests the opposite of the current flag: a collected item sends false and an
        // uncollected one sends true.
        boolean collectType = !newsInfo.getCollection();
        NewsCollectRequest request = new NewsCollectRequest(getView());
        request.setInfoId(infoId);
        request.setOptType(collectType);
        RequestExecutor.execute(request, new CollectCallback(this));
    }

    public void blockMember() {
        MemberShielder.shieldMember(context, newsInfo.getMemberId(), true, new ShieldCallback(this));
    }

    public void likeNews() {
        boolean likeType = !newsInfo.getLikes();
        NewsAndEvaluateLikesRequest request = new NewsAndEvaluateLikesRequest(getView());
        request.setInfoId(infoId);
        request.setRelateType(1);
        request.setOptType(likeType);
        RequestExecutor.execute(request, new LikeCallback(this));
    }

    public void readIntent(Intent intent) {
        if (intent != null) {
            infoId = intent.getStringExtra("news_info_id");
        }
    }

    public void loadDetail(MessageHost host) {
        NewsInfoDetailRequest request = new NewsInfoDetailRequest(host);
        request.setInfoId(infoId);
        RequestExecutor.execute(request, new NewsInfoCallback(this));
    }

    public void setFollow(boolean concern){
        // Casts the context, so the presenter must be built with a context that is a MessageHost.
        MemberAttentionHelper.setMemberAttentionWithCallback((MessageHost) context, newsInfo.getMemberId(), concern, new ConcernCallback(this));
    }

    public void updateStatus(Integer type) {
        NewsReporter.reportNews(getView(), newsInfo, type, new ReportCallback(this));
    }
}
