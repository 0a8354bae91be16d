/*
 * Shortens a count for display: values above 10000 are divided by 10000 and given the 万 unit, and
 * smaller values stay as plain digits.
 */
package com.brisaren.bizbase.social.action;

import com.brisaren.base.device.NumberUtils;

import java.text.DecimalFormat;

public class CountFormatter {
    public static String formatCount(int count) {
        String countStr = String.valueOf(count);
        // The test is strict, so exactly 10000 stays "10000", while 20000 becomes "2万".
        if (count > 10000) {
            if (count % 10000 == 0) {
                countStr = String.valueOf(count / 10000) + "万";
            } else {
                // Keeps one decimal place, so 12345 gives 1.2345 and prints as "1.2万".
                DecimalFormat df = new DecimalFormat("0.0");
                countStr = df.format(count / 10000.0f) + "万";
            }
        }
        return countStr;
    }

    public static String formatCountText(String countText) {
        int count = NumberUtils.parseInt(countText);

        return formatCount(count);
    }
}
