/*
 * Marker interface for the reply list screen that adds nothing to ListCallback.
 */
package com.brisaren.bizbase.biz.reply.news;

import com.brisaren.bizbase.list.callback.ListCallback;

public interface NewsReplyListView extends ListCallback {
}
