/*
 * Text watcher on the invite screen's search input that leaves search mode when the input becomes
 * empty.
 */
package com.brisaren.qa.user;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
   final QaNewsInviteUserActivity activity;

   SearchTextWatcher(QaNewsInviteUserActivity activity) {
      this.activity = activity;
   }

   @Override
   public void afterTextChanged(Editable s) {
      // When the input is empty, a SearchDelayTask is posted to hide the keyboard after 300 ms.
      // The tabs are shown again, the search panel is hidden and the search results are cleared.
      // Non-empty text changes nothing here, because searching starts only from the editor action.
      if (TextUtils.isEmpty(this.activity.searchInput.getText().toString())) {
         (new Handler()).postDelayed(new SearchDelayTask(this), 300L);
         this.activity.tabDataLayout.setVisibility(View.VISIBLE);
         this.activity.searchDataLayout.setVisibility(View.GONE);
         this.activity.searchAdapter.setNewData(null);
      }

   }

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {
   }
}
