package com.brisaren.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's API server (the real one can't be had here). It listens on loopback only,
 * keeps its data in memory ({@link Db}, loaded from the seed files in stubs/data/seed) and answers
 * each action ("v1/...") that the app's jobs call, doing the work from the request: POST of the
 * request's fields as JSON, reply in the envelope {status, errCode, msg, content, uid}.
 * Each part of the app registers its actions in its own class (see {@link #start(int)}).
 */
public final class ApiServer {
    public static final int STATUS_SUCCESS = 200;
    public static final int STATUS_BUSINESS_ERROR = 400;
    public static final int STATUS_SYSTEM_ERROR = 500;
    public static final String ERR_BUSINESS = "BUSINESS_ERROR";
    /** Header that carries the session uid the server handed out in the envelope. */
    public static final String HEADER_UID = "uid";

    /** One action: returns the reply's content (any object Gson can write, or null). */
    public interface Action {
        Object handle(Call call);
    }

    /** A reply written as it is, without the envelope (e.g. an encrypted body, a package's bytes). */
    public static final class Raw {
        public final byte[] body;

        public Raw(String body) {
            this(body.getBytes(StandardCharsets.UTF_8));
        }

        public Raw(byte[] body) {
            this.body = body;
        }
    }

    /** A business error: the app shows msg. */
    public static class Fail extends RuntimeException {
        final int status;
        final String errCode;

        public Fail(String msg) {
            this(STATUS_BUSINESS_ERROR, ERR_BUSINESS, msg);
        }

        public Fail(int status, String errCode, String msg) {
            super(msg);
            this.status = status;
            this.errCode = errCode;
        }
    }

    /** The request as the action sees it. */
    public final class Call {
        public final String action;
        public final JsonObject body;
        final String uidHeader;
        String replyUid;

        Call(String action, JsonObject body, String uidHeader) {
            this.action = action;
            this.body = body;
            this.uidHeader = uidHeader;
        }

        public String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        public long num(String key, long dflt) {
            JsonElement e = body.get(key);
            if (e == null || e.isJsonNull() || e.getAsString().isEmpty()) {
                return dflt;
            }
            return e.getAsLong();
        }

        /** The logged-in user's id, or null. */
        public Long userId() {
            return uidHeader == null ? null : db.sessions.get(uidHeader);
        }

        /** The logged-in user's id; a business error when nobody is logged in. */
        public long requireUser() {
            Long id = userId();
            if (id == null) {
                throw new Fail("请先登录");
            }
            return id;
        }

        /** Starts a session for the user: the envelope's uid, which the app sends back. */
        public String login(long userId) {
            replyUid = "s" + db.nextId() + "u" + userId;
            db.sessions.put(replyUid, userId);
            return replyUid;
        }
    }

    private final Gson gson = new Gson();
    private final Map<String, Action> actions = new ConcurrentHashMap<>();
    public final Db db;
    private HttpServer http;
    /** Every action called, in order (for tests that check what the app sent). */
    public final java.util.List<Call> calls = java.util.Collections.synchronizedList(new ArrayList<>());

    private ApiServer(Db db) {
        this.db = db;
    }

    public void register(String action, Action handler) {
        actions.put(action, handler);
    }

    /** Starts on 127.0.0.1 at port (0: any free port) with every part's actions and seed data. */
    public static ApiServer start(int port) throws IOException {
        ApiServer s = new ApiServer(Db.load());
        // each part of the app adds its actions here, one line each
        BaseActions.register(s);
        SocialActions.register(s);
        AccountActions.register(s);
        StoreActions.register(s);
        NewsActions.register(s);
        MineActions.register(s);
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        String action = ex.getRequestURI().getPath().substring(1);
        JsonObject body;
        try (InputStream in = ex.getRequestBody()) {
            JsonElement e = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            body = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            body = new JsonObject();
        }
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                String key = URLDecoder.decode(kv[0], StandardCharsets.UTF_8);
                if (!body.has(key)) {
                    body.addProperty(key, kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
                }
            }
        }
        Call call = new Call(action, body, ex.getRequestHeaders().getFirst(HEADER_UID));
        calls.add(call);
        JsonObject reply = new JsonObject();
        Action handler = actions.get(action);
        if (handler == null) {
            byte[] out = ("no action " + action).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(404, out.length);
            try (OutputStream o = ex.getResponseBody()) {
                o.write(out);
            }
            return;
        }
        try {
            Object content;
            synchronized (db) {
                content = handler.handle(call);
            }
            if (content instanceof Raw) {
                write(ex, ((Raw) content).body);
                return;
            }
            reply.addProperty("status", STATUS_SUCCESS);
            reply.add("content", content == null ? null : gson.toJsonTree(content));
        } catch (Fail f) {
            reply.addProperty("status", f.status);
            reply.addProperty("errCode", f.errCode);
            reply.addProperty("msg", f.getMessage());
        }
        String uid = call.replyUid != null ? call.replyUid : call.uidHeader;
        if (uid != null && db.sessions.containsKey(uid)) {
            reply.addProperty("uid", uid);
        }
        write(ex, gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void write(HttpExchange ex, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }

    /** A page of rows by the request's limit and offset (or weightValue, the offset of the next page). */
    public static JsonArray page(java.util.List<JsonObject> rows, Call call) {
        int limit = (int) call.num("limit", 20);
        int offset = (int) call.num("offset", call.num("weightValue", 0));
        JsonArray out = new JsonArray();
        for (int i = offset; i < rows.size() && i < offset + limit; i++) {
            out.add(rows.get(i));
        }
        return out;
    }
}
