/*
 * ScrollView whose height is capped at the dd_dimen_450px dimension. It tells an OnBottomListener
 * whether scrolling has come within 5 pixels of the bottom of its first child.
 */
package com.brisaren.base.common.commonlib.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.brisaren.base.R;
import com.brisaren.base.common.commonlib.application.BaseApplication;

/**
 * 触底加载scrollView
 */
public class ScrollBottomScrollView extends ScrollView {

    private OnBottomListener listener;

    public interface OnBottomListener {
        void onBottomChanged(boolean isBottom);
    }

    public void setOnBottomListener(OnBottomListener listener) {
        this.listener = listener;
    }

    /**
     * Count of consecutive scroll events at the bottom; when a listener is set, it is reset to 0
     * each time true is reported.
     */
    private int bottomHits;

    public ScrollBottomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ScrollBottomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollBottomScrollView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try{
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(BaseApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dd_dimen_450px), MeasureSpec.AT_MOST);
        }catch (Exception e){
            e.printStackTrace();
        }

        super.onMeasure(widthMeasureSpec , heightMeasureSpec );

    }

    /**
     * 滑动改变阈值基本上是连续变化无法确认到达底部 所以在高度的基础上做一部分预先处理 解决滑动底部弹起没回调的情况*
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {

        View view = getChildAt(0);
        /** 触底阈值，即距离底部多少距离时开始加载更多，当view和scrollview的距离小于等于这个阈值时 ，加载更多*/
        int distanceToBottom = 5;
        // Example: a child 1000 px tall in a view 400 px high. At scrollY 596, 596+400+5 = 1001 ≥
        // 1000, so it counts as the bottom; at scrollY 594 the sum is 999, so it does not.
        if (view.getMeasuredHeight() <= getScrollY() + getHeight() + distanceToBottom) {
            ++bottomHits;
            // With a listener set, every event at the bottom reports true, because the count
            // returns to 0 right away. false is reported here only if the count grew while no
            // listener was set.
            if(bottomHits == 1){
                if (listener != null) {
                    bottomHits=0;
                    listener.onBottomChanged(true);
                }
            }else if (listener != null) {
                listener.onBottomChanged(false);
            }
        } else{
            // Leaving the bottom zone resets the count and reports false.
            bottomHits = 0;
            if (listener != null) {
                listener.onBottomChanged(false);
            }
        }

    }
}
