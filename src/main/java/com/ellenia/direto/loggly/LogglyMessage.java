/*
 * Carries one log entry as Gson serializes it: level, message, exception text and a creation
 * timestamp.
 */
package com.ellenia.direto.loggly;

import com.cookpad.puree.PureeLog;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Objeto de mensagem de log.
 */
public class LogglyMessage implements PureeLog {
    /**
     * One formatter is shared by every instance and uses the device's default time zone with no
     * zone marker, so created is local time, fixed when the entry is built rather than when it is
     * sent.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @SerializedName("level")
    private int level;

    @SerializedName("message")
    private String message;

    @SerializedName("exception")
    private String exception;

    @SerializedName("created")
    private final String created;


    public LogglyMessage(int level, String message, String exception) {
        this.level = level;
        this.message = message;
        this.exception = exception;
        this.created = dateFormat.format(Calendar.getInstance().getTime());
    }
}
