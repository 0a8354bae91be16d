/*
 * Adapter over a list of past search strings, where each row shows one string. The first row hides
 * its top divider. Each row wires two listeners that act through the adapter's context: tapping
 * the row runs the search again, and tapping the delete icon removes the entry and reloads the
 * history. Both act only when the context is a SearchActivity. setHistoryList replaces the list
 * and redraws.
 */
package com.brisaren.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisaren.news.R;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryAdapter extends BaseAdapter {

    /**
     * Read by both click listeners, which act only when this context is a SearchActivity.
     */
    Context context = null;
    private List<String> historyList = new ArrayList<>();

    public SearchHistoryAdapter(Context mContext) {
        this.context = mContext;
    }

    @Override
    public int getCount() {
        return historyList.size();
    }

    @Override
    public Object getItem(int position) {
        return historyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view = convertView;
        // A view is inflated only when none is recycled, and its child views are cached in a
        // ViewHolder stored as the view's tag. Recycled views reuse that holder instead of calling
        // findViewById again.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.search_history_item_layout, null, true);
            holder.divider = (View) view.findViewById(R.id.top_line);
            holder.contentView = (TextView) view.findViewById(R.id.search_content);
            holder.deleteIcon = (ImageView) view.findViewById(R.id.search_delete_icon);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        String mStr = historyList.get(position);
        holder.contentView.setText(mStr);
        // Visibility is set in both branches because a recycled row may carry either state.
        // INVISIBLE, unlike GONE, keeps the first row's line space.
        if (position == 0) {
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        view.setOnClickListener(new SearchHistoryItemClickListener(this, mStr));
        holder.deleteIcon.setOnClickListener(new SearchHistoryDeleteClickListener(this, mStr));
        return view;
    }

    public void setHistoryList(List<String> historyList) {
        // The given list is stored without copying. A null list makes getCount throw.
        this.historyList = historyList;
        notifyDataSetChanged();
    }

    class ViewHolder {
        private View divider;
        private TextView contentView;
        private ImageView deleteIcon;
    }
}
