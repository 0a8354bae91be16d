/*
 * Phone input that reformats its text into 3-4-4 groups with spaces on every change, and returns
 * the digits without the spaces.
 */
package com.brisaren.bizbase.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.brisaren.base.common.widget.EditTextWithDel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneNumberEditText extends EditTextWithDel {

    public PhoneNumberEditText(Context context) {
        super(context);
    }

    public String getPhoneNumber() {
        String number = "";
        String editStr = getText().toString();
        if (editStr != null) {
            // The pattern can match an empty string, so find() is true for any text, including "",
            // and replaceAll strips all whitespace.
            String regEx = "\\s*|\t|\r|\n";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(editStr);
            if (m.find()) {
                number = m.replaceAll("");
            }
        }
        return number;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        if (s == null || s.length() == 0) {//如果字符串长度为0
            return;
        }
        // 按 3-4-4 的格式插入空格
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            // Spaces are kept only at indexes 3 and 8; spaces anywhere else are dropped.
            if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                sb.append(s.charAt(i));
                // When the builder reaches length 4 or 9 with a non-space last char, a space goes
                // before that char, so typing "1234" becomes "123 4".
                if ((sb.length() == 4 || sb.length() == 9)
                        && sb.charAt(sb.length() - 1) != ' ') {
                    sb.insert(sb.length() - 1, ' ');
                }
            }
        }
        // setText fires onTextChanged again, but already formatted text rebuilds to itself, so the
        // rewrite stops there.
        if (!sb.toString().equals(s.toString())) {
            // The cursor moves one past the edit, is clamped to the last index, and steps over an
            // inserted space (forward when typing, back when deleting).
            int index = start + 1;
            if (index > sb.length() - 1) {
                index = sb.length() - 1;
            } else {
                if (sb.charAt(start) == ' ') {
                    if (before == 0) {
                        index++;
                    } else {
                        index--;
                    }
                } else if (before == 1) {
                    index--;
                }
            }
            setText(sb.toString());
            try {
                setSelection(index);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public PhoneNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhoneNumberEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
