package com.brisaren.bizbase.biz.login.yzm.contract;

import com.brisaren.base.core.mvp.BaseCallback;

/**
 * Marker interface adding nothing to BaseCallback; P, bounded by ViewContract, appears in no
 * member.
 */
public interface LoginPresenterContract<P extends ViewContract> extends BaseCallback {
}
