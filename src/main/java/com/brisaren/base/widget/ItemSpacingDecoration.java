/*
 * Adds a fixed bottom gap below every RecyclerView item except the last. When the list is an
 * LRecyclerView with a header, position 0 also gets no gap.
 */
package com.brisaren.base.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brisaren.base.R;
import com.brisaren.base.common.commonlib.application.BaseApplication;
import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;

public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * This is read once per decoration, as a pixel offset, from the application's resources.
     */
    int itemSpacing = BaseApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dd_n_dimen_20px);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        if (!(parent instanceof LRecyclerView)|| !((LRecyclerView) parent).hasHeaderItem()) {
            // Example: with 5 items, positions 0 to 3 get itemSpacing below them and position 4
            // gets 0.
            if (parent.getAdapter() != null && pos == parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = 0;
            } else {
                outRect.bottom = itemSpacing;
            }
        } else {
            // the first item is a header here, so it gets no spacing either
            if ((parent.getAdapter() != null && pos == 0) || pos == parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = 0;
            } else {
                outRect.bottom = itemSpacing;
            }
        }

    }
}
