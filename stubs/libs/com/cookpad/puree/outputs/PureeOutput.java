// Stand-in for Puree (not served here): an output that logs are sent to. a(conf) lets the output
// set how it is run, c() names its type (its logs are stored under that name).
package com.cookpad.puree.outputs;

import com.cookpad.puree.storage.PureeStorage;
import com.google.gson.JsonObject;

import java.util.concurrent.ScheduledExecutorService;

public abstract class PureeOutput {
    protected OutputConfiguration conf;
    protected PureeStorage storage;
    protected ScheduledExecutorService executor;

    public void initialize(PureeStorage storage, ScheduledExecutorService executor) {
        this.storage = storage;
        this.executor = executor;
        this.conf = a(new OutputConfiguration());
    }

    public OutputConfiguration a(OutputConfiguration conf) {
        return conf;
    }

    public abstract String c();

    public abstract void receive(JsonObject log);

    public void flush() {
    }
}
