/*
 * Draws an ImageSpan's drawable so that its vertical center lines up with the center of the
 * surrounding text.
 */
package com.brisaren.base.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Description: span图片类将图片和文字进行垂直方向的对其
 */
public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    //在画布上绘制图片
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();                         //得到图片资源
        Paint.FontMetrics fm = paint.getFontMetrics();             //得到字体的间距资源
        // The text center is the baseline y plus the average of ascent and descent, and the
        // drawable's center is subtracted from it. Example: y=100, ascent=-40 and descent=10 give
        // 85; bounds 0..30 give a center of 15, so transY is 70.
        int transY = (int) ((fm.ascent + y + y + fm.descent) / 2.0F - (drawable.getBounds().bottom + drawable.getBounds().top) / 2);

        canvas.save();
        canvas.translate(x, transY);        //平移画布
        drawable.draw(canvas);              //画图片
        canvas.restore();                   //恢复原来的位置
    }
}
