/*
 * Edit text that shows a clear icon as its right compound drawable only while it has focus and
 * text, and empties itself when the icon is tapped. Each constructor calls init, and focus and
 * text changes call updateDeleteIcon, which adds or removes the icon and keeps the other three
 * compound drawables.
 */
package com.brisaren.base.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.brisaren.base.R;

/**
 * Text field with a clear icon at its right end while it has focus and text; a tap on the icon
 * empties it.
 */
public class EditTextWithDel extends AppCompatEditText {

    private Drawable deleteIcon;

    public EditTextWithDel(Context context) {
        super(context);
        init();
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        deleteIcon = ContextCompat.getDrawable(getContext(), R.drawable.base_edit_delete_icon);
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        // setCompoundDrawables draws with the bounds already on the drawable, so they are set here
        // to 16 dp.
        deleteIcon.setBounds(0, 0, size, size);
        updateDeleteIcon();
    }

    private void updateDeleteIcon() {
        // The superclass constructor can trigger onTextChanged before init has loaded the icon.
        if (deleteIcon == null) {
            return;
        }
        Drawable[] drawables = getCompoundDrawables();
        boolean show = isFocused() && getText() != null && getText().length() > 0;
        // The array holds left, top, right and bottom drawables; only the right one is replaced.
        setCompoundDrawables(drawables[0], drawables[1], show ? deleteIcon : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateDeleteIcon();
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateDeleteIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: width 300, right padding 10 and a 32 px icon mean a release at x greater than
        // 258 clears the text and consumes the event.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getPaddingRight() - deleteIcon.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
