package com.ellenia.direto.model;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * One opening period of a weekday, with its start and end as sent and as shown.
 */
@AutoValue
public abstract class BusinessHourShift implements Parcelable {
    /**
     * The adapter comes from the $AutoValue_ layer that the Parcelable class extends.
     */
    public static TypeAdapter<BusinessHourShift> typeAdapter(Gson gson) {
        return new $AutoValue_BusinessHourShift.GsonTypeAdapter(gson);
    }

    /**
     * Only the id and the open-now flag may be null.
     */
    @Nullable
    public abstract Long getId();

    @Nullable
    public abstract Boolean getIsOpenNow();

    public abstract String getStart();

    public abstract String getEnd();

    public abstract String getStartPretty();

    public abstract String getEndPretty();
}
