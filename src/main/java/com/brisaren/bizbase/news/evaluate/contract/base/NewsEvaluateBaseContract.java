/*
 * View contract typed by its evaluate presenter; it adds nothing to BaseCallback.
 */
package com.brisaren.bizbase.news.evaluate.contract.base;

import com.brisaren.base.core.mvp.BaseCallback;

public interface NewsEvaluateBaseContract<P extends NewsEvaluatePresenterBase> extends BaseCallback {

}
