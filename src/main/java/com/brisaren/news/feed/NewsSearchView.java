/*
 * Callback type for the news search list, adding nothing beyond ListCallback.
 */
package com.brisaren.news.feed;

import com.brisaren.bizbase.list.callback.ListCallback;

public interface NewsSearchView extends ListCallback {

}
