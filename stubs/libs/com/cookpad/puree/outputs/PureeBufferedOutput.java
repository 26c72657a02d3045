// Stand-in for Puree (not served here): an output that stores each log and sends the stored logs
// in batches of conf.b on its executor, every conf.a milliseconds or when flushed. a(batch, result)
// sends one batch; on success the batch is deleted, on failure it is tried again later (at most
// conf.c times in a row, then left stored for the next flush).
package com.cookpad.puree.outputs;

import com.cookpad.puree.async.AsyncResult;
import com.cookpad.puree.storage.PureeStorage;
import com.cookpad.puree.storage.Records;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public abstract class PureeBufferedOutput extends PureeOutput {
    private ScheduledFuture<?> scheduled;
    private boolean sending;
    private int retries;

    @Override
    public void initialize(PureeStorage storage, ScheduledExecutorService executor) {
        super.initialize(storage, executor);
        schedule(conf.a);
    }

    @Override
    public void receive(final JsonObject log) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                storage.insert(c(), log.toString());
            }
        });
    }

    @Override
    public void flush() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                sendBatch();
            }
        });
    }

    public abstract void a(JsonArray logs, AsyncResult result);

    private synchronized void schedule(long delayMillis) {
        if (scheduled != null) {
            scheduled.cancel(false);
        }
        scheduled = executor.schedule(new Runnable() {
            @Override
            public void run() {
                sendBatch();
            }
        }, delayMillis, TimeUnit.MILLISECONDS);
    }

    /** Runs on the executor. */
    private void sendBatch() {
        synchronized (this) {
            if (sending) {
                return;
            }
            sending = true;
        }
        final Records records = storage.select(c(), conf.b);
        if (records.isEmpty()) {
            finished(conf.a);
            return;
        }
        a(records.getJsonLogs(), new AsyncResult(new AsyncResult.Callback() {
            @Override
            public void onSuccess() {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        storage.delete(records);
                        retries = 0;
                        // more stored logs are sent right away, the rest at the next interval
                        boolean more = storage.count(c()) > 0;
                        finished(more ? 0 : conf.a);
                    }
                });
            }

            @Override
            public void onFailure() {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        retries++;
                        if (retries > conf.c) {
                            retries = 0;
                            finished(conf.a);
                        } else {
                            // waits longer after each failure
                            finished((long) conf.a * retries);
                        }
                    }
                });
            }
        }));
    }

    private void finished(long nextDelayMillis) {
        synchronized (this) {
            sending = false;
        }
        schedule(nextDelayMillis);
    }
}
