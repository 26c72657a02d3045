/*
 * Maps a list of payment methods to and from a JSON object holding one "payment_forms" array. Read
 * parses that array through a list adapter and builds the value object. Write emits the key only
 * for a non-null list, so a null list becomes {}.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.PaymentMethod;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_PaymentMethodsList extends $AutoValue_PaymentMethodsList {

    AutoValue_PaymentMethodsList(
            List<PaymentMethod> paymentForms) {
        super(paymentForms);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PaymentMethodsList> {
        private final TypeAdapter<List<PaymentMethod>> paymentFormsAdapter;

        public GsonTypeAdapter(Gson gson) {
            // The anonymous TypeToken subclass keeps the List<PaymentMethod> element type at
            // runtime, so each array element is parsed as a PaymentMethod; List.class alone would
            // lose it.
            this.paymentFormsAdapter = gson.getAdapter(new TypeToken<List<PaymentMethod>>() {
            });
        }

        @Override
        public void write(JsonWriter jsonWriter, PaymentMethodsList object) throws IOException {
            jsonWriter.beginObject();
            if (object.getPaymentMethods() != null) {
                jsonWriter.name("payment_forms");
                paymentFormsAdapter.write(jsonWriter, object.getPaymentMethods());
            }
            jsonWriter.endObject();
        }

        @Override
        public PaymentMethodsList read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            List<PaymentMethod> paymentForms = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null "payment_forms" is skipped, leaving the list null rather than empty.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "payment_forms": {
                        paymentForms = paymentFormsAdapter.read(jsonReader);
                        break;
                    }
                    // Any other key is skipped together with its whole value.
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_PaymentMethodsList(paymentForms);
        }
    }
}
