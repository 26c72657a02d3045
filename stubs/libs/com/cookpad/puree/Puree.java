// Stand-in for Puree (not served here): the static entry point. a(configuration) initializes,
// a(log) sends a log to the outputs registered for its class, a() flushes the buffered outputs.
package com.cookpad.puree;

import com.cookpad.puree.outputs.PureeOutput;
import com.google.gson.JsonObject;

import java.util.List;

public class Puree {
    private static PureeConfiguration configuration;

    public static synchronized void a(PureeConfiguration conf) {
        if (configuration != null) {
            // a second initialization replaces the first; its executor is no longer needed
            configuration.executor.shutdown();
        }
        configuration = conf;
        for (PureeOutput output : conf.allOutputs()) {
            output.initialize(conf.storage, conf.executor);
        }
    }

    public static void a(PureeLog log) {
        PureeConfiguration conf = current();
        List<PureeOutput> outputs = conf.sourceOutputMap.get(log.getClass());
        if (outputs == null || outputs.isEmpty()) {
            return;
        }
        JsonObject json = conf.gson.toJsonTree(log).getAsJsonObject();
        for (PureeOutput output : outputs) {
            output.receive(json.deepCopy());
        }
    }

    public static void a() {
        for (PureeOutput output : current().allOutputs()) {
            output.flush();
        }
    }

    private static synchronized PureeConfiguration current() {
        if (configuration == null) {
            throw new NotInitializedException();
        }
        return configuration;
    }

    public static class NotInitializedException extends IllegalStateException {
        public NotInitializedException() {
            super("Puree is not initialized");
        }
    }
}
