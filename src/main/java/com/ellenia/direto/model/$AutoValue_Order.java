/*
 * Holds an order's twenty-one values, from ids and flags to the address, contact, invoice, items,
 * voucher, dates and several strings, each stored as given and each allowed to be null. Accessors
 * hand back the stored references. equals, hashCode and toString are built from the same fields,
 * so two orders with equal values compare equal and hash alike. Nothing here validates or derives
 * values.
 */
package com.ellenia.direto.model;

import com.ellenia.direto.model.entity.Address;
import com.ellenia.direto.model.entity.Invoice;
import com.ellenia.direto.model.entity.Item;
import com.ellenia.direto.model.entity.Voucher;

import java.util.Date;
import java.util.List;

/**
 * Package-private and abstract: code outside the package works with Order, and instances come from
 * a concrete subclass.
 */
abstract class $AutoValue_Order extends Order {

    private final Integer fromAdmin;
    private final Boolean canBeRepeated;
    private final Long orderId;
    private final Address address;
    private final Contact contact;
    private final Invoice invoice;
    private final Integer hasReward;
    /**
     * The list is kept by reference, so later changes to it by whoever built the order show
     * through getItems and also change equals and hashCode.
     */
    private final List<Item> items;
    private final String notes;
    private final Voucher voucher;
    private final String status;
    /**
     * Date is mutable and is also kept by reference, so changing a passed-in or returned Date
     * changes this order's value and hash.
     */
    private final Date created;
    private final Date approvedTime;
    private final String type;
    private final Boolean onlinePayment;
    private final Integer takeout;
    private final Boolean scheduled;
    private final String formattedTotal;
    private final String formattedDeliveryFee;
    private final String textItems;
    private final String originalStatus;

    /**
     * No argument is checked and every field accepts null, which is why equals and hashCode guard
     * each field.
     */
    $AutoValue_Order(
            Integer fromAdmin,
            Boolean canBeRepeated,
            Long orderId,
            Address address,
            Contact contact,
            Invoice invoice,
            Integer hasReward,
            List<Item> items,
            String notes,
            Voucher voucher,
            String status,
            Date created,
            Date approvedTime,
            String type,
            Boolean onlinePayment,
            Integer takeout,
            Boolean scheduled,
            String formattedTotal,
            String formattedDeliveryFee,
            String textItems,
            String originalStatus) {
        this.fromAdmin = fromAdmin;
        this.canBeRepeated = canBeRepeated;
        this.orderId = orderId;
        this.address = address;
        this.contact = contact;
        this.invoice = invoice;
        this.hasReward = hasReward;
        this.items = items;
        this.notes = notes;
        this.voucher = voucher;
        this.status = status;
        this.created = created;
        this.approvedTime = approvedTime;
        this.type = type;
        this.onlinePayment = onlinePayment;
        this.takeout = takeout;
        this.scheduled = scheduled;
        this.formattedTotal = formattedTotal;
        this.formattedDeliveryFee = formattedDeliveryFee;
        this.textItems = textItems;
        this.originalStatus = originalStatus;
    }

    /**
     * Each accessor returns one stored field unchanged. equals pairs every field with the accessor
     * that returns it, so reassigning a field here must be matched in equals and hashCode.
     */
    @Override
    public final Integer getId() {
        return fromAdmin;
    }

    @Override
    public final Boolean isPaid() {
        return canBeRepeated;
    }

    @Override
    public final Long getTimestamp() {
        return orderId;
    }

    @Override
    public final Address getAddress() {
        return address;
    }

    @Override
    public final Contact getContact() {
        return contact;
    }

    @Override
    public final Invoice getInvoice() {
        return invoice;
    }

    @Override
    public final Integer getDeliveryFee() {
        return hasReward;
    }

    /**
     * Returns the stored list itself, so callers can change it unless the list passed to the
     * constructor was unmodifiable.
     */
    @Override
    public final List<Item> getItems() {
        return items;
    }

    @Override
    public final String getNote() {
        return notes;
    }

    @Override
    public final Voucher getVoucher() {
        return voucher;
    }

    @Override
    public final String getStatusName() {
        return status;
    }

    @Override
    public final Date getCreatedAt() {
        return created;
    }

    @Override
    public final Date getDeliveredAt() {
        return approvedTime;
    }

    @Override
    public final String getPaymentName() {
        return type;
    }

    @Override
    public final Boolean isScheduled() {
        return onlinePayment;
    }

    @Override
    public final Integer getQuantity() {
        return takeout;
    }

    @Override
    public final Boolean isGift() {
        return scheduled;
    }

    @Override
    public final String getCode() {
        return formattedTotal;
    }

    @Override
    public final String getRestaurantName() {
        return formattedDeliveryFee;
    }

    @Override
    public final String getTrackingUrl() {
        return textItems;
    }

    @Override
    public final String getReceiptUrl() {
        return originalStatus;
    }

