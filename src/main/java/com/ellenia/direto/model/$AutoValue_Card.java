/*
 * Declares a card value whose fields are held by its superclass, plus a Gson adapter that turns
 * cards into JSON objects and back. The constructor passes its fifteen arguments to the superclass
 * unchanged and in the same order. The nested adapter gets one delegate adapter per field from a
 * Gson instance when it is built. Its write walks the card's accessors to emit keys, and its read
 * collects those keys into locals and passes them to the AutoValue_Card constructor in that same
 * argument order.
 */
package com.ellenia.direto.model;

import com.ellenia.direto.model.entity.Address;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Abstract and package-private, so only classes in this package can extend it; read builds cards
 * through AutoValue_Card, never through this class directly.
 */
abstract class $AutoValue_Card extends $$AutoValue_Card {

    /**
     * No argument is checked here, so any null rules are whatever the superclass constructor
     * applies.
     */
    $AutoValue_Card(
            Long id,
            String brand,
            String lastNumbers,
            Integer expiryMonth,
            Integer expiryYear,
            Integer isPrimary,
            String holderName,
            String reference,
            String document,
            String status,
            String brandLogo,
            String isSelected,
            String cvv,
            String number,
            Address billingAddress) {
        super(
                id,
                brand,
                lastNumbers,
                expiryMonth,
                expiryYear,
                isPrimary,
                holderName,
                reference,
                document,
                status,
                brandLogo,
                isSelected,
                cvv,
                number,
                billingAddress);
    }

    /**
     * Holds only the delegate adapters, all final and set once at construction, so one instance
     * can serve repeated write and read calls.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<Card> {
        /**
         * There is one delegate per JSON key, and each field is named after its key; read stores
         * each value in a local named after the matching constructor parameter instead.
         */
        private final TypeAdapter<Long> idAdapter;
        private final TypeAdapter<String> cardBrandAdapter;
        private final TypeAdapter<String> cardLastNumbersAdapter;
        private final TypeAdapter<Integer> cardExpiryMonthAdapter;
        private final TypeAdapter<Integer> cardExpiryYearAdapter;
        private final TypeAdapter<Integer> isPrimaryAdapter;
        private final TypeAdapter<String> cardHolderNameAdapter;
        private final TypeAdapter<String> referenceAdapter;
        private final TypeAdapter<String> documentAdapter;
        private final TypeAdapter<String> statusAdapter;
        private final TypeAdapter<String> cardBrandLogoAdapter;
        private final TypeAdapter<String> isSelectedAdapter;
        private final TypeAdapter<String> cvvAdapter;
        private final TypeAdapter<String> numberAdapter;
        private final TypeAdapter<Address> billingAddressAdapter;

        /**
         * The Gson instance must supply adapters for Long, String, Integer and Address;
         * billingAddress is handled by whatever adapter that instance has for Address, including a
         * custom one registered on it.
         */
        public GsonTypeAdapter(Gson gson) {
            idAdapter = gson.getAdapter(Long.class);
            cardBrandAdapter = gson.getAdapter(String.class);
            cardLastNumbersAdapter = gson.getAdapter(String.class);
            cardExpiryMonthAdapter = gson.getAdapter(Integer.class);
            cardExpiryYearAdapter = gson.getAdapter(Integer.class);
            isPrimaryAdapter = gson.getAdapter(Integer.class);
            cardHolderNameAdapter = gson.getAdapter(String.class);
            referenceAdapter = gson.getAdapter(String.class);
            documentAdapter = gson.getAdapter(String.class);
            statusAdapter = gson.getAdapter(String.class);
            cardBrandLogoAdapter = gson.getAdapter(String.class);
            isSelectedAdapter = gson.getAdapter(String.class);
            cvvAdapter = gson.getAdapter(String.class);
            numberAdapter = gson.getAdapter(String.class);
            billingAddressAdapter = gson.getAdapter(Address.class);
        }

