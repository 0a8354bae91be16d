/*
 * Presenter behind the comment input dialog, sending either a new comment on a news item or a
 * reply to an existing comment or reply. restoreArguments loads the news id, the mode and the
 * target models from the dialog's Bundle. submit then picks createEvaluate or createReply by that
 * mode. Both requests carry the text, its content JSON and the member ids of any mentioned users,
 * and both callbacks close the dialog with infoId.
 */
package com.brisaren.bizbase.news.evaluate.impl;

import android.content.Context;
import android.os.Bundle;

import com.brisaren.base.core.mvp.BasePresenter;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.bizbase.biz.mapi.NewsEvaluateCreateRequest;
import com.brisaren.bizbase.biz.mapi.NewsReplyCreateRequest;
import com.brisaren.bizbase.model.NewsEvaluateModel;
import com.brisaren.bizbase.model.NewsReplyModel;
import com.brisaren.bizbase.model.NewsUserModel;
import com.brisaren.bizbase.newsevaluate.NewsInputDialog;
import com.brisaren.bizbase.news.evaluate.contract.base.NewsEvaluatePresenterBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入框专用presenter
 */
public class NewsCommentPresenter extends BasePresenter<NewsInputDialog> implements NewsEvaluatePresenterBase {

    /**
     * 信息id
     */
    String infoId;

    /**
     * 类型：1 发表评论，2 发表回复
     */
    private int infoType;

    /**
     * 回复
     */
    private NewsReplyModel reply;

    /**
     * 评论
     */
    private NewsEvaluateModel evaluate;

    public NewsCommentPresenter(Context context) {
        super(context);
    }

    private void createEvaluate(String content, String contentJson, List<NewsUserModel> userList) {
        NewsEvaluateCreateRequest request = new NewsEvaluateCreateRequest(getView());
        request.setContent(content);
        request.setContentConfig(contentJson);
        request.setInfoId(infoId);
        // Mentioned users become member ids in list order, duplicates kept; a null or empty list
        // leaves the at-users field unset.
        if (userList != null && userList.size() > 0) {
            List<String> memberIdList = new ArrayList<>();
            for (NewsUserModel user : userList) {
                memberIdList.add(user.getMemberId());
            }
            request.setAtUsers(memberIdList);
        }
        RequestExecutor.execute(request, new EvaluateCreateCallback(this));
    }

    private void createReply(String content, String contentJson, List<NewsUserModel> userList) {
        NewsReplyCreateRequest request = new NewsReplyCreateRequest(getView());
        request.setContent(content);
        request.setContentConfig(contentJson);
        // evaluate must have been restored before a reply is sent; with no evaluate in the Bundle
        // this line throws NullPointerException.
        request.setEvaluateId(evaluate.getEvaluateId());
        request.setInfoId(infoId);
        // A restored reply means the user is answering that reply: reply type 2, addressed to its
        // author and replyId. Otherwise the reply goes to the comment's author with reply type 1.
        if (reply != null) {
            // 回复回复
            request.setReplyType(2);
            request.setNickName(reply.getNickName());
            request.setReplyId(reply.getReplyId());
            request.setMemberId(reply.getMemberId());
        } else {
            // 回复评论
            request.setMemberId(evaluate.getMemberId());
            request.setNickName(evaluate.getNickName());
            request.setReplyType(1);
        }

        if (userList != null && userList.size() > 0) {
            List<String> memberIdList = new ArrayList<>();
            for (NewsUserModel user : userList) {
                memberIdList.add(user.getMemberId());
            }
            request.setAtUsers(memberIdList);
        }
        RequestExecutor.execute(request, new ReplyCreateCallback(this));
    }

    public void restoreArguments(Bundle data) {
        // A null Bundle leaves every field as it was. Missing keys give null ids and models and an
        // infoType of 0.
        if (data != null) {
            // 信息id
            this.infoId = data.getString("news_info_id");
            this.infoType = data.getInt("news_info_type");
            // 回复
            this.reply = (NewsReplyModel) data.getSerializable("news_info_reply");
            // 评论
            this.evaluate = (NewsEvaluateModel) data.getSerializable("news_info_evaluate");
        }
    }

    public void submit(String content, String json, List<NewsUserModel> userList) {
        int infoType = this.infoType;
        // Any infoType other than 1 or 2, including the default 0 before restoreArguments runs,
        // sends nothing.
        if (infoType == 1) {
            // 发表评论
            createEvaluate(content, json, userList);
        } else if (infoType == 2) {
            // 发表回复
            createReply(content, json, userList);
        }
    }
}
