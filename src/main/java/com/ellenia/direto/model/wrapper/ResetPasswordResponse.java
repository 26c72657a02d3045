/*
 * Envelope with no properties beyond the inherited status and message, which the generated Gson
 * adapter reads.
 */
package com.ellenia.direto.model.wrapper;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class ResetPasswordResponse extends GenericResponse {

    public static TypeAdapter<ResetPasswordResponse> typeAdapter(Gson gson) {
        return new AutoValue_ResetPasswordResponse.GsonTypeAdapter(gson);
    }
}
