package com.ellenia.direto.utils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheInterceptor implements Interceptor {
    private final NetworkStatus networkStatus = NetworkStatus.getInstance();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // A request carrying a "fresh" header gets the CacheControl.FORCE_NETWORK directive, and an empty
        // directive removes the header instead of sending a blank value.
        if (request.header("fresh") != null) {
            String cacheControl = CacheControl.FORCE_NETWORK.toString();
            if (cacheControl.isEmpty()) {
                builder.removeHeader("Cache-Control");
            } else {
                builder.header("Cache-Control", cacheControl);
            }
        }
        okhttp3.Response.Builder responseBuilder = chain.proceed(builder.build()).newBuilder().removeHeader("Pragma").removeHeader("Cache-Control");
        // Online: short-lived cache; offline: serve cached responses up to a week old
        String str = this.networkStatus.isOnline() ? "public, max-age=20" : "public, only-if-cached, max-stale=604800";
        responseBuilder.header("Cache-Control", str);
        return responseBuilder.build();
    }
}
