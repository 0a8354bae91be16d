package com.brisaren.bizbase.biz.store.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brisaren.bizbase.biz.store.widget.AzSideBarView;

class SideBarScrollListener implements AzSideBarView.OnLetterChangeListener {
    final SelectCityActivity activity;
    final LinearLayoutManager llm;

    SideBarScrollListener(SelectCityActivity selectCityActivity, LinearLayoutManager linearLayoutManager) {
        this.activity = selectCityActivity;
        this.llm = linearLayoutManager;
    }

    @Override // com.brisaren.bizbase.biz.store.widget.AzSideBarView.OnLetterChangeListener
    public void onLetterChanged(String letter) {
        int position = 0;
        // The "热" entry always scrolls to the very top, at position 0.
        if (!"热".equals(letter)) {
            position = this.activity.findSectionPosition(letter);
            // The hot-city header row, when there is one, shifts the target by one row. For
            // example, a section found at 5 scrolls to 6.
            if (this.activity.cityAdapter.getHeaderLayoutCount() != 0) {
                position++;
            }
        }
        // An offset of 0 puts the section row at the top edge of the list.
        this.llm.scrollToPositionWithOffset(position, 0);
    }
}
