/*
 * Callback type for the home feed list, adding nothing beyond ListCallback.
 */
package com.brisaren.news.feed;

import com.brisaren.bizbase.list.callback.ListCallback;

public interface NewsHomeView extends ListCallback {

}
