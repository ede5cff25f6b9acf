package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the two servers the app talks to, which cannot be had here: the comic server
 * (ComicServer) and the voice-ad server (VoiceAdServer). One plain JDK HTTP server on this machine
 * with in-memory state; each route takes the posted form (or query) and answers a JSON body.
 * Start by hand: see the README (java -cp target/classes:GSON_JAR server.StubServer [PORT]).
 */
public class StubServer {

    /** Answers one path: from the request's fields to the object written back as JSON. */
    public interface Route {
        Object answer(Map<String, String> fields, String body) throws Exception;
    }

    public static final Gson GSON = new Gson();

    public final HttpServer http;

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ComicServer.register(this);
        VoiceAdServer.register(this);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL that the app's Retrofit takes for this server. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Serves path (without the leading slash, as Retrofit interfaces write it). */
    public void route(String path, Route route) {
        http.createContext("/" + path, exchange -> {
            try {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                Map<String, String> fields = new HashMap<>();
                parse(exchange.getRequestURI().getRawQuery(), fields);
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                    parse(body, fields);
                }
                Object answer = route.answer(fields, body);
                write(exchange, 200, answer instanceof String ? (String) answer : GSON.toJson(answer));
            } catch (Exception e) {
                System.out.println("stub server: " + exchange.getRequestURI() + " failed: " + e);
                write(exchange, 500, "");
            }
        });
    }

    /** The envelope both servers use: {"code":..,"msg":..,"data":..}. */
    public static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("msg", msg);
        map.put("data", data);
        return map;
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void write(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server on " + server.url());
    }
}
