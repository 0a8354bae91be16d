/*
 * Called by FilterAdapter when a filter cell is picked: it stores the filter on the activity,
 * shows its name in the title, closes the popup and reloads.
 */
package com.brisaren.mine.message.activity.reply;

import com.brisaren.mine.message.adapter.FilterAdapter;
import com.brisaren.mine.message.model.FilterModel;

class FilterSelectListener implements FilterAdapter.FilterSelectListener {
    final MsgReplyUserActivity activity;

    FilterSelectListener(final MsgReplyUserActivity msgReplyUserActivity) {
        this.activity = msgReplyUserActivity;
    }
    
    @Override
    public void onFilterSelected(final FilterModel selectedFilter, final int position) {
        if (selectedFilter != null) {
            this.activity.selectedFilter = selectedFilter;
            this.activity.titleText.setText(selectedFilter.getFilterName());
        }
        this.activity.filterPopup.dismiss();
        // refresh runs after selectedFilter is set, so the new filter's type reaches the request,
        // including the null type of the first option.
        this.activity.refresh();
    }
}
