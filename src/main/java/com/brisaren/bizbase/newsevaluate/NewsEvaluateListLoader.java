/*
 * Paged list loader for the evaluation fragment. It creates the evaluation adapter, publishes it
 * on the fragment, and wires the adapter's item actions to EvaluateItemActionListener. A row tap
 * is debounced, then opens a bottom menu whose options depend on whether the tapped evaluation's
 * author is the signed-in user, and EvaluateMenuListener acts on the chosen option through the
 * fragment.
 */
package com.brisaren.bizbase.newsevaluate;

import android.view.View;

import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.presenter.RecyclerListLoader;
import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.bizbase.biz.evaluate.adapter.NewsEvaluateAdapter;
import com.brisaren.bizbase.biz.evaluate.adapter.NewsEvaluateItemViewHolder;
import com.brisaren.bizbase.model.NewsEvaluateModel;
import com.brisaren.bizbase.user.UserSession;
import com.brisaren.bizbase.helper.BottomDialogHelper;
import com.brisaren.bizbase.helper.ClickThrottle;

class NewsEvaluateListLoader extends RecyclerListLoader<NewsEvaluateModel, NewsEvaluateItemViewHolder> {
    final NewsEvaluateFragment fragment;

    NewsEvaluateListLoader(NewsEvaluateFragment evaluateFragment) {
        fragment = evaluateFragment;
    }

    @Override
    public void bindRecyclerView(LRecyclerView lRecyclerView) {
        // This only delegates to the base loader.
        super.bindRecyclerView(lRecyclerView);
    }

    @Override
    protected BaseQuickAdapter<NewsEvaluateModel, NewsEvaluateItemViewHolder> createAdapter() {
        // As a side effect the fragment's evaluateAdapter field is filled in, so fragment code
        // that reads it depends on this having run.
        fragment.evaluateAdapter = new NewsEvaluateAdapter(fragment.getContext());
        fragment.evaluateAdapter.setOnItemClickListener(new EvaluateItemActionListener(this));
        return fragment.evaluateAdapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<NewsEvaluateModel, NewsEvaluateItemViewHolder> baseRecyclerViewAdapter, View view, int n) {
        // Taps that follow too quickly after a previous one are ignored.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        // the list has a header row, so item positions are shifted by one
        NewsEvaluateModel newsEvaluateModel = baseRecyclerViewAdapter.getItem(n - 1);
        // The first argument is true when the evaluation's author id equals the current user's id;
        // memberId must be non-null because equals is called on it.
        BottomDialogHelper.showReplyDialog(
                newsEvaluateModel.getMemberId().equals(UserSession.getUserId()),
                fragment.getBaseActivity(),
                new EvaluateMenuListener(this, newsEvaluateModel));
    }

    @Override
    public int getPageSize() {
        // Pages are requested 20 items at a time.
        return 20;
    }
}
