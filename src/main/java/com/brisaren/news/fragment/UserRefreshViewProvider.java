/*
 * State view for user search. Its content view is the fragment's user list, read from the field
 * each time it is asked for.
 */
package com.brisaren.news.fragment;

import android.content.Context;
import android.view.View;

import com.brisaren.base.stateview.StateViewPresenter;

 class UserRefreshViewProvider extends StateViewPresenter {

    final SearchUserFragment fragment;

    UserRefreshViewProvider(SearchUserFragment f, Context context) {
        super(context);
        fragment = f;
    }

    @Override
    public View getContentView() {
        return fragment.userList;
    }
}
