/*
 * Converts dates between the device's locale format, a fixed dd/MM/yyyy text form, ISO yyyy-MM-dd
 * text and epoch milliseconds, and names weekdays in Portuguese. Parsing helpers catch
 * ParseException and fall back to an empty string or to the input. Methods taking a Long unbox it
 * and so need a non-null value.
 */
package com.ellenia.direto.utils;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import timber.log.Timber;

public class DateHelper {
    /**
     * Parses str in the device's short date format and rewrites it as dd/MM/yyyy, the inverse of
     * toDisplayFormat; unparseable input returns an empty string after printing the stack trace.
     */
    public static String parseLocalDate(Context context, String str) {
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        String result = "";
        try {
            result = simpleDateFormat.format(dateFormat.parse(str));
            return result;
        } catch (ParseException e) {
            e.printStackTrace();
            return result;
        }
    }

    /**
     * Converts a date from dd/MM/yyyy to the device's short date format, the reverse of
     * parseLocalDate; returns the input unchanged if it does not parse.
     */
    public static String toDisplayFormat(String str) {
        if (str == null) {
            return null;
        }
        try {
            return DateFormat.getDateInstance(DateFormat.SHORT).format(new SimpleDateFormat("dd/MM/yyyy").parse(str));
        } catch (ParseException e) {
            return str;
        }
    }

    public static String formatDateMillis(Long l) {
        // Formats in the default time zone, so the same millis can give different days on devices
        // in different zones.
        return new SimpleDateFormat("dd/MM/yyyy").format(new Date(l.longValue()));
    }

    public static String formatLongDate(Context context, Date date) {
        return android.text.format.DateFormat.getLongDateFormat(context).format(date);
    }

    public static String formatDate(Context context, Long l) {
        return DateUtils.formatDateTime(context, l.longValue(), 1);
    }

    public static String formatTime(Long l) {
        return new SimpleDateFormat("HH:mm").format(new Date(l.longValue()));
    }

    public static String formatDateTime(Context context, Long l) {
        return DateUtils.formatDateTime(context, l.longValue(), 65553);
    }

    public static String formatIsoDate(Long l) {
        // Gives yyyy-MM-dd in the device's time zone; formatCalendarDate passes a Calendar's
        // millis here, so the Calendar's own zone is ignored.
        return android.text.format.DateFormat.format("yyyy-MM-dd", l.longValue()).toString();
    }

    public static String formatCalendarDate(Calendar calendar) {
        return formatIsoDate(Long.valueOf(calendar.getTimeInMillis()));
    }

    public static String formatDateParts(Context context, int year, int monthOfYear, int dayOfMonth) {
        int month = monthOfYear;
        // monthOfYear is 0-based, as month + 1 below shows; out-of-range values are logged and
        // replaced with 11, the last month.
        if (month < 0 || month > 11) {
            Timber.e(new Throwable(), "Invalid month of year %d", Integer.valueOf(monthOfYear));
            month = 11;
        }
        NumberFormat instance = NumberFormat.getInstance();
        instance.setMinimumIntegerDigits(2);
        instance.setParseIntegerOnly(true);
        String day = instance.format((long) dayOfMonth);
        String monthText = instance.format((long) (month + 1));
        String yearText = String.valueOf(year);
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        // Day 5, monthOfYear 0 and year Y give 05/01/Y, which is then reformatted for the device.
        // SimpleDateFormat is lenient by default, so a day past the month's end rolls into the
        // next month.
        String str = day + "/" + monthText + "/" + yearText;
        String result = "";
        try {
            result = dateFormat.format(simpleDateFormat.parse(str));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String formatIsoDateString(String str) {
        if (str == null) {
            return null;
        }
        // Input is rewritten only when it has exactly one T and its date part has three
        // dash-separated fields: YYYY-MM-DDThh:mm becomes DD/MM/YYYY and the time is dropped.
        // Anything else comes back unchanged.
        String[] split = str.split("T");
        if (split.length == 2) {
            String[] dateParts = split[0].split("-");
            if (dateParts.length == 3) {
                str = dateParts[2] + "/" + dateParts[1] + "/" + dateParts[0];
            }
        }
        return str;
    }

    public static String getWeekdayName(int i) {
        // Uses Calendar's DAY_OF_WEEK numbering, with 1 for Sunday; 7 and every value not listed,
        // including out-of-range ones, give sábado.
        switch (i) {
            case 1:
                return "domingo";
            case 2:
                return "segunda-feira";
            case 3:
                return "ter\u00e7a-feira";
            case 4:
                return "quarta-feira";
            case 5:
                return "quinta-feira";
            case 6:
                return "sexta-feira";
            default:
                return "s\u00e1bado";
        }
    }
}
