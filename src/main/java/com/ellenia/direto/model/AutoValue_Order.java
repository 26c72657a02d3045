/*
 * Converts Order values to and from a JSON object through a Gson TypeAdapter. Each field has its
 * own adapter taken from the supplied Gson, including the adapters for the nested Address,
 * Contact, Invoice, Voucher and List<Item> values. write emits a key only when its getter returns
 * non-null. read starts every field at null, fills those whose key holds a non-null value, and
 * passes all twenty-one to the package-private constructor. The adapter fields are named after
 * JSON keys while getters and constructor parameters use other names, so the order of these
 * statements alone decides which key feeds which field.
 */
package com.ellenia.direto.model;

import com.ellenia.direto.model.entity.Address;
import com.ellenia.direto.model.entity.Invoice;
import com.ellenia.direto.model.entity.Item;
import com.ellenia.direto.model.entity.Voucher;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;
import java.util.List;

final class AutoValue_Order extends $AutoValue_Order {

  /**
   * Every parameter is a boxed or reference type, so any of the twenty-one may be null; nothing
   * here checks them before they reach the superclass.
   */
  AutoValue_Order(
      final Integer isFromAdmin,
      final Boolean canBeRepeated,
      final Long timestamp,
      final Address address,
      final Contact contact,
      final Invoice invoice,
      final Integer deliveryFee,
      final List<Item> items,
      final String note,
      final Voucher voucher,
      final String statusName,
      final Date createdAt,
      final Date deliveredAt,
      final String paymentName,
      final Boolean isScheduled,
      final Integer quantity,
      final Boolean isGift,
      final String code,
      final String restaurantName,
      final String trackingUrl,
      final String receiptUrl) {
    super(isFromAdmin, canBeRepeated, timestamp, address, contact, invoice, deliveryFee, items, note, voucher, statusName, createdAt, deliveredAt, paymentName, isScheduled, quantity, isGift, code, restaurantName, trackingUrl, receiptUrl);
  }

