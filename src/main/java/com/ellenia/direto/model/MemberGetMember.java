/*
 * Value type read from JSON through the Gson TypeAdapter that typeAdapter builds from the
 * generated AutoValue subclass. Its getters give ids for two users, one store and two orders, plus
 * a status string and a Voucher.
 */
package com.ellenia.direto.model;

import com.ellenia.direto.model.entity.Voucher;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * An invitation between two users and the voucher it earned. It is not Parcelable.
 */
@AutoValue
public abstract class MemberGetMember {
    public static TypeAdapter<MemberGetMember> typeAdapter(Gson gson) {
        return new AutoValue_MemberGetMember.GsonTypeAdapter(gson);
    }

    public abstract int getId();

    public abstract int getUsersId();

    public abstract int getUsersIdInvited();

    public abstract int getStoresId();

    public abstract int getOrdersId();

    public abstract int getOrdersIdInvited();

    public abstract String getStatus();

    public abstract Voucher getVoucher();
}
