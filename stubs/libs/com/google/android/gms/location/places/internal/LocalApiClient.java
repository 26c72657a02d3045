// Part of the Google Places stand-in (not served here): a client for local APIs only; connect()
// succeeds at once (on the calling thread) and tells the registered callbacks.
package com.google.android.gms.location.places.internal;

import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public class LocalApiClient extends GoogleApiClient {
    private final List<ConnectionCallbacks> callbacks = new CopyOnWriteArrayList<>();
    private final List<OnConnectionFailedListener> failedListeners = new CopyOnWriteArrayList<>();
    private volatile boolean connected;

    @Override
    public boolean hasConnectedApi(Api<?> api) {
        return connected && LocalApi.coversAll(api);
    }

    @Override
    public ConnectionResult getConnectionResult(Api<?> api) {
        return hasConnectedApi(api) ? ConnectionResult.RESULT_SUCCESS : new ConnectionResult(ConnectionResult.API_UNAVAILABLE);
    }

    @Override
    public void connect() {
        connected = true;
        for (ConnectionCallbacks callback : callbacks) {
            callback.onConnected(null);
        }
    }

    @Override
    public ConnectionResult blockingConnect() {
        connect();
        return ConnectionResult.RESULT_SUCCESS;
    }

    /**
     * The timeout is ignored; blockingConnect connects before it returns.
     */
    @Override
    public ConnectionResult blockingConnect(long timeout, TimeUnit unit) {
        return blockingConnect();
    }

    @Override
    public void disconnect() {
        connected = false;
    }

    @Override
    public void reconnect() {
        disconnect();
        connect();
    }

    @Override
    public PendingResult<Status> clearDefaultAccountAndReconnect() {
        reconnect();
        return new LocalPendingResult<>(Status.RESULT_SUCCESS);
    }

    /**
     * Does nothing here; this client has no auto-managed connection to stop.
     */
    @Override
    public void stopAutoManage(FragmentActivity activity) {
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public boolean isConnecting() {
        return false;
    }

    /**
     * A callback added after connect() is not told, unlike Play services, which calls onConnected
     * at once for a client that is already connected.
     */
    @Override
    public void registerConnectionCallbacks(ConnectionCallbacks callback) {
        callbacks.add(callback);
    }

    @Override
    public boolean isConnectionCallbacksRegistered(ConnectionCallbacks callback) {
        return callbacks.contains(callback);
    }

    @Override
    public void unregisterConnectionCallbacks(ConnectionCallbacks callback) {
        callbacks.remove(callback);
    }

    /**
     * Failure listeners are kept but never called, since connecting here cannot fail.
     */
    @Override
    public void registerConnectionFailedListener(OnConnectionFailedListener listener) {
        failedListeners.add(listener);
    }

    @Override
    public boolean isConnectionFailedListenerRegistered(OnConnectionFailedListener listener) {
        return failedListeners.contains(listener);
    }

    @Override
    public void unregisterConnectionFailedListener(OnConnectionFailedListener listener) {
        failedListeners.remove(listener);
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        writer.append(prefix).append("LocalApiClient connected=").append(String.valueOf(connected)).append('\n');
    }
}
