package com.ellenia.direto.model;

import android.os.Parcelable;

import com.ellenia.direto.utils.DateHelper;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Business hours for one weekday, as read from JSON and passed between Android components as a
 * Parcelable.
 */
@AutoValue
public abstract class BusinessHour implements Parcelable {
    public static TypeAdapter<BusinessHour> typeAdapter(Gson gson) {
        return new $AutoValue_BusinessHour.GsonTypeAdapter(gson);
    }

    public abstract Long getId();

    public abstract Boolean isOpenNow();

    public abstract String getDayOfWeek();

    public abstract Integer getSortOrder();

    public abstract String getHasShift();

    public abstract Boolean isToday();

    public abstract String getLabel();

    public abstract Boolean has2ndShift();

    public abstract List<BusinessHourShift> getShifts();

    /**
     * Returns the formatted end time of the shift on today's weekday that ends soonest after the
     * current time. Returns "" for a null or empty list, for a day open now with a shift open now,
     * or when no shift still lies ahead.
     */
    public static String getCurrentShiftEnd(List<BusinessHour> businessHours) {
        if (businessHours == null || businessHours.isEmpty()) {
            return "";
        }
        BusinessHourShift currentShift = null;


        for (BusinessHour businessHour : businessHours) {

            // A null flag counts as not open now. The early "" return fires only when both the day
            // and one of its shifts are marked open now.
            if (businessHour.isOpenNow() != null && businessHour.isOpenNow()) {
                for (BusinessHourShift businessHourShift : businessHour.getShifts()) {
                    if (businessHourShift.getIsOpenNow() != null && businessHourShift.getIsOpenNow()) {
                        return "";
                    }
                }
            }

            // Weekday and time are read again on every iteration from the device's default
            // calendar; the time is formatted as 24-hour HH:mm:ss.
            final int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
            final String now = new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());

            if (DateHelper.getWeekdayName(dayOfWeek).equals(businessHour.getDayOfWeek())) {
                for (BusinessHourShift businessHourShift : businessHour.getShifts()) {
                    // Times are compared as strings, ignoring case. Among shifts ending after now,
                    // the one with the smallest end string is kept.
                    if (now.compareToIgnoreCase(businessHourShift.getEnd()) < 0 && (currentShift == null || businessHourShift.getEnd().compareToIgnoreCase(currentShift.getEnd()) < 0)) {
                        currentShift = businessHourShift;
                    }
                }
            }
        }

        return currentShift != null ? currentShift.getEndPretty() : "";
    }
}
