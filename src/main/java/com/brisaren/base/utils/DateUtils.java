package com.brisaren.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the profile and pickers show them (yyyy-MM-dd).
 */
public class DateUtils {

    public static String formatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }

    /** The date of a text in the given pattern; today when the text doesn't match it. */
    public static Calendar parseCalendar(String text, String pattern) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat(pattern, Locale.getDefault()).parse(text));
        } catch (ParseException | NullPointerException e) {
            // keeps today
        }
        return calendar;
    }

    public static Calendar parseDate(String text, String pattern) {
        return parseCalendar(text, pattern);
    }
}
