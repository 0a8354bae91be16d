/*
 * Lets a non-swiping ViewPager size its height to the child at the current item index, rather than
 * filling its parent.
 */
package com.brisaren.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.brisaren.base.common.widget.NoSlideViewPager;

public class WrapContentHeightViewPager extends NoSlideViewPager {

	public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The superclass pass sets the width, and the child is then measured with the pager's own
		// specs to get its height.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		View tab = this.getChildAt(getCurrentItem());
		if (tab != null) {
			tab.measure(widthMeasureSpec, heightMeasureSpec);
		}

		setMeasuredDimension(getMeasuredWidth(), measureHeight(heightMeasureSpec, tab));
	}

	private int measureHeight(int measureSpec, View view) {
		int result = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		// EXACTLY keeps the given size, and AT_MOST caps the child's height: a child of 620 with a
		// limit of 500 gives 500. UNSPECIFIED uses the child's height, and no child gives 0.
		if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		} else {
			if (view != null) {
				result = view.getMeasuredHeight();
			}

			if (specMode == MeasureSpec.AT_MOST) {
				result = Math.min(result, specSize);
			}
		}

		return result;
	}

}
