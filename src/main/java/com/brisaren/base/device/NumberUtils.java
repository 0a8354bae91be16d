/*
 * Lenient number parsing that returns a default instead of throwing, plus exact comparison of
 * floats and doubles.
 */
package com.brisaren.base.device;

public class NumberUtils {

    public static float parseFloat(String s) {
        return parseFloatOrDefault(s, 0.0f);
    }

    public static int parseInt(String s) {
        return parseIntOrDefault(s, 0);
    }

    public static Long parseLong(String s){
        return parseLongOrDefault(s,0L);
    }


    /**
     * Null or unparseable input returns def; for example, "1.5" gives 1.5f and "abc" gives def.
     */
    public static float parseFloatOrDefault(String s,float def){
        if (s == null) return def;
        try {
            return Float.parseFloat(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static int parseIntOrDefault(String s, int def) {
        if (s == null) return def;
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /**
     * Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
     */
    public static boolean floatEquals(float f1, float f2) {
        return Float.compare(f1, f2) == 0;
    }

    public static boolean doubleEquals(double f1, double f2) {
        return Double.compare(f1, f2) == 0;
    }


    /**
     * Returns a boxed Long, so the result is null when def is null. Overflowing input such as
     * "9223372036854775808" throws NumberFormatException, and def is returned.
     */
    public static Long parseLongOrDefault(String s, Long def) {
        if (s == null) return def;
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
