/*
 * Immutable wrapper around a single code string, with typeAdapter returning the Gson adapter that
 * reads and writes it.
 */
package com.ellenia.direto.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class MemberGetMemberCode {
    public static TypeAdapter<MemberGetMemberCode> typeAdapter(Gson gson) {
        return new AutoValue_MemberGetMemberCode.GsonTypeAdapter(gson);
    }

    public abstract String getCode();
}
