/*
 * Handles per-item actions raised by the evaluation adapter on behalf of the list loader's
 * fragment. Action code 3 asks the fragment's lazily created action presenter to flip the like
 * state, and code 7 opens the reply list screen for the evaluation. Any other code is ignored.
 */
package com.brisaren.bizbase.newsevaluate;

import com.brisaren.bizbase.biz.evaluate.adapter.NewsEvaluateAdapter;
import com.brisaren.bizbase.biz.reply.NewsReplyListActivity;
import com.brisaren.bizbase.model.NewsEvaluateModel;

class EvaluateItemActionListener implements NewsEvaluateAdapter.OnItemActionListener {
    final NewsEvaluateListLoader owner;

    EvaluateItemActionListener(NewsEvaluateListLoader loader) {
        owner = loader;
    }

    @Override
    public void onAction(Integer num, NewsEvaluateModel newsEvaluateModel) {
        // num is an Integer compared with int literals, so it is unboxed here and must be
        // non-null.
        if (num == 3) {
            // The request asks for the opposite of the current state: a liked item sends false and
            // an unliked one sends true.
            boolean like = !newsEvaluateModel.getLikes();
            owner.fragment.createListPresenter().likeEvaluate(newsEvaluateModel, like);
        } else if (num == 7) {
            NewsEvaluateFragment newsEvaluateFragment = owner.fragment;
            NewsReplyListActivity.start(newsEvaluateFragment, newsEvaluateFragment.newsId, newsEvaluateModel);
        }
    }
}
