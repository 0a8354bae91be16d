package com.brisaren.store.callback;

/**
 * 标记接口
 */
public interface  StoreMarker {
}
