/*
 * Value type holding the list of loyalty programs that LoyaltyResponse exposes as its data; the
 * element adapter comes from the Gson instance.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.LoyaltyProgram;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class LoyaltyProgramsList {
    public abstract List<LoyaltyProgram> getPrograms();

    public static TypeAdapter<LoyaltyProgramsList> typeAdapter(Gson gson) {
        return new AutoValue_LoyaltyProgramsList.GsonTypeAdapter(gson);
    }
}
