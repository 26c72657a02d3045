/*
 * Declares a page value whose four fields live in its superclass, plus a Gson adapter that maps it
 * to and from a JSON object with the keys title, url, text and text_length. The constructor
 * forwards its arguments unchanged. The adapter's write emits only non-null values, and its read
 * gathers the keys into locals before building an AutoValue_CustomPage.
 */
package com.ellenia.direto.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CustomPage extends $$AutoValue_CustomPage {

    /**
     * No argument is checked here; null handling is left to the superclass constructor.
     */
    $AutoValue_CustomPage(
            String title,
            String url,
            String content,
            Integer position) {
        super(
                title,
                url,
                content,
                position);
    }

    /**
     * Delegates are taken from the given Gson once, at construction, and reused for every write
     * and read; the String delegates follow whatever String adapter that instance has registered.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<CustomPage> {
        private final TypeAdapter<String> titleAdapter;
        private final TypeAdapter<String> urlAdapter;
        private final TypeAdapter<String> textAdapter;
        private final TypeAdapter<Integer> textLengthAdapter;

        public GsonTypeAdapter(Gson gson) {
            titleAdapter = gson.getAdapter(String.class);
            urlAdapter = gson.getAdapter(String.class);
            textAdapter = gson.getAdapter(String.class);
            textLengthAdapter = gson.getAdapter(Integer.class);
        }

        @Override
        public final void write(JsonWriter writer, CustomPage object) throws IOException {
            // Each value is written only when non-null, so a page with every value null is written
            // as an empty object {}.
            writer.beginObject();

            if (null != object.getTitle()) {
                writer.name("title");
                titleAdapter.write(writer, object.getTitle());
            }

            if (null != object.getUrl()) {
                writer.name("url");
                urlAdapter.write(writer, object.getUrl());
            }

            if (null != object.getContent()) {
                writer.name("text");
                textAdapter.write(writer, object.getContent());
            }

            if (null != object.getPosition()) {
                writer.name("text_length");
                textLengthAdapter.write(writer, object.getPosition());
            }

            writer.endObject();
        }

        @Override
        public final CustomPage read(JsonReader reader) throws IOException {
            reader.beginObject();

            String title = null;
            String url = null;
            String content = null;
            Integer position = null;

            while (reader.hasNext()) {
                String _name = reader.nextName();

                // An explicit JSON null is consumed and ignored, leaving the local as it was; the
                // default case below likewise skips an unknown key together with its whole value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }

                // The key text fills content and text_length fills position; a repeated key keeps
                // its last non-null value.
                switch (_name) {
                    case "title": {
                        title = titleAdapter.read(reader);
                        continue;
                    }
                    case "url": {
                        url = urlAdapter.read(reader);
                        continue;
                    }
                    case "text": {
                        content = textAdapter.read(reader);
                        continue;
                    }
                    case "text_length": {
                        position = textLengthAdapter.read(reader);
                        continue;
                    }
                    default: {
                        reader.skipValue();
                    }
                }
            }
            // Closes the object so the reader stands after it; keys that never appeared reach the
            // constructor as null.
            reader.endObject();
            return new AutoValue_CustomPage(
                    title,
                    url,
                    content,
                    position
            );
        }
    }

}
