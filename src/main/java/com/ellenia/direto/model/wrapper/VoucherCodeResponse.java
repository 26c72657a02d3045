/*
 * Envelope whose data is a VoucherWrapper, so the Voucher sits one level below status and message.
 */
package com.ellenia.direto.model.wrapper;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class VoucherCodeResponse extends GenericResponse {
    public abstract VoucherWrapper getData();

    public static TypeAdapter<VoucherCodeResponse> typeAdapter(Gson gson) {
        return new AutoValue_VoucherCodeResponse.GsonTypeAdapter(gson);
    }
}