        @Override
        public final void write(JsonWriter writer, Card object) throws IOException {
            // Opens the object first and closes it at the end; all keys in between are written
            // only when their value is non-null, except the three written unconditionally.
            writer.beginObject();

            // A guarded field is left out of the output entirely when null; for example, a card
            // with only an id set writes the id key plus the three unconditional keys.
            if (null != object.getId()) {
                writer.name("id");
                idAdapter.write(writer, object.getId());
            }

            if (null != object.getFirstDigits()) {
                writer.name("card_brand");
                cardBrandAdapter.write(writer, object.getFirstDigits());
            }

            if (null != object.getLastDigits()) {
                writer.name("card_last_numbers");
                cardLastNumbersAdapter.write(writer, object.getLastDigits());
            }

            // Expiry month, expiry year and holder name are written without a null check. A null
            // value goes to the delegate, and JsonWriter then either emits JSON null or drops both
            // the name and the value, depending on its null-serialization setting.
            writer.name("card_expiry_month");
            cardExpiryMonthAdapter.write(writer, object.getExpirationMonth());
            writer.name("card_expiry_year");
            cardExpiryYearAdapter.write(writer, object.getExpirationYear());

            if (null != object.getBrandId()) {
                writer.name("is_primary");
                isPrimaryAdapter.write(writer, object.getBrandId());
            }

            writer.name("card_holder_name");
            cardHolderNameAdapter.write(writer, object.getHolderName());

            if (null != object.getToken()) {
                writer.name("reference");
                referenceAdapter.write(writer, object.getToken());
            }

            if (null != object.getBankName()) {
                writer.name("document");
                documentAdapter.write(writer, object.getBankName());
            }

            if (null != object.getCardType()) {
                writer.name("status");
                statusAdapter.write(writer, object.getCardType());
            }

            if (null != object.getFlag()) {
                writer.name("card_brand_logo");
                cardBrandLogoAdapter.write(writer, object.getFlag());
            }

            if (null != object.getNickname()) {
                writer.name("is_selected");
                isSelectedAdapter.write(writer, object.getNickname());
            }

            if (null != object.getCvc()) {
                writer.name("cvv");
                cvvAdapter.write(writer, object.getCvc());
            }

            if (null != object.getNumber()) {
                writer.name("number");
                numberAdapter.write(writer, object.getNumber());
            }

            // The address is written through the Address delegate as a nested value inside this
            // card's object.
            if (null != object.getBillingAddress()) {
                writer.name("billing_address");
                billingAddressAdapter.write(writer, object.getBillingAddress());
            }

            // Closes the object opened at the start; without it the JSON document would be left
            // incomplete.
            writer.endObject();
        }

        @Override
        public final Card read(JsonReader reader) throws IOException {
            // The next token must start an object, otherwise JsonReader throws
            // IllegalStateException; that includes a top-level JSON null.
            reader.beginObject();

            // Every local starts as null, so keys missing from the JSON reach the constructor as
            // null.
            Long id = null;
            String brand = null;
            String lastNumbers = null;
            Integer expiryMonth = null;
            Integer expiryYear = null;
            Integer isPrimary = null;
            String holderName = null;
            String reference = null;
            String document = null;
            String status = null;
            String brandLogo = null;
            String isSelected = null;
            String cvv = null;
            String number = null;
            Address billingAddress = null;

            // Keys may arrive in any order, and a key that appears twice keeps its last non-null
            // value because each case simply overwrites its local.
            while (reader.hasNext()) {
                String _name = reader.nextName();

                // An explicit JSON null is consumed and ignored, which leaves the local at its
                // previous value: null, unless the same key appeared earlier with a value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }

                // Each case reads with the matching delegate, then uses continue to go straight to
                // the next key.
                switch (_name) {
                    case "id": {
                        id = idAdapter.read(reader);
                        continue;
                    }
                    case "card_brand": {
                        brand = cardBrandAdapter.read(reader);
                        continue;
                    }
                    case "card_last_numbers": {
                        lastNumbers = cardLastNumbersAdapter.read(reader);
                        continue;
                    }
                    case "card_expiry_month": {
                        expiryMonth = cardExpiryMonthAdapter.read(reader);
                        continue;
                    }
                    case "card_expiry_year": {
                        expiryYear = cardExpiryYearAdapter.read(reader);
                        continue;
                    }
                    case "is_primary": {
                        isPrimary = isPrimaryAdapter.read(reader);
                        continue;
                    }
                    case "card_holder_name": {
                        holderName = cardHolderNameAdapter.read(reader);
                        continue;
                    }
                    case "reference": {
                        reference = referenceAdapter.read(reader);
                        continue;
                    }
                    case "document": {
                        document = documentAdapter.read(reader);
                        continue;
                    }
                    case "status": {
                        status = statusAdapter.read(reader);
                        continue;
                    }
                    case "card_brand_logo": {
                        brandLogo = cardBrandLogoAdapter.read(reader);
                        continue;
                    }
                    case "is_selected": {
                        isSelected = isSelectedAdapter.read(reader);
                        continue;
                    }
                    case "cvv": {
                        cvv = cvvAdapter.read(reader);
                        continue;
                    }
                    case "number": {
                        number = numberAdapter.read(reader);
                        continue;
                    }
                    case "billing_address": {
                        billingAddress = billingAddressAdapter.read(reader);
                        continue;
                    }
                    // An unknown key has its whole value skipped, including nested objects or
                    // arrays, so extra fields don't break parsing; the switch then ends and the
                    // loop moves on.
                    default: {
                        reader.skipValue();
                    }
                }
            }
            // Consumes the closing brace so the reader stands after this card, for example at the
            // next element when cards are read from an array.
            reader.endObject();
            // Arguments must follow the constructor's order; swapping two of the same type, such
            // as two Strings, would still compile but would put values in the wrong fields.
            return new AutoValue_Card(
                    id,
                    brand,
                    lastNumbers,
                    expiryMonth,
                    expiryYear,
                    isPrimary,
                    holderName,
                    reference,
                    document,
                    status,
                    brandLogo,
                    isSelected,
                    cvv,
                    number,
                    billingAddress
            );
        }
    }

}
