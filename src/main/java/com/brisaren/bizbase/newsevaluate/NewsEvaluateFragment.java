/*
 * Dialog fragment that lists the evaluations of one news item and coordinates liking, deleting and
 * replying. The list is assembled in attachContext, where a list loader creates and owns the
 * adapter and a data presenter loads pages into it. A separate action presenter, created on first
 * use, handles likes and deletes. Replies go through NewsInputDialog, whose callback keeps an
 * unsent draft and its mention ranges on this fragment so that reopening the dialog restores them.
 * Updates returned from the reply list screen or from a like are merged into the adapter's items
 * by evaluation id, and then both adapters are notified.
 */
package com.brisaren.bizbase.newsevaluate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.common.widget.ListDivider;
import com.brisaren.base.presenter.ListDelegate;
import com.brisaren.base.fragment.BaseDialogFragment;
import com.brisaren.base.widget.edit.util.FormatRangeManager;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.biz.evaluate.adapter.NewsEvaluateAdapter;
import com.brisaren.bizbase.biz.evaluate.adapter.NewsEvaluateItemViewHolder;
import com.brisaren.bizbase.model.NewsEvaluateModel;
import com.brisaren.bizbase.news.evaluate.contract.EvaluateListContract;
import com.brisaren.bizbase.news.evaluate.impl.EvaluateActionPresenter;
import com.brisaren.bizbase.news.evaluate.impl.NewsEvaluateListPresenter;
import com.brisaren.bizbase.list.callback.ListCallback;
import com.brisaren.bizbase.list.callback.ListCallbacks;

public class NewsEvaluateFragment extends BaseDialogFragment implements ListCallback, EvaluateListContract {

    /**
     * Read from the "news_info_id" argument and passed to both presenters, the input dialog and
     * the reply list screen.
     */
    String newsId;
    LRecyclerView evaluateList;
    /**
     * Assigned by NewsEvaluateListLoader.createAdapter, so it stays null until the loader has
     * created its adapter.
     */
    NewsEvaluateAdapter evaluateAdapter;
    private NewsEvaluateListPresenter dataPresenter;
    private EvaluateActionPresenter listPresenter;
    ListDelegate<NewsEvaluateModel, NewsEvaluateItemViewHolder> listLoader;
    /**
     * Draft state written by EvaluateInputCallback: it is set when the dialog closes unsent and
     * cleared after a submit.
     */
    FormatRangeManager rangeManager;
    String draftContent;

    protected NewsEvaluateListPresenter createPresenter() {
        // The presenter captures newsId when it is created, so newsId must already be set when
        // attachContext calls this.
        return new NewsEvaluateListPresenter(this, this, newsId);
    }

    protected EvaluateActionPresenter createListPresenter() {
        // The presenter is built and attached once, reused for every later like or delete, and
        // detached in onDestroy.
        if (listPresenter == null) {
            listPresenter = new EvaluateActionPresenter(this, this, newsId);
            listPresenter.attachView(this);
        }
        return listPresenter;
    }

