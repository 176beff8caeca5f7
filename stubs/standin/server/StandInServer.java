/*
 * Stand-in for the app's SaaS server, which cannot be had here. A small working HTTP server on
 * this machine's loopback address (JDK com.sun.net.httpserver, Gson for JSON) that answers the
 * endpoints the app's jobs call from its own state, kept in memory: accounts, tokens, codes,
 * terminals, profile, push registrations, the offered app version, mini-program bundles and
 * product configs, vehicles, devices and families. Each SMS or e-mail code it "sends" is printed to stdout
 * (and readable through lastCode). The app is pointed at it through its own server setting
 * (HttpCache's KEY_SERVER_CONFIG = http://127.0.0.1:PORT); its developer tools' log upload
 * (/uploadDump) through their LogUploadServer setting, to the same address. Run: StandInServer PORT.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

public class StandInServer {
    private final HttpServer http;
    private final ExecutorService executor;
    final Accounts accounts = new Accounts();
    final Services services;

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        });
        services = new Services(accounts);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
    }

    /** Starts a server on the given port (0: any free port) of 127.0.0.1. */
    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(port);
        server.http.start();
        server.services.startLongLink();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        services.stopLongLink();
        executor.shutdownNow();
    }

    /** The last SMS or e-mail code sent to the account (phone or e-mail), or null. */
    public String lastCode(String account) {
        return accounts.lastCode(account);
    }

    /** The code shown in the last image captcha made for the phone, or null. */
    public String lastImageCaptcha(String phone) {
        return accounts.lastImageCaptcha(phone);
    }

    /** Makes every access token handed out so far expire, as time would. */
    public void expireAccessTokens() {
        accounts.expireAccessTokens();
    }

    /** The version the upgrade check offers (null latest: none). */
    public void offerVersion(String latestVersion, String limitVersion, String changeLog, String packageUrl) {
        services.offerVersion(latestVersion, limitVersion, changeLog, packageUrl);
    }

    /** Puts a mini-program bundle (a zip) that the bundle check offers and the server serves. */
    public void putBundle(String bid, String version, byte[] zip) {
        services.putBundle(bid, version, zip);
    }

    /** Puts a product's EIB and language configs for the /v3/iot-feature config endpoints. */
    public void putProductConfig(String productId, String version, String eib, String lang) {
        services.putProductConfig(productId, version, eib, lang);
    }

    /** Puts a vehicle (fields as the vehicle search answers them; vehicleNumber is the key). */
    public void putVehicle(JsonObject vehicle) {
        services.putVehicle(vehicle);
    }

    /** Puts a device (fields as its lookups answer them; deviceSerial is the key). */
    public void putDevice(JsonObject device) {
        services.putDevice(device);
    }

    /** The log files uploaded to /uploadDump so far, by authType/file name. */
    public Map<String, byte[]> dumps() {
        return services.dumps();
    }

    /** Sends a push message to the user's open long links; returns how many links got it. */
    public int push(String userId, JsonObject message) {
        return services.push(userId, message);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandInServer server = start(port);
        System.out.println("[stand-in] SaaS server on http://127.0.0.1:" + server.getPort()
                + " (push long link on port " + server.services.longLinkPort() + ")");
    }

    // ------------------------------------------------------------------ HTTP plumbing

    /** One request: method, path, query, headers and body. */
    static final class Call {
        final HttpExchange exchange;
        final String method;
        final String path;
        final Map<String, String> query = new HashMap<>();
        final byte[] body;
        private JsonElement json;

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            InputStream in = exchange.getRequestBody();
            if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
                in = new GZIPInputStream(in);
            }
            body = readAll(in);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The body as JSON (an empty object when there is none or it is no JSON). */
        JsonElement json() {
            if (json == null) {
                try {
                    json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                } catch (RuntimeException e) {
                    json = null;
                }
                if (json == null || json.isJsonNull()) {
                    json = new JsonObject();
                }
            }
            return json;
        }

        /** A string field of the JSON body, or null. */
        String field(String name) {
            JsonElement body = json();
            if (!body.isJsonObject()) {
                return null;
            }
            JsonElement value = body.getAsJsonObject().get(name);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }

        /** http://host:port as the client reached this server. */
        String base() {
            String host = header("Host");
            return "http://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort());
        }
    }

    /** One answer: status, content type and body. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, JsonElement json) {
            return new Reply(status, "application/json;charset=UTF-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    interface Route {
        Reply answer(Call call) throws IOException;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Call call = new Call(exchange);
            Route route = accounts.route(call.method, call.path);
            if (route == null) {
                route = services.route(call.method, call.path);
            }
            reply = route != null ? route.answer(call)
                    : Reply.json(404, base("404", "no such endpoint: " + call.method + " " + call.path, null));
        } catch (IOException | RuntimeException e) {
            reply = Reply.json(500, base("500", "server error: " + e, null));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    // ------------------------------------------------------------------ envelopes

    /** BaseResponse: {code: "200", msg, data}. */
    static JsonObject base(String code, String msg, JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        if (data != null) {
            envelope.add("data", data);
        }
        return envelope;
    }

    /** YsBaseResponse and the like: {meta: {code, message}, data}. */
    static JsonObject meta(int code, String message, JsonElement data) {
        JsonObject meta = new JsonObject();
        meta.addProperty("code", code);
        meta.addProperty("message", message);
        JsonObject envelope = new JsonObject();
        envelope.add("meta", meta);
        if (data != null) {
            envelope.add("data", data);
        }
        return envelope;
    }

    /** AccountBaseResponse: the meta envelope, with code and msg of BaseResponse beside it. */
    static JsonObject account(int code, String message, JsonElement data) {
        JsonObject envelope = meta(code, message, data);
        envelope.addProperty("code", String.valueOf(code));
        envelope.addProperty("msg", message);
        return envelope;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
