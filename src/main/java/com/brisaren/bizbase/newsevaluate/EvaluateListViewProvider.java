/*
 * State-view presenter that names the fragment's recycler list as the content view it manages; the
 * fragment hands it to its data presenter in attachContext.
 */
package com.brisaren.bizbase.newsevaluate;

import android.content.Context;
import android.view.View;

import com.brisaren.base.stateview.StateViewPresenter;

class EvaluateListViewProvider extends StateViewPresenter {

    final NewsEvaluateFragment fragment;

    EvaluateListViewProvider(NewsEvaluateFragment newsEvaluateFragment, Context context) {
        super(context);
        fragment = newsEvaluateFragment;
    }

    @Override
    public View getContentView() {
        // evaluateList is assigned in initView, so this returns null if it is called before the
        // views are found.
        return fragment.evaluateList;
    }

}
