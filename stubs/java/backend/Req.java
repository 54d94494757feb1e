// Stands in for the app server's request reading: query, x-www-form-urlencoded and multipart bodies, the Bearer token.
package backend;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/** One request as the handlers see it. */
final class Req {

    /** One multipart part (the app sends one image part named "file"). */
    static final class Part {
        String name;
        String filename;
        String contentType;
        byte[] data;
    }

    String method;
    String path;
    final Map<String, String> query = new LinkedHashMap<>();
    final Map<String, String> form = new LinkedHashMap<>();
    final Map<String, Part> parts = new LinkedHashMap<>();
    Map<String, String> pathParams = new LinkedHashMap<>();
    /** The token sent (Authorization: Bearer, or ?token= for web pages); null when none. */
    String token;
    /** The user the token belongs to; null when logged out or the token is unknown. */
    Store.User user;

    static Req parse(String method, String rawPath, String rawQuery, String contentType, String authorization, byte[] body) {
        Req r = new Req();
        r.method = method;
        String p = rawPath == null ? "" : rawPath;
        while (p.startsWith("/")) p = p.substring(1);
        r.path = decode(p);
        parseUrlEncoded(rawQuery, r.query);
        String ct = contentType == null ? "" : contentType.toLowerCase();
        if (body != null && body.length > 0) {
            if (ct.startsWith("multipart/")) {
                parseMultipart(contentType, body, r.parts);
            } else {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8), r.form);
            }
        }
        if (authorization != null && authorization.regionMatches(true, 0, "Bearer ", 0, 7)) {
            r.token = authorization.substring(7).trim();
        }
        if ((r.token == null || r.token.isEmpty()) && r.query.containsKey("token")) {
            r.token = r.query.get("token");
        }
        if (r.token != null && (r.token.isEmpty() || "null".equals(r.token))) r.token = null;
        return r;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    static void parseUrlEncoded(String text, Map<String, String> out) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                out.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (Exception e) {
                out.put(k, v);
            }
        }
    }

    private static void parseMultipart(String contentType, byte[] body, Map<String, Part> out) {
        String boundary = null;
        for (String piece : contentType.split(";")) {
            piece = piece.trim();
            if (piece.toLowerCase().startsWith("boundary=")) {
                boundary = piece.substring(9);
                if (boundary.startsWith("\"") && boundary.endsWith("\"")) boundary = boundary.substring(1, boundary.length() - 1);
            }
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            if (start + 1 < body.length && body[start] == '\r' && body[start + 1] == '\n') start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd >= 0 && headerEnd < end) {
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                Part part = new Part();
                for (String line : headers.split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        part.name = attribute(line, "name");
                        part.filename = attribute(line, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        part.contentType = line.substring(13).trim();
                    }
                }
                ByteArrayOutputStream data = new ByteArrayOutputStream();
                data.write(body, headerEnd + 4, end - headerEnd - 4);
                part.data = data.toByteArray();
                out.put(part.name == null ? "part" + out.size() : part.name, part);
            }
            pos = next;
        }
    }

    private static String attribute(String header, String name) {
        String key = name + "=\"";
        int i = header.indexOf("; " + key);
        if (i < 0) i = header.indexOf(";" + key);
        if (i < 0) return null;
        int s = header.indexOf(key, i) + key.length();
        int e = header.indexOf('"', s);
        return e < 0 ? header.substring(s) : header.substring(s, e);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- values for handlers ----

    String path(String name) {
        return pathParams.get(name);
    }

    int pathInt(String name) {
        try {
            return Integer.parseInt(pathParams.get(name));
        } catch (Exception e) {
            throw ApiException.business("参数错误：" + name);
        }
    }

    /** A query value or a form value (form first for writes). */
    String param(String name) {
        if (form.containsKey(name)) return form.get(name);
        return query.get(name);
    }

    String param(String name, String def) {
        String v = param(name);
        return v == null ? def : v;
    }

    int intParam(String name, int def) {
        String v = param(name);
        if (v == null || v.trim().isEmpty()) return def;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    int page() {
        return Math.max(1, intParam("page", 1));
    }

    int perPage() {
        int n = intParam("per_page", 10);
        return n <= 0 ? 10 : Math.min(n, 100);
    }

    /** Form fields named like prefix[i][key] (sections[0][image_id]) or prefix[i] (invited_users[0]), by index. */
    Map<Integer, Map<String, String>> indexed(String prefix) {
        Map<Integer, Map<String, String>> out = new TreeMap<>();
        for (Map.Entry<String, String> e : form.entrySet()) {
            String k = e.getKey();
            if (!k.startsWith(prefix + "[")) continue;
            int close = k.indexOf(']', prefix.length());
            if (close < 0) continue;
            int idx;
            try {
                idx = Integer.parseInt(k.substring(prefix.length() + 1, close));
            } catch (NumberFormatException ex) {
                continue;
            }
            String rest = k.substring(close + 1);
            String sub = rest.startsWith("[") && rest.endsWith("]") ? rest.substring(1, rest.length() - 1) : "";
            out.computeIfAbsent(idx, i -> new LinkedHashMap<>()).put(sub, e.getValue());
        }
        return out;
    }

    /** The logged-in user; INVALID_TOKEN when no token or an unknown one was sent. */
    Store.User login() {
        if (user == null) throw new ApiException(ApiException.INVALID_TOKEN, "登录已失效，请重新登录");
        return user;
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
