/*
 * Empty marker interface implemented by evaluate presenters such as NewsCommentPresenter.
 */
package com.brisaren.bizbase.news.evaluate.contract.base;

public interface NewsEvaluatePresenterBase {

}