    @Override
    public void onActivityResult(int n, int extra, @Nullable Intent data) {
        super.onActivityResult(n, extra, data);
        // Only an OK result (-1) for request code 10035 is merged; any other result leaves the
        // list as it is.
        if (extra == -1 && n == 10035) {
            if (data != null) {
                NewsEvaluateModel newsEvaluateModel =
                        (NewsEvaluateModel) data.getSerializableExtra("news_info_evaluate");
                for (NewsEvaluateModel evaluate: evaluateAdapter.getData()) {
                    // Entries are matched by non-null, equal evaluation ids, and every match takes
                    // the returned like state, reply count and like count.
                    if (evaluate.getEvaluateId() != null
                            && newsEvaluateModel.getEvaluateId() != null
                            && evaluate.getEvaluateId().equals(newsEvaluateModel.getEvaluateId())) {
                        evaluate.setLikes(newsEvaluateModel.getLikes());
                        evaluate.setReplyCount(newsEvaluateModel.getReplyCount());
                        evaluate.setLikesCount(newsEvaluateModel.getLikesCount());
                    }
                }

                if (listLoader != null) {
                    listLoader.getAdapter().notifyDataSetChanged();
                }
                evaluateAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter exists only if the loader created it, so a fragment destroyed before
        // attachContext skips release.
        if (evaluateAdapter != null) {
            evaluateAdapter.release();
        }
        if (listPresenter != null) {
            listPresenter.detachView();
        }
    }

    @Override
    public void refresh() {
        // dataPresenter is set in attachContext, so refresh must not be called before that.
        dataPresenter.refresh();
    }

    void showInputDialog(NewsEvaluateModel newsEvaluateModel) {
        NewsInputDialog newsInputDialog = new NewsInputDialog();
        Bundle bundle = new Bundle();
        // Optional keys are added only when there is something to restore, so the dialog reads
        // null for a missing draft or range manager.
        if (rangeManager != null) {
            bundle.putSerializable("news_evaluate_manager", rangeManager);
        }
        if (!TextUtils.isEmpty(draftContent)) {
            bundle.putString("news_evaluate_content", draftContent);
        }
        bundle.putString("news_info_id", newsId);
        // Type 2 makes the dialog use the target evaluation's nickname in its hint.
        bundle.putInt("news_info_type", 2);
        bundle.putSerializable("news_info_evaluate", newsEvaluateModel);
        newsInputDialog.setArguments(bundle);
        // A new callback is attached each time the dialog opens, so draft and submit results
        // always come back to this fragment.
        newsInputDialog.setCallback(new EvaluateInputCallback(this));
        // getActivity() is dereferenced, so the fragment must still be attached when a reply is
        // started.
        newsInputDialog.showDialog(getActivity().getSupportFragmentManager());
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_evaluate_fragment_layout;
    }

    @Override
    public void initView(View view) {
        evaluateList = (LRecyclerView) view.findViewById(R.id.evaluate_list);
    }

    @Override
    public void attachContext(Context context) {
        // The loader is created and bound to evaluateList, which initView must already have found,
        // before it is given to the data presenter as its list delegate.
        listLoader = new NewsEvaluateListLoader(this);
        listLoader.bindRecyclerView(evaluateList);
        dataPresenter = createPresenter();
        dataPresenter.setStateViewPresenter(new EvaluateListViewProvider(this, context));
        dataPresenter.setListDelegate(listLoader);
        // Pull-to-refresh is turned off, and each row divider is inset on the left by the 116px
        // dimension.
        evaluateList.setPullRefreshEnabled(false);
        ListDivider.Builder builder = new ListDivider.Builder(getContext());
        builder.setColor(getResources().getColor(R.color.color_e5e5e5));
        builder.setHeight(getResources().getDimension(R.dimen.dd_dimen_2px));
        builder.setPaddingLeft(getResources().getDimension(R.dimen.dd_dimen_116px));
        ListDivider divider = builder.build();
        evaluateList.addItemDecoration(divider);
    }

    @Override
    public void initArguments(Bundle bundle) {
        if (bundle != null) {
            // Without arguments newsId stays null.
            newsId = bundle.getString("news_info_id");
        }
    }

    /**
     * This merges only the like state and like count; unlike the result from the reply list
     * screen, the reply count is left untouched.
     */
    public void refreshEvaluate(NewsEvaluateModel newsEvaluateModel) {
        for (NewsEvaluateModel evaluate: evaluateAdapter.getData()) {
            if (evaluate.getEvaluateId() != null
                    && newsEvaluateModel.getEvaluateId() != null
                    && evaluate.getEvaluateId().equals(newsEvaluateModel.getEvaluateId())) {
                evaluate.setLikes(newsEvaluateModel.getLikes());
                evaluate.setLikesCount(newsEvaluateModel.getLikesCount());
            }
        }
        if (listLoader != null) {
            listLoader.getAdapter().notifyDataSetChanged();
        }
        evaluateAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess() {
        ListCallbacks.notifyRefresh(this);
    }

    @Override
    public void onFailure() {
        ListCallbacks.notifySuccess(this);
    }

    @Override
    public void onViewClicked(View view) {

    }

}
