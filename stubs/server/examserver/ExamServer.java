// Replacement for the question server (getusers.php) and the PIN and prize server
// (checkWinnedPoint.php, updateWinnedPoints.php) that the app posts to, which can't be had here.
// It runs on a loopback port and answers from the data beside it: questions.json and pins.json.
// Prize totals it is told are kept in memory for as long as it runs; one thread answers, in turn.
package examserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class ExamServer {

    private final HttpServer http;
    private final JsonArray questions;
    private final JsonArray pins;

    private ExamServer(Path data) throws IOException {
        questions = read(data.resolve("questions.json"));
        pins = read(data.resolve("pins.json"));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
    }

    /** Starts the replacement on a free loopback port, serving the data in the given folder. */
    public static ExamServer start(Path data) throws IOException {
        ExamServer server = new ExamServer(data);
        server.http.start();
        return server;
    }

    /** Points the app's server settings at this replacement. */
    public void pointSettings() {
        System.setProperty("question.server.url", url("/mysqlsqlitesync/getusers.php"));
        System.setProperty("pin.check.url", url("/webpin/checkWinnedPoint.php"));
        System.setProperty("prize.update.url", url("/webpin/updateWinnedPoints.php"));
    }

    public String url(String path) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + path;
    }

    public void stop() {
        http.stop(0);
    }

    private static JsonArray read(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonArray();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        JsonArray reply = new JsonArray();
        switch (exchange.getRequestURI().getPath()) {
            case "/mysqlsqlitesync/getusers.php":
                for (JsonElement question : questions) {
                    JsonObject q = question.getAsJsonObject();
                    if (q.get("subject").getAsString().equalsIgnoreCase(form.get("subject_choosed"))
                            && q.get("year").getAsString().equals(form.get("my_year"))) {
                        reply.add(q);
                    }
                }
                break;
            case "/webpin/checkWinnedPoint.php":
                JsonObject record = pin(form.get("argumentToSendThroughPostOrGet1"));
                if (record != null) {
                    reply.add(record);
                }
                break;
            case "/webpin/updateWinnedPoints.php":
                record = pin(form.get("argumentToSendThroughPostOrGet1"));
                if (record != null && form.containsKey("winned_points")) {
                    record.addProperty("winned_points", form.get("winned_points"));
                    reply.add(record);
                }
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject pin(String code) {
        for (JsonElement record : pins) {
            if (record.getAsJsonObject().get("activation_code").getAsString().equals(code)) {
                return record.getAsJsonObject();
            }
        }
        return null;
    }

    /** The url-encoded form posted in the request body. */
    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
