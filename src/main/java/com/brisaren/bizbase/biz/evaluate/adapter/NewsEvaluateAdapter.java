/*
 * Turns NewsEvaluateModel items into rows of news_list_evaluate_item_layout. Each holder it
 * creates receives the adapter's action listener and one shared SparseArray of CompositeDisposable
 * keyed by row position, which the holders fill as they bind. release disposes every stored entry
 * and drops the listener.
 */
package com.brisaren.bizbase.biz.evaluate.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.model.NewsEvaluateModel;

public class NewsEvaluateAdapter extends BaseQuickAdapter<NewsEvaluateModel, NewsEvaluateItemViewHolder> {

    private OnItemActionListener actionListener;
    /**
     * The adapter owns this map and hands the same instance to every holder, and only release
     * clears it.
     */
    private SparseArray<io.reactivex.rxjava3.disposables.CompositeDisposable> disposables = new SparseArray<>();

    public NewsEvaluateAdapter(Context context) {
        this.context = context;
    }


    /**
     * Call this when the list is torn down. It disposes each stored CompositeDisposable, skipping
     * the null entries that holders leave after disposing an old one, then empties the map.
     */
    public void release() {
        int size = disposables.size();
        for (int i = 0; i < size; i++) {
            io.reactivex.rxjava3.disposables.Disposable disposable = disposables.valueAt(i);
            if (null != disposable) {
                disposable.dispose();
            }
        }
        this.disposables.clear();
        this.actionListener = null;
    }

    @Override
    protected void convert(NewsEvaluateItemViewHolder newsAtUserItemViewHolder, NewsEvaluateModel model) {
        newsAtUserItemViewHolder.bind(newsAtUserItemViewHolder, model);
    }

    /**
     * The listener is copied into each holder at creation, so setting it after holders exist does
     * not reach them.
     */
    public void setOnItemClickListener(OnItemActionListener listener) {
        this.actionListener = listener;
    }

    @NonNull
    @Override
    public NewsEvaluateItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;

        view = LayoutInflater.from(context).inflate(
                R.layout.news_list_evaluate_item_layout, parent, false);

        NewsEvaluateItemViewHolder viewHolder = new NewsEvaluateItemViewHolder(view);
        viewHolder.setActionListener(actionListener);
        viewHolder.setDisposables(disposables);
        bindItemClick(viewHolder);
        return viewHolder;
    }

    public interface OnItemActionListener {

        void onAction(Integer item, NewsEvaluateModel model);
    }
}
