/*
 * Serves an in-memory object store over HTTP on loopback: start puts one blank 8×8 PNG under each
 * seed name, then serve answers GET and HEAD without any check, while PUT and DELETE need an
 * Authorization value that sign has returned.
 */
package com.brisaren.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Stand-in for the object storage service (Aliyun OSS can't be had here). Listens on loopback and
 * keeps objects in memory, addressed path style: PUT, GET and DELETE of /bucket/key. PUT and DELETE
 * need an Authorization value that the API stand-in issued ({@link #sign}, action v1/base/signature);
 * GET is public, as the app keeps plain URLs.
 */
public final class OssServer {
    public static final String ACCESS_KEY_ID = "standin";
    private static final String ACCESS_KEY_SECRET = "standin-secret";
    /** Authorization values issued by the signature action. */
    private static final Set<String> ISSUED = ConcurrentHashMap.newKeySet();

    /** The seed's pictures (stubs/data/seed names them ${bc.oss.url}/seed/<name>.png), held from the start. */
    private static final String[] SEED_PICTURES = {"m501a", "m501b", "h501", "apply1", "c9101"};

    /** Stored objects by "bucket/key". */
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private HttpServer http;

    private OssServer() {
    }

    /** Starts on 127.0.0.1 at port (0: any free port). */
    public static OssServer start(int port) throws IOException {
        OssServer s = new OssServer();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        for (String name : SEED_PICTURES) {
            s.objects.put("seed/" + name + ".png", png.toByteArray());
        }
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The Authorization value for a string-to-sign: "OSS ak:base64(hmac-sha1(secret, content))". */
    static String sign(String content) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(ACCESS_KEY_SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String sign = "OSS " + ACCESS_KEY_ID + ":"
                    + Base64.getEncoder().encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)));
            ISSUED.add(sign);
            return sign;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8").substring(1);
        String method = ex.getRequestMethod();
        ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
        if (!path.contains("/") || path.endsWith("/")) {
            error(ex, 400, "InvalidObjectName", "bucket/key expected");
            return;
        }
        if ("GET".equals(method) || "HEAD".equals(method)) {
            byte[] data = objects.get(path);
            if (data == null) {
                error(ex, 404, "NoSuchKey", "The specified key does not exist.");
                return;
            }
            ex.sendResponseHeaders(200, "HEAD".equals(method) ? -1 : data.length);
            try (OutputStream o = ex.getResponseBody()) {
                if (!"HEAD".equals(method)) {
                    o.write(data);
                }
            }
            return;
        }
        // Unlike OSS, which recomputes the signature from the request's verb, headers and resource
        // and rejects a stale Date, this accepts any value sign has ever returned, for any path
        // and any number of times.
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !ISSUED.contains(auth)) {
            error(ex, 403, "AccessDenied", "The request signature we calculated does not match the signature you provided.");
            return;
        }
        if ("PUT".equals(method)) {
            byte[] data;
            try (InputStream in = ex.getRequestBody()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) > 0; ) {
                    buf.write(b, 0, n);
                }
                data = buf.toByteArray();
            }
            objects.put(path, data);
            ex.getResponseHeaders().set("ETag", "\"" + md5(data) + "\"");
            ex.sendResponseHeaders(200, -1);
        } else if ("DELETE".equals(method)) {
            objects.remove(path);
            ex.sendResponseHeaders(204, -1);
        } else {
            error(ex, 405, "MethodNotAllowed", method);
            return;
        }
        ex.close();
    }

    private static void error(HttpExchange ex, int status, String code, String msg) throws IOException {
        byte[] out = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + msg
                + "</Message><RequestId>" + ex.getResponseHeaders().getFirst("x-oss-request-id")
                + "</RequestId><HostId>127.0.0.1</HostId></Error>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/xml");
        ex.sendResponseHeaders(status, "HEAD".equals(ex.getRequestMethod()) ? -1 : out.length);
        try (OutputStream o = ex.getResponseBody()) {
            if (!"HEAD".equals(ex.getRequestMethod())) {
                o.write(out);
            }
        }
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
