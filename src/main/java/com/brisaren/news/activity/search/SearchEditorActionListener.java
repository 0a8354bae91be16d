/*
 * Handles the keyboard's search action for SearchActivity's input. It hides the keyboard, reads
 * the trimmed keyword and calls searchKeyword only when that keyword is non-empty.
 */
package com.brisaren.news.activity.search;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    SearchEditorActionListener(SearchActivity activity){
        this.activity = activity;
    }

    final SearchActivity activity;

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other IME actions are ignored. Returning false leaves the event unconsumed in every
        // case.
        if(actionId == EditorInfo.IME_ACTION_SEARCH){
            activity.hideKeyboard();
            String inputContent = activity.initTransitionAnim();//搜索关键词
            if(!TextUtils.isEmpty(inputContent)){
                activity.searchKeyword(inputContent);//执行搜索。。。
            }
        }
        return false;
    }
}
