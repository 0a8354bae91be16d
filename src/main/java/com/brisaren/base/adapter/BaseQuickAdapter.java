/*
 * Base RecyclerView adapter that keeps its items in one list, inflates every row from a single
 * layout resource, and hands each row to the subclass's convert with the item at that position.
 * Holders are created reflectively as the BaseViewHolder subclass that the concrete adapter names
 * among its generic arguments, or as a plain BaseViewHolder. Each new holder gets a row click
 * handler that reads the holder's position at click time and forwards it to the registered
 * listener. setNewData replaces the list and addData appends to it, each followed by the matching
 * notify call.
 */
package com.brisaren.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Adapter over one list of items: one row layout (or the subclass's own holders), {@link #convert}
 * binds each row, and a row click reaches the {@link OnItemClickListener}.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public interface OnItemClickListener<T, K extends BaseViewHolder> {
        void onItemClick(BaseQuickAdapter<T, K> adapter, View view, int position);
    }

    /**
     * Taken from the parent the first time onCreateViewHolder runs and kept afterwards; null until
     * a row has been created.
     */
    public Context context;
    /**
     * Must be set by an int constructor or a subclass before onCreateViewHolder runs; the
     * no-argument constructor leaves it at 0.
     */
    protected int layoutResId;
    protected List<T> data = new ArrayList<>();
    private OnItemClickListener<T, K> onItemClickListener;

    public BaseQuickAdapter() {
    }

    public BaseQuickAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    /**
     * A null list keeps the empty ArrayList from the field initialiser; any other list is kept as
     * given, not copied, so later outside changes to it reach the adapter without a notify call.
     */
    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        if (data != null) {
            this.data = data;
        }
    }

    protected abstract void convert(K helper, T item);

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        // attachToRoot is false so RecyclerView can add the view itself, while the parent is still
        // passed so the layout's own layout params are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        K holder = createBaseViewHolder(view);
        bindItemClick(holder);
        return holder;
    }

    /**
     * Another name of {@link #bindItemClick}, called by adapters that build their own holders.
     */
    protected void onViewHolderCreated(K holder) {
        bindItemClick(holder);
    }

    /**
     * Builds the holder class named as K by the subclass, through its (View) constructor;
     * BaseViewHolder when K can't be found.
     */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        // Starts from the runtime class and walks upwards, so a holder type declared on any
        // ancestor is found.
        Class<?> holderClass = findHolderClass(getClass());
        if (holderClass != null && holderClass != BaseViewHolder.class) {
            try {
                // Needs a constructor taking exactly one View; setAccessible also reaches a
                // non-public one. A missing constructor, a non-static inner holder class or a
                // constructor that throws ends in the catch and yields a plain BaseViewHolder.
                Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(view);
            } catch (Exception ignored) {
                // falls back to the plain holder
            }
        }
        return (K) new BaseViewHolder(view);
    }

    /**
     * Returns the first type argument that is a BaseViewHolder class, checking each generic
     * superclass from the given class up. For MyAdapter extends BaseQuickAdapter<User, UserHolder>
     * it returns UserHolder. If K is still a type variable, it is not a Class, so the search moves
     * on and ends with null at Object.
     */
    private static Class<?> findHolderClass(Class<?> type) {
        while (type != null && type != Object.class) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
                    if (argument instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) argument)) {
                        return (Class<?>) argument;
                    }
                }
            }
            type = type.getSuperclass();
        }
        return null;
    }

    /**
     * Forwards a click on the row to the item click listener with the row's position.
     */
    protected void bindItemClick(final K holder) {
        holder.itemView.setOnClickListener(v -> {
            // Read when the click happens, so the position reflects inserts and moves since
            // binding; NO_POSITION, as for a row being removed, is dropped.
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        // getItem gives null for an out-of-range position, so convert can receive a null item.
        convert(holder, getItem(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public List<T> getData() {
        return data;
    }

    public void setNewData(List<T> newData) {
        // Null becomes a new empty list; any other list is kept as given.
        this.data = newData == null ? new ArrayList<>() : newData;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        if (newData == null) {
            return;
        }
        // The old size is the first inserted position: 3 items plus 2 new gives
        // notifyItemRangeInserted(3, 2).
        int start = data.size();
        data.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    public void setOnItemClickListener(OnItemClickListener<T, K> listener) {
        this.onItemClickListener = listener;
    }

    public OnItemClickListener<T, K> getOnItemClickListener() {
        return onItemClickListener;
    }

    /**
     * Hook for adapters whose rows hold subscriptions or listeners.
     */
    public void release() {
    }

    public void disposeAll() {
    }
}
