/*
 * State view for StoreQaFragment's list. Its content view is the fragment's recycler view, and
 * every empty-state subtext is replaced by the fixed no-comment string, whatever text callers
 * pass.
 */
package com.brisaren.store.home;

import android.content.Context;
import android.view.View;

import com.brisaren.base.stateview.StateViewPresenter;
import com.brisaren.store.R;

class NoCommentView extends StateViewPresenter {

    final StoreQaFragment fragment;

    NoCommentView(StoreQaFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public View getContentView() {
        return fragment.recyclerView;
    }

    @Override
    public void setEmptySubText(String text) {
        // 忽略传入的文字，固定显示无评论提示
        super.setEmptySubText(fragment.getString(R.string.store_no_comment_list));
    }
}
