/*
 * Part of the stand-in SaaS server (see StandInServer.java): accounts, tokens, SMS/e-mail and
 * image codes, terminals and profile under /api/user/..., with the rules and codes the app's
 * login screens read: unknown account 1013, wrong password 1014, image captcha needed 1015 or
 * wrong 1011 (after 3 failed logins), account locked 60107 (after 5, for 30 minutes), new
 * terminal to authorise by SMS 60101, terminal limit (3) 60102, SMS code wrong 60109 or expired
 * 60111, refused token HTTP 401.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import standin.server.StandInServer.Call;
import standin.server.StandInServer.Reply;
import standin.server.StandInServer.Route;

final class Accounts {
    static final int MAX_TERMINALS = 3;
    static final int CAPTCHA_AFTER_FAILURES = 3;
    static final int LOCK_AFTER_FAILURES = 5;
    static final long LOCK_MS = 30 * 60 * 1000L;
    static final long CODE_TTL_MS = 5 * 60 * 1000L;
    static final long ACCESS_TTL_MS = 2 * 60 * 60 * 1000L;
    static final long REFRESH_TTL_MS = 30L * 24 * 60 * 60 * 1000L;

    static final class User {
        long id;
        String phone;
        String email;
        String password;
        String nickName;
        String headPortraitUrl;
        final Map<String, Terminal> terminals = new LinkedHashMap<>();
        int failures;
        long lockedUntil;
        String sessionId;
        String unbindTicket;
    }

    static final class Terminal {
        String identifier;
        String name;
        long createTime;
    }

    private static final class Code {
        final String value;
        final long expiresAt;

        Code(String value, long expiresAt) {
            this.value = value;
            this.expiresAt = expiresAt;
        }
    }

    private static final class Token {
        final User user;
        long expiresAt;

        Token(User user, long expiresAt) {
            this.user = user;
            this.expiresAt = expiresAt;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, Code> imageCaptchas = new HashMap<>();
    private final Map<String, Token> accessTokens = new HashMap<>();
    private final Map<String, Token> refreshTokens = new HashMap<>();
    private final Set<String> challenges = new HashSet<>();
    private final Map<String, Route> routes = new HashMap<>();
    private long nextUserId = 100001;

    Accounts() {
        String a = "/api/user/account";
        routes.put("POST " + a + "/captcha", this::sendCode);
        routes.put("POST " + a + "/captcha/register", this::initGeetest);
        routes.put("POST " + a + "/captcha/v2", this::sendCodeAfterGeetest);
        routes.put("POST " + a + "/captcha/v5", this::sendCancelCode);
        routes.put("GET " + a + "/captcha/register/v2", this::imageCaptcha);
        routes.put("POST " + a + "/login", this::login);
        routes.put("POST " + a + "/refresh/token", this::refresh);
        routes.put("POST " + a + "/register", this::register);
        routes.put("POST " + a + "/register/check", this::registerCheck);
        routes.put("POST " + a + "/isExist", this::isExist);
        routes.put("POST " + a + "/password/reset", this::resetPassword);
        routes.put("POST " + a + "/password/update", this::updatePassword);
        routes.put("POST " + a + "/bind/step1", this::accountType);
        routes.put("POST " + a + "/bind/step2", this::checkCode);
        routes.put("POST " + a + "/bind", this::bind);
        routes.put("POST " + a + "/terminal/bind", this::bindTerminal);
        routes.put("POST " + a + "/terminal/list", this::listTerminals);
        routes.put("POST " + a + "/terminal/unbind", this::unbindTerminals);
        routes.put("POST " + a + "/terminal/delete", this::deleteTerminals);
        routes.put("GET " + a + "/info", this::info);
        routes.put("PUT " + a + "/info/edit", this::editInfo);
        routes.put("POST " + a + "/cancel/check", this::cancelCheck);
        routes.put("POST " + a + "/cancel", this::cancel);
        routes.put("GET " + a + "/push/register/info", this::pushRegisterInfo);
        routes.put("POST /api/user/open-app/auth/getcode", this::thirdPartyCode);
        routes.put("POST /api/user/component-open/sso/oauth2/getEZAccessToken", this::ezAccessToken);
    }

    Route route(String method, String path) {
        return routes.get(method + " " + path);
    }

    // ------------------------------------------------------------------ state seen by tests

    synchronized String lastCode(String account) {
        Code code = codes.get(account);
        return code == null ? null : code.value;
    }

    synchronized String lastImageCaptcha(String phone) {
        Code code = imageCaptchas.get(phone);
        return code == null ? null : code.value;
    }

    synchronized void expireAccessTokens() {
        for (Token token : accessTokens.values()) {
            token.expiresAt = 0;
        }
    }

    /** The user the request's bearer token belongs to, or null (unknown or expired token). */
    synchronized User user(Call call) {
        String authorization = call.header("Authorization");
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        Token token = accessTokens.get(authorization.substring("Bearer ".length()).trim());
        return token == null || token.expiresAt < System.currentTimeMillis() ? null : token.user;
    }

    // ------------------------------------------------------------------ replies

    static Reply ok(JsonElement data) {
        return Reply.json(200, StandInServer.account(200, "操作成功", data));
    }

    static Reply fail(int code, String message) {
        return Reply.json(200, StandInServer.account(code, message, null));
    }

    static Reply unauthorized() {
        return Reply.json(401, StandInServer.account(401, "token invalid or expired", null));
    }

    // ------------------------------------------------------------------ codes

    private String digits(int count) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < count; i++) {
            code.append(random.nextInt(10));
        }
        return code.toString();
    }

    private String hex(int bytes) {
        byte[] value = new byte[bytes];
        random.nextBytes(value);
        StringBuilder text = new StringBuilder();
        for (byte b : value) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }

    /** "Sends" a 4-digit code to a phone or e-mail address: prints it and keeps it 5 minutes. */
    private synchronized void send(String account) {
        String code = digits(4);
        codes.put(account, new Code(code, System.currentTimeMillis() + CODE_TTL_MS));
        System.out.println("[stand-in] " + (account.contains("@") ? "e-mail" : "SMS") + " code for " + account + ": " + code);
    }

    /** Null when the code is right (it is used up then), else the failure to answer. */
    private synchronized Reply verify(String account, String given) {
        Code code = account == null ? null : codes.get(account);
        if (code == null || given == null || !code.value.equals(given)) {
            return fail(60109, "验证码错误");
        }
        codes.remove(account);
        if (code.expiresAt < System.currentTimeMillis()) {
            return fail(60111, "验证码已过期");
        }
        return null;
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    private Reply sendCode(Call call) {
        String phone = call.field("phone");
        if (empty(phone)) {
            return fail(1001, "手机号不能为空");
        }
        send(phone);
        return ok(null);
    }

    private synchronized Reply initGeetest(Call call) {
        String challenge = hex(16);
        challenges.add(challenge);
        JsonObject data = new JsonObject();
        data.addProperty("success", 1);
        data.addProperty("gt", "stand-in");
        data.addProperty("challenge", challenge);
        data.addProperty("new_captcha", true);
        return ok(data);
    }

    /** The Geetest second step: a challenge this server gave, solved, then the SMS code. */
    private Reply sendCodeAfterGeetest(Call call) {
        String phone = call.field("phone");
        String validate = call.field("validate");
        synchronized (this) {
            if (!challenges.remove(String.valueOf(call.field("challenge"))) || empty(validate)
                    || !(validate + "|jordan").equals(call.field("seccode"))) {
                return fail(60113, "人机验证失败");
            }
            if (empty(phone)) {
                return fail(1001, "手机号不能为空");
            }
            boolean registered = users.containsKey(phone);
            if ("USER_REGISTRATION".equals(call.field("bizType")) && registered) {
                return fail(1014, "该手机号已注册");
            }
            if ("RETRIEVE_PASSWORD".equals(call.field("bizType")) && !registered) {
                return fail(1013, "账号不存在");
            }
        }
        send(phone);
        JsonObject data = new JsonObject();
        data.addProperty("retcode", 0);
        data.addProperty("phone", phone);
        data.addProperty("msg", "ok");
        return ok(data);
    }

    private Reply sendCancelCode(Call call) {
        User user = user(call);
        if (user == null) {
            return unauthorized();
        }
        if (!String.valueOf(user.phone).equals(call.field("phone"))) {
            return fail(1001, "手机号与账号不符");
        }
        send(user.phone);
        return ok(null);
    }

    /** A PNG of 4 digits for the login captcha; the digits are printed too. */
    private Reply imageCaptcha(Call call) throws IOException {
        String phone = String.valueOf(call.query.get("phone"));
        String code = digits(4);
        synchronized (this) {
            imageCaptchas.put(phone, new Code(code, System.currentTimeMillis() + CODE_TTL_MS));
        }
        System.out.println("[stand-in] image captcha for " + phone + ": " + code);
        return new Reply(200, "image/png", CaptchaImage.png(code));
    }

    // ------------------------------------------------------------------ login and tokens

    private String terminalOf(Call call) {
        String identifier = call.field("terminalIdentifier");
        return empty(identifier) ? String.valueOf(call.header("featureCode")) : identifier;
    }

    private Reply login(Call call) {
        String phone = call.field("phone");
        long now = System.currentTimeMillis();
        synchronized (this) {
            User user = phone == null ? null : users.get(phone);
            if (user == null) {
                return fail(1013, "账号不存在");
            }
            if (user.lockedUntil > now) {
                return fail(60107, "密码错误次数过多，账号已锁定30分钟");
            }
            if (user.failures >= CAPTCHA_AFTER_FAILURES) {
                String captcha = call.field("captcha");
                if (empty(captcha)) {
                    return fail(1015, "请输入图形验证码");
                }
                Code expected = imageCaptchas.remove(phone);
                if (expected == null || expected.expiresAt < now || !expected.value.equalsIgnoreCase(captcha)) {
                    return fail(1011, "图形验证码错误");
                }
            }
            if (!user.password.equals(call.field("password"))) {
                user.failures++;
                if (user.failures >= LOCK_AFTER_FAILURES) {
                    user.failures = 0;
                    user.lockedUntil = now + LOCK_MS;
                    return fail(60107, "密码错误次数过多，账号已锁定30分钟");
                }
                return fail(1014, "密码错误，还可尝试" + (LOCK_AFTER_FAILURES - user.failures) + "次");
            }
            user.failures = 0;
            String terminal = terminalOf(call);
            if (!user.terminals.containsKey(terminal)) {
                if (user.terminals.size() >= MAX_TERMINALS) {
                    return terminalLimit(user);
                }
                if (!user.terminals.isEmpty()) {
                    return fail(60101, "新终端登录，请进行短信验证");
                }
                addTerminal(user, terminal, call.field("terminalName"));
            }
            return ok(loginInfo(user, true));
        }
    }

    /** 60102 with the user's terminals and a ticket that allows unbinding some of them. */
    private Reply terminalLimit(User user) {
        user.unbindTicket = hex(16);
        JsonObject data = new JsonObject();
        data.addProperty("userId", user.id);
        data.addProperty("captcha", user.unbindTicket);
        data.add("terminals", terminals(user));
        return Reply.json(200, StandInServer.account(60102, "登录终端数已达上限", data));
    }

    private void addTerminal(User user, String identifier, String name) {
        Terminal terminal = new Terminal();
        terminal.identifier = identifier;
        terminal.name = empty(name) ? identifier : name;
        terminal.createTime = System.currentTimeMillis();
        user.terminals.put(identifier, terminal);
    }

    private JsonArray terminals(User user) {
        JsonArray list = new JsonArray();
        for (Terminal terminal : user.terminals.values()) {
            JsonObject item = new JsonObject();
            item.addProperty("terminalIdentifier", terminal.identifier);
            item.addProperty("terminalName", terminal.name);
            item.addProperty("terminalType", 1);
            item.addProperty("createTime", terminal.createTime);
            list.add(item);
        }
        return list;
    }

    /** LoginInfo, with a new pair of tokens when asked. */
    private JsonObject loginInfo(User user, boolean newTokens) {
        JsonObject info = new JsonObject();
        info.addProperty("userId", user.id);
        if (newTokens) {
            String access = hex(16);
            String refresh = hex(16);
            long now = System.currentTimeMillis();
            accessTokens.put(access, new Token(user, now + ACCESS_TTL_MS));
            refreshTokens.put(refresh, new Token(user, now + REFRESH_TTL_MS));
            info.addProperty("accessToken", access);
            info.addProperty("refreshToken", refresh);
            info.addProperty("openAccessToken", "open" + access);
        }
        info.add("terminals", terminals(user));
        return info;
    }

    private synchronized Reply refresh(Call call) {
        Token token = refreshTokens.remove(String.valueOf(call.field("refreshToken")));
        if (token == null || token.expiresAt < System.currentTimeMillis() || !users.containsValue(token.user)) {
            return fail(401, "refresh token invalid or expired");
        }
        return ok(loginInfo(token.user, true));
    }

    private void revokeTokens(User user) {
        for (Map<String, Token> tokens : List.of(accessTokens, refreshTokens)) {
            tokens.values().removeIf(token -> token.user == user);
        }
    }

    // ------------------------------------------------------------------ register and password

    private Reply register(Call call) {
        String phone = call.field("phone");
        String password = call.field("password");
        if (empty(phone) || empty(password)) {
            return fail(1001, "手机号和密码不能为空");
        }
        synchronized (this) {
            if (users.containsKey(phone)) {
                return fail(1014, "该手机号已注册");
            }
            Reply refused = verify(phone, call.field("captcha"));
            if (refused != null) {
                return refused;
            }
            User user = new User();
            user.id = nextUserId++;
            user.phone = phone;
            user.password = password;
            user.nickName = "用户" + phone.substring(Math.max(0, phone.length() - 4));
            users.put(phone, user);
            addTerminal(user, terminalOf(call), call.field("terminalName"));
            return ok(loginInfo(user, true));
        }
    }

    /** Whether a phone or e-mail can still be used for a new account or binding. */
    private synchronized Reply registerCheck(Call call) {
        String account = call.field("phone");
        if (empty(account)) {
            return fail(1001, "账号不能为空");
        }
        return find(account) != null ? fail(1014, "该账号已注册") : ok(null);
    }

    private synchronized Reply isExist(Call call) {
        String account = call.field("account");
        return ok(new JsonPrimitive(account != null && find(account) != null));
    }

    private User find(String account) {
        if (users.containsKey(account)) {
            return users.get(account);
        }
        for (User user : users.values()) {
            if (account.equals(user.email)) {
                return user;
            }
        }
        return null;
    }

    private synchronized Reply resetPassword(Call call) {
        String phone = call.field("phone");
        User user = phone == null ? null : users.get(phone);
        if (user == null) {
            return fail(1013, "账号不存在");
        }
        String password = empty(call.field("newPassword")) ? call.field("password") : call.field("newPassword");
        if (empty(password)) {
            return fail(1001, "密码不能为空");
        }
        Reply refused = verify(phone, call.field("captcha"));
        if (refused != null) {
            return refused;
        }
        user.password = password;
        user.failures = 0;
        user.lockedUntil = 0;
        return ok(null);
    }

    private Reply updatePassword(Call call) {
        User user = user(call);
        if (user == null) {
            return unauthorized();
        }
        synchronized (this) {
            if (!user.password.equals(call.field("oldPassword"))) {
                return fail(1014, "原密码错误");
            }
            if (empty(call.field("newPassword"))) {
                return fail(1001, "新密码不能为空");
            }
            user.password = call.field("newPassword");
            return ok(userBean(user));
        }
    }

    // ------------------------------------------------------------------ account binding and checks

    private Reply accountType(Call call) {
        User user = user(call);
        return user == null ? unauthorized() : ok(new JsonPrimitive(user.email != null ? 2L : 1L));
    }

    /** Checks a code sent to a phone or e-mail; data 1 when it is right. */
    private Reply checkCode(Call call) {
        if (user(call) == null) {
            return unauthorized();
        }
        Reply refused = verify(call.field("phone"), call.field("captcha"));
        return refused != null ? refused : ok(new JsonPrimitive(1L));
    }

    /** Binds the phone or e-mail the code was sent to to the signed-in account. */
    private Reply bind(Call call) {
        User user = user(call);
        if (user == null) {
            return unauthorized();
        }
        String account = call.field("phone");
        synchronized (this) {
            if (empty(account)) {
                return fail(1001, "账号不能为空");
            }
            User owner = find(account);
            if (owner != null && owner != user) {
                return fail(1014, "该账号已被绑定");
            }
            Reply refused = verify(account, call.field("captcha"));
            if (refused != null) {
                return refused;
            }
            if (account.contains("@")) {
                user.email = account;
            } else {
                users.remove(user.phone);
                user.phone = account;
                users.put(account, user);
            }
            return ok(null);
        }
    }

    // ------------------------------------------------------------------ terminals

    /** Authorises the calling terminal after the SMS code sent for the new-terminal login. */
    private synchronized Reply bindTerminal(Call call) {
        String phone = call.field("phone");
        User user = phone == null ? null : users.get(phone);
        if (user == null) {
            return fail(1013, "账号不存在");
        }
        Reply refused = verify(phone, call.field("captcha"));
        if (refused != null) {
            return refused;
        }
        if (user.terminals.size() >= MAX_TERMINALS) {
            return terminalLimit(user);
        }
        addTerminal(user, terminalOf(call), call.field("terminalName"));
        return ok(null);
    }

    private Reply listTerminals(Call call) {
        User user = user(call);
        if (user == null) {
            return unauthorized();
        }
        synchronized (this) {
            return ok(terminals(user));
        }
    }

    /** Unbinds terminals with the ticket of a 60102 answer (the user is not signed in then). */
    private synchronized Reply unbindTerminals(Call call) {
        String ticket = call.field("captcha");
        for (User user : users.values()) {
            if (ticket != null && ticket.equals(user.unbindTicket)) {
                user.unbindTicket = null;
                removeTerminals(user, call);
                return ok(null);
            }
        }
        return fail(60109, "验证码错误");
    }

    private Reply deleteTerminals(Call call) {
        User user = user(call);
        if (user == null) {
            return unauthorized();
        }
        synchronized (this) {
            removeTerminals(user, call);
            return ok(null);
        }
    }

    private void removeTerminals(User user, Call call) {
        JsonElement list = call.json().isJsonObject() ? call.json().getAsJsonObject().get("terminalIdentifiers") : null;
        if (list != null && list.isJsonArray()) {
            for (JsonElement identifier : list.getAsJsonArray()) {
                user.terminals.remove(identifier.getAsString());
            }
        }
    }

    // ------------------------------------------------------------------ profile

    private JsonObject userBean(User user) {
        JsonObject bean = new JsonObject();
        bean.addProperty("id", user.id);
        bean.addProperty("phone", user.phone);
        bean.addProperty("mobile", user.phone);
        bean.addProperty("loginName", user.phone);
        bean.addProperty("userName", user.phone);
        bean.addProperty("email", user.email);
        bean.addProperty("nickName", user.nickName);
        bean.addProperty("headPortraitUrl", user.headPortraitUrl);
        bean.addProperty("headerImage", user.headPortraitUrl);
        bean.addProperty("envUserId", String.valueOf(user.id));
        bean.addProperty("userType", user.email != null ? 2 : 1);
        return bean;
    }

    private Reply info(Call call) {
        User user = user(call);
        if (user == null) {
            return unauthorized();
        }
        synchronized (this) {
            return ok(userBean(user));
        }
    }

    private Reply editInfo(Call call) {
        User user = user(call);
        if (user == null) {
            return unauthorized();
        }
        synchronized (this) {
            String nickName = call.field("nickName");
            String head = call.field("headPortraitUrl");
            if (nickName != null) {
                if (nickName.trim().isEmpty()) {
                    return fail(1001, "昵称不能为空");
                }
                user.nickName = nickName;
            }
            if (head != null) {
                user.headPortraitUrl = head;
            }
            return ok(null);
        }
    }

    // ------------------------------------------------------------------ cancellation

    private Reply cancelCheck(Call call) {
        return user(call) == null ? unauthorized() : ok(new JsonPrimitive(true));
    }

    private Reply cancel(Call call) {
        User user = user(call);
        if (user == null) {
            return unauthorized();
        }
        synchronized (this) {
            if (!String.valueOf(user.phone).equals(call.field("phone"))) {
                return fail(1001, "手机号与账号不符");
            }
            Reply refused = verify(user.phone, call.field("captcha"));
            if (refused != null) {
                return refused;
            }
            users.remove(user.phone);
            revokeTokens(user);
            return ok(null);
        }
    }

    // ------------------------------------------------------------------ tokens for other systems

    private Reply pushRegisterInfo(Call call) {
        User user = user(call);
        if (user == null) {
            return unauthorized();
        }
        synchronized (this) {
            if (user.sessionId == null) {
                user.sessionId = hex(16);
            }
            JsonObject data = new JsonObject();
            data.addProperty("userId", String.valueOf(user.id));
            data.addProperty("sessionId", user.sessionId);
            return Reply.json(200, StandInServer.base("200", "操作成功", data));
        }
    }

    /** Whether a long link's hello names a user and that user's push session. */
    synchronized boolean isPushSession(String userId, String sessionId) {
        for (User user : users.values()) {
            if (String.valueOf(user.id).equals(userId)) {
                return sessionId != null && sessionId.equals(user.sessionId);
            }
        }
        return false;
    }

    private Reply thirdPartyCode(Call call) {
        if (user(call) == null) {
            return unauthorized();
        }
        JsonObject data = new JsonObject();
        data.addProperty("code", hex(8));
        return Reply.json(200, StandInServer.base("200", "操作成功", data));
    }

    private Reply ezAccessToken(Call call) {
        User user = user(call);
        if (user == null) {
            return unauthorized();
        }
        JsonObject data = new JsonObject();
        data.addProperty("ezOpenAccessToken", "ez." + user.id + "." + hex(12));
        data.addProperty("appKey", "stand-in-app-key");
        data.addProperty("secretKey", hex(16));
        return Reply.json(200, StandInServer.base("200", "操作成功", data));
    }

    /** A small grey PNG with the code's digits drawn from a 5x7 dot font. */
    static final class CaptchaImage {
        private static final String[] FONT = {
                "01110100011001110101110011000101110", "00100011000010000100001000010001110",
                "01110100010000100010001000100011111", "11110000010000101110000010000111110",
                "00010001100101010010111110001000010", "11111100001111000001000011000101110",
                "00110010001000011110100011000101110", "11111000010001000100010000100001000",
                "01110100011000101110100011000101110", "01110100011000101111000010001001100"};
        private static final int SCALE = 4;

        static byte[] png(String digits) throws IOException {
            int cell = 6 * SCALE;
            int width = digits.length() * cell + 2 * SCALE;
            int height = 9 * SCALE;
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < height; y++) {
                raw.write(0);
                for (int x = 0; x < width; x++) {
                    int index = (x - SCALE) / cell;
                    int column = ((x - SCALE) % cell) / SCALE;
                    int row = y / SCALE - 1;
                    boolean ink = x >= SCALE && index < digits.length() && column < 5 && row >= 0 && row < 7
                            && FONT[digits.charAt(index) - '0'].charAt(row * 5 + column) == '1';
                    raw.write(ink ? 0x20 : 0xE0);
                }
            }
            ByteArrayOutputStream compressed = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflater = new DeflaterOutputStream(compressed)) {
                deflater.write(raw.toByteArray());
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 0)
                    .put((byte) 0).put((byte) 0).put((byte) 0).array());
            chunk(png, "IDAT", compressed.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        }

        private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
            byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
            CRC32 crc = new CRC32();
            crc.update(typeBytes);
            crc.update(data);
            png.write(ByteBuffer.allocate(4).putInt(data.length).array());
            png.write(typeBytes);
            png.write(data);
            png.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
        }
    }
}
