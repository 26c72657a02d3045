/*
 * Converts MemberGetMember values to and from a JSON object through a Gson TypeAdapter. Each field
 * is delegated to an adapter taken from the supplied Gson, including the Voucher adapter for the
 * nested voucher object. write always emits all eight keys in a fixed order. read accepts them in
 * any order, skips unknown keys and JSON nulls, and builds the result through the package-private
 * constructor. Six of the fields are primitive ints, so absent values become 0 instead of null.
 */
package com.ellenia.direto.model;

import com.ellenia.direto.model.entity.Voucher;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_MemberGetMember extends $AutoValue_MemberGetMember {

  /**
   * Package-private, so objects are built from within this package, as read does, with every value
   * handed unchanged to the superclass.
   */
  AutoValue_MemberGetMember(
      final int id,
      final int usersId,
      final int usersIdInvited,
      final int storesId,
      final int ordersId,
      final int ordersIdInvited,
      final String status,
      final Voucher voucher) {
    super(id, usersId, usersIdInvited, storesId, ordersId, ordersIdInvited, status, voucher);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MemberGetMember> {
    private final TypeAdapter<Integer> idAdapter;
    private final TypeAdapter<Integer> usersIdAdapter;
    private final TypeAdapter<Integer> usersIdInvitedAdapter;
    private final TypeAdapter<Integer> storesIdAdapter;
    private final TypeAdapter<Integer> ordersIdAdapter;
    private final TypeAdapter<Integer> ordersIdInvitedAdapter;
    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<Voucher> voucherAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.idAdapter = gson.getAdapter(Integer.class);
      this.usersIdAdapter = gson.getAdapter(Integer.class);
      this.usersIdInvitedAdapter = gson.getAdapter(Integer.class);
      this.storesIdAdapter = gson.getAdapter(Integer.class);
      this.ordersIdAdapter = gson.getAdapter(Integer.class);
      this.ordersIdInvitedAdapter = gson.getAdapter(Integer.class);
      this.statusAdapter = gson.getAdapter(String.class);
      // The voucher adapter is whatever this Gson has for Voucher, so how a nested voucher is read
      // and written depends on that registration, not on this class.
      this.voucherAdapter = gson.getAdapter(Voucher.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, MemberGetMember object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // The int getters are boxed for their Integer adapters, so each id key always gets a number,
      // 0 included, never null.
      idAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("users_id");
      usersIdAdapter.write(jsonWriter, object.getUsersId());
      jsonWriter.name("users_id_invited");
      usersIdInvitedAdapter.write(jsonWriter, object.getUsersIdInvited());
      jsonWriter.name("stores_id");
      storesIdAdapter.write(jsonWriter, object.getStoresId());
      jsonWriter.name("orders_id");
      ordersIdAdapter.write(jsonWriter, object.getOrdersId());
      jsonWriter.name("orders_id_invited");
      ordersIdInvitedAdapter.write(jsonWriter, object.getOrdersIdInvited());
      jsonWriter.name("status");
      // status and voucher are passed to their adapters even when null; unlike in the Order
      // adapter, no guard here drops the key.
      statusAdapter.write(jsonWriter, object.getStatus());
      jsonWriter.name("voucher");
      voucherAdapter.write(jsonWriter, object.getVoucher());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public MemberGetMember read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // An id key that is missing or holds JSON null leaves its field at 0, so 0 in the result may
      // mean either; for example {"id": 7} yields id 7 with usersId, storesId and the other ids at
      // 0.
      int tmpId = 0;
      int tmpUsersId = 0;
      int tmpUsersIdInvited = 0;
      int tmpStoresId = 0;
      int tmpOrdersId = 0;
      int tmpOrdersIdInvited = 0;
      String tmpStatus = null;
      Voucher tmpVoucher = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping null tokens first keeps a JSON null from reaching the Integer adapters, whose
        // results are unboxed into ints in the cases below.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            tmpId = idAdapter.read(jsonReader);
            break;
          }
          case "users_id": {
            tmpUsersId = usersIdAdapter.read(jsonReader);
            break;
          }
          case "users_id_invited": {
            tmpUsersIdInvited = usersIdInvitedAdapter.read(jsonReader);
            break;
          }
          case "stores_id": {
            tmpStoresId = storesIdAdapter.read(jsonReader);
            break;
          }
          case "orders_id": {
            tmpOrdersId = ordersIdAdapter.read(jsonReader);
            break;
          }
          case "orders_id_invited": {
            tmpOrdersIdInvited = ordersIdInvitedAdapter.read(jsonReader);
            break;
          }
          case "status": {
            tmpStatus = statusAdapter.read(jsonReader);
            break;
          }
          case "voucher": {
            tmpVoucher = voucherAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped together with any nested value so the loop resumes at the
          // next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The values go to the constructor in its declared order, which is also the key order write
      // uses.
      return new AutoValue_MemberGetMember(tmpId, tmpUsersId, tmpUsersIdInvited, tmpStoresId, tmpOrdersId, tmpOrdersIdInvited, tmpStatus, tmpVoucher);
    }
  }
}
