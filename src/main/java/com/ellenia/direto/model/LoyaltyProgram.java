/*
 * Immutable record carrying only a status string, parsed through the Gson adapter from
 * typeAdapter; expiredStatus is a class-wide static string, not an instance property.
 */
package com.ellenia.direto.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class LoyaltyProgram {

    public static TypeAdapter<LoyaltyProgram> typeAdapter(Gson gson) {
        return new AutoValue_LoyaltyProgram.GsonTypeAdapter(gson);
    }

    public abstract String getStatus();

    public static String expiredStatus = "expired";
}
