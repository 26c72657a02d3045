package com.ellenia.direto.model;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.Date;
import java.util.List;

/**
 * One day on which an order can be scheduled, with the hours still open on it.
 */
@AutoValue
public abstract class AvailableDay {
    /**
     * Gson looks this factory up to build instances from JSON through the generated adapter.
     */
    public static TypeAdapter<AvailableDay> typeAdapter(Gson gson) {
        return new AutoValue_AvailableDay.GsonTypeAdapter(gson);
    }

    public abstract Date getDate();

    public abstract int getWeekdayId();

    public abstract int getDay();

    public abstract int getMonthId();

    public abstract int getYear();

    public abstract boolean isToday();

    /**
     * Null and an empty list can both arrive here; callers must handle both.
     */
    @Nullable
    public abstract List<String> getAvailableHours();
}
