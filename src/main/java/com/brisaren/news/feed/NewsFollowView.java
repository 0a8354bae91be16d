/*
 * Callback type for the follow feed list, adding nothing beyond ListCallback.
 */
package com.brisaren.news.feed;

import com.brisaren.bizbase.list.callback.ListCallback;

public interface NewsFollowView extends ListCallback {

}
