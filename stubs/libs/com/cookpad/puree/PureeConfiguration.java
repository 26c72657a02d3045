// Stand-in for Puree (not served here): what Puree runs with - the Gson that turns logs into JSON,
// the outputs registered per log class, the storage of buffered logs and the executor the buffered
// outputs flush on. Field and member names are the ones the app uses.
package com.cookpad.puree;

import android.content.Context;

import com.cookpad.puree.outputs.PureeOutput;
import com.cookpad.puree.storage.PureeStorage;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public class PureeConfiguration {
    final Gson gson;
    final Map<Class<?>, List<PureeOutput>> sourceOutputMap;
    final PureeStorage storage;
    final ScheduledExecutorService executor;

    public PureeConfiguration(Context context, Gson gson, Map<Class<?>, List<PureeOutput>> sourceOutputMap,
                              PureeStorage storage, ScheduledExecutorService executor) {
        this.gson = gson;
        this.sourceOutputMap = sourceOutputMap;
        this.storage = storage;
        this.executor = executor;
    }

    /** A single background thread that does not keep the process alive. */
    public static ScheduledExecutorService a() {
        return Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "puree");
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    /** Every output registered for any log class, each once. */
    List<PureeOutput> allOutputs() {
        List<PureeOutput> outputs = new ArrayList<>();
        for (List<PureeOutput> list : sourceOutputMap.values()) {
            for (PureeOutput output : list) {
                if (!outputs.contains(output)) {
                    outputs.add(output);
                }
            }
        }
        return outputs;
    }

    public static class Builder {
        public Context a;
        public Gson b;
        public Map<Class<?>, List<PureeOutput>> c = new HashMap<>();
        public PureeStorage d;
        public ScheduledExecutorService e;

        public Builder(Context context) {
            this.a = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }
}
