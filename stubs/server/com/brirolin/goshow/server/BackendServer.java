// Stand-in for the app's HTTP backend, Qiniu's upload host and the file host: in-memory state loaded from stubs/server/seed.json.
package com.brirolin.goshow.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;

/**
 * Backend stand-in. {@link #start(int)} loads the seed, listens on 127.0.0.1 and returns the base URL
 * ("http://127.0.0.1:PORT/"); every ApiUrl path is served relative to it, Qiniu form/resumable uploads go to
 * the same host, and uploaded or seeded files are served by GET. {@link #stop()} ends it; a new start
 * reloads the seed.
 */
public class BackendServer {
    private static final File DIR = new File("stubs/server");
    private static final String[] STATUS_TEXT = {"领取任务", "正在创作", "审核通过", "等待审核", "", "审核未过", "创作超时", "", "退回修改"};
    private static HttpServer server;
    private static BackendServer state;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final String base;
    private final JsonObject seed;
    private final Map<String, List<JsonObject>> db = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> upTokens = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, ByteArrayOutputStream> blocks = new HashMap<>();
    private long seq = 100000;

    public static synchronized String start(int port) throws IOException {
        stop();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer s = new BackendServer("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        server.createContext("/", s::handle);
        server.start();
        state = s;
        return s.base;
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
        state = null;
    }

    /** The last SMS code issued to a mobile (the stand-in sends no SMS; it also logs the code). */
    public static synchronized String smsCode(String mobile) {
        return state == null ? null : state.codes.get(mobile);
    }

    private BackendServer(String base) throws IOException {
        this.base = base;
        String text = new String(Files.readAllBytes(new File(DIR, "seed.json").toPath()), StandardCharsets.UTF_8)
                .replace("{base}", base).replace("{today}", LocalDate.now().toString())
                .replace("{yesterday}", LocalDate.now().minusDays(1).toString());
        seed = JsonParser.parseString(text).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            JsonArray a = e.getValue().isJsonArray() ? e.getValue().getAsJsonArray() : null;
            if (a == null || a.size() > 0 && !a.get(0).isJsonObject()) continue;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement r : a) rows.add(r.getAsJsonObject());
            db.put(e.getKey(), rows);
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("sessions").entrySet())
            sessions.put(e.getKey(), e.getValue().getAsString());
    }

    // ---------------------------------------------------------------- transport

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod())) {
                // a script's link (workBenchDetails' script_url) answers its details
                JsonObject sc = path.startsWith("/scripts/") ? script(find("scripts", "script_id", path.substring(9))) : null;
                if (sc != null) sendJson(ex, 200, sc);
                else file(ex, path.substring(1).replaceFirst("/\\d+x\\d+$", ""), ex.getRequestURI().getRawQuery());
                return;
            }
            byte[] body = readAll(ex);
            if (path.equals("/")) formUpload(ex, body);
            else if (path.matches("/(mkblk|bput|mkfile)/.*")) resumable(ex, path, body);
            else api(ex, path.substring(1), body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("X-Reqid", Long.toHexString(random.nextLong()));
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    private void sendJson(HttpExchange ex, int status, JsonElement j) throws IOException {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(j).getBytes(StandardCharsets.UTF_8));
    }

    private void api(HttpExchange ex, String path, byte[] body) throws IOException {
        Map<String, String> f = new HashMap<>();
        for (String kv : new String(body, StandardCharsets.UTF_8).split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) f.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
        }
        String tk = ex.getRequestHeaders().getFirst("tk"), uid = ex.getRequestHeaders().getFirst("userid");
        JsonObject me = uid != null && uid.equals(sessions.get(tk)) ? find("users", "userid", uid) : null;
        JsonObject r;
        try {
            Object items = call(path, f, me);
            if (items == null) {
                send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            r = o("success", true, "items", items, "message", "", "error_code", 0);
        } catch (Err e) {
            r = o("success", false, "items", null, "message", e.getMessage(), "error_code", e.code);
        }
        sendJson(ex, 200, r);
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    // ---------------------------------------------------------------- files and Qiniu uploads

    private void file(HttpExchange ex, String key, String query) throws IOException {
        if (query != null && query.startsWith("vframe")) key = "files/logo.jpg"; // a still for any video frame request
        byte[] b = uploads.get(key);
        File f = new File(DIR, key);
        if (b == null && key.startsWith("files/") && !key.contains("..") && f.isFile()) b = Files.readAllBytes(f.toPath());
        if (b == null) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        String type = URLConnection.guessContentTypeFromName(key);
        send(ex, 200, type == null ? "application/octet-stream" : type, b);
    }

    /**
     * A token passes here only if qiniu_token.json issued it while this server has been running
     * and its deadline has not passed; Qiniu itself checks the HMAC-SHA1 signature of the encoded
     * put policy against the account's secret key, so it also accepts tokens that this server
     * never issued.
     */
    private String tokenError(String token) {
        Long deadline = upTokens.get(token);
        if (deadline == null) return "invalid token";
        return deadline < System.currentTimeMillis() / 1000 ? "expired token" : null;
    }

    private void stored(HttpExchange ex, String key, byte[] b) throws IOException {
        uploads.put(key, b);
        CRC32 crc = new CRC32();
        crc.update(b);
        // The hash returned here is built from the CRC32 and the length of the data, unlike
        // Qiniu's hash, which comes from the SHA-1 of the content and is URL-safe Base64 encoded,
        // so clients must not compare it with a hash they compute themselves.
        sendJson(ex, 200, o("hash", "Fq" + Long.toHexString(crc.getValue()) + Integer.toHexString(b.length), "key", key));
    }

    private void formUpload(HttpExchange ex, byte[] body) throws IOException {
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String boundary = ct.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        Map<String, String> fields = new HashMap<>();
        byte[] data = null;
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher m = Pattern.compile("name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
            if (!m.find()) continue;
            String v = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            if (part.substring(0, h).contains("filename=")) data = v.getBytes(StandardCharsets.ISO_8859_1);
            else fields.put(m.group(1), new String(v.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        String error = data == null ? "file is empty" : tokenError(fields.get("token"));
        if (error != null) {
            sendJson(ex, data == null ? 400 : 401, o("error", error));
            return;
        }
        String key = fields.get("key");
        // With no key field, the file is stored here under "upload_" plus a counter; Qiniu, when
        // neither the form nor the put policy gives a key, stores the file under its hash.
        stored(ex, key == null ? "upload_" + (++seq) : key, data);
    }

    private void resumable(HttpExchange ex, String path, byte[] body) throws IOException {
        String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
        String error = tokenError(auth.replaceFirst("^UpToken ", ""));
        if (error != null) {
            sendJson(ex, 401, o("error", error));
            return;
        }
        String[] p = path.split("/");
        if (p[1].equals("mkfile")) {
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            for (String ctx : new String(body, StandardCharsets.UTF_8).split(",")) {
                if (blocks.containsKey(ctx)) all.write(blocks.remove(ctx).toByteArray());
            }
            String key = "upload_" + (++seq);
            for (int i = 3; i + 1 < p.length; i += 2) {
                if (p[i].equals("key")) key = new String(Base64.getUrlDecoder().decode(p[i + 1]), StandardCharsets.UTF_8);
            }
            stored(ex, key, all.toByteArray());
            return;
        }
        // The second path segment (the block size for mkblk, the ctx for bput) is all this stub
        // reads; the chunk offset that Qiniu's bput path carries is ignored, and each chunk is
        // simply appended to its block.
        String ctx = p[1].equals("mkblk") ? "ctx" + (++seq) : p[2];
        ByteArrayOutputStream block = blocks.computeIfAbsent(ctx, k -> new ByteArrayOutputStream());
        block.write(body);
        CRC32 crc = new CRC32();
        crc.update(body);
        // The checksum here is always an empty string, where Qiniu returns a checksum of the
        // block; crc32, offset and ctx are filled in as a client of the resumable API expects.
        sendJson(ex, 200, o("ctx", ctx, "checksum", "", "crc32", crc.getValue(), "offset", block.size(), "host", base,
                "expired_at", System.currentTimeMillis() / 1000 + 3600));
    }

    // ---------------------------------------------------------------- API

    private static class Err extends RuntimeException {
        final int code;

        Err(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static Err err(int code, String msg) {
        return new Err(code, msg);
    }

    private static JsonObject auth(JsonObject me) {
        if (me == null) throw err(200001, "请先登录");
        return me;
    }

    private static String need(Map<String, String> f, String key, String what) {
        String v = f.get(key);
        if (v == null || v.trim().isEmpty()) throw err(200002, "请填写" + what);
        return v.trim();
    }

    private Object call(String path, Map<String, String> f, JsonObject me) {
        String uid = me == null ? "" : s(me, "userid");
        switch (path) {
            case "v1/user/mobile_send.json": {
                String mobile = need(f, "mobile", "手机号");
                String code = String.format("%04d", random.nextInt(10000));
                codes.put(mobile, code);
                System.out.println("[backend stand-in] SMS code for " + mobile + ": " + code);
                return o("code", code);
            }
            case "v1/user/login.json": {
                JsonObject u = find("users", "mobile", f.get("mobile"));
                if (u == null) throw err(200101, "该手机号未注册");
                if (!s(u, "password").equals(f.get("password"))) throw err(200102, "密码错误");
                String tk = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
                sessions.put(tk, s(u, "userid"));
                return o("tk", tk, "userid", s(u, "userid"));
            }
            case "v1/user/register.json": {
                String mobile = need(f, "mobile", "手机号"), pwd = need(f, "password", "密码");
                if (find("users", "mobile", mobile) != null) throw err(200103, "该手机号已注册");
                if (pwd.length() < 6) throw err(200002, "密码至少6位");
                useCode(mobile, f.get("key"));
                long id = 10000;
                for (JsonObject u : db.get("users")) id = Math.max(id, Long.parseLong(s(u, "userid")));
                String inviter = find("users", "userid", f.get("inviter_userid")) != null ? f.get("inviter_userid") : "";
                db.get("users").add(o("userid", String.valueOf(id + 1), "mobile", mobile, "password", pwd,
                        "nickname", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)), "useravatar", "", "type", 2,
                        "integral", 0, "money", "0.00", "total_creater_money", "0.00", "total_cash_money", "0.00",
                        "username", "", "alipay", "", "id_card", "", "province", "", "city", "", "area", "",
                        "inviter_userid", inviter));
                return o();
            }
            case "v1/user/update_pwd.json": {
                JsonObject u = find("users", "mobile", f.get("mobile"));
                if (u == null) throw err(200101, "该手机号未注册");
                String pwd = need(f, "password", "密码");
                if (pwd.length() < 6) throw err(200002, "密码至少6位");
                useCode(s(u, "mobile"), f.get("key"));
                u.addProperty("password", pwd);
                return o();
            }
            case "v3/creater/userInfo.json":
                return personal(auth(me));
            case "v3/creater/updateCreater.json":
                for (String k : new String[]{"nickname", "useravatar", "province", "city", "area", "username", "alipay", "id_card"}) {
                    String v = f.get(k);
                    if (v != null && !v.trim().isEmpty()) auth(me).addProperty(k, v.trim());
                }
                return personal(auth(me));
            case "v1/user/qiniu_token.json": {
                auth(me);
                long deadline = System.currentTimeMillis() / 1000 + 3600;
                String policy = Base64.getUrlEncoder().encodeToString(gson.toJson(o("scope", "goshow", "deadline", deadline))
                        .getBytes(StandardCharsets.UTF_8));
                String token = "stand-in-ak:" + Long.toHexString(random.nextLong()) + ":" + policy;
                upTokens.put(token, deadline);
                return o("token", token, "url", base);
            }
            case "v3/creater/taskList.json": {
                List<JsonObject> out = new ArrayList<>();
                if ("5".equals(f.get("task_type"))) {
                    for (JsonObject c : db.get("clients")) {
                        List<JsonObject> tasks = where("writing_tasks", t -> s(t, "client_id").equals(s(c, "id")));
                        if (tasks.isEmpty()) continue;
                        out.add(o("client_id", s(c, "id"), "pageid", s(c, "id"), "actor_type", "", "client_name", s(c, "client_name"),
                                "client_thumb", s(c, "client_thumb"), "creater_money", s(c, "script_money"),
                                "creater_money_thumb", s(c, "money_thumb"),
                                "creater_num", where("works", w -> n(w, "task_type") == 5 && n(w, "status") == 2
                                        && s(w, "client_id").equals(s(c, "id"))).size(),
                                "advertiser", tasks.stream().map(t -> o("creative_form", s(t, "creative_form"), "status", n(t, "status")))
                                        .collect(Collectors.toList())));
                    }
                } else {
                    Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
                    for (JsonObject t : activeActorTasks()) groups.computeIfAbsent(s(t, "actor_type"), k -> new ArrayList<>()).add(t);
                    for (List<JsonObject> g : groups.values()) {
                        JsonObject c = find("clients", "id", s(g.get(0), "client_id"));
                        JsonObject top = g.get(0);
                        List<JsonObject> labels = new ArrayList<>();
                        for (JsonObject t : g) {
                            if (d(t, "creater_money") > d(top, "creater_money")) top = t;
                            String form = s(find("scripts", "script_id", s(t, "script_id")), "creative_form");
                            if (labels.stream().noneMatch(l -> s(l, "creative_form").equals(form)))
                                labels.add(o("creative_form", form, "status", 1));
                        }
                        out.add(o("client_id", s(c, "id"), "pageid", s(g.get(0), "actor_type"), "actor_type", s(g.get(0), "actor_type"),
                                "client_name", s(c, "client_name"), "client_thumb", s(c, "client_thumb"),
                                "creater_money", s(top, "creater_money"),
                                "creater_money_thumb", s(c, "money_thumb"), "creater_num", g.size(), "advertiser", labels));
                    }
                }
                return page(out, "pageid", f.get("pageid"));
            }
            case "v3/creater/homeList.json":
                return page(where("works", w -> n(w, "task_type") == 6 && n(w, "status") == 2 && w.has("video"))
                        .stream().map(this::home).collect(Collectors.toList()), "pageid", f.get("pageid"));
            case "v3/creater/worksList.json":
                auth(me);
                return page(where("works", w -> s(w, "userid").equals(f.get("userid")) && n(w, "task_type") == 6 && w.has("video"))
                        .stream().map(this::home).collect(Collectors.toList()), "id", f.get("pageid"));
            case "v3/creater/worksHeader.json": {
                auth(me);
                JsonObject u = find("users", "userid", f.get("userid"));
                if (u == null) throw err(200003, "用户不存在");
                Predicate<JsonObject> passed = w -> s(w, "userid").equals(s(u, "userid")) && n(w, "status") == 2;
                return o("userinfo", o("userid", s(u, "userid"), "nickname", s(u, "nickname"), "type", n(u, "type"),
                        "useravatar", s(u, "useravatar"), "level", level(u), "check_pass_num", String.valueOf(count("works", passed)),
                        "total_creater_money", s(u, "total_creater_money"), "cash_total_money", s(u, "total_cash_money"),
                        "pass_video_num", String.valueOf(count("works", passed.and(w -> n(w, "task_type") == 6))),
                        "pass_script_num", String.valueOf(count("works", passed.and(w -> n(w, "task_type") == 5)))));
            }
            case "v3/creater/activityDetails.json": {
                auth(me);
                JsonObject r = seed.getAsJsonObject("rankings").getAsJsonObject(String.valueOf(f.get("task_type")));
                if (r == null) throw err(301001, "暂无数据");
                List<JsonObject> list = new ArrayList<>();
                String rank = "未上榜";
                for (JsonElement e : r.getAsJsonArray("list")) {
                    JsonObject u = find("users", "userid", s(e.getAsJsonObject(), "userid"));
                    if (s(u, "userid").equals(uid)) rank = String.valueOf(list.size() + 1);
                    list.add(o("userid", s(u, "userid"), "nickname", s(u, "nickname"), "useravatar", s(u, "useravatar"),
                            "activity_num", s(e.getAsJsonObject(), "activity_num"),
                            "activity_money", s(e.getAsJsonObject(), "activity_money"), "level", level(u)));
                }
                return o("list", list, "count", list.size(), "info", o("update_time", s(r, "update_time"), "useravatar", s(me, "useravatar"),
                        "nickname", s(me, "nickname"), "rank", rank, "message", s(r, "message"), "status", n(r, "status"),
                        "rule_url", s(r, "rule_url")));
            }
            case "v3/creater/takeCash.json": {
                auth(me);
                double money;
                try {
                    money = Double.parseDouble(f.get("money"));
                } catch (Exception e) {
                    throw err(200002, "请选择提现金额");
                }
                if (money <= 0) throw err(200002, "请选择提现金额");
                if (s(me, "username").isEmpty() || s(me, "alipay").isEmpty()) throw err(200301, "请先设置实名和支付宝账号");
                if (money > d(me, "money")) throw err(200302, "余额不足");
                me.addProperty("money", money(d(me, "money") - money));
                me.addProperty("total_cash_money", money(d(me, "total_cash_money") + money));
                db.get("cash").add(0, o("id", id(), "userid", uid, "money", f.get("money"), "status", 0, "cause", 0,
                        "add_time", now(), "last_time", ""));
                return o();
            }
            case "v3/creater/cashList.json":
                return page(where("cash", c -> s(c, "userid").equals(s(auth(me), "userid"))), "id", f.get("pageid"));
            case "v1/user/grade_rule.json": {
                JsonObject r = seed.getAsJsonObject("grade_rule").deepCopy(), p = personal(auth(me));
                r.add("integral", p.get("integral"));
                r.add("level", p.get("level"));
                if (p.has("next")) r.add("next", p.get("next"));
                return r;
            }
            case "v3/creater/copySpread.json":
                return page(db.get("copy_texts"), "title", "");
            case "v3/creater/taskScriptDetails.json": {
                JsonObject c = client(f.get("client_id"));
                return o("client_id", s(c, "id"), "client_name", s(c, "client_name"), "client_thumb", s(c, "client_thumb"),
                        "creater_need", c.get("creater_need"), "task_require_1", s(c, "task_require_1"),
                        "task_require_2", s(c, "task_require_2"), "task_require_3", s(c, "task_require_3"),
                        "attention", s(c, "attention"),
                        "advertiser", where("writing_tasks", t -> s(t, "client_id").equals(s(c, "id"))).stream()
                                .map(t -> o("creative_form", s(t, "creative_form"), "status", n(t, "status"), "task_id", s(t, "task_id")))
                                .collect(Collectors.toList()));
            }
            case "v3/creater/taskActorDetails.json": {
                List<JsonObject> tasks = f.containsKey("task_id") ? where("actor_tasks", t -> s(t, "task_id").equals(f.get("task_id")))
                        : activeActorTasks().stream().filter(t -> s(t, "actor_type").equals(f.get("actor_type"))).collect(Collectors.toList());
                if (tasks.isEmpty()) throw err(301001, "暂无数据");
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject t : tasks) {
                    JsonObject c = find("clients", "id", s(t, "client_id"));
                    int status = me != null && hasWork(uid, t) ? 1 : n(t, "status") != 1 || n(t, "surplus_num") <= 0 ? 0
                            : me != null && remaining(uid) <= 0 ? 4 : 2;
                    JsonObject info = t.getAsJsonObject("surplus_info").deepCopy();
                    info.addProperty("surplus_num", n(t, "surplus_num"));
                    list.add(o("task_id", s(t, "task_id"), "task_type", 6, "client_id", s(c, "id"), "client_name", s(c, "client_name"),
                            "client_thumb", s(c, "client_thumb"), "status", n(t, "status"), "receive_status", status,
                            "label_type", s(t, "label_type"), "surplus_num", s(t, "surplus_num"), "t_stop_time", s(t, "t_stop_time"),
                            "surplus_info", info, "creater_need", c.get("creater_need"),
                            "script_info", script(find("scripts", "script_id", s(t, "script_id")))));
                }
                return o("list", list, "count", list.size(),
                        "info", o("actor_surplus_task_num", String.valueOf(me == null ? n(seed, "actor_limit") : remaining(uid))));
            }
            case "v3/creater/receiveActorTask.json": {
                auth(me);
                JsonObject t = find("actor_tasks", "task_id", f.get("task_id"));
                if (t == null) throw err(200003, "任务不存在");
                if (n(t, "status") != 1 || n(t, "surplus_num") <= 0) throw err(200201, "任务已暂停或已领完");
                if (hasWork(uid, t)) throw err(200202, "您已领取过该任务");
                if (remaining(uid) <= 0) throw err(200203, "可领取任务数已达上限");
                JsonArray slots = find("scripts", "script_id", s(t, "script_id")).getAsJsonArray("actor_list");
                String actor = f.getOrDefault("actor", "");
                String[] ids = actor.isEmpty() ? new String[0] : actor.split(",");
                if (ids.length != slots.size()) throw err(200204, "请为每个角色选择演员");
                for (int i = 0; i < ids.length; i++) {
                    JsonObject m = find("team", "id", ids[i]), slot = slots.get(i).getAsJsonObject();
                    if (m == null || !s(m, "owner").equals(uid) || n(m, "sex") != n(slot, "sex") || !s(m, "age").equals(s(slot, "age")))
                        throw err(200204, "演员与角色要求不符");
                }
                for (String id : ids) {
                    JsonObject m = find("team", "id", id);
                    m.addProperty("join_num", String.valueOf(n(m, "join_num") + 1));
                }
                t.addProperty("surplus_num", n(t, "surplus_num") - 1);
                JsonArray members = new JsonArray();
                for (String id : ids) members.add(id);
                db.get("works").add(0, o("works_id", id(), "userid", uid, "task_type", 6, "task_id", s(t, "task_id"),
                        "script_id", s(t, "script_id"), "client_id", s(t, "client_id"), "status", 1,
                        "creater_money", s(t, "creater_money"), "works_time", now(), "task_prompt", STATUS_TEXT[1], "members", members,
                        "nodes", new JsonArray()));
                addNode(db.get("works").get(0), 0, null);
                addNode(db.get("works").get(0), 1, null);
                return o();
            }
            case "v1/set/lists.json":
            case "v1/count/start.json":
                return seed.get("settings");
            case "v1/count/reward_status.json":
                return seed.get("reward");
            case "v3/creater/workBenchList.json":
                auth(me);
                return page(where("works", w -> s(w, "userid").equals(uid) && s(w, "task_type").equals(f.get("task_type"))
                        && (f.getOrDefault("status", "").isEmpty() || s(w, "status").equals(f.get("status"))))
                        .stream().map(this::creation).collect(Collectors.toList()), "pageid", f.get("pageid"));
            case "v3/creater/scriptCaseList.json":
                auth(me);
                return page(where("works", w -> n(w, "task_type") == 5 && n(w, "status") == 2)
                        .stream().map(this::creation).collect(Collectors.toList()), "pageid", f.get("pageid"));
            case "v3/creater/workBenchDetails.json": {
                auth(me);
                JsonObject w = work(f.get("works_id"), f.get("script_id"));
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : w.getAsJsonArray("nodes")) {
                    JsonObject node = e.getAsJsonObject().deepCopy();
                    node.addProperty("task_type", n(w, "task_type"));
                    if (!node.has("check_content")) node.addProperty("check_content", "");
                    if (!node.has("check_img")) node.add("check_img", new JsonArray());
                    if (!node.has("video_thumb")) node.add("video_thumb", n(node, "status") == 3 && w.has("video_thumb")
                            ? w.get("video_thumb") : new JsonArray());
                    if (n(node, "status") == 3 && n(w, "task_type") == 6 && !node.has("video_info") && w.has("video"))
                        node.add("video_info", w.get("video"));
                    if (n(node, "status") == 3 && n(w, "task_type") == 5 && !node.has("script_info"))
                        node.add("script_info", script(find("scripts", "script_id", s(w, "script_id"))));
                    list.add(node);
                }
                boolean scripted = find("scripts", "script_id", s(w, "script_id")) != null;
                return o("list", list, "count", list.size(), "script_url", scripted ? base + "scripts/" + s(w, "script_id") : "");
            }
            case "v3/creater/submitVideo.json": {
                auth(me);
                JsonObject w = work(f.get("works_id"), null);
                if (!s(w, "userid").equals(uid) || n(w, "task_type") != 6) throw err(200003, "作品不存在");
                if (n(w, "status") != 1 && n(w, "status") != 8) throw err(200205, "当前状态不能提交作品");
                String url = need(f, "video_down_address", "视频"), copy = need(f, "adv_copy", "广告文案");
                JsonArray thumbs;
                try {
                    thumbs = JsonParser.parseString(f.getOrDefault("video_thumb", "[]")).getAsJsonArray();
                } catch (Exception e) {
                    throw err(200002, "请上传视频截图");
                }
                snapshot(w, "video_info", w.get("video"));
                snapshot(w, "video_thumb", w.get("video_thumb"));
                JsonObject need = find("clients", "id", s(w, "client_id")).getAsJsonObject("creater_need");
                w.add("video", o("url", url, "size", s(need, "size"), "name", url.substring(url.lastIndexOf('/') + 1)));
                w.add("video_thumb", thumbs);
                w.addProperty("adv_copy", copy);
                w.addProperty("works_time", now());
                setStatus(w, 3);
                addNode(w, 3, o("video_info", w.get("video"), "video_thumb", thumbs));
                return o();
            }
            case "v3/creater/incomeDetails.json": {
                String kind = "2".equals(f.get("type")) ? "invite" : "work";
                return page(where("income", i -> s(i, "userid").equals(s(auth(me), "userid")) && s(i, "kind").equals(kind)),
                        "id", f.get("pageid"));
            }
            case "v3/creater/submitScript.json": {
                auth(me);
                String field = need(f, "field", "场地"), prop = need(f, "prop", "道具"), plot = need(f, "plot_content", "剧情梗概");
                JsonArray actors = new JsonArray(), mirror;
                try {
                    for (JsonElement e : JsonParser.parseString(need(f, "actor", "演员")).getAsJsonArray()) {
                        JsonObject a = e.getAsJsonObject();
                        actors.add(o("nickname", s(a, "nickname"), "sex", n(a, "sex"), "age", s(a, "age")));
                    }
                    mirror = JsonParser.parseString(need(f, "scrip_mirror", "分镜")).getAsJsonArray();
                } catch (Err e) {
                    throw e;
                } catch (Exception e) {
                    throw err(200002, "剧本内容格式不正确");
                }
                JsonObject sc, w;
                if (f.containsKey("script_id")) {
                    sc = find("scripts", "script_id", f.get("script_id"));
                    w = sc == null ? null : work(null, s(sc, "script_id"));
                    if (w == null || !s(w, "userid").equals(uid)) throw err(200003, "剧本不存在");
                    if (n(w, "status") != 8) throw err(200205, "当前状态不能修改剧本");
                    snapshot(w, "script_info", script(sc));
                } else {
                    JsonObject t = find("writing_tasks", "task_id", f.get("task_id"));
                    if (t == null) throw err(200003, "任务不存在");
                    if (n(t, "status") != 1) throw err(200201, "该创作形式暂未开放");
                    sc = o("script_id", id(), "task_id", s(t, "task_id"), "client_id", s(t, "client_id"), "userid", uid,
                            "creative_form", s(t, "creative_form"), "episode", "1", "check_time", "");
                    w = o("works_id", id(), "userid", uid, "task_type", 5, "task_id", s(t, "task_id"), "script_id", s(sc, "script_id"),
                            "client_id", s(t, "client_id"), "creater_money", s(client(s(t, "client_id")), "script_money"),
                            "nodes", new JsonArray());
                    db.get("scripts").add(0, sc);
                    db.get("works").add(0, w);
                }
                sc.addProperty("field", field);
                sc.addProperty("prop", prop);
                sc.addProperty("plot_content", plot);
                sc.add("actor_list", actors);
                sc.add("scrip_mirror_list", mirror);
                sc.addProperty("works_time", now());
                sc.addProperty("status", 3);
                w.addProperty("works_time", now());
                setStatus(w, 3);
                addNode(w, 3, o("script_info", script(sc)));
                return o();
            }
            case "v2/creater/script_details.json": {
                auth(me);
                String sid = f.containsKey("works_id") ? s(work(f.get("works_id"), null), "script_id") : f.get("script_id");
                JsonObject sc = find("scripts", "script_id", sid);
                if (sc == null) throw err(200003, "剧本不存在");
                return script(sc);
            }
            case "v3/creater/messageList.json":
                return page(where("messages", m -> s(m, "userid").equals(s(auth(me), "userid"))), "id", f.get("pageid"));
            case "v3/creater/messageRead.json":
                for (JsonObject m : where("messages", m -> s(m, "userid").equals(s(auth(me), "userid"))))
                    if (f.getOrDefault("message_id", "").isEmpty() || s(m, "id").equals(f.get("message_id"))) m.addProperty("is_read", 1);
                return o();
            case "v3/creater/unreadMessage.json":
                return o("unread_num", count("messages", m -> s(m, "userid").equals(s(auth(me), "userid")) && n(m, "is_read") == 0));
            case "v3/creater/teamMemberScreen.json":
                auth(me);
                return page(db.get("ages"), "id", "");
            case "v3/creater/scripFieldScreen.json":
                auth(me);
                return page(db.get("fields"), "id", "");
            case "v3/creater/addTeamMember.json": {
                auth(me);
                if (count("team", m -> s(m, "owner").equals(uid)) >= n(seed, "team_max")) throw err(200401, "团队成员已达上限");
                String sex = need(f, "sex", "性别");
                if (!sex.equals("1") && !sex.equals("2")) throw err(200002, "请选择性别");
                db.get("team").add(o("id", id(), "owner", uid, "nickname", need(f, "nickname", "昵称"),
                        "useravatar", need(f, "useravatar", "头像"), "sex", Integer.parseInt(sex), "age", age(f.get("age")),
                        "actor_level", 1, "join_num", "0", "pass_num", "0"));
                return o();
            }
            case "v3/creater/editTeamMember.json": {
                JsonObject m = member(f.get("id"), uid);
                if (f.containsKey("nickname")) m.addProperty("nickname", need(f, "nickname", "昵称"));
                if (f.containsKey("useravatar")) m.addProperty("useravatar", f.get("useravatar"));
                if (f.containsKey("age")) m.addProperty("age", age(f.get("age")));
                if (f.containsKey("sex")) m.addProperty("sex", "2".equals(f.get("sex")) ? 2 : 1);
                return o();
            }
            case "v3/creater/teamMemberList.json": {
                auth(me);
                JsonObject r = page(where("team", m -> s(m, "owner").equals(f.get("userid"))).stream().map(this::member)
                        .collect(Collectors.toList()), "id", "");
                r.addProperty("most_num", n(seed, "team_max"));
                return r;
            }
            case "v3/creater/teamMemberDetails.json":
                return member(member(f.get("id"), s(auth(me), "userid")));
            case "v3/creater/teamMemberDelete.json":
                db.get("team").remove(member(f.get("id"), s(auth(me), "userid")));
                return o();
            case "v3/creater/clientDetails.json": {
                JsonObject c = client(f.get("client_id")).deepCopy();
                Predicate<JsonObject> mine = w -> s(w, "client_id").equals(s(c, "id")) && n(w, "status") != 1;
                c.addProperty("submit_num", String.valueOf(count("works", mine)));
                c.addProperty("pass_num", String.valueOf(count("works", mine.and(w -> n(w, "status") == 2))));
                return c;
            }
            case "v3/creater/courseList.json":
                return page(where("courses", c -> s(c, "catid").equals(f.get("catid")) && s(c, "type").equals(f.get("type")))
                        .stream().sorted((a, b) -> n(b, "is_top") - n(a, "is_top")).collect(Collectors.toList()), "id", "");
            case "v3/creater/courseClick.json": {
                JsonObject c = find("courses", "id", f.get("id"));
                if (c == null) throw err(200003, "课程不存在");
                c.addProperty("play_num", String.valueOf(n(c, "play_num") + 1));
                return o();
            }
            case "v3/creater/workBenchCount.json": {
                auth(me);
                List<JsonObject> mine = where("works", w -> s(w, "userid").equals(uid) && s(w, "task_type").equals(f.get("task_type")));
                JsonObject r = o("count_0", String.valueOf(mine.size()));
                for (int st : new int[]{1, 2, 3, 5, 6, 8, 12})
                    r.addProperty("count_" + st, String.valueOf(mine.stream().filter(w -> n(w, "status") == st).count()));
                return r;
            }
            case "v3/creater/taskRequire.json": {
                auth(me);
                JsonObject w = work(f.get("works_id"), f.get("script_id")), c = client(s(w, "client_id"));
                JsonArray ends = c.getAsJsonArray("video_end");
                return o("task_id", s(w, "task_id"), "client_id", s(c, "id"), "client_thumb", s(c, "client_thumb"),
                        "client_marker", s(c, "client_marker"), "warning_copy", s(c, "warning_copy"), "color_value", s(c, "color_value"),
                        "shot_prompt", s(c, "shot_prompt"), "creater_need", c.get("creater_need"),
                        "video_end", ends.size() > 0 ? ends.get(0) : o("url", "", "size", s(c.getAsJsonObject("creater_need"), "size"), "time", 0),
                        "script_info", script(find("scripts", "script_id", s(w, "script_id"))));
            }
            case "v3/creater/inviterUser.json": {
                auth(me);
                List<JsonObject> invited = where("users", u -> s(u, "inviter_userid").equals(uid));
                String yesterday = LocalDate.now().minusDays(1).toString();
                return o("userid", uid, "inviter_money", money(sum("income", i -> s(i, "userid").equals(uid) && s(i, "kind").equals("invite"))),
                        "inviter_num", String.valueOf(invited.size()),
                        "be_invited_money", money(invited.stream().mapToDouble(u -> d(u, "total_creater_money")).sum()),
                        "yesterday_money", money(sum("income", i -> s(i, "userid").equals(uid) && s(i, "kind").equals("invite")
                                && s(i, "add_time").startsWith(yesterday))));
            }
            case "v3/creater/inviterDetails.json": {
                auth(me);
                return page(where("users", u -> s(u, "inviter_userid").equals(uid)).stream()
                        .map(u -> o("pageid", s(u, "userid"), "be_invited_userid", s(u, "userid"),
                                "extract_money", money(sum("income", i -> s(i, "userid").equals(uid) && s(i, "from_userid").equals(s(u, "userid")))),
                                "nickname", s(u, "nickname"), "useravatar", s(u, "useravatar")))
                        .collect(Collectors.toList()), "pageid", f.get("pageid"));
            }
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- views and rules

    private void useCode(String mobile, String key) {
        if (key == null || !key.equals(codes.get(mobile))) throw err(200104, "验证码错误");
        codes.remove(mobile);
    }

    private int level(JsonObject u) {
        JsonObject rule = seed.getAsJsonObject("grade_rule");
        for (int lv = 5; lv > 1; lv--) if (n(u, "integral") >= n(rule, "lv" + lv + "_integral")) return lv;
        return 1;
    }

    private JsonObject personal(JsonObject u) {
        JsonObject p = o("level", level(u), "team_member_num", String.valueOf(count("team", m -> s(m, "owner").equals(s(u, "userid")))),
                "yesterday_money", money(sum("income", i -> s(i, "userid").equals(s(u, "userid")) && s(i, "kind").equals("work")
                        && s(i, "add_time").startsWith(LocalDate.now().minusDays(1).toString()))));
        for (String k : new String[]{"userid", "type", "nickname", "useravatar", "integral", "money", "total_creater_money",
                "total_cash_money", "username", "alipay", "id_card", "province", "city", "area"}) p.add(k, u.get(k));
        int next = level(u) + 1;
        if (next <= 5) p.add("next", o("integral", n(seed.getAsJsonObject("grade_rule"), "lv" + next + "_integral"),
                "level", String.valueOf(next), "privilege", seed.getAsJsonArray("privileges").get(next - 1).getAsString()));
        return p;
    }

    private List<JsonObject> activeActorTasks() {
        return where("actor_tasks", t -> n(t, "status") == 1 && n(t, "surplus_num") > 0);
    }

    private boolean hasWork(String uid, JsonObject task) {
        return count("works", w -> s(w, "userid").equals(uid) && n(w, "task_type") == 6 && s(w, "task_id").equals(s(task, "task_id"))) > 0;
    }

    private int remaining(String uid) {
        return n(seed, "actor_limit") - count("works", w -> s(w, "userid").equals(uid) && n(w, "task_type") == 6
                && (n(w, "status") == 1 || n(w, "status") == 8));
    }

    private JsonObject client(String id) {
        JsonObject c = find("clients", "id", id);
        if (c == null) throw err(200003, "客户不存在");
        return c;
    }

    private JsonObject work(String worksId, String scriptId) {
        JsonObject w = worksId != null && !worksId.isEmpty() ? find("works", "works_id", worksId)
                : where("works", x -> n(x, "task_type") == 5 && s(x, "script_id").equals(scriptId)).stream().findFirst().orElse(null);
        if (w == null) throw err(200003, "作品不存在");
        return w;
    }

    private JsonObject member(String id, String owner) {
        JsonObject m = find("team", "id", id);
        if (m == null || !s(m, "owner").equals(owner)) throw err(200003, "成员不存在");
        return m;
    }

    private String age(String id) {
        if (find("ages", "id", id) == null) throw err(200002, "请选择年龄");
        return id;
    }

    private JsonObject member(JsonObject m) {
        return o("id", s(m, "id"), "nickname", s(m, "nickname"), "useravatar", s(m, "useravatar"), "sex", n(m, "sex"),
                "age", find("ages", "id", s(m, "age")), "actor_level", n(m, "actor_level"), "join_num", s(m, "join_num"),
                "pass_num", s(m, "pass_num"));
    }

    private String actorType(JsonObject sc) {
        List<String> parts = new ArrayList<>();
        if (sc != null) for (JsonElement e : sc.getAsJsonArray("actor_list"))
            parts.add((n(e.getAsJsonObject(), "sex") == 2 ? "女/" : "男/") + s(find("ages", "id", s(e.getAsJsonObject(), "age")), "title"));
        return String.join(",", parts);
    }

    private JsonObject script(JsonObject sc) {
        if (sc == null) return null;
        JsonObject r = o("actor_type", actorType(sc), "actor_list", new JsonArray());
        for (String k : new String[]{"script_id", "works_time", "creative_form", "episode", "field", "prop", "plot_content",
                "check_time", "scrip_mirror_list"}) r.add(k, sc.get(k));
        for (JsonElement e : sc.getAsJsonArray("actor_list")) {
            JsonObject a = e.getAsJsonObject();
            r.getAsJsonArray("actor_list").add(o("nickname", s(a, "nickname"), "sex", n(a, "sex"), "age", find("ages", "id", s(a, "age"))));
        }
        return r;
    }

    private JsonObject creation(JsonObject w) {
        JsonObject c = find("clients", "id", s(w, "client_id")), sc = find("scripts", "script_id", s(w, "script_id"));
        return o("works_id", s(w, "works_id"), "script_id", s(w, "script_id"), "task_id", s(w, "task_id"), "client_id", s(w, "client_id"),
                "task_type", n(w, "task_type"), "status", n(w, "status"), "client_name", s(c, "client_name"),
                "client_thumb", s(c, "client_thumb"), "creative_form", s(sc, "creative_form"), "actor_type", actorType(sc),
                "field", s(sc, "field"), "prop", s(sc, "prop"), "plot_content", s(sc, "plot_content"),
                "task_prompt", s(w, "task_prompt"), "pageid", s(w, "works_id"), "creater_money", s(w, "creater_money"),
                "works_time", s(w, "works_time"), "check_time", s(w, "check_time"), "stop_time", "", "surplus_time", "",
                "userid", s(w, "userid"));
    }

    private JsonObject home(JsonObject w) {
        JsonObject u = find("users", "userid", s(w, "userid")), c = find("clients", "id", s(w, "client_id"));
        JsonObject t = find("actor_tasks", "task_id", s(w, "task_id"));
        int st = n(w, "status");
        return o("id", s(w, "works_id"), "pageid", s(w, "works_id"), "userid", s(u, "userid"),
                "status", st == 2 ? "1" : st == 5 ? "-1" : "0", "adv_copy", s(w, "adv_copy"), "works_time", s(w, "works_time"),
                "task_id", s(w, "task_id"), "creater_money", s(w, "creater_money"), "works_level", n(w, "works_level"),
                "level", level(u), "nickname", s(u, "nickname"), "useravatar", s(u, "useravatar"), "client_id", s(c, "id"),
                "client_name", s(c, "client_name"), "client_thumb", s(c, "client_thumb"), "actor_type", s(t, "actor_type"),
                "video_works_address", w.get("video"), "is_down", n(w, "is_down"), "task_type", 6,
                "actor_status", activeActorTasks().stream().anyMatch(a -> s(a, "actor_type").equals(s(t, "actor_type"))) ? 1 : 0,
                "script_status", count("writing_tasks", x -> s(x, "client_id").equals(s(c, "id")) && n(x, "status") == 1) > 0 ? 1 : 0,
                "case_type", 0, "creative_form_title", s(find("scripts", "script_id", s(w, "script_id")), "creative_form"));
    }

    private void setStatus(JsonObject w, int status) {
        w.addProperty("status", status);
        w.addProperty("task_prompt", STATUS_TEXT[status]);
    }

    /** Freezes what earlier submissions showed before a resubmission replaces it. */
    private static void snapshot(JsonObject w, String key, JsonElement value) {
        for (JsonElement e : w.getAsJsonArray("nodes")) {
            JsonObject node = e.getAsJsonObject();
            if (n(node, "status") == 3 && !node.has(key) && value != null) node.add(key, value);
        }
    }

    private void addNode(JsonObject w, int status, JsonObject extra) {
        JsonObject node = o("node_id", id(), "status", status,
                "task_prompt", now() + " " + (status == 3 && n(w, "task_type") == 5 ? "提交剧本" : status == 3 ? "提交作品" : STATUS_TEXT[status]));
        if (extra != null) for (Map.Entry<String, JsonElement> e : extra.entrySet()) node.add(e.getKey(), e.getValue());
        w.getAsJsonArray("nodes").add(node);
    }

    /** One page of 10 after the row whose {@code key} equals {@code pageid}, as {list, count}. */
    private static JsonObject page(List<JsonObject> all, String key, String pageid) {
        if (all.isEmpty()) throw err(301001, "暂无数据");
        int from = 0;
        if (pageid != null && !pageid.isEmpty()) {
            from = all.size();
            for (int i = 0; i < all.size(); i++) if (s(all.get(i), key).equals(pageid)) from = i + 1;
        }
        if (from >= all.size()) throw err(301002, "没有更多数据");
        return o("list", all.subList(from, Math.min(from + 10, all.size())), "count", all.size());
    }

    // ---------------------------------------------------------------- JSON helpers

    private JsonObject find(String table, String key, String value) {
        return value == null ? null : where(table, r -> s(r, key).equals(value)).stream().findFirst().orElse(null);
    }

    private List<JsonObject> where(String table, Predicate<JsonObject> p) {
        return db.getOrDefault(table, new ArrayList<>()).stream().filter(p).collect(Collectors.toList());
    }

    private int count(String table, Predicate<JsonObject> p) {
        return where(table, p).size();
    }

    private double sum(String table, Predicate<JsonObject> p) {
        return where(table, p).stream().mapToDouble(r -> d(r, "money")).sum();
    }

    private String id() {
        return String.valueOf(++seq);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date());
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static String s(JsonObject j, String k) {
        JsonElement e = j == null ? null : j.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double d(JsonObject j, String k) {
        try {
            return Double.parseDouble(s(j, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int n(JsonObject j, String k) {
        return (int) d(j, k);
    }

    private static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], el(kv[i + 1]));
        return j;
    }

    private static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(el(x));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }
}
