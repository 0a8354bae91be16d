/*
 * Adapter for the invitable-user list. It inflates each row holder, then hands it the current
 * click listener and one position-keyed disposable map shared by all rows. Binding delegates to
 * the holder's bind, and clearDisposables tears down the shared map.
 */
package com.brisaren.qa.publish.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.news.R;
import com.brisaren.qa.model.InvitedNewsUserModel;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * 可以邀请的用户
 */
public class InviteUserAdapter extends BaseQuickAdapter<InvitedNewsUserModel, NewsQaInviteUserItemViewHolder> {


    private InviteUserAdapter.OnInviteClickListener listener;

    /**
     * Disposes every stored container and empties the map. Dropping the listener only affects
     * holders created afterwards, because existing holders keep their own reference.
     */
    public void clearDisposables() {
        for (int i = 0, size = disposables.size(); i < size; i++) {
            Disposable disposable = disposables.valueAt(i);
            if (disposable != null) {
                disposable.dispose();
            }
        }
        disposables.clear();
        listener = null;
    }

    public interface OnInviteClickListener {
        void onInviteClick(Integer pos,InvitedNewsUserModel data);//1代表邀请回答
    }

    /**
     * One map shared by all holders and keyed by layout position, so rebinding a position can
     * dispose what the earlier binding stored.
     */
    private SparseArray<CompositeDisposable> disposables = new SparseArray<>();

    public InviteUserAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected void convert(NewsQaInviteUserItemViewHolder holder, InvitedNewsUserModel data) {
        holder.bind(holder, data);
    }

    public void setListener(InviteUserAdapter.OnInviteClickListener listener) {
        this.listener = listener;
    }


    @Override
    @NonNull
    public NewsQaInviteUserItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.news_qa_invite_user_item_layout, parent, false);
        NewsQaInviteUserItemViewHolder holder = new NewsQaInviteUserItemViewHolder(itemView);
        // Copied at creation, so setListener must run before rows are created for them to receive
        // it.
        holder.setListener(listener);
        holder.setDisposables(disposables);
        bindItemClick(holder);
        return holder;
    }
}