  /**
   * Each adapter field is named after the JSON key it serves; for example hasRewardAdapter handles
   * the has_reward key, written from getDeliveryFee() and read into the deliveryFee constructor
   * argument.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Order> {
    private final TypeAdapter<Integer> isFromAdminAdapter;
    private final TypeAdapter<Boolean> canBeRepeatedAdapter;
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<Address> addressAdapter;
    private final TypeAdapter<Contact> contactAdapter;
    private final TypeAdapter<Invoice> invoiceAdapter;
    private final TypeAdapter<Integer> hasRewardAdapter;
    private final TypeAdapter<List<Item>> itemsAdapter;
    private final TypeAdapter<String> notesAdapter;
    private final TypeAdapter<Voucher> voucherAdapter;
    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<Date> createdAdapter;
    private final TypeAdapter<Date> approvedTimeAdapter;
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<Boolean> isOnlinePaymentAdapter;
    private final TypeAdapter<Integer> isTakeoutAdapter;
    private final TypeAdapter<Boolean> isScheduledAdapter;
    private final TypeAdapter<String> formattedTotalAdapter;
    private final TypeAdapter<String> formattedDeliveryFeeAdapter;
    private final TypeAdapter<String> textItemsAdapter;
    private final TypeAdapter<String> originalStatusAdapter;

    /**
     * Seven adapters resolve getAdapter(String.class), three Integer, three Boolean and two Date,
     * so custom handling registered on this Gson for those types applies to every key that shares
     * them.
     */
    public GsonTypeAdapter(final Gson gson) {
      this.isFromAdminAdapter = gson.getAdapter(Integer.class);
      this.canBeRepeatedAdapter = gson.getAdapter(Boolean.class);
      this.idAdapter = gson.getAdapter(Long.class);
      this.addressAdapter = gson.getAdapter(Address.class);
      this.contactAdapter = gson.getAdapter(Contact.class);
      this.invoiceAdapter = gson.getAdapter(Invoice.class);
      this.hasRewardAdapter = gson.getAdapter(Integer.class);
      // The TypeToken keeps the Item element type, so each array entry is decoded through whatever
      // adapter this Gson has for Item.
      this.itemsAdapter = gson.getAdapter(new TypeToken<List<Item>>() {});
      this.notesAdapter = gson.getAdapter(String.class);
      this.voucherAdapter = gson.getAdapter(Voucher.class);
      this.statusAdapter = gson.getAdapter(String.class);
      this.createdAdapter = gson.getAdapter(Date.class);
      this.approvedTimeAdapter = gson.getAdapter(Date.class);
      this.typeAdapter = gson.getAdapter(String.class);
      this.isOnlinePaymentAdapter = gson.getAdapter(Boolean.class);
      this.isTakeoutAdapter = gson.getAdapter(Integer.class);
      this.isScheduledAdapter = gson.getAdapter(Boolean.class);
      this.formattedTotalAdapter = gson.getAdapter(String.class);
      this.formattedDeliveryFeeAdapter = gson.getAdapter(String.class);
      this.textItemsAdapter = gson.getAdapter(String.class);
      this.originalStatusAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, Order object) throws IOException {
      jsonWriter.beginObject();
      // Each key is guarded by a null check on its getter, so the output holds only set fields; an
      // Order whose getters all return null is written as {}.
      if (object.getId() != null) {
        jsonWriter.name("is_from_admin");
        // Here is_from_admin is filled from getId(), and read feeds the same key into the
        // isFromAdmin constructor argument.
        isFromAdminAdapter.write(jsonWriter, object.getId());
      }
      if (object.isPaid() != null) {
        jsonWriter.name("can_be_repeated");
        canBeRepeatedAdapter.write(jsonWriter, object.isPaid());
      }
      if (object.getTimestamp() != null) {
        // The id key carries the Long from getTimestamp(), and on read it fills the timestamp
        // constructor argument.
        jsonWriter.name("id");
        idAdapter.write(jsonWriter, object.getTimestamp());
      }
      if (object.getAddress() != null) {
        jsonWriter.name("address");
        addressAdapter.write(jsonWriter, object.getAddress());
      }
      if (object.getContact() != null) {
        jsonWriter.name("contact");
        contactAdapter.write(jsonWriter, object.getContact());
      }
      if (object.getInvoice() != null) {
        jsonWriter.name("invoice");
        invoiceAdapter.write(jsonWriter, object.getInvoice());
      }
      if (object.getDeliveryFee() != null) {
        // has_reward carries the Integer from getDeliveryFee() and, on read, fills the deliveryFee
        // argument.
        jsonWriter.name("has_reward");
        hasRewardAdapter.write(jsonWriter, object.getDeliveryFee());
      }
      if (object.getItems() != null) {
        jsonWriter.name("items");
        itemsAdapter.write(jsonWriter, object.getItems());
      }
      if (object.getNote() != null) {
        jsonWriter.name("notes");
        notesAdapter.write(jsonWriter, object.getNote());
      }
      if (object.getVoucher() != null) {
        jsonWriter.name("voucher");
        voucherAdapter.write(jsonWriter, object.getVoucher());
      }
      if (object.getStatusName() != null) {
        jsonWriter.name("status");
        statusAdapter.write(jsonWriter, object.getStatusName());
      }
      if (object.getCreatedAt() != null) {
        jsonWriter.name("created");
        createdAdapter.write(jsonWriter, object.getCreatedAt());
      }
      if (object.getDeliveredAt() != null) {
        jsonWriter.name("approved_time");
        approvedTimeAdapter.write(jsonWriter, object.getDeliveredAt());
      }
      if (object.getPaymentName() != null) {
        jsonWriter.name("type");
        typeAdapter.write(jsonWriter, object.getPaymentName());
      }
      if (object.isScheduled() != null) {
        // is_online_payment takes isScheduled(), while the is_scheduled key two checks below takes
        // isGift(); read maps them back to the isScheduled and isGift arguments the same way.
        jsonWriter.name("is_online_payment");
        isOnlinePaymentAdapter.write(jsonWriter, object.isScheduled());
      }
      if (object.getQuantity() != null) {
        jsonWriter.name("is_takeout");
        isTakeoutAdapter.write(jsonWriter, object.getQuantity());
      }
      if (object.isGift() != null) {
        jsonWriter.name("is_scheduled");
        isScheduledAdapter.write(jsonWriter, object.isGift());
      }
      if (object.getCode() != null) {
        // formatted_total, formatted_delivery_fee and text_items carry getCode(),
        // getRestaurantName() and getTrackingUrl() in that order, and read returns them to code,
        // restaurantName and trackingUrl; original_status likewise pairs with receiptUrl.
        jsonWriter.name("formatted_total");
        formattedTotalAdapter.write(jsonWriter, object.getCode());
      }
      if (object.getRestaurantName() != null) {
        jsonWriter.name("formatted_delivery_fee");
        formattedDeliveryFeeAdapter.write(jsonWriter, object.getRestaurantName());
      }
      if (object.getTrackingUrl() != null) {
        jsonWriter.name("text_items");
        textItemsAdapter.write(jsonWriter, object.getTrackingUrl());
      }
      if (object.getReceiptUrl() != null) {
        jsonWriter.name("original_status");
        originalStatusAdapter.write(jsonWriter, object.getReceiptUrl());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Order read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // All temporaries start as null, so a key that is missing or holds JSON null yields a null
      // field; for example {"status": "x"} gives an Order whose statusName is "x" and whose other
      // twenty fields are null.
      Integer tmpIsFromAdmin = null;
      Boolean tmpCanBeRepeated = null;
      Long tmpTimestamp = null;
      Address tmpAddress = null;
      Contact tmpContact = null;
      Invoice tmpInvoice = null;
      Integer tmpDeliveryFee = null;
      List<Item> tmpItems = null;
      String tmpNote = null;
      Voucher tmpVoucher = null;
      String tmpStatusName = null;
      Date tmpCreatedAt = null;
      Date tmpDeliveredAt = null;
      String tmpPaymentName = null;
      Boolean tmpIsScheduled = null;
      Integer tmpQuantity = null;
      Boolean tmpIsGift = null;
      String tmpCode = null;
      String tmpRestaurantName = null;
      String tmpTrackingUrl = null;
      String tmpReceiptUrl = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // The null token is consumed with skipValue so the reader advances past it before the next
        // nextName call.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Should a key occur twice, the later value replaces the earlier one, since each case
        // simply reassigns its temporary.
        switch (_name) {
          case "is_from_admin": {
            tmpIsFromAdmin = isFromAdminAdapter.read(jsonReader);
            break;
          }
          case "can_be_repeated": {
            tmpCanBeRepeated = canBeRepeatedAdapter.read(jsonReader);
            break;
          }
          case "id": {
            tmpTimestamp = idAdapter.read(jsonReader);
            break;
          }
          case "address": {
            tmpAddress = addressAdapter.read(jsonReader);
            break;
          }
          case "contact": {
            tmpContact = contactAdapter.read(jsonReader);
            break;
          }
          case "invoice": {
            tmpInvoice = invoiceAdapter.read(jsonReader);
            break;
          }
          case "has_reward": {
            tmpDeliveryFee = hasRewardAdapter.read(jsonReader);
            break;
          }
          case "items": {
            tmpItems = itemsAdapter.read(jsonReader);
            break;
          }
          case "notes": {
            tmpNote = notesAdapter.read(jsonReader);
            break;
          }
          case "voucher": {
            tmpVoucher = voucherAdapter.read(jsonReader);
            break;
          }
          case "status": {
            tmpStatusName = statusAdapter.read(jsonReader);
            break;
          }
          case "created": {
            tmpCreatedAt = createdAdapter.read(jsonReader);
            break;
          }
          case "approved_time": {
            tmpDeliveredAt = approvedTimeAdapter.read(jsonReader);
            break;
          }
          case "type": {
            tmpPaymentName = typeAdapter.read(jsonReader);
            break;
          }
          case "is_online_payment": {
            tmpIsScheduled = isOnlinePaymentAdapter.read(jsonReader);
            break;
          }
          case "is_takeout": {
            tmpQuantity = isTakeoutAdapter.read(jsonReader);
            break;
          }
          case "is_scheduled": {
            tmpIsGift = isScheduledAdapter.read(jsonReader);
            break;
          }
          case "formatted_total": {
            tmpCode = formattedTotalAdapter.read(jsonReader);
            break;
          }
          case "formatted_delivery_fee": {
            tmpRestaurantName = formattedDeliveryFeeAdapter.read(jsonReader);
            break;
          }
          case "text_items": {
            tmpTrackingUrl = textItemsAdapter.read(jsonReader);
            break;
          }
          case "original_status": {
            tmpReceiptUrl = originalStatusAdapter.read(jsonReader);
            break;
          }
          // Keys not listed above are skipped with their full value, nested objects or arrays
          // included, so the loop continues at the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The arguments follow the constructor's declared order, not the JSON key order; keeping
      // this list aligned with the constructor is what binds each key's temporary to the intended
      // field.
      return new AutoValue_Order(tmpIsFromAdmin, tmpCanBeRepeated, tmpTimestamp, tmpAddress, tmpContact, tmpInvoice, tmpDeliveryFee, tmpItems, tmpNote, tmpVoucher, tmpStatusName, tmpCreatedAt, tmpDeliveredAt, tmpPaymentName, tmpIsScheduled, tmpQuantity, tmpIsGift, tmpCode, tmpRestaurantName, tmpTrackingUrl, tmpReceiptUrl);
    }
  }
}
