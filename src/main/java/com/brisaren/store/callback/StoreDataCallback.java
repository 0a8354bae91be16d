/*
 * Extension of BaseCallback, typed by a CommentDetailPresenter subtype, that adds no methods.
 */
package com.brisaren.store.callback;

import com.brisaren.base.core.mvp.BaseCallback;
import com.brisaren.store.detail.CommentDetailPresenter;

public interface StoreDataCallback<P extends CommentDetailPresenter> extends BaseCallback{

}
