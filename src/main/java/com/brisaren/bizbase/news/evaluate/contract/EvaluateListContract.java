/*
 * Contract for the evaluate list view; it adds nothing to ListCallback.
 */
package com.brisaren.bizbase.news.evaluate.contract;

import com.brisaren.bizbase.list.callback.ListCallback;

public interface EvaluateListContract extends ListCallback {

}
