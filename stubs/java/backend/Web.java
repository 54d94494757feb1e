// Stands in for the app server's file host and mobile web pages: placeholder images/videos/apk, help pages, points mall, cart, goods.
package backend;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Non-JSON answers: files under files/ and the .html pages the app opens in its web views. */
final class Web {

    static final class Response {
        final int code;
        final String type;
        final byte[] body;

        Response(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }

        static Response html(int code, String html) {
            return new Response(code, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static final Map<String, byte[]> CACHE = new ConcurrentHashMap<>();
    private static final Pattern SIZE = Pattern.compile("_(\\d{1,4})x(\\d{1,4})\\.");

    // ---------------------------------------------------------------- placeholder files

    /** "cover-101_640x360.png" → {640, 360}; other names → {320, 320}. */
    static int[] sizeFromName(String name) {
        if (name != null) {
            Matcher m = SIZE.matcher(name);
            if (m.find()) {
                return new int[]{Math.max(1, Math.min(1200, Integer.parseInt(m.group(1)))),
                        Math.max(1, Math.min(1200, Integer.parseInt(m.group(2))))};
            }
        }
        return new int[]{320, 320};
    }

    /** A solid-colour PNG (colour taken from the name), encoded by hand (no java.awt needed). */
    static byte[] png(int w, int h, int rgb) {
        try {
            byte[] row = new byte[1 + w * 3];
            for (int x = 0; x < w; x++) {
                row[1 + 3 * x] = (byte) (rgb >> 16);
                row[2 + 3 * x] = (byte) (rgb >> 8);
                row[3 + 3 * x] = (byte) rgb;
            }
            ByteArrayOutputStream raw = new ByteArrayOutputStream(row.length * h);
            for (int y = 0; y < h; y++) raw.write(row);
            Deflater d = new Deflater(Deflater.BEST_COMPRESSION);
            d.setInput(raw.toByteArray());
            d.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            while (!d.finished()) z.write(buf, 0, d.deflate(buf));
            d.end();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            writeInt(ihdr, w);
            writeInt(ihdr, h);
            ihdr.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void writeInt(ByteArrayOutputStream o, int v) {
        o.write(v >>> 24);
        o.write(v >>> 16);
        o.write(v >>> 8);
        o.write(v);
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws java.io.IOException {
        writeInt(out, data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static int colourOf(String name) {
        int h = name.hashCode();
        return ((0x90 + ((h >> 16) & 0x5f)) << 16) | ((0x90 + ((h >> 8) & 0x5f)) << 8) | (0x90 + (h & 0x5f));
    }

    /** A tiny MP4 placeholder: an ftyp box and an empty free box. */
    static byte[] mp4() {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        writeInt(o, 24);
        o.writeBytes("ftypisom".getBytes(StandardCharsets.US_ASCII));
        writeInt(o, 0x200);
        o.writeBytes("isommp41".getBytes(StandardCharsets.US_ASCII));
        writeInt(o, 8);
        o.writeBytes("free".getBytes(StandardCharsets.US_ASCII));
        return o.toByteArray();
    }

    /** A small zip standing in for the new version's package. */
    static byte[] apk(String name) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("README.txt"));
                zip.write(("Placeholder package " + name + " served by the backend stand-in.\n").getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return bytes.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Width and height of an uploaded PNG or JPEG; {600, 600} when not readable. */
    static int[] imageSize(byte[] d) {
        if (d.length > 24 && (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') {
            return new int[]{readInt(d, 16), readInt(d, 20)};
        }
        if (d.length > 4 && (d[0] & 0xff) == 0xFF && (d[1] & 0xff) == 0xD8) {
            int i = 2;
            while (i + 9 < d.length) {
                if ((d[i] & 0xff) != 0xFF) { i++; continue; }
                int marker = d[i + 1] & 0xff;
                int len = ((d[i + 2] & 0xff) << 8) | (d[i + 3] & 0xff);
                if (marker >= 0xC0 && marker <= 0xC3) {
                    int hh = ((d[i + 5] & 0xff) << 8) | (d[i + 6] & 0xff);
                    int ww = ((d[i + 7] & 0xff) << 8) | (d[i + 8] & 0xff);
                    return new int[]{ww, hh};
                }
                i += 2 + len;
            }
        }
        return new int[]{600, 600};
    }

    private static int readInt(byte[] d, int at) {
        return ((d[at] & 0xff) << 24) | ((d[at + 1] & 0xff) << 16) | ((d[at + 2] & 0xff) << 8) | (d[at + 3] & 0xff);
    }

    static String imageExt(byte[] d) {
        if (d.length > 3 && (d[0] & 0xff) == 0xFF && (d[1] & 0xff) == 0xD8) return "jpg";
        if (d.length > 3 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F') return "gif";
        return "png";
    }

    static String typeOfExt(String ext) {
        switch (ext) {
            case "jpg": case "jpeg": return "image/jpeg";
            case "gif": return "image/gif";
            case "mp4": return "video/mp4";
            case "apk": return "application/vnd.android.package-archive";
            default: return "image/png";
        }
    }

    /** GET files/<name>: uploaded images, otherwise placeholders generated from the name. */
    static Response file(Store store, String name) {
        if (name.contains("/") || name.isEmpty()) return Response.html(404, page("未找到", "<p>文件不存在</p>"));
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase();
        if (name.startsWith("upload-")) {
            try {
                int id = Integer.parseInt(name.substring(7, dot < 0 ? name.length() : dot));
                Store.Image img;
                synchronized (store) {
                    img = store.images.get(id);
                }
                if (img != null) return new Response(200, typeOfExt(img.ext), img.data);
            } catch (NumberFormatException ignored) {
                // falls through to 404
            }
            return Response.html(404, page("未找到", "<p>图片不存在</p>"));
        }
        switch (ext) {
            case "png": case "jpg": case "jpeg": case "gif": case "webp": {
                byte[] data = CACHE.computeIfAbsent(name, n -> {
                    int[] size = sizeFromName(n);
                    return png(size[0], size[1], colourOf(n));
                });
                return new Response(200, "image/png", data);
            }
            case "mp4":
                return new Response(200, "video/mp4", mp4());
            case "apk":
                return new Response(200, typeOfExt("apk"), CACHE.computeIfAbsent(name, Web::apk));
            default:
                return Response.html(404, page("未找到", "<p>文件不存在</p>"));
        }
    }

    // ---------------------------------------------------------------- pages

    static String esc(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + esc(title) + "</title>"
                + "<style>body{font-family:sans-serif;margin:12px;color:#333}.del{display:none}"
                + "body.delete-mode .del{display:inline}li{margin:6px 0}img{max-width:100%}</style>"
                + "</head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
    }

    private static Store.User viewer(Store store, Req r) {
        String token = r.token != null ? r.token : r.form.get("token");
        return store.userByToken(token);
    }

    private static String tokenField(Store.User u, Store store, Req r) {
        String token = r.token != null ? r.token : r.form.get("token");
        return u == null ? "" : "<input type=\"hidden\" name=\"token\" value=\"" + esc(token) + "\">";
    }

    private static String withToken(String url, Req r) {
        String token = r.token != null ? r.token : r.form.get("token");
        if (token == null) return url;
        return url + (url.contains("?") ? "&" : "?") + "token=" + esc(token);
    }

    private static final Pattern CART = Pattern.compile("v1/users/(\\d+)/cart(\\.html|/checkout|/delete)");
    private static final Pattern GOODS = Pattern.compile("v1/goods/(\\d+)(\\.html|/cart)");
    private static final Pattern SHARE = Pattern.compile("v1/posts/(\\d+)\\.html");

    /** A page for path, or null when the path is no page of the stand-in. Called with the store's lock held. */
    static Response pageFor(Store store, Req r) {
        String path = r.path;
        Store.User u = viewer(store, r);
        if (store.pages.containsKey(path)) {
            List<String> p = store.pages.get(path);
            return Response.html(200, page(p.get(0), "<img src=\"" + store.fileUrl("page-" + path.hashCode() + "_640x320.png")
                    + "\"><p>" + esc(p.get(1)) + "</p>"));
        }
        if (path.equals("v1/points-mall.html")) return pointsMall(store, r, u, null);
        if (path.equals("v1/points-mall/exchange") && "POST".equals(r.method)) return exchange(store, r, u);
        Matcher m = CART.matcher(path);
        if (m.matches()) return cart(store, r, u, Integer.parseInt(m.group(1)), m.group(2));
        m = GOODS.matcher(path);
        if (m.matches()) return goods(store, r, u, Integer.parseInt(m.group(1)), m.group(2));
        m = SHARE.matcher(path);
        if (m.matches()) {
            Store.Post p = store.post(Integer.parseInt(m.group(1)));
            if (p == null) return Response.html(404, page("未找到", "<p>帖子不存在或已删除</p>"));
            Store.User a = store.user(p.author_id);
            return Response.html(200, page(p.title, "<img src=\"" + store.fileUrl(p.cover) + "\"><p>"
                    + esc(a == null ? "" : a.nickname) + "</p><p>" + esc(p.content) + "</p>"));
        }
        if (path.endsWith(".html")) return Response.html(404, page("未找到", "<p>页面不存在：" + esc(path) + "</p>"));
        return null;
    }

    private static Response needLogin() {
        return Response.html(200, page("请先登录", "<p>登录后查看。</p><p><a href=\"login://login?refresh=yes\">去登录</a></p>"));
    }

    private static Response pointsMall(Store store, Req r, Store.User u, String notice) {
        StringBuilder b = new StringBuilder();
        if (notice != null) b.append("<p class=\"notice\">").append(esc(notice)).append("</p>");
        b.append(u == null ? "<p><a href=\"login://login?refresh=yes\">登录</a>后兑换</p>"
                : "<p>我的积分：<b id=\"points\">" + u.points_value + "</b></p>");
        b.append("<ul>");
        for (Store.Goods g : store.goods.values()) {
            if (g.points_price <= 0) continue;
            b.append("<li><img src=\"").append(store.fileUrl(g.cover)).append("\" width=\"80\"> ")
                    .append(esc(g.title)).append(" — ").append(g.points_price).append("积分");
            if (u != null) {
                b.append("<form method=\"post\" action=\"").append(store.baseUrl).append("v1/points-mall/exchange\">")
                        .append(tokenField(u, store, r))
                        .append("<input type=\"hidden\" name=\"goods_id\" value=\"").append(g.id).append("\">")
                        .append("<button type=\"submit\">兑换</button></form>");
            }
            b.append("</li>");
        }
        b.append("</ul><p><a href=\"").append(withToken(store.baseUrl + "v1/help/points-rules.html", r)).append("\">积分规则</a></p>");
        return Response.html(200, page("积分商城", b.toString()));
    }

    private static Response exchange(Store store, Req r, Store.User u) {
        if (u == null) return needLogin();
        Store.Goods g = store.goods.get(r.intParam("goods_id", 0));
        if (g == null || g.points_price <= 0) return pointsMall(store, r, u, "商品不存在");
        if (u.points_value < g.points_price) return pointsMall(store, r, u, "积分不足，无法兑换");
        Store.Order o = newOrder(store, u, "points", 1, List.of(item(g.id, 1)));
        store.addPoints(u, "积分兑换：" + g.title, -g.points_price);
        return pointsMall(store, r, u, "兑换成功，订单号 " + o.trade_no);
    }

    static Store.Item item(int goodsId, int number) {
        Store.Item i = new Store.Item();
        i.goods_id = goodsId;
        i.number = number;
        return i;
    }

    /** A new order for u with u's default (or first) address. */
    static Store.Order newOrder(Store store, Store.User u, String type, int status, List<Store.Item> items) {
        Store.Order o = new Store.Order();
        o.trade_no = store.newTradeNo(type);
        o.user_id = u.id;
        o.type = type;
        o.status = status;
        o.created_at = Store.now();
        o.items = new ArrayList<>(items);
        Store.Address chosen = null;
        for (Store.Address a : store.addressesOf(u.id)) {
            if (chosen == null || a.is_default == 1) chosen = a;
            if (a.is_default == 1) break;
        }
        if (chosen != null) {
            o.address_id = chosen.id;
            o.address = Store.copy(chosen);
        }
        store.orders.put(o.trade_no, o);
        return o;
    }

    private static Response cart(Store store, Req r, Store.User u, int userId, String action) {
        if (u == null || u.id != userId) return needLogin();
        String notice = null;
        if ("/delete".equals(action) && "POST".equals(r.method)) {
            int goodsId = r.intParam("goods_id", 0);
            store.cart.removeIf(c -> c.user_id == u.id && c.goods_id == goodsId);
            notice = "已删除";
        } else if ("/checkout".equals(action) && "POST".equals(r.method)) {
            List<Store.Item> items = new ArrayList<>();
            Iterator<Store.CartItem> it = store.cart.iterator();
            while (it.hasNext()) {
                Store.CartItem c = it.next();
                if (c.user_id == u.id) {
                    items.add(item(c.goods_id, c.number));
                    it.remove();
                }
            }
            if (items.isEmpty()) {
                notice = "购物车是空的";
            } else {
                Store.Order o = newOrder(store, u, "mall", 0, items);
                return Response.html(200, page("订单已生成", "<p>订单号：" + o.trade_no + "，合计 ¥" + store.totalAmount(o) + "</p>"
                        + "<p><a id=\"pay\" href=\"pay://pay?trade_no=" + o.trade_no + "\">去支付</a></p>"
                        + "<p><a id=\"order\" href=\"order2://order?trade_no=" + o.trade_no + "\">查看订单</a></p>"));
            }
        }
        StringBuilder b = new StringBuilder();
        if (notice != null) b.append("<p class=\"notice\">").append(esc(notice)).append("</p>");
        b.append("<ul id=\"cart\">");
        BigDecimal sum = BigDecimal.ZERO;
        for (Store.CartItem c : store.cart) {
            if (c.user_id != u.id) continue;
            Store.Goods g = store.goods.get(c.goods_id);
            if (g == null) continue;
            sum = sum.add(Store.decimal(g.price).multiply(BigDecimal.valueOf(c.number)));
            b.append("<li><img src=\"").append(store.fileUrl(g.cover)).append("\" width=\"80\"> ")
                    .append("<a href=\"").append(withToken(store.baseUrl + "v1/goods/" + g.id + ".html", r)).append("\">")
                    .append(esc(g.title)).append("</a> ¥").append(g.price).append(" × ").append(c.number)
                    .append("<form class=\"del\" method=\"post\" action=\"").append(store.baseUrl).append("v1/users/")
                    .append(u.id).append("/cart/delete\">").append(tokenField(u, store, r))
                    .append("<input type=\"hidden\" name=\"goods_id\" value=\"").append(g.id).append("\">")
                    .append("<button type=\"submit\">删除</button></form></li>");
        }
        b.append("</ul><p>合计：¥").append(Store.money(sum)).append("</p>");
        b.append("<form method=\"post\" action=\"").append(store.baseUrl).append("v1/users/").append(u.id)
                .append("/cart/checkout\">").append(tokenField(u, store, r)).append("<button type=\"submit\">结算</button></form>");
        b.append("<h4>待付款订单</h4><ul id=\"unpaid\">");
        for (Store.Order o : store.orders.values()) {
            if (o.deleted || o.user_id != u.id || o.status != 0 || !"mall".equals(o.type)) continue;
            b.append("<li>").append(o.trade_no).append(" ¥").append(store.totalAmount(o))
                    .append(" <a href=\"pay://pay?trade_no=").append(o.trade_no).append("\">去支付</a>")
                    .append(" <a href=\"order2://order?trade_no=").append(o.trade_no).append("\">订单详情</a></li>");
        }
        b.append("</ul><script>function deleteModeFun(){document.body.className='delete-mode';}"
                + "function normalModeFun(){document.body.className='';}</script>");
        return Response.html(200, page("购物车", b.toString()));
    }

    private static Response goods(Store store, Req r, Store.User u, int goodsId, String action) {
        Store.Goods g = store.goods.get(goodsId);
        if (g == null) return Response.html(404, page("未找到", "<p>商品不存在</p>"));
        String notice = null;
        if ("/cart".equals(action) && "POST".equals(r.method)) {
            if (u == null) return needLogin();
            Store.CartItem found = null;
            for (Store.CartItem c : store.cart) if (c.user_id == u.id && c.goods_id == g.id) found = c;
            if (found == null) {
                found = new Store.CartItem();
                found.user_id = u.id;
                found.goods_id = g.id;
                store.cart.add(found);
            }
            found.number += Math.max(1, r.intParam("number", 1));
            notice = "已加入购物车";
        }
        StringBuilder b = new StringBuilder();
        if (notice != null) b.append("<p class=\"notice\">").append(esc(notice)).append("</p>");
        b.append("<img src=\"").append(store.fileUrl(g.cover)).append("\"><p>")
                .append(g.points_price > 0 ? g.points_price + "积分" : "¥" + g.price).append("</p>");
        if (u != null && g.points_price <= 0) {
            b.append("<form method=\"post\" action=\"").append(store.baseUrl).append("v1/goods/").append(g.id).append("/cart\">")
                    .append(tokenField(u, store, r)).append("<button type=\"submit\">加入购物车</button></form>")
                    .append("<p><a href=\"").append(withToken(store.baseUrl + "v1/users/" + u.id + "/cart.html", r))
                    .append("\">去购物车</a></p>");
        }
        return Response.html(200, page(g.title, b.toString()));
    }
}
