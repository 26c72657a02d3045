/*
 * Immutable, Parcelable card value with a Gson adapter for JSON and a builder for creating or
 * editing cards. The builder exposes only number, holder name, expiry, cvc, token, nickname and
 * billing address; the other properties have no setter on it. toBuilder starts from an existing
 * card's values so that a copy can be changed and rebuilt.
 */
package com.ellenia.direto.model;

import android.os.Parcelable;

import com.ellenia.direto.model.entity.Address;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Card implements Parcelable {
    public static TypeAdapter<Card> typeAdapter(Gson gson) {
        return new $AutoValue_Card.GsonTypeAdapter(gson);
    }

    public abstract Long getId();

    public abstract String getFirstDigits();

    public abstract String getLastDigits();

    public abstract Integer getExpirationMonth();

    public abstract Integer getExpirationYear();

    public abstract Integer getBrandId();

    public abstract String getHolderName();

    public abstract String getToken();

    public abstract String getFlag();

    public abstract String getBankName();

    public abstract String getCardType();

    public abstract String getNickname();

    public abstract String getCvc();

    public abstract String getNumber();

    public abstract Address getBillingAddress();

    public static Builder builder() {
        return new $$AutoValue_Card.Builder();
    }

    @Override
    public String toString() {
        // Builds a masked summary by string concatenation, so null parts print as the text null.
        // For example, first digits 123456, last digits 7890, month 7 and year 30 give "123456
        // **** **** **** 7890 - 7/30".
        return getFirstDigits() + " **** **** **** " + getLastDigits() + " - " + getExpirationMonth() + "/" + getExpirationYear();
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder setBillingAddress(Address billingAddress);

        public abstract Builder setNumber(String number);

        public abstract Builder setHolderName(String holderName);

        public abstract Builder setExpirationMonth(Integer expirationMonth);

        public abstract Builder setExpirationYear(Integer expirationYear);

        public abstract Builder setCvc(String cvc);

        public abstract Builder setToken(String token);

        public abstract Builder setNickname(String nickname);

        public abstract Card build();
    }

    public static Builder toBuilder(Card card) {
        return new $$AutoValue_Card.Builder(card);
    }
}
