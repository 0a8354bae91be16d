/*
 * Feeds a list of NewsListModel items into one of four row layouts. getItemViewType turns each
 * item's fields into a code from 1 to 4, onCreateViewHolder inflates the layout for that code and
 * pushes the adapter's current settings into the new holder, and convert hands each item to the
 * holder's own bind. Settings must be set before holders are created, because each holder receives
 * them only once, at creation. disposeAll tears down the subscriptions held in the map that all
 * holders share.
 */
package com.brisaren.bizbase.biz.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.model.NewsListModel;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class NewsListAdapter extends BaseQuickAdapter<NewsListModel, BaseNewsItemViewHolder> {

    public interface OnItemActionListener {
        void onItemAction(Integer type, NewsListModel model);
    }

    protected boolean loadingDone;
    protected boolean endReached;
    protected boolean avatarClickDisabled;

    private boolean storeNavigationDisabled;
    private boolean compact;
    /**
     * One map handed by reference to every holder, keyed by int; disposeAll disposes each entry
     * and empties it.
     */
    private SparseArray<CompositeDisposable> disposables = new SparseArray<CompositeDisposable>();
    private OnItemActionListener itemClickListener;

    public NewsListAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemActionListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setAvatarClickDisabled(boolean avatarClickDisabled) {
        this.avatarClickDisabled = avatarClickDisabled;
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    public void markLoadingDone() {
        this.loadingDone = true;
    }

    /**
     * Disposes every non-null entry and empties the map, then drops the listener, so holders
     * created afterwards receive a null listener.
     */
    public void disposeAll() {
        for (int i = 0, size = disposables.size(); i < size; ++i) {
            Disposable disposable = disposables.valueAt(i);
            if (disposable != null) {
                disposable.dispose();
            }
        }
        disposables.clear();

        itemClickListener = null;
    }

    public void markEndReached() {
        this.endReached = true;
    }

    public void setStoreNavigationDisabled(boolean storeNavigationDisabled) {
        this.storeNavigationDisabled = storeNavigationDisabled;
    }

    @Override
    public int getItemViewType(int position) {
        NewsListModel model = getItem(position);
        // The checks run in order, so info type wins: an item with info type 7 that also has
        // images still gets code 4. Example: info type 1, content setting 1 and a null or empty
        // image list gives 2; the same item with one image gives 3.
        if (model.getInfoType() == 3 || model.getInfoType() == 7) {
            return 4;
        } else if (model.getContentSetting() == 2 || model.getContentSetting() == 3) {
            return 1;
        } else if (model.getImageList() == null || model.getImageList().size() == 0) {
            return 2;
        } else {
            return 3;
        }
    }

    @Override
    protected void convert(BaseNewsItemViewHolder holder, NewsListModel item) {
        // Binding is left entirely to the holder, which receives itself as the first argument.
        holder.bind(holder, item);
    }

    @NonNull
    @Override
    public BaseNewsItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseNewsItemViewHolder viewHolder;
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.news_list_item_pic_view, parent, false);
            viewHolder = new NewsItemViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.news_list_item_content_view, parent, false);
            viewHolder = new NewsItemViewHolder(view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(context).inflate(R.layout.news_qa_list_item_pic_content_view, parent, false);
            viewHolder = new QaTitleNewsItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.news_list_item_pic_content_view, parent, false);
            viewHolder = new NewsPicContentViewHolder(view);
        }

        // The booleans are copied by value, so later setter calls only reach holders created
        // afterwards, while the listener and the disposables map are passed as references. The
        // follow switch takes loadingDone and showSecret takes compact.
        viewHolder.setActionListener(itemClickListener);
        viewHolder.setDisposables(disposables);
        viewHolder.setAvatarClickDisabled(avatarClickDisabled);
        viewHolder.setFollowDisabled(loadingDone);
        viewHolder.setStoreNavigationDisabled(storeNavigationDisabled);
        viewHolder.setShowSecret(compact);
        onViewHolderCreated(viewHolder);

        return viewHolder;
    }

}
