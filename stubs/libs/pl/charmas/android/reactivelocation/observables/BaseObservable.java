// Stand-in for ReactiveLocation 1.0 (not served here), on top of the served Play services: each
// subscription connects a Google API client with the APIs given, runs execute(client, observer) once it
// is connected, and disconnects it on unsubscribe. A failed connection ends in
// GoogleAPIConnectionException. APIs answered locally (the Places stand-in) get a local client.
package pl.charmas.android.reactivelocation.observables;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.internal.LocalApi;
import com.google.android.gms.location.places.internal.LocalApiClient;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

public abstract class BaseObservable<T> implements Observable.OnSubscribe<T> {
    private final Context ctx;
    private final Api<? extends Api.ApiOptions.NotRequiredOptions>[] services;

    @SafeVarargs
    protected BaseObservable(Context ctx, Api<? extends Api.ApiOptions.NotRequiredOptions>... services) {
        this.ctx = ctx;
        this.services = services;
    }

    @Override
    public void call(final Subscriber<? super T> subscriber) {
        final GoogleApiClient apiClient = createApiClient(subscriber);
        try {
            apiClient.connect();
        } catch (Throwable ex) {
            subscriber.onError(ex);
        }
        subscriber.add(Subscriptions.create(new Action0() {
            @Override
            public void call() {
                if (apiClient.isConnected() || apiClient.isConnecting()) {
                    onUnsubscribed(apiClient);
                    apiClient.disconnect();
                }
            }
        }));
    }

    private GoogleApiClient createApiClient(Subscriber<? super T> subscriber) {
        ApiClientConnectionCallbacks callbacks = new ApiClientConnectionCallbacks(subscriber);
        GoogleApiClient apiClient;
        // Only this stub swaps in a LocalApiClient when every API is answered locally;
        // ReactiveLocation always builds a GoogleApiClient.
        if (LocalApi.coversAll(services)) {
            apiClient = new LocalApiClient();
            apiClient.registerConnectionCallbacks(callbacks);
            apiClient.registerConnectionFailedListener(callbacks);
        } else {
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(ctx);
            for (Api<? extends Api.ApiOptions.NotRequiredOptions> service : services) {
                builder.addApi(service);
            }
            builder.addConnectionCallbacks(callbacks);
            builder.addOnConnectionFailedListener(callbacks);
            apiClient = builder.build();
        }
        callbacks.setClient(apiClient);
        return apiClient;
    }

    /** Called before the client is disconnected on unsubscribe. */
    protected void onUnsubscribed(GoogleApiClient apiClient) {
    }

    protected abstract void execute(GoogleApiClient apiClient, Observer<? super T> observer);

    private class ApiClientConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener {
        private final Observer<? super T> observer;
        private GoogleApiClient apiClient;

        ApiClientConnectionCallbacks(Observer<? super T> observer) {
            this.observer = observer;
        }

        void setClient(GoogleApiClient client) {
            this.apiClient = client;
        }

        @Override
        public void onConnected(Bundle bundle) {
            try {
                execute(apiClient, observer);
            } catch (Throwable ex) {
                observer.onError(ex);
            }
        }

        @Override
        public void onConnectionSuspended(int cause) {
            observer.onError(new GoogleAPIConnectionException("Connection to GoogleApiClient suspended", null));
        }

        @Override
        public void onConnectionFailed(ConnectionResult connectionResult) {
            observer.onError(new GoogleAPIConnectionException("Error connecting to GoogleApiClient.", connectionResult));
        }
    }
}
