/*
 * Delayed task posted by SearchTextWatcher that hides the activity's soft keyboard.
 */
package com.brisaren.qa.user;

class SearchDelayTask implements Runnable {
   final SearchTextWatcher watcher;

   SearchDelayTask(SearchTextWatcher watcher) {
      this.watcher = watcher;
   }

   @Override
   public void run() {
      this.watcher.activity.hideKeyboard();
   }
}
