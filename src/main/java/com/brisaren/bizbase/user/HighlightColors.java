/*
 * Parses the highlight color once, when the class loads, so every span reuses the same int.
 */
package com.brisaren.bizbase.user;

import android.graphics.Color;

public class HighlightColors {
    /**
     * @ 后面用户名的字体颜色
     *  */
    private static final String HIGHT_LIGHT_COLOR = "#ffb300";

    /*@ 后面用户名的字体颜色*/
    public static final int highlightColor = Color.parseColor(HIGHT_LIGHT_COLOR);

}
