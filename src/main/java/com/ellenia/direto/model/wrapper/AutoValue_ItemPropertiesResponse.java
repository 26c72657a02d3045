/*
 * Reads and writes a status, message and data envelope whose data is a PropertiesList, as a JSON
 * object with the keys status, message and data. The data value goes to whatever adapter Gson
 * provides for PropertiesList. write always emits status and emits message and data only when they
 * are non-null. read fills the three locals as keys appear, skips nulls and unknown keys, and
 * constructs the value once the object is closed.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ItemPropertiesResponse extends $AutoValue_ItemPropertiesResponse {

    AutoValue_ItemPropertiesResponse(String status, String message, PropertiesList data) {
        super(status, message, data);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ItemPropertiesResponse> {
        private final TypeAdapter<String> statusAdapter;
        private final TypeAdapter<String> messageAdapter;
        private final TypeAdapter<PropertiesList> dataAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.statusAdapter = gson.getAdapter(String.class);
            this.messageAdapter = gson.getAdapter(String.class);
            this.dataAdapter = gson.getAdapter(PropertiesList.class);
        }

        @Override public void write(JsonWriter jsonWriter, ItemPropertiesResponse object) throws IOException {
            jsonWriter.beginObject();
            // status is named unconditionally, so the key appears even for a null status. How that
            // null is rendered depends on the string adapter and the writer.
            jsonWriter.name("status");
            statusAdapter.write(jsonWriter, object.getStatus());
            if (object.getMessage() != null) {
                jsonWriter.name("message");
                messageAdapter.write(jsonWriter, object.getMessage());
            }
            if (object.getData() != null) {
                jsonWriter.name("data");
                dataAdapter.write(jsonWriter, object.getData());
            }
            jsonWriter.endObject();
        }

        @Override public ItemPropertiesResponse read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String status = null;
            String message = null;
            PropertiesList data = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed without calling a delegate, so
                // {"status":"error","message":null} gives status error with a null message and
                // null data.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "status": {
                        status = statusAdapter.read(jsonReader);
                        break;
                    }
                    case "message": {
                        message = messageAdapter.read(jsonReader);
                        break;
                    }
                    case "data": {
                        data = dataAdapter.read(jsonReader);
                        continue;
                    }
                    // Unknown keys are skipped together with their values, so parsing continues
                    // past them.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // endObject succeeds here because the loop has read or skipped every member.
            jsonReader.endObject();
            return new AutoValue_ItemPropertiesResponse(status, message, data);
        }
    }
}
