package com.brisaren.base.callback;

import android.view.View;

/**
 * Header shown above a list and driven by pull and release gestures.
 */
public interface RefreshHeader {
    View getHeaderView();
    /**
     * 顶部完全可视高度
     *
     * @return Int
     */
    int getVisibleHeight();

    /**
     * 获取类型
     *
     * @return Int
     */
    int getType();

    /**
     * header是否在ListView的顶部
     *
     * @return boolean
     */
    boolean isTop();

    /**
     * 当下拉移动的时候
     */
    void onPull(float moveY, float deltaY);

    /**
     * 当手指抬起的时候
     */
    void onRelease();

    void reset();
}
