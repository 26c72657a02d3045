/*
 * Holds the status read from a bulk reply; the output counts only status "ok" as success.
 */
package com.ellenia.direto.loggly;

import java.io.Serializable;

class LogglyResponse implements Serializable {

    public LogglyResponse() {}

    private LogglyResponse(String status) {
        this.status = status;
    }

    String status;
    public static final LogglyResponse okResponse = new LogglyResponse("ok");

}
