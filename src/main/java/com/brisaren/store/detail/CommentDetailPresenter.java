/*
 * Drives a comment detail screen. readIntent takes the info id from the intent, loadDetail fetches
 * the detail for it, and the action methods send delete, collect, like, shield, follow and report
 * requests. Collect, like, shield, follow and report also read the detail field, so it must be
 * non-null before they run. Nothing in this class assigns detail.
 */
package com.brisaren.store.detail;

import android.content.Context;
import android.content.Intent;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.core.mvp.BasePresenter;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.bizbase.biz.mapi.NewsAndEvaluateLikesRequest;
import com.brisaren.bizbase.biz.mapi.NewsCollectRequest;
import com.brisaren.bizbase.biz.mapi.NewsDeleteRequest;
import com.brisaren.bizbase.social.action.MemberAttentionHelper;
import com.brisaren.bizbase.social.action.MemberShielder;
import com.brisaren.bizbase.social.action.NewsReporter;
import com.brisaren.store.activity.comment.StoreCommentDetailActivity;
import com.brisaren.store.callback.StoreMarker;
import com.brisaren.store.mapi.CommentDetailRequest;
import com.brisaren.store.mapi.CommentDetailResponse;

public class CommentDetailPresenter extends BasePresenter<StoreCommentDetailActivity> implements StoreMarker {

    /**
     * Set only by readIntent. If the intent is null or lacks the extra, it stays null, and the
     * detail, delete, collect and like requests then carry a null id.
     */
    private String infoId;

    CommentDetailResponse detail;

    public CommentDetailPresenter(Context context) {
        super(context);
    }

    public void deleteNews() {
        NewsDeleteRequest request = new NewsDeleteRequest(getView());
        request.setInfoId(infoId);
        RequestExecutor.execute(request, new CommentDetailShareCallback(this));
    }

    /**
     * 收藏
     */
    public void collectNews() {
        // Sends the opposite of the current collection flag: if the detail says collected (true),
        // opt is false, asking to uncollect. detail must be non-null here.
        final boolean opt = !detail.getCollection();
        NewsCollectRequest request = new NewsCollectRequest(getView());
        request.setInfoId(infoId);
        request.setOptType(opt);
        RequestExecutor.execute(request, new CommentDetailRefreshCallback(this));
    }

    public void shieldAuthor() {
        // Uses the member id of the detail's author, so detail must already be loaded.
        MemberShielder.shieldMember(view, detail.getMemberId(), true, new CommentDetailAppealListener(this));
    }

    public void likeNews() {
        // Flips the current like flag in the same way as collectNews: a liked detail (true) sends
        // false.
        final boolean opt = !detail.getLikes();
        NewsAndEvaluateLikesRequest request = new NewsAndEvaluateLikesRequest(getView());
        request.setInfoId(infoId);
        request.setRelateType(1);
        request.setOptType(opt);
        RequestExecutor.execute(request, new CommentDetailDeleteCallback(this));
    }

    public void readIntent(Intent intent) {
        if (intent != null) {
            infoId = intent.getStringExtra("news_info_id");
        }
    }

    /**
     * Uses the host passed in by the caller rather than the attached view.
     */
    public void loadDetail(MessageHost host) {
        CommentDetailRequest request = new CommentDetailRequest(host);
        request.setInfoId(infoId);
        RequestExecutor.execute(request, new CommentDetailCallback(this));
    }

    public void setAttention(boolean opt) {
        // Casts the view to MessageHost, so the attached view must implement it or this throws
        // ClassCastException.
        MemberAttentionHelper.setMemberAttentionWithCallback((MessageHost) view, detail.getMemberId(), opt, new CommentDetailActionListener(this));
    }

    public void reportNews(Integer reportId) {
        // Passes the whole detail object as the reported item, together with the reason id chosen
        // by the caller.
        NewsReporter.reportNews(getView(), detail, reportId, new CommentDetailReportCallback(this));
    }


}
