/*
 * Envelope that, besides status and message, carries a token string at top level and a
 * LoginWrapper holding a user, a key and a Token object.
 */
package com.ellenia.direto.model.wrapper;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class LoginResponse extends GenericResponse {
    public abstract String getToken();
    public abstract LoginWrapper getData();

    public static TypeAdapter<LoginResponse> typeAdapter(Gson gson) {
        return new AutoValue_LoginResponse.GsonTypeAdapter(gson);
    }
}
