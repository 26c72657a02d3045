/*
 * Envelope whose data is a LoyaltyProgramsList, placing the program list one level below status
 * and message.
 */
package com.ellenia.direto.model.wrapper;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class LoyaltyResponse extends GenericResponse {
    public abstract LoyaltyProgramsList getData();

    public static TypeAdapter<LoyaltyResponse> typeAdapter(Gson gson) {
        return new AutoValue_LoyaltyResponse.GsonTypeAdapter(gson);
    }
}
