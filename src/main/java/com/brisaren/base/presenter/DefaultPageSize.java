/*
 * Supplies the page size for lists; the view is ignored and 20 is returned.
 */
package com.brisaren.base.presenter;

/**
 * 用于定义默认加载条数
 */
public final class DefaultPageSize {
    public static int getPageSize(ListDelegate<?, ?> view) {
        return 20;
    }
}
