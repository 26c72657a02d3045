/*
 * Single-property value type wrapping a Voucher; VoucherCodeResponse uses it as data, and it is
 * read through the generated Gson adapter.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.entity.Voucher;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class VoucherWrapper {
    public abstract Voucher getVoucher();

    public static TypeAdapter<VoucherWrapper> typeAdapter(Gson gson) {
        return new AutoValue_VoucherWrapper.GsonTypeAdapter(gson);
    }
}
