/*
 * Payload shared by LoginResponse and SignUpResponse as their data, holding a User, a key string
 * and a Token object.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.Token;
import com.ellenia.direto.model.entity.User;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class LoginWrapper {
    public abstract User getUser();
    public abstract String getKey();
    /**
     * Distinct from the plain string token on LoginResponse.
     */
    public abstract Token getToken();

    public static TypeAdapter<LoginWrapper> typeAdapter(Gson gson) {
        return new AutoValue_LoginWrapper.GsonTypeAdapter(gson);
    }
}
