package com.brisaren.bizbase.newsevaluate;

import android.content.Context;
import android.view.View;

import com.brisaren.base.view.ViewProvider;

class EvaluateListViewProvider extends ViewProvider {

    final NewsEvaluateFragment fragment;

    EvaluateListViewProvider(NewsEvaluateFragment newsEvaluateFragment, Context context) {
        super(context);
        fragment = newsEvaluateFragment;
    }

    @Override
    public View getContentView() {
        // Returns the fragment's list, which is null until the fragment's initView has run.
        return fragment.evaluateList;
    }

}