    /**
     * Lists every field under a snake_case label, with nested objects shown through their own
     * toString; a null field prints as null.
     */
    @Override
    public String toString() {
        return "Order{"
                + "is_from_admin=" + fromAdmin + ", "
                + "can_be_repeated=" + canBeRepeated + ", "
                + "id=" + orderId + ", "
                + "address=" + address + ", "
                + "contact=" + contact + ", "
                + "invoice=" + invoice + ", "
                + "has_reward=" + hasReward + ", "
                + "items=" + items + ", "
                + "notes=" + notes + ", "
                + "voucher=" + voucher + ", "
                + "status=" + status + ", "
                + "created=" + created + ", "
                + "approved_time=" + approvedTime + ", "
                + "type=" + type + ", "
                + "is_online_payment=" + onlinePayment + ", "
                + "is_takeout=" + takeout + ", "
                + "is_scheduled=" + scheduled + ", "
                + "formatted_total=" + formattedTotal + ", "
                + "formatted_delivery_fee=" + formattedDeliveryFee + ", "
                + "text_items=" + textItems + ", "
                + "original_status=" + originalStatus
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any Order implementation and compares through its accessors, so equality does
        // not depend on the concrete class.
        if (o instanceof Order) {
            Order that = (Order) o;
            // Each clause treats two nulls as equal and a null against a non-null as unequal; the
            // && chain stops at the first mismatch, in field order.
            return (this.fromAdmin == null ? that.getId() == null : this.fromAdmin.equals(that.getId()))
                    && (this.canBeRepeated == null ? that.isPaid() == null : this.canBeRepeated.equals(that.isPaid()))
                    && (this.orderId == null ? that.getTimestamp() == null : this.orderId.equals(that.getTimestamp()))
                    && (this.address == null ? that.getAddress() == null : this.address.equals(that.getAddress()))
                    && (this.contact == null ? that.getContact() == null : this.contact.equals(that.getContact()))
                    && (this.invoice == null ? that.getInvoice() == null : this.invoice.equals(that.getInvoice()))
                    && (this.hasReward == null ? that.getDeliveryFee() == null : this.hasReward.equals(that.getDeliveryFee()))
                    && (this.items == null ? that.getItems() == null : this.items.equals(that.getItems()))
                    && (this.notes == null ? that.getNote() == null : this.notes.equals(that.getNote()))
                    && (this.voucher == null ? that.getVoucher() == null : this.voucher.equals(that.getVoucher()))
                    && (this.status == null ? that.getStatusName() == null : this.status.equals(that.getStatusName()))
                    && (this.created == null ? that.getCreatedAt() == null : this.created.equals(that.getCreatedAt()))
                    && (this.approvedTime == null ? that.getDeliveredAt() == null : this.approvedTime.equals(that.getDeliveredAt()))
                    && (this.type == null ? that.getPaymentName() == null : this.type.equals(that.getPaymentName()))
                    && (this.onlinePayment == null ? that.isScheduled() == null : this.onlinePayment.equals(that.isScheduled()))
                    && (this.takeout == null ? that.getQuantity() == null : this.takeout.equals(that.getQuantity()))
                    && (this.scheduled == null ? that.isGift() == null : this.scheduled.equals(that.isGift()))
                    && (this.formattedTotal == null ? that.getCode() == null : this.formattedTotal.equals(that.getCode()))
                    && (this.formattedDeliveryFee == null ? that.getRestaurantName() == null : this.formattedDeliveryFee.equals(that.getRestaurantName()))
                    && (this.textItems == null ? that.getTrackingUrl() == null : this.textItems.equals(that.getTrackingUrl()))
                    && (this.originalStatus == null ? that.getReceiptUrl() == null : this.originalStatus.equals(that.getReceiptUrl()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Fields are mixed in declaration order, and a null field contributes 0; after the first
        // field h is 1000003 ^ fromAdmin.hashCode(), so fromAdmin = 2 gives 1000001.
        int h = 1;
        h *= 1000003;
        h ^= (fromAdmin == null) ? 0 : this.fromAdmin.hashCode();
        h *= 1000003;
        h ^= (canBeRepeated == null) ? 0 : this.canBeRepeated.hashCode();
        h *= 1000003;
        h ^= (orderId == null) ? 0 : this.orderId.hashCode();
        h *= 1000003;
        h ^= (address == null) ? 0 : this.address.hashCode();
        h *= 1000003;
        h ^= (contact == null) ? 0 : this.contact.hashCode();
        h *= 1000003;
        h ^= (invoice == null) ? 0 : this.invoice.hashCode();
        h *= 1000003;
        h ^= (hasReward == null) ? 0 : this.hasReward.hashCode();
        h *= 1000003;
        // List.hashCode depends on element order and on each Item's hashCode, so reordering items
        // changes the order's hash.
        h ^= (items == null) ? 0 : this.items.hashCode();
        h *= 1000003;
        h ^= (notes == null) ? 0 : this.notes.hashCode();
        h *= 1000003;
        h ^= (voucher == null) ? 0 : this.voucher.hashCode();
        h *= 1000003;
        h ^= (status == null) ? 0 : this.status.hashCode();
        h *= 1000003;
        h ^= (created == null) ? 0 : this.created.hashCode();
        h *= 1000003;
        h ^= (approvedTime == null) ? 0 : this.approvedTime.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : this.type.hashCode();
        h *= 1000003;
        h ^= (onlinePayment == null) ? 0 : this.onlinePayment.hashCode();
        h *= 1000003;
        h ^= (takeout == null) ? 0 : this.takeout.hashCode();
        h *= 1000003;
        h ^= (scheduled == null) ? 0 : this.scheduled.hashCode();
        h *= 1000003;
        h ^= (formattedTotal == null) ? 0 : this.formattedTotal.hashCode();
        h *= 1000003;
        h ^= (formattedDeliveryFee == null) ? 0 : this.formattedDeliveryFee.hashCode();
        h *= 1000003;
        h ^= (textItems == null) ? 0 : this.textItems.hashCode();
        h *= 1000003;
        h ^= (originalStatus == null) ? 0 : this.originalStatus.hashCode();
        return h;
    }

}
