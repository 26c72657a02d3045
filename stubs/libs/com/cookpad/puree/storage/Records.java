// Stand-in for Puree (not served here): a batch of stored logs, oldest first.
package com.cookpad.puree.storage;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.ArrayList;

public class Records extends ArrayList<Records.Record> {

    public static class Record {
        final long id;
        final String jsonLog;

        public Record(long id, String jsonLog) {
            this.id = id;
            this.jsonLog = jsonLog;
        }
    }

    public JsonArray getJsonLogs() {
        JsonArray logs = new JsonArray();
        JsonParser parser = new JsonParser();
        for (Record record : this) {
            logs.add(parser.parse(record.jsonLog));
        }
        return logs;
    }
}
