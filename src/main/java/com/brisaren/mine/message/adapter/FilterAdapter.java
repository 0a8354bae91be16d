/*
 * Filter-chip list adapter: each row shows a filter name, highlights the selected filter and
 * reports taps through FilterClickListener to the FilterSelectListener. Selection is matched by
 * filter name, and when no filter has been set the first row is drawn as selected.
 */
package com.brisaren.mine.message.adapter;

import android.content.Context;
import android.widget.TextView;

import com.brisaren.base.core.list.adapter.ItemAdapter;
import com.brisaren.base.core.list.adapter.ItemViewHolder;
import com.brisaren.mine.R;
import com.brisaren.mine.message.model.FilterModel;

public class FilterAdapter extends ItemAdapter<FilterModel> {
    public FilterAdapter(Context ctx) {
        super(ctx);
    }

    /**
     * 获取item layout资源Id
     */
    @Override
    public int getItemLayoutId() {
        return R.layout.mine_msg_filter_user_query_item_layout;
    }


    /**
     * Null until setSelectedFilter is called; while null, row 0 gets the selected look.
     */
    private FilterModel selectedFilter;

    /**
     * 设置item数据
     */
    @Override
    public void bindItem(ItemViewHolder holder, int position) {
        TextView tv_item = (TextView) holder.findView(R.id.tv_item);
        FilterModel model = getData().get(position);
        tv_item.setText(model.getFilterName());
        // With a selection set, every row whose name equals the selected name gets the selected
        // look, so two filters with the same name are both highlighted.
        if (selectedFilter != null) {
            if (selectedFilter.getFilterName().equals(model.getFilterName())) {
                tv_item.setBackgroundResource(R.drawable.mine_msg_query_item_bg_selected);
                tv_item.setTextColor(this.context.getResources().getColor(R.color.color_ffffff));
            } else {
                tv_item.setTextColor(context.getResources().getColor(R.color.color_2a2a2a));
                tv_item.setBackgroundResource(R.drawable.mine_msg_query_item_bg_unselected);
            }
        } else {
            // Row 0 is shown as selected only until a filter is chosen; for example before any tap
            // the first chip is white-on-selected and the rest are unselected.
            if (position == 0) {//默认给选中效果
                tv_item.setBackgroundResource(R.drawable.mine_msg_query_item_bg_selected);
                tv_item.setTextColor(this.context.getResources().getColor(R.color.color_ffffff));
            } else {
                tv_item.setTextColor(context.getResources().getColor(R.color.color_2a2a2a));
                tv_item.setBackgroundResource(R.drawable.mine_msg_query_item_bg_unselected);
            }
        }
        //绑定事件
        tv_item.setOnClickListener(new FilterClickListener(this, model,position));
    }

    /**
     * Only stores the value; visible rows change only when they are bound again, so the caller
     * refreshes the list after setting it.
     */
    public void setSelectedFilter(FilterModel selectedFilter) {
        this.selectedFilter = selectedFilter;
    }

    /**
     * Read by FilterClickListener at click time, so it can be set or replaced at any point after
     * rows are bound.
     */
    FilterSelectListener listener;

    public void setListener(FilterSelectListener listener) {
        this.listener = listener;
    }

    public interface FilterSelectListener {
        public void onFilterSelected(FilterModel filterModel, int position);
    }

}
