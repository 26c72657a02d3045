/*
 * Maps VoucherWrapper to and from a JSON object whose only recognised key is voucher, using a
 * nested Gson TypeAdapter, while the outer class only forwards the voucher to its parent. The
 * Voucher delegate is fetched once per Gson instance in the constructor. A null voucher writes as
 * an empty object {}, and reading {} or {"voucher":null} both give a wrapper whose voucher is
 * null.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.entity.Voucher;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_VoucherWrapper extends $AutoValue_VoucherWrapper {
  AutoValue_VoucherWrapper(final Voucher voucher) {
    super(voucher);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<VoucherWrapper> {
    private final TypeAdapter<Voucher> voucherAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.voucherAdapter = gson.getAdapter(Voucher.class);
    }

    @Override
    public void write(final JsonWriter writer, final VoucherWrapper object) throws IOException {
      writer.beginObject();
      if (object.getVoucher() != null) {
        writer.name("voucher");
        voucherAdapter.write(writer, object.getVoucher());
      }
      writer.endObject();
    }

    @Override
    public VoucherWrapper read(final JsonReader reader) throws IOException {
      reader.beginObject();
      Voucher voucher = null;
      while (reader.hasNext()) {
        final String _name = reader.nextName();
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "voucher": {
            voucher = voucherAdapter.read(reader);
            break;
          }
          default: {
            // Any key other than voucher is skipped, so extra fields in the payload and their
            // order do not matter.
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new AutoValue_VoucherWrapper(voucher);
    }
  }
}
