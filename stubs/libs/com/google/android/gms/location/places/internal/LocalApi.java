// Part of the Google Places stand-in (not served here): an API that needs no Play services
// connection; a client for it is connected at once (see LocalApiClient).
package com.google.android.gms.location.places.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public final class LocalApi {
    private static final Set<Api<?>> LOCAL = Collections.newSetFromMap(new IdentityHashMap<Api<?>, Boolean>());

    private LocalApi() {
    }

    public static Api<Api.ApiOptions.NoOptions> create(String name) {
        Api<Api.ApiOptions.NoOptions> api = new Api<>(name,
                new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {
                    @Override
                    public Api.Client buildClient(Context context, Looper looper, ClientSettings settings,
                                                  Api.ApiOptions.NoOptions options,
                                                  GoogleApiClient.ConnectionCallbacks callbacks,
                                                  GoogleApiClient.OnConnectionFailedListener listener) {
                        // Building a client throws, unlike a Play services API; only a
                        // LocalApiClient serves this API.
                        throw new UnsupportedOperationException(name + " is answered locally, connect a LocalApiClient");
                    }
                }, new Api.ClientKey<Api.Client>());
        LOCAL.add(api);
        return api;
    }

    /** True when every API given is local, so a LocalApiClient serves them all. */
    public static boolean coversAll(Api<?>... apis) {
        for (Api<?> api : apis) {
            if (!LOCAL.contains(api)) {
                return false;
            }
        }
        return apis.length > 0;
    }
}
