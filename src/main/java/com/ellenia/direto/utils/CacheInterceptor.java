package com.ellenia.direto.utils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheInterceptor implements Interceptor {
    private final NetworkStatus networkStatus = NetworkStatus.getInstance();

    @Override
    public final Response a(Interceptor.Chain chain) throws IOException {
        Request request = chain.a();
        Request.Builder builder = request.a();
        // A request carrying a "fresh" header gets the CacheControl.a directive, and an empty
        // directive removes the header instead of sending a blank value.
        if (request.a("fresh") != null) {
            String cacheControl = CacheControl.a.toString();
            if (cacheControl.isEmpty()) {
                builder.b("Cache-Control");
            } else {
                builder.a("Cache-Control", cacheControl);
            }
        }
        okhttp3.Response.Builder responseBuilder = chain.a(builder.a()).b().a("Pragma").a("Cache-Control");
        // Online: short-lived cache; offline: serve cached responses up to a week old
        String str = this.networkStatus.isOnline() ? "public, max-age=20" : "public, only-if-cached, max-stale=604800";
        responseBuilder.f.c("Cache-Control", str);
        return responseBuilder.a();
    }
}
