/*
 * Wraps a Gson JsonArray so Retrofit can send it as a plain-text body, one JSON element per line,
 * the newline-separated form the bulk endpoint accepts; the nested Converter does the writing.
 */
package com.ellenia.direto.loggly;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.Iterator;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

public class JsonObjectsNewLineSeparated
{
  private final JsonArray array;

  public JsonObjectsNewLineSeparated(JsonArray array)
  {
    this.array = array;
  }

  public static final class Converter implements retrofit2.Converter<JsonObjectsNewLineSeparated, RequestBody>
  {
    private static final Charset charset = Charset.forName("UTF-8");

    @Override
    public final RequestBody convert(JsonObjectsNewLineSeparated separated) throws IOException
    {
      Buffer buffer = new Buffer();
      Writer writer = new OutputStreamWriter(buffer.outputStream(), charset);
      // Each element is written compactly and any CR or LF inside it becomes CR, so only the
      // appended LF ends a record: an array of two objects yields two lines.
      for (Iterator iterator = separated.array.iterator(); iterator.hasNext();)
      {
        JsonElement element = (JsonElement) iterator.next();
        // one JSON object per line
        writer.append(element.toString().replaceAll("[\r\n]", "\r"));
        writer.append("\n");
      }
      // Flushing moves the writer's pending characters into the okio Buffer; without it the body
      // could be empty or cut short.
      writer.flush();
      return RequestBody.create(MediaType.parse("text/plain"), buffer.readByteString());
    }
  }
}
