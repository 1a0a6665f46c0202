/*
 * Stand-in for the reseller API, which can't be reached from here: a small working replacement on
 * the JDK's HTTP server that serves the four endpoints the app calls, from data kept in memory and
 * seeded from stubs/resellers.json. Tests start it in-process on a free port of 127.0.0.1; on its
 * own it runs with `java -cp <org.json> stubs/ApiStub.java PORT` (see README.md).
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ApiStub {

    private static final String[] ACTIVATION_MANDATORY = {"customer_name", "mobile_number", "address", "pincode",
            "vehicle_model", "vehicle_reg_no", "chassis_number", "engine_number"};
    private static final String[] COMPLAINT_MANDATORY = {"name", "number", "reason", "user"};

    private final HttpServer server;
    private final Map<Integer, JSONObject> resellers = new ConcurrentHashMap<>();
    private final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    private final List<JSONObject> activationRequests = Collections.synchronizedList(new ArrayList<>());
    private final List<JSONObject> complaints = Collections.synchronizedList(new ArrayList<>());
    private final SecureRandom random = new SecureRandom();

    private ApiStub(int port, Path data) throws IOException, JSONException {
        JSONArray seed = new JSONArray(new String(Files.readAllBytes(data), StandardCharsets.UTF_8));
        for (int i = 0; i < seed.length(); i++) {
            JSONObject reseller = seed.getJSONObject(i);
            resellers.put(reseller.getInt("id"), reseller);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/v1/", this::handle);
        server.start();
    }

    /** Starts the stand-in on 127.0.0.1; port 0 takes a free one. */
    public static ApiStub start(int port) throws IOException, JSONException {
        return new ApiStub(port, Path.of("stubs", "resellers.json"));
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public List<JSONObject> activationRequests() {
        return activationRequests;
    }

    public List<JSONObject> complaints() {
        return complaints;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        try {
            if (path.equals("/api/v1/login") && method.equals("POST")) {
                login(exchange, readJson(exchange));
            } else if (path.startsWith("/api/v1/add-resellers/") && method.equals("GET")) {
                reseller(exchange, path.substring("/api/v1/add-resellers/".length()));
            } else if (path.equals("/api/v1/activation-requests") && method.equals("POST")) {
                store(exchange, readJson(exchange), ACTIVATION_MANDATORY, activationRequests);
            } else if (path.equals("/api/v1/complaints") && method.equals("POST")) {
                store(exchange, readJson(exchange), COMPLAINT_MANDATORY, complaints);
            } else {
                send(exchange, 404, message("Not found"));
            }
        } catch (JSONException e) {
            send(exchange, 400, message("Malformed JSON"));
        }
    }

    private void login(HttpExchange exchange, JSONObject body) throws IOException, JSONException {
        if (missing(body, "email") || missing(body, "password")) {
            send(exchange, 422, message("email and password are required"));
            return;
        }
        for (JSONObject reseller : resellers.values()) {
            if (reseller.getString("email").equalsIgnoreCase(body.getString("email"))
                    && reseller.getString("password").equals(body.getString("password"))) {
                byte[] bytes = new byte[24];
                random.nextBytes(bytes);
                StringBuilder token = new StringBuilder();
                for (byte b : bytes) {
                    token.append(String.format("%02x", b));
                }
                tokens.put(token.toString(), reseller.getInt("id"));
                send(exchange, 200, new JSONObject().put("token", token.toString()).put("data", publicView(reseller)));
                return;
            }
        }
        send(exchange, 401, message("Invalid credentials"));
    }

    private void reseller(HttpExchange exchange, String id) throws IOException, JSONException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !authorization.startsWith("Bearer ")
                || !tokens.containsKey(authorization.substring("Bearer ".length()))) {
            send(exchange, 401, message("Unauthenticated"));
            return;
        }
        JSONObject reseller = null;
        try {
            reseller = resellers.get(Integer.parseInt(id));
        } catch (NumberFormatException ignored) {
            // not an id: answered as unknown below
        }
        if (reseller == null) {
            send(exchange, 404, message("Reseller not found"));
            return;
        }
        send(exchange, 200, new JSONObject().put("data", publicView(reseller)));
    }

    private void store(HttpExchange exchange, JSONObject body, String[] mandatory, List<JSONObject> into)
            throws IOException, JSONException {
        for (String field : mandatory) {
            if (missing(body, field)) {
                send(exchange, 422, message(field + " is required"));
                return;
            }
        }
        synchronized (into) {
            body.put("id", into.size() + 1);
            into.add(body);
        }
        send(exchange, 201, new JSONObject().put("data", body));
    }

    /** The reseller as the API shows it: every field but the password. */
    private static JSONObject publicView(JSONObject reseller) throws JSONException {
        JSONObject view = new JSONObject(reseller.toString());
        view.remove("password");
        return view;
    }

    private static boolean missing(JSONObject body, String field) {
        return body.isNull(field) || body.opt(field).toString().trim().isEmpty();
    }

    private static JSONObject message(String text) {
        return new JSONObject(Map.of("message", text));
    }

    private static JSONObject readJson(HttpExchange exchange) throws IOException, JSONException {
        return new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, JSONObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws Exception {
        ApiStub stub = start(Integer.parseInt(args[0]));
        System.out.println("API stand-in listening on " + stub.baseUrl());
    }
}
