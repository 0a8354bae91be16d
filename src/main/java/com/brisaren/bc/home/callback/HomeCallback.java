/*
 * Marker callback for the home module; it adds no members to BaseCallback.
 */
package com.brisaren.bc.home.callback;

import com.brisaren.base.core.mvp.BaseCallback;

public interface HomeCallback extends BaseCallback {

}
