/*
 * Envelope holding a UserLoyalty directly as a property, not under a data wrapper, beside the
 * inherited status and message.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.entity.UserLoyalty;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class UserLoyaltyResponse extends GenericResponse {
    public abstract UserLoyalty getUserLoyalty();

    public static TypeAdapter<UserLoyaltyResponse> typeAdapter(Gson gson) {
        return new AutoValue_UserLoyaltyResponse.GsonTypeAdapter(gson);
    }
}
