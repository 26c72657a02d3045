/*
 * Feeds Timber log calls of INFO priority and above into Puree as LogglyMessage entries. The
 * constructor creates a LogglyMessageBufferedOutput for the token and adds it to the builder's
 * output list kept under LogglyMessage.class. It also fills in Gson, SQLite storage and a
 * one-thread scheduled executor, then hands the finished configuration to Puree.a. After that, log
 * passes each accepted message to Puree.a.
 */
package com.ellenia.direto.loggly;

import android.app.Application;
import android.util.Log;

import com.cookpad.puree.Puree;
import com.cookpad.puree.PureeConfiguration;
import com.cookpad.puree.outputs.PureeOutput;
import com.cookpad.puree.storage.PureeSQLiteStorage;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import timber.log.Timber;

public class BufferedLogglyTree extends Timber.Tree {
    LogglyMessageBufferedOutput output;

    public BufferedLogglyTree(Application application, String token) {
        output = new LogglyMessageBufferedOutput(token);

        PureeConfiguration.Builder builder = new PureeConfiguration.Builder(application);
        builder.e = Executors.newScheduledThreadPool(1);
        // register the Loggly output for LogglyMessage logs
        List<PureeOutput> outputs = builder.c.get(LogglyMessage.class);
        if (outputs == null) {
            outputs = new ArrayList<>();
        }
        outputs.add(output);
        builder.c.put(LogglyMessage.class, outputs);
        if (builder.b == null) {
            builder.b = new Gson();
        }
        if (builder.d == null) {
            builder.d = new PureeSQLiteStorage(builder.a);
        }
        if (builder.e == null) {
            builder.e = PureeConfiguration.a();
        }
        Puree.a(new PureeConfiguration(builder.a, builder.b, builder.c, builder.d, builder.e));
    }

    @Override
    protected final void log(int priority, String tag, String message, Throwable t) {
        // Log.DEBUG is 3, so only INFO (4), WARN (5), ERROR (6) and ASSERT (7) get through; the
        // tag is not sent, and a null throwable gives an empty exception.
        if (isLoggable(priority)) {
            Puree.a(new LogglyMessage(priority, message,
                    LogglyMessageBufferedOutput.stackTraceToString(t)));
        }
    }

    @Override
    protected final boolean isLoggable(int priority) {
        // not logging debug and verbose to Loggly
        return priority > Log.DEBUG;
    }
}
