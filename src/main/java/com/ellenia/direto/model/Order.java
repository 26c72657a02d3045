/*
 * Immutable record of an order: identifiers and code, scheduling and paid flags, timing values,
 * delivery address, contact, invoice, items and voucher, note, status, payment and restaurant
 * names, plus receipt and tracking URLs. It is read and written as JSON through the adapter that
 * typeAdapter returns.
 */
package com.ellenia.direto.model;

import com.ellenia.direto.model.entity.Address;
import com.ellenia.direto.model.entity.Invoice;
import com.ellenia.direto.model.entity.Item;
import com.ellenia.direto.model.entity.Voucher;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.Date;
import java.util.List;

@AutoValue
public abstract class Order {
    /**
     * A new adapter object, bound to the given Gson instance, is created on every call.
     */
    public static TypeAdapter<Order> typeAdapter(Gson gson) {
        return new AutoValue_Order.GsonTypeAdapter(gson);
    }

    public abstract Integer getId();

    public abstract Boolean isScheduled();

    public abstract Long getTimestamp();

    public abstract Address getAddress();

    public abstract Contact getContact();

    public abstract Invoice getInvoice();

    public abstract Integer getQuantity();

    public abstract List<Item> getItems();

    public abstract String getCode();

    public abstract Voucher getVoucher();

    public abstract String getNote();

    public abstract Date getCreatedAt();

    public abstract Date getDeliveredAt();

    public abstract String getReceiptUrl();

    public abstract Boolean isPaid();

    public abstract Integer getDeliveryFee();

    public abstract Boolean isGift();

    public abstract String getPaymentName();

    public abstract String getStatusName();

    public abstract String getRestaurantName();

    public abstract String getTrackingUrl();
}
