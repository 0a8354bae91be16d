/*
 * Static helpers for list events, each taking the ListCallback it concerns; both bodies are empty.
 */
package com.brisaren.bizbase.list.callback;

public final class ListCallbacks {

    /**
     *  刷新列表
     * */
    public static void notifyRefresh(ListCallback callback) {

    }

    /**
     * 加载成功
     * */
    public static void notifySuccess(ListCallback callback) {

    }
}
