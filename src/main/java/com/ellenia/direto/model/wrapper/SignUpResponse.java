/*
 * Envelope carrying an error code and a LoginWrapper payload, alongside two static duplicate-code
 * strings.
 */
package com.ellenia.direto.model.wrapper;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class SignUpResponse extends GenericResponse {
    /**
     * Static fields are not AutoValue properties, so the adapter neither reads nor writes them.
     */
    public static String documentDuplicate = "document_duplicate";
    public static String emailDuplicate = "email_duplicate";

    public abstract LoginWrapper getData();

    public abstract String getErrorCode();

    public static TypeAdapter<SignUpResponse> typeAdapter(Gson gson) {
        return new AutoValue_SignUpResponse.GsonTypeAdapter(gson);
    }
}
