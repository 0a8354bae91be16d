/*
 * String helpers built on precompiled regular expressions: validators, null-safe equality and
 * emptiness checks, phone masking, and a highlighter that colors the first occurrence of a
 * substring and makes it clickable through ClickableLinkSpan. The validators call matches(), so
 * each pattern must cover the whole input. They pass their argument straight to the matcher, so
 * null input throws NullPointerException.
 */
package com.brisaren.base.device;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import java.util.regex.Pattern;

public class StringUtils {
    /**
     * Matches any text that contains at least one digit anywhere.
     */
    private static Pattern DIGIT_PATTERN = Pattern.compile(".*\\d+.*");

    /**
     * The sixteen lowercase hexadecimal digits in value order.
     */
    private static final char[] HEX_CHARS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd',
            'e', 'f' };

    /**
     * 密码验证
     */
    private static final Pattern PASSWORD_PATTERN = Pattern
            .compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$");

    /**
     * 正则：邮箱
     */
    private static final Pattern EMAIL_PATTERN = Pattern.compile(
            "^[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}$");

    /**
     * 正则：仅字母数字汉字
     */
    private static final Pattern ALPHANUM_CHINESE_PATTERN = Pattern.compile("^[a-zA-Z0-9\\u4E00-\\u9FA5]+$");

    /**
     * 正则：仅中横线，字母，数字，汉字
     */
    private static final Pattern ALPHANUM_DASH_CHINESE_PATTERN = Pattern.compile("^[\\-a-zA-Z0-9\\u4E00-\\u9FA5]+$");

    /**
     * 正则：仅汉字
     */
    private static final Pattern CHINESE_PATTERN = Pattern.compile("^[\\u4E00-\\u9FA5]+$");

    /**
     * 正则：仅中横线，数字
     */
    private static final Pattern DASH_DIGITS_PATTERN = Pattern.compile("^[\\-0-9]+$");

    /**
     * 正则：仅数字
     */
    private static final Pattern DIGITS_PATTERN = Pattern.compile("^[0-9]+$");

    /**
     * 正则：仅数字和x、X
     */
    private static final Pattern HEX_X_PATTERN = Pattern.compile("^[xX0-9]+$");

    /**
     * 正则:仅字母，数字
     */
    private static final Pattern ALPHANUM_PATTERN = Pattern.compile("^[a-zA-Z0-9]+$");
    /**
     * 正则:仅数字，汉字的组合
     */
    private static final Pattern DIGIT_CHINESE_PATTERN = Pattern.compile("^[0-9\\u4E00-\\u9FA5]+$");

    /**
     * 正则：emoji表情
     */
    private static final Pattern EMOJI_PATTERN = Pattern.compile("^[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]+$",
            Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);

    /**
     * 正则:特殊字符
     */
    private static final Pattern SPECIAL_CHAR_PATTERN = Pattern.compile("[<\">'&#]");

    /**
     * 正则:仅字母
     */
    private static final Pattern LETTERS_PATTERN = Pattern.compile("^[A-Za-z]+$");

    /**
     * 正则: 只含字母、中文和·
     */
    private static final Pattern NAME_PATTERN = Pattern.compile("^[A-Za-z\\u4E00-\\u9FA5](?:·|[A-Za-z\\u4E00-\\u9FA5])+$");

    /**
     * 正则: 身份证
     */
    private static final Pattern ID_CARD_PATTERN = Pattern.compile("^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$");

    /**
     * 判断两个字符串是否相等
     *
     * @return true:相等, false:不相等
     */
    public static boolean equals(String a, String b) {
        // Reference equality covers the case where both are null and the case of the same
        // instance; after that, a single null means the strings are unequal.
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        return a.equals(b);
    }

    /**
     * Returns true if the text is alphanumeric
     */
    public static boolean isAlphanumeric(String text) {
        // Requires at least one ASCII letter or digit and nothing else, so an empty string gives
        // false.
        return ALPHANUM_PATTERN.matcher(text).matches();
    }

    /**
     * 是否是邮箱 <br>
     *
     * @return +true:是,false:不是
     */
    public static boolean isEmail(String email) {
        return EMAIL_PATTERN.matcher(email).matches();
    }

    /**
     * Returns true if the string is null or empty
     */
    public static boolean isEmpty(String str) {
        // Null counts as empty because nullToEmpty maps it to "".
        return nullToEmpty(str).length() == 0;
    }

    /**
     * 是否是密码 <br>
     *
     * @return +true:是,false:不是
     */
    public static boolean isPassword(String pwd) {
        // 8 to 16 ASCII letters and digits, neither all digits nor all letters; for example,
        // "abc12345" passes, while "12345678" and "abcdefgh" fail.
        return PASSWORD_PATTERN.matcher(pwd).matches();
    }

    /**
     * 是否是身份证号 <br>
     *
     * @return +true:是,false:不是
     */
    public static boolean isIdCard(String pwd) {
        // Checks the 18-character layout only: a six-digit region code not starting with 0, a year
        // starting 18, 19 or 20 to 39, a month from 01 to 12, a day from 01 to 31, three digits,
        // and a final digit or X.
        return ID_CARD_PATTERN.matcher(pwd).matches();
    }

    /**
     * 判断字符串是否含有指定字符 <br>
     *
     * @return +true:是,false:不是
     */
    public static boolean containsChar(String string, char c) {
        // A null or empty string returns false before indexOf, which would throw on null.
        if (isEmpty(string)) {
            return false;
        }
        int indexOfChar = string.indexOf(c);
        return indexOfChar >= 0;
    }

    /**
     * For 11 characters, masks the 4th to 7th; for 8 to 10 characters, masks the 3rd to 6th. Other
     * lengths pass through unchanged, and null or empty input gives "". For example, "13812345678"
     * becomes "138****5678" and "12345678" becomes "12****78".
     */
    public static String maskPhone(String phone) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(phone)) {
            if (phone.length() == 11) {
                builder.append(phone.substring(0, 3));
                builder.append("****");
                builder.append(phone.substring(7));
            } else if (phone.length() >= 8 && phone.length() <= 10) {
                builder.append(phone.substring(0, 2));
                builder.append("****");
                builder.append(phone.substring(6));
            } else {
                builder.append(phone);
            }
        }
        return builder.toString();
    }

    /**
     * Styles only the first occurrence of highlightText, and returns the unstyled text when it is
     * absent. The ClickableLinkSpan reacts to taps only when the TextView uses a movement method
     * such as LinkMovementMethod.
     */
    public static Spanned highlightText(String origin, String highlightText, String colorString, View.OnClickListener listener) {
        SpannableStringBuilder sp = new SpannableStringBuilder(origin);
        int start = origin.indexOf(highlightText);
        if (start < 0) {
            return sp;
        }
        int end = start + highlightText.length();
        // INCLUSIVE_EXCLUSIVE lets the color span cover text inserted at its start but not at its
        // end.
        sp.setSpan(new ForegroundColorSpan(Color.parseColor(colorString)),
                start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The clickable span repaints the same color through its updateDrawState and removes the
        // default link underline.
        sp.setSpan(new ClickableLinkSpan(listener, colorString),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }
}
