package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the society-management server that the app talks to through ApiInterface. That
 * server cannot be had, so this one keeps everything in memory and does the real work: items the
 * app adds are stored, listed, changed and removed; OTPs are random per request and printed to the
 * console in place of the SMS gateway; verification issues the X-APP-TOKEN that later calls need.
 * Each area of the app registers its paths from its own class beside this one.
 * Run by itself: {@code mvn -q test-compile exec:java -Dexec.classpathScope=test
 * -Dexec.mainClass=standin.SocietyServer -Dexec.args=8080}
 */
public class SocietyServer {

    /** One path's work: reads the request and returns the reply's "data", or throws Refused. */
    public interface Action {
        JsonElement run(Request request) throws Refused;
    }

    /** A refusal: the reply carries success 0 and this message. */
    public static class Refused extends Exception {
        public Refused(String message) {
            super(message);
        }
    }

    public static class Request {
        public JsonObject body = new JsonObject();
        /** The logged-in user's id, from X-APP-TOKEN; null on paths that need no token. */
        public String userId;
        /** The uploaded file of a multipart request, and its name. */
        public byte[] file;
        public String fileName;

        public String get(String key) throws Refused {
            JsonElement value = body.get(key);
            if (value == null || value.isJsonNull() || value.getAsString().trim().isEmpty()) {
                throw new Refused(key + " is required");
            }
            return value.getAsString().trim();
        }

        public String optional(String key) {
            JsonElement value = body.get(key);
            return value == null || value.isJsonNull() ? "" : value.getAsString();
        }
    }

    final Gson gson = new Gson();
    final SecureRandom random = new SecureRandom();
    final AtomicInteger ids = new AtomicInteger(100);
    private final Map<String, Action> actions = new HashMap<>();
    private final Map<String, Boolean> needsToken = new HashMap<>();
    /** Issued tokens, to the user id they stand for. */
    final Map<String, String> tokens = new HashMap<>();
    /** The last OTP made for each mobile number; tests read it as a phone would receive it. */
    private final Map<String, String> otps = new HashMap<>();
    /** Uploaded files by name, served back under files/. */
    final Map<String, byte[]> files = new HashMap<>();
    /** Paths that a test has made fail, to the HTTP error status they answer with. */
    private final Map<String, Integer> failing = new ConcurrentHashMap<>();
    private HttpServer http;
    private String baseUrl;

    final Society society = new Society(this);
    /** The sign-in area, where tests read what a user has stored. */
    public final SignIn signIn;

    public SocietyServer() {
        signIn = new SignIn(this);
        new Uploads(this);
        society.register();
        new Visitors(this);
        new Staff(this);
        new Notices(this);
        new Surveys(this);
        new Services(this);
    }

    /** Registers a path; open paths run without X-APP-TOKEN. */
    void on(String path, boolean open, Action action) {
        actions.put(path, action);
        needsToken.put(path, !open);
    }

    /** Makes a path answer with an HTTP error status and no reply, as a failing server does. */
    public void failWith(String path, int status) {
        failing.put(path, status);
    }

    /** Lets every path answer normally again. */
    public void recover() {
        failing.clear();
    }

    /** A new stand-in id. */
    String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** Makes a random 4-digit code for a mobile number and "sends" it by printing it. */
    String makeOtp(String mobile) {
        String otp = String.format("%04d", random.nextInt(10000));
        synchronized (otps) {
            otps.put(mobile, otp);
        }
        System.out.println("[stand-in SMS] OTP for " + mobile + ": " + otp);
        return otp;
    }

    /** The last code sent to a number, as its phone would show it. */
    public String otpFor(String mobile) {
        synchronized (otps) {
            return otps.get(mobile);
        }
    }

    String issueToken(String userId) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, userId);
        return token;
    }

    public SocietyServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The address the app's "api.base.url" setting points at, ending in "/". */
    public String url() {
        return baseUrl;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] raw = readAll(exchange.getRequestBody());
        if (path.startsWith("files/") && files.containsKey(path.substring(6))) {
            send(exchange, 200, "image/jpeg", files.get(path.substring(6)));
            return;
        }
        Action action = actions.get(path);
        if (failing.containsKey(path)) {
            send(exchange, failing.get(path), "text/plain", "failing".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (action == null) {
            send(exchange, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject result = new JsonObject();
        try {
            Request request = new Request();
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("multipart/")) {
                Multipart.read(raw, contentType, request);
            } else if (raw.length > 0) {
                JsonElement body = new JsonParser().parse(new String(raw, StandardCharsets.UTF_8));
                if (body.isJsonObject()) {
                    request.body = body.getAsJsonObject();
                }
            }
            if (needsToken.get(path)) {
                request.userId = tokens.get(exchange.getRequestHeaders().getFirst("X-APP-TOKEN"));
                if (request.userId == null) {
                    throw new Refused("Please log in again");
                }
            }
            JsonElement data;
            synchronized (this) {
                data = action.run(request);
            }
            result.addProperty("success", 1);
            result.addProperty("message", "Success");
            if (data != null && data.isJsonObject() && data.getAsJsonObject().has("message")) {
                result.add("message", data.getAsJsonObject().remove("message"));
            }
            result.add("data", data == null ? JsonNull.INSTANCE : data);
        } catch (Refused refused) {
            System.out.println("[stand-in] " + path + " refused: " + refused.getMessage());
            result.addProperty("success", 0);
            result.addProperty("message", refused.getMessage());
        } catch (RuntimeException e) {
            result.addProperty("success", 0);
            result.addProperty("message", "Bad request: " + e.getMessage());
        }
        JsonObject reply = new JsonObject();
        reply.add("commandResult", result);
        send(exchange, 200, "application/json", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        SocietyServer server = new SocietyServer().start(port);
        System.out.println("Society server stand-in at " + server.url());
    }
}
