package com.calbetor.watertesttimer.database;

import androidx.room.TypeConverter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date forms of the app: the stored form yyyyMMdd, which sorts as text in date order, the shown
 * form dd-MM-yyyy, and the date picker's d-M-yyyy.
 */
public class DateConverter {

    @TypeConverter
    public static String convertDateToStringYYYYMMdd(Date date) {
        return date == null ? null : new SimpleDateFormat("yyyyMMdd", Locale.US).format(date);
    }

    @TypeConverter
    public static Date convertStringToDateYYYYMMdd(String date) {
        return parse(date, "yyyyMMdd");
    }

    public static String convertDateToString(Date date) {
        return date == null ? null : new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(date);
    }

    public static Date convertStringToDate(String date) {
        return parse(date, "d-M-yyyy");
    }

    private static Date parse(String date, String pattern) {
        if (date == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
