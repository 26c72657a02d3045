/*
 * Builds the Retrofit service for Loggly's bulk endpoint and keeps it together with the token and
 * a comma-separated tag string. LogglyMessageBufferedOutput reads restService, token and tags
 * directly for each batch, so setTags should run before the first send; otherwise the tag header
 * value is null.
 */
package com.ellenia.direto.loggly;

import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.hotCrocPizza.R;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Cliente para conexão com o Loggly.
 */
public class HttpsLogglyClient implements ILogglyClient {
    final ILogglyRestService restService;
    final String token;
    String tags;

    public HttpsLogglyClient(String token) {
        // The token becomes a path segment of every bulk request, so a null or empty token is
        // refused here.
        if (token == null || token.isEmpty()) {
            throw new IllegalArgumentException("token cannot be empty");
        }
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // timeouts, in minutes
        httpClient.connectTimeout(2L, TimeUnit.MINUTES);
        httpClient.readTimeout(2L, TimeUnit.MINUTES);
        httpClient.writeTimeout(2L, TimeUnit.MINUTES);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DeliveryApplication.getInstance().getString(R.string.loggly_url))
                .addConverterFactory(new Converter.Factory() {
                    @Override
                    public final Converter<JsonObjectsNewLineSeparated, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
                        return new JsonObjectsNewLineSeparated.Converter();
                    }
                })
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();

        this.token = token;
        this.restService = retrofit.create(ILogglyRestService.class);
    }

    /**
     * Define as tags para os logs.
     */
    public final void setTags(String... tagsSource) {
        StringBuilder tagsBuilder = new StringBuilder();
        boolean first = true;

        // Reads exactly the first three arguments, so fewer throws ArrayIndexOutOfBoundsException;
        // each may hold comma-separated tags that are trimmed, so ("android", " x , y", "z") gives
        // "android,x,y,z".
        for (int i = 0; i < 3; ++i) {
            String[] multipleTags = tagsSource[i].split(",");
            for (String tag : multipleTags) {
                String trimmedTag = tag.trim();
                if (!trimmedTag.isEmpty()) {
                    if (!first) {
                        tagsBuilder.append(",");
                    }
                    tagsBuilder.append(trimmedTag);
                }

                first = false;
            }
        }

        // If every piece is blank the builder stays empty, and tags becomes null rather than an
        // empty string.
        this.tags = tagsBuilder.length() > 0 ? tagsBuilder.toString() : null;
    }
}
