/*
 * Maps MemberGetMemberCodeWrapper values to and from JSON objects whose entry names differ from
 * the property names. valid is stored as "active", memberGetMemberCode as "user_code" and count as
 * "prizes_to_redeem", while voucher keeps its name. Gson supplies the Boolean and Integer adapters
 * plus whatever adapters it holds for Voucher and MemberGetMemberCode. write skips every null
 * property. read fills four locals from recognised entries and passes them, null where absent, to
 * a new AutoValue_MemberGetMemberCodeWrapper.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.MemberGetMemberCode;
import com.ellenia.direto.model.entity.Voucher;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_MemberGetMemberCodeWrapper extends $AutoValue_MemberGetMemberCodeWrapper {

  AutoValue_MemberGetMemberCodeWrapper(
      final Boolean valid,
      final Voucher voucher,
      final MemberGetMemberCode memberGetMemberCode,
      final Integer count) {
    super(valid, voucher, memberGetMemberCode, count);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MemberGetMemberCodeWrapper> {
    /**
     * The adapter fields are named after the JSON entries, not after the properties they fill.
     */
    private final TypeAdapter<Boolean> activeAdapter;
    private final TypeAdapter<Voucher> voucherAdapter;
    private final TypeAdapter<MemberGetMemberCode> userCodeAdapter;
    private final TypeAdapter<Integer> prizesToRedeemAdapter;

    public GsonTypeAdapter(
        final Gson gson) {
      this.activeAdapter = gson.getAdapter(Boolean.class);
      this.voucherAdapter = gson.getAdapter(Voucher.class);
      this.userCodeAdapter = gson.getAdapter(MemberGetMemberCode.class);
      // Boxed Boolean and Integer let an absent entry read back as null rather than as false or 0.
      this.prizesToRedeemAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public void write(final JsonWriter jsonWriter,
                      final MemberGetMemberCodeWrapper object) throws IOException {
      jsonWriter.beginObject();
      // Each property is checked for null first, so a wrapper whose properties are all null is
      // written as {}.
      if (object.getValid() != null) {
        jsonWriter.name("active");
        this.activeAdapter.write(jsonWriter, object.getValid());
      }
      if (object.getVoucher() != null) {
        jsonWriter.name("voucher");
        this.voucherAdapter.write(jsonWriter, object.getVoucher());
      }
      if (object.getMemberGetMemberCode() != null) {
        jsonWriter.name("user_code");
        this.userCodeAdapter.write(jsonWriter, object.getMemberGetMemberCode());
      }
      if (object.getCount() != null) {
        jsonWriter.name("prizes_to_redeem");
        // Count is written through the Integer adapter as a JSON number under "prizes_to_redeem".
        this.prizesToRedeemAdapter.write(jsonWriter, object.getCount());
      }
      jsonWriter.endObject();
    }

    @Override
    public MemberGetMemberCodeWrapper read(final JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      Boolean valid = null;
      Voucher voucher = null;
      MemberGetMemberCode memberGetMemberCode = null;
      Integer count = null;
      while (jsonReader.hasNext()) {
        final String _queriedName = jsonReader.nextName();

        // Skipping nulls before the switch means {"active":null,"prizes_to_redeem":3} reads valid
        // as null and count as 3.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }

        switch (_queriedName) {
          case "active":
          {
            valid = this.activeAdapter.read(jsonReader);
            break;
          }
          case "voucher":
          {
            voucher = this.voucherAdapter.read(jsonReader);
            break;
          }
          case "user_code":
          {
            memberGetMemberCode = this.userCodeAdapter.read(jsonReader);
            break;
          }
          case "prizes_to_redeem":
          {
            // Gson's Integer adapter expects a whole number that fits in an int and throws
            // otherwise.
            count = this.prizesToRedeemAdapter.read(jsonReader);
            break;
          }
          default:
          {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The argument order must match the constructor: valid, voucher, memberGetMemberCode, count.
      return new AutoValue_MemberGetMemberCodeWrapper(valid, voucher, memberGetMemberCode, count);
    }
  }
}
