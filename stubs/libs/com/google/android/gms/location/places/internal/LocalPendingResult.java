// Part of the Google Places stand-in (not served here): a result that is ready at once; callbacks
// get it on the main thread, as Play services delivers results.
package com.google.android.gms.location.places.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

import java.util.concurrent.TimeUnit;

public class LocalPendingResult<R extends Result> extends PendingResult<R> {
    private final R result;
    private volatile boolean canceled;

    public LocalPendingResult(R result) {
        this.result = result;
    }

    @Override
    public R await() {
        return result;
    }

    @Override
    public R await(long time, TimeUnit unit) {
        return result;
    }

    @Override
    public void cancel() {
        canceled = true;
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public void setResultCallback(final ResultCallback<? super R> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!canceled) {
                    callback.onResult(result);
                }
            }
        });
    }

    @Override
    public void setResultCallback(ResultCallback<? super R> callback, long time, TimeUnit unit) {
        // The time limit is ignored; the result is ready at once, so it never times out as in Play
        // services.
        setResultCallback(callback);
    }
}
