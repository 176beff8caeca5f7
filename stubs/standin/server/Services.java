/*
 * Part of the stand-in SaaS server (see StandInServer.java): everything but the accounts. Push
 * registration and the push long link (the protocol of the EzLongLink stand-in: one JSON hello
 * line {userId, session}, then one JSON message a line), the upgrade check, mini-program bundle
 * check and downloads, product configs, vehicles and devices that were put into the server, file
 * upload for avatars, the developer tools' log upload, and the analytics upload.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import standin.server.StandInServer.Call;
import standin.server.StandInServer.Reply;
import standin.server.StandInServer.Route;

final class Services {
    private final Accounts accounts;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Map<String, JsonObject>> pushRegistrations = new HashMap<>();
    private final Map<String, List<Socket>> links = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private final Map<String, byte[]> dumps = new HashMap<>();
    private final Map<String, String[]> bundles = new HashMap<>();
    private final Map<String, JsonObject> configs = new HashMap<>();
    private final Map<String, JsonObject> vehicles = new HashMap<>();
    private final Map<String, JsonObject> devices = new HashMap<>();
    private JsonObject offeredVersion;
    private ServerSocket longLink;

    Services(Accounts accounts) {
        this.accounts = accounts;
        routes.put("GET /api/message/client/push/server/info", this::pushServerInfo);
        routes.put("POST /api/message/client/register", this::pushRegister);
        routes.put("POST /api/message/client/unregister", this::pushUnregister);
        routes.put("GET /api/client/upgrade/check", this::upgradeCheck);
        routes.put("GET /v3/clients/version/lastest", this::upgradeCheck);
        routes.put("POST /nodeupdate/v8/rn/check", this::bundleCheck);
        routes.put("GET /v3/iot-feature/product/config", this::productConfig);
        routes.put("PUT /v3/iot-feature/product/configs", this::productConfigs);
        routes.put("POST /api/resource/vehicle/search", this::searchVehicle);
        routes.put("POST /api/resource/device/camera/info", this::cameraInfo);
        routes.put("POST /api/resource/device/isolation/query", this::isolationQuery);
        routes.put("POST /api/user/file/upload", this::upload);
        routes.put("POST /uploadDump", this::uploadDump);
        routes.put("POST /multistatistics.do", this::analytics);
        routes.put("POST /api/resource/home/add", this::addHome);
        routes.put("POST /api/resource/home/list", this::listHomes);
    }

    // ------------------------------------------------------------------ families (homes)

    private final Map<Long, JsonArray> homes = new HashMap<>();
    private long nextHomeId = 1;

    /** A new family of the user, created by the user, with one room per given group name. */
    private synchronized Reply addHome(Call call) {
        Accounts.User user = accounts.user(call);
        if (user == null) {
            return Accounts.unauthorized();
        }
        JsonObject body = call.json().getAsJsonObject();
        JsonObject home = new JsonObject();
        long homeId = nextHomeId++;
        home.addProperty("id", homeId);
        home.addProperty("name", body.has("name") ? body.get("name").getAsString() : "");
        home.addProperty("createBy", user.id);
        home.addProperty("isShared", 0);
        home.addProperty("memberStatus", 0);
        JsonArray groups = new JsonArray();
        if (body.has("groupNames") && body.get("groupNames").isJsonArray()) {
            for (JsonElement name : body.getAsJsonArray("groupNames")) {
                JsonObject group = new JsonObject();
                group.addProperty("id", homeId * 100 + groups.size() + 1);
                group.addProperty("name", name.getAsString());
                groups.add(group);
            }
        }
        home.add("homeGroups", groups);
        homes.computeIfAbsent(user.id, id -> new JsonArray()).add(home);
        return base("200", "操作成功", null);
    }

    private synchronized Reply listHomes(Call call) {
        Accounts.User user = accounts.user(call);
        if (user == null) {
            return Accounts.unauthorized();
        }
        JsonArray list = homes.get(user.id);
        return base("200", "操作成功", list == null ? new JsonArray() : list.deepCopy());
    }

    Route route(String method, String path) {
        Route route = routes.get(method + " " + path);
        if (route == null && "GET".equals(method) && path.startsWith("/files/")) {
            return this::download;
        }
        if (route == null && "GET".equals(method) && path.startsWith("/bundles/")) {
            return this::bundle;
        }
        if (route == null && "GET".equals(method) && path.startsWith("/api/v3/devices/resources/")) {
            return this::deviceResources;
        }
        return route;
    }

    private static Reply base(String code, String msg, JsonElement data) {
        return Reply.json(200, StandInServer.base(code, msg, data));
    }

    private static Reply meta(int code, String message, JsonElement data) {
        return Reply.json(200, StandInServer.meta(code, message, data));
    }

    static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Compares dotted version numbers: "1.10.0" is above "1.9.2"; missing parts count as 0. */
    static int compareVersions(String a, String b) {
        String[] left = String.valueOf(a).split("\\.");
        String[] right = String.valueOf(b).split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            long x = i < left.length ? parse(left[i]) : 0;
            long y = i < right.length ? parse(right[i]) : 0;
            if (x != y) {
                return Long.compare(x, y);
            }
        }
        return 0;
    }

    private static long parse(String part) {
        try {
            return Long.parseLong(part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ------------------------------------------------------------------ push

    private Reply pushServerInfo(Call call) {
        String host = call.header("Host");
        JsonObject data = new JsonObject();
        data.addProperty("domain", host == null ? "127.0.0.1" : host.replaceAll(":\\d+$", ""));
        data.addProperty("port", longLinkPort());
        return base("200", "操作成功", data);
    }

    private Reply pushRegister(Call call) {
        String userId = call.field("userId");
        String clientSign = call.field("clientSign");
        if (!accounts.isPushSession(userId, call.field("loginSessionId")) || clientSign == null) {
            return base("1001", "登录会话无效", null);
        }
        synchronized (this) {
            pushRegistrations.computeIfAbsent(userId, id -> new HashMap<>()).put(clientSign, call.json().getAsJsonObject());
        }
        return base("200", "操作成功", null);
    }

    /** Unregisters the client, or with excludeSign every other client of the user. */
    private Reply pushUnregister(Call call) {
        String userId = call.field("userId");
        if (!accounts.isPushSession(userId, call.field("loginSessionId"))) {
            return base("1001", "登录会话无效", null);
        }
        String exclude = call.field("excludeSign");
        synchronized (this) {
            Map<String, JsonObject> clients = pushRegistrations.getOrDefault(userId, new HashMap<>());
            if (exclude == null || exclude.isEmpty()) {
                clients.remove(String.valueOf(call.field("clientSign")));
            } else {
                clients.keySet().removeIf(sign -> !sign.equals(exclude));
            }
        }
        return base("200", "操作成功", null);
    }

    void startLongLink() throws IOException {
        longLink = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(() -> {
            while (!longLink.isClosed()) {
                try {
                    Socket socket = longLink.accept();
                    Thread hello = new Thread(() -> greet(socket), "stand-in-long-link");
                    hello.setDaemon(true);
                    hello.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "stand-in-long-link-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    int longLinkPort() {
        return longLink == null ? 0 : longLink.getLocalPort();
    }

    void stopLongLink() {
        try {
            longLink.close();
            synchronized (this) {
                for (List<Socket> sockets : links.values()) {
                    for (Socket socket : sockets) {
                        socket.close();
                    }
                }
                links.clear();
            }
        } catch (IOException ignored) {
            // Closing anyway.
        }
    }

    /** Keeps a link whose hello names a user's push session; closes any other. */
    private void greet(Socket socket) {
        try {
            socket.setSoTimeout(10000);
            String line = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)).readLine();
            JsonObject hello = line == null ? null : JsonParser.parseString(line).getAsJsonObject();
            String userId = hello == null || !hello.has("userId") ? null : hello.get("userId").getAsString();
            String session = hello == null || !hello.has("session") ? null : hello.get("session").getAsString();
            if (accounts.isPushSession(userId, session)) {
                socket.setSoTimeout(0);
                synchronized (this) {
                    links.computeIfAbsent(userId, id -> new ArrayList<>()).add(socket);
                }
                return;
            }
        } catch (IOException | RuntimeException e) {
            // Not a long-link client.
        }
        try {
            socket.close();
        } catch (IOException ignored) {
            // Already closed.
        }
    }

    synchronized int push(String userId, JsonObject message) {
        int delivered = 0;
        List<Socket> sockets = links.getOrDefault(userId, new ArrayList<>());
        for (Socket socket : new ArrayList<>(sockets)) {
            try {
                OutputStream out = socket.getOutputStream();
                out.write((message.toString() + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
                delivered++;
            } catch (IOException e) {
                sockets.remove(socket);
            }
        }
        return delivered;
    }

    // ------------------------------------------------------------------ app upgrade

    synchronized void offerVersion(String latestVersion, String limitVersion, String changeLog, String packageUrl) {
        if (latestVersion == null) {
            offeredVersion = null;
            return;
        }
        offeredVersion = new JsonObject();
        offeredVersion.addProperty("latestVersion", latestVersion);
        offeredVersion.addProperty("limitVersion", limitVersion);
        offeredVersion.addProperty("changeLog", changeLog);
        offeredVersion.addProperty("updatePackageUrl", packageUrl);
        offeredVersion.addProperty("updateType", limitVersion == null ? 0 : 1);
    }

    private synchronized Reply upgradeCheck(Call call) {
        return meta(200, "操作成功", offeredVersion == null ? null : offeredVersion.deepCopy());
    }

    // ------------------------------------------------------------------ mini-program bundles and configs

    synchronized void putBundle(String bid, String version, byte[] zip) {
        String key = bid + "/" + version;
        files.put("bundle:" + key, zip);
        bundles.put(bid, new String[]{version, md5(zip)});
    }

    /** For each bundle asked about, the newer version this server has (flag 1) or none (flag 0). */
    private synchronized Reply bundleCheck(Call call) {
        JsonElement asked = call.json().isJsonObject() ? call.json().getAsJsonObject().get("bids") : null;
        JsonArray answer = new JsonArray();
        if (asked != null && asked.isJsonArray()) {
            for (JsonElement item : asked.getAsJsonArray()) {
                JsonObject bidVersion = item.getAsJsonObject();
                String bid = bidVersion.has("bid") ? bidVersion.get("bid").getAsString() : "";
                String version = bidVersion.has("version") && !bidVersion.get("version").isJsonNull()
                        ? bidVersion.get("version").getAsString() : "0";
                String[] offered = bundles.get(bid);
                JsonObject info = new JsonObject();
                info.addProperty("bid", bid);
                if (offered != null && compareVersions(offered[0], version) > 0) {
                    info.addProperty("version", offered[0]);
                    info.addProperty("downloadUrl", call.base() + "/bundles/" + bid + "/" + offered[0] + ".zip");
                    info.addProperty("fileHash", offered[1]);
                    info.addProperty("flag", 1);
                } else {
                    info.addProperty("version", version);
                    info.addProperty("flag", 0);
                }
                answer.add(info);
            }
        }
        JsonObject reply = StandInServer.meta(200, "操作成功", answer);
        reply.addProperty("maxage", 7200);
        return Reply.json(200, reply);
    }

    private synchronized Reply bundle(Call call) {
        String key = call.path.substring("/bundles/".length()).replaceAll("\\.zip$", "");
        byte[] zip = files.get("bundle:" + key);
        return zip == null ? meta(404, "no such bundle", null) : new Reply(200, "application/zip", zip);
    }

    synchronized void putProductConfig(String productId, String version, String eib, String lang) {
        JsonObject config = new JsonObject();
        config.addProperty("productId", productId);
        config.addProperty("version", version);
        config.add("EIB", configValue(eib));
        config.add("LANG", configValue(lang));
        configs.put(productId + "/" + version, config);
    }

    private static JsonObject configValue(String value) {
        JsonObject item = new JsonObject();
        item.addProperty("value", value);
        item.addProperty("md5", value == null ? null : md5(value.getBytes(StandardCharsets.UTF_8)));
        return item;
    }

    private synchronized Reply productConfig(Call call) {
        JsonObject config = configs.get(call.query.get("productId") + "/" + call.query.get("version"));
        return config == null ? meta(404, "no such product config", null) : meta(200, "操作成功", config.deepCopy());
    }

    /** The configs of every {productId, version} asked for (a list, or {paramList: list}). */
    private synchronized Reply productConfigs(Call call) {
        JsonElement asked = call.json().isJsonObject() ? call.json().getAsJsonObject().get("paramList") : call.json();
        JsonArray found = new JsonArray();
        if (asked != null && asked.isJsonArray()) {
            for (JsonElement item : asked.getAsJsonArray()) {
                JsonObject model = item.getAsJsonObject();
                JsonObject config = configs.get(text(model, "productId") + "/" + text(model, "version"));
                if (config != null) {
                    found.add(config.deepCopy());
                }
            }
        }
        return meta(200, "操作成功", found);
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    // ------------------------------------------------------------------ vehicles and devices

    synchronized void putVehicle(JsonObject vehicle) {
        vehicles.put(text(vehicle, "vehicleNumber"), vehicle.deepCopy());
    }

    synchronized void putDevice(JsonObject device) {
        devices.put(text(device, "deviceSerial"), device.deepCopy());
    }

    private Reply searchVehicle(Call call) {
        if (accounts.user(call) == null) {
            return Accounts.unauthorized();
        }
        synchronized (this) {
            JsonObject vehicle = vehicles.get(String.valueOf(call.field("vehicleNumber")));
            return vehicle == null ? Accounts.fail(404, "未找到该车辆") : Accounts.ok(vehicle.deepCopy());
        }
    }

    private synchronized JsonObject device(String serial) {
        JsonObject device = devices.get(String.valueOf(serial));
        return device == null ? null : device.deepCopy();
    }

    private Reply cameraInfo(Call call) {
        JsonObject device = device(call.field("deviceSerial"));
        if (device == null) {
            return base("404", "设备不存在", null);
        }
        device.remove("resources");
        device.addProperty("channelNo", call.field("channelNo") == null ? 1 : Integer.parseInt(call.field("channelNo")));
        return base("200", "操作成功", device);
    }

    /** Whether the device may be added here: its own addType (0: no), else 1 (yes). */
    private Reply isolationQuery(Call call) {
        JsonObject device = device(call.field("deviceSerial"));
        JsonObject data = new JsonObject();
        data.addProperty("addType", device == null || !device.has("addType") ? 1 : device.get("addType").getAsInt());
        return base("200", "操作成功", data);
    }

    /** The device's resources (its own, else one for the whole device), its info and its own productInfos. */
    private Reply deviceResources(Call call) {
        String serial = call.path.substring("/api/v3/devices/resources/".length());
        JsonObject device = device(serial);
        JsonObject reply = new JsonObject();
        JsonArray resources = new JsonArray();
        JsonArray infos = new JsonArray();
        JsonElement products = null;
        if (device != null) {
            products = device.remove("productInfos");
            JsonElement own = device.remove("resources");
            if (own != null && own.isJsonArray()) {
                resources = own.getAsJsonArray();
            } else {
                JsonObject resource = new JsonObject();
                resource.addProperty("resourceId", serial);
                resource.addProperty("resourceName", text(device, "name"));
                resource.addProperty("deviceSerial", serial);
                resource.addProperty("localIndex", "1");
                resource.addProperty("category", text(device, "category"));
                resources.add(resource);
            }
            infos.add(device);
        }
        reply.add("resources", resources);
        reply.add("deviceInfos", infos);
        reply.add("switchStatusInfos", new JsonObject());
        reply.add("productInfos", products != null && products.isJsonObject() ? products : new JsonObject());
        return Reply.json(200, reply);
    }

    // ------------------------------------------------------------------ files and analytics

    /** Keeps the first file part of a multipart upload; data is the URL it is served at. */
    private Reply upload(Call call) {
        if (accounts.user(call) == null) {
            return Accounts.unauthorized();
        }
        String[] file = filePart(call);
        if (file == null) {
            return Accounts.fail(1001, "需要 multipart 文件");
        }
        int typeAt = file[0].indexOf("Content-Type:");
        String id = UUID.randomUUID().toString().replace("-", "");
        synchronized (this) {
            files.put(id, file[1].getBytes(StandardCharsets.ISO_8859_1));
            fileTypes.put(id, typeAt < 0 ? "application/octet-stream" : file[0].substring(typeAt + 13).split("\r\n")[0].trim());
        }
        return Accounts.ok(new JsonPrimitive(call.base() + "/files/" + id));
    }

    /** The developer tools' log upload (LogUpload): keeps the file as authType/file name, answers as LogUpload checks. */
    private Reply uploadDump(Call call) {
        String[] file = filePart(call);
        if (file == null) {
            return new Reply(400, "text/plain;charset=UTF-8", "need a multipart file".getBytes(StandardCharsets.UTF_8));
        }
        String name = call.query.get("authType") + "/" + file[0].substring(10, file[0].indexOf('"', 10));
        synchronized (this) {
            dumps.put(name, file[1].getBytes(StandardCharsets.ISO_8859_1));
        }
        System.out.println("[stand-in] log file kept: " + name + " (" + file[1].length() + " bytes)");
        return new Reply(200, "text/plain;charset=UTF-8", ("upload file " + name + " success!").getBytes(StandardCharsets.UTF_8));
    }

    synchronized Map<String, byte[]> dumps() {
        return new HashMap<>(dumps);
    }

    /** The first file part of a multipart body: its headers from filename= on, and its bytes (ISO-8859-1); or null. */
    private static String[] filePart(Call call) {
        String type = String.valueOf(call.header("Content-Type"));
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        String body = new String(call.body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(at + "boundary=".length()).replace("\"", "");
        int part = body.indexOf("filename=");
        int start = part < 0 ? -1 : body.indexOf("\r\n\r\n", part);
        int end = start < 0 ? -1 : body.indexOf("\r\n" + boundary, start + 4);
        return end < 0 ? null : new String[] {body.substring(part, start), body.substring(start + 4, end)};
    }

    private synchronized Reply download(Call call) {
        String id = call.path.substring("/files/".length());
        byte[] data = files.get(id);
        return data == null ? base("404", "no such file", null) : new Reply(200, fileTypes.get(id), data);
    }

    /** Takes the events: a JSON array, gzipped or not. */
    private Reply analytics(Call call) {
        if (!call.json().isJsonArray()) {
            return Reply.json(400, StandInServer.base("400", "expected a JSON array of events", null));
        }
        return base("200", "操作成功", null);
    }
}
