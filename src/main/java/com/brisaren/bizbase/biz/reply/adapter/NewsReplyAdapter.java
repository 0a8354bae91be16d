/*
 * Adapter for the reply list. It inflates one row layout per holder, gives each new holder the
 * current action listener and a per-position map of disposables shared by all holders, and leaves
 * binding to the holder itself. disposeAll tears down that shared map and drops the listener, so
 * it belongs at the end of the list's life.
 */
package com.brisaren.bizbase.biz.reply.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.model.NewsReplyModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public class NewsReplyAdapter extends BaseQuickAdapter<NewsReplyModel, NewsReplyItemViewHolder> {

    /**
     * Keyed by layout position; the same map instance is handed to every holder, which replaces
     * its entry each time the row rebinds.
     */
    private SparseArray<CompositeDisposable> disposables = new SparseArray<>();
    private OnReplyActionListener listener;

    /**
     * Disposes every stored container, then empties the map and clears the listener; holders
     * already created keep the listener they were given.
     */
    public void disposeAll() {
        int size = disposables.size();
        for (int i = 0; i < size; i++) {
            Disposable item = disposables.valueAt(i);
            if (item != null) {
                item.dispose();
            }
        }
        disposables.clear();
        listener = null;
    }

    @Override
    protected void convert(NewsReplyItemViewHolder holder, NewsReplyModel item) {
        holder.bind(holder, item);
    }

    /**
     * The listener is copied into each holder in onCreateViewHolder, so only holders created after
     * this call receive it.
     */
    public void setOnItemClickListener(OnReplyActionListener listener) {
        this.listener = listener;
    }

    public NewsReplyAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public NewsReplyItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.news_reply_list_item_layout, parent, false);
        NewsReplyItemViewHolder holder = new NewsReplyItemViewHolder(view);
        holder.setListener(listener);
        holder.setDisposables(disposables);
        bindItemClick(holder);
        return holder;
    }

    public interface OnReplyActionListener {

        void onAction(Integer action, NewsReplyModel model);
    }
}
