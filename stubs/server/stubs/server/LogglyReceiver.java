package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Loggly bulk endpoint (loggly/ILogglyRestService: POST /bulk/{token}, header X-LOGGLY-TAG,
 * one JSON log record a line). Keeps every record it gets, with its token and tags, and answers as Loggly
 * does ({"response":"ok"}, plus the "status" the app's LogglyResponse reads). With -Dloggly.file=<file> the
 * records are also appended to that file, one a line.
 */
public final class LogglyReceiver implements HttpHandler {

    /** One received log line. */
    public static final class Record {
        public final String token;
        public final String tags;
        public final String line;

        Record(String token, String tags, String line) {
            this.token = token;
            this.tags = tags;
            this.line = line;
        }
    }

    private final List<Record> records = Collections.synchronizedList(new ArrayList<Record>());

    public List<Record> records() {
        synchronized (records) {
            return new ArrayList<>(records);
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String[] parts = exchange.getRequestURI().getPath().split("/");
            // "", "bulk", token
            if (!"POST".equals(exchange.getRequestMethod()) || parts.length != 3 || parts[2].isEmpty()) {
                send(exchange, 404, "{\"response\":\"not found\",\"status\":\"error\"}");
                return;
            }
            String token = parts[2];
            String tags = exchange.getRequestHeaders().getFirst("X-LOGGLY-TAG");
            String body = new String(DeliveryServer.readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            List<String> received = new ArrayList<>();
            for (String line : body.split("\n")) {
                if (!line.trim().isEmpty()) {
                    records.add(new Record(token, tags, line));
                    received.add(line);
                }
            }
            String file = System.getProperty("loggly.file");
            if (file != null && !file.isEmpty() && !received.isEmpty()) {
                Path path = Paths.get(file);
                Files.write(path, received, StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            }
            send(exchange, 200, "{\"response\":\"ok\",\"status\":\"ok\"}");
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
