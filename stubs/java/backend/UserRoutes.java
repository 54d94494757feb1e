// Stands in for the app server's per-user part: follows, messages, favourites, makeup box, wallet, points, trials, addresses, orders, payments.
package backend;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** UserService (apart from profile/sign-in/avatar/feedback), AddressService and PayService. */
final class UserRoutes {

    private UserRoutes() {
    }

    static void register(Router router, Store s) {
        // ---- other users, follows, feeds
        router.add("GET", "v1/users/{user_id}/home", r -> Store.obj("user", s.profileView(s.requireUser(r.pathInt("user_id")), r.user)));
        router.add("POST", "v1/users/{user_id}/follow-users/{followed_user_id}", r -> follow(s, r, true));
        router.add("DELETE", "v1/users/{user_id}/follow-users/{followed_user_id}", r -> follow(s, r, false));
        router.add("GET", "v1/users/{user_id}/follow-users", r -> {
            Store.User u = r.login();
            List<Store.User> list = new ArrayList<>();
            for (Integer id : u.follows) if (s.user(id) != null) list.add(s.user(id));
            Collections.reverse(list);
            return Store.page(list, r.page(), r.perPage(), "users", x -> s.userView(x, u));
        });
        router.add("GET", "v1/users/{user_id}/posts/{type}-posts", r -> {
            Store.User author = s.requireUser(r.pathInt("user_id"));
            String type = r.path("type");
            List<Store.Post> list = s.postsWhere(p -> p.author_id == author.id
                    && ("video".equals(type) ? p.video != null : "other".equals(type) ? p.video == null && p.trial == null : type.equals(p.type)));
            list.sort(Store.NEWEST);
            return s.postList(list, r.page(), r.perPage(), r.user);
        });
        router.add("GET", "v1/users/{user_id}/{type}-posts/follows", r -> {
            Store.User u = r.login();
            String type = r.path("type");
            List<Store.Post> list = s.postsWhere(p -> (u.follows.contains(p.author_id) || p.author_id == u.id)
                    && ("video".equals(type) ? p.video != null : type.equals(p.type)));
            list.sort(Store.NEWEST);
            return s.postList(list, r.page(), r.perPage(), u);
        });

        // ---- messages
        router.add("GET", "v1/users/{user_id}/messages/unread-messages-count", r -> {
            Store.User u = r.login();
            Map<String, Object> counts = Store.obj("fans", 0, "like", 0, "notification", 0, "reply", 0);
            for (Store.Message m : s.messages.values()) {
                if (m.deleted || m.read || m.user_id != u.id || !counts.containsKey(m.kind)) continue;
                counts.put(m.kind, (Integer) counts.get(m.kind) + 1);
            }
            return counts;
        });
        router.add("GET", "v1/users/{user_id}/messages/{filter}", r -> {
            Store.User u = r.login();
            String kind = r.path("filter");
            List<Store.Message> list = s.messages.values().stream()
                    .filter(m -> !m.deleted && m.user_id == u.id && kind.equals(m.kind))
                    .sorted(Comparator.comparing((Store.Message m) -> m.created_at).thenComparingInt(m -> m.id).reversed())
                    .collect(Collectors.toList());
            Map<String, Object> body = Store.page(list, r.page(), r.perPage(), "messages", m -> s.messageView(m, u));
            int from = Math.min(list.size(), (r.page() - 1) * r.perPage());
            for (Store.Message m : list.subList(from, Math.min(list.size(), from + r.perPage()))) m.read = true;
            return body;
        });
        router.add("DELETE", "v1/users/{user_id}/messages/{message_id}", r -> {
            Store.User u = r.login();
            Store.Message m = s.messages.get(r.pathInt("message_id"));
            if (m == null || m.deleted || m.user_id != u.id) throw ApiException.notFound("消息");
            m.deleted = true;
            return Store.obj("id", m.id);
        });

        // ---- favourites, makeup box, makeup test
        router.add("POST", "v1/users/{user_id}/posts/favorites/{post_id}", r -> {
            Store.User u = r.login();
            Store.Post p = s.requirePost(r.pathInt("post_id"));
            u.favorites.remove(Integer.valueOf(p.id));
            u.favorites.add(p.id);
            return Store.obj("has_favorited", true, "favorites_count", s.favoritesCount(p));
        });
        router.add("DELETE", "v1/users/{user_id}/posts/favorites/{post_id}", r -> {
            Store.User u = r.login();
            int id = r.pathInt("post_id");
            u.favorites.remove(Integer.valueOf(id));
            Store.Post p = s.post(id);
            return Store.obj("has_favorited", false, "favorites_count", p == null ? 0 : s.favoritesCount(p));
        });
        router.add("GET", "v1/users/{user_id}/favorites/{type}-posts", r -> {
            Store.User u = r.login();
            String type = r.path("type");
            List<Store.Post> list = new ArrayList<>();
            for (Integer id : u.favorites) {
                Store.Post p = s.post(id);
                if (p != null && ("all".equals(type) || type.equals(p.type))) list.add(p);
            }
            Collections.reverse(list);
            return s.postList(list, r.page(), r.perPage(), u);
        });
        router.add("GET", "v1/users/{user_id}/beauty-box/{product_id}/video-posts", r -> {
            Store.User u = r.login();
            int productId = r.pathInt("product_id");
            return s.postList(ContentRoutes.videos(s, p -> usesProduct(p, productId), Store.NEWEST), r.page(), r.perPage(), u);
        });
        router.add("GET", "v1/users/{user_id}/beauty-box", r -> {
            Store.User u = r.login();
            List<Store.Product> list = new ArrayList<>();
            for (Integer id : u.beauty_box) if (s.products.get(id) != null) list.add(s.products.get(id));
            Collections.reverse(list);
            return Store.page(list, r.page(), r.perPage(), "products", p -> s.productView(p, u));
        });
        router.add("POST", "v1/users/{user_id}/beauty-box/{product_id}", r -> {
            Store.User u = r.login();
            Store.Product p = s.products.get(r.pathInt("product_id"));
            if (p == null) throw ApiException.notFound("产品");
            u.beauty_box.remove(Integer.valueOf(p.id));
            u.beauty_box.add(p.id);
            return Store.obj("has_favorited", true, "count", u.beauty_box.size());
        });
        router.add("DELETE", "v1/users/{user_id}/beauty-box/{product_id}", r -> {
            Store.User u = r.login();
            u.beauty_box.remove(Integer.valueOf(r.pathInt("product_id")));
            return Store.obj("has_favorited", false, "count", u.beauty_box.size());
        });
        router.add("GET", "v1/users/{user_id}/makeup-test", r -> {
            Store.User u = r.login();
            u.skin_answers = r.param("answers", "");
            return s.postList(makeupFor(s, ContentRoutes.split(u.skin_answers)), r.page(), r.perPage(), u);
        });

        // ---- trials of the user
        router.add("GET", "v1/users/{user_id}/trial-posts/applications", r -> {
            Store.User u = r.login();
            List<Store.Post> list = s.postsWhere(p -> s.application(p, u) != null);
            list.sort(Comparator.comparing((Store.Post p) -> s.application(p, u).created_at).reversed());
            return s.postList(list, r.page(), r.perPage(), u);
        });
        router.add("POST", "v1/users/{user_id}/trial-posts/{post_id}/applications", r -> apply(s, r));

        // ---- wallet and points
        router.add("POST", "v1/users/{user_id}/wallets/fund_in", r -> fundIn(s, r));
        router.add("POST", "v1/users/{user_id}/wallets/fund_out", r -> fundOut(s, r));
        router.add("GET", "v1/users/{user_id}/wallets", r -> {
            Store.User u = r.login();
            List<Store.WalletEntry> list = newestFirst(s.wallet.stream().filter(w -> w.user_id == u.id).collect(Collectors.toList()),
                    w -> w.created_at);
            Map<String, Object> body = Store.page(list, r.page(), r.perPage(), "data", w -> Store.obj(
                    "title", w.title, "subtitle", w.subtitle, "value", Store.decimal(w.value).doubleValue(), "created_at", w.created_at));
            body.put("sum", Store.decimal(Store.money(s.walletSum(u.id))).doubleValue());
            return body;
        });
        router.add("GET", "v1/users/{user_id}/points/{filter}", r -> {
            Store.User u = r.login();
            String filter = r.path("filter");
            if (!"in".equals(filter) && !"out".equals(filter) && !"all".equals(filter)) throw ApiException.business("不支持的积分分类");
            List<Store.PointEntry> list = newestFirst(s.points.stream()
                    .filter(p -> p.user_id == u.id && ("all".equals(filter) || ("in".equals(filter) ? p.value > 0 : p.value < 0)))
                    .collect(Collectors.toList()), p -> p.created_at);
            Map<String, Object> body = Store.page(list, r.page(), r.perPage(), "points",
                    p -> Store.obj("title", p.title, "value", p.value, "created_at", p.created_at));
            body.put("points_value", u.points_value);
            return body;
        });

        // ---- addresses
        router.add("GET", "v1/addresses/provinces", r -> Store.obj("provinces",
                s.provinces.stream().map(p -> Store.obj("id", p.id, "name", p.name)).collect(Collectors.toList())));
        router.add("GET", "v1/addresses/provinces/{province_id}/cities/{city_id}/areas", r -> {
            Store.City c = city(s, r.pathInt("province_id"), r.pathInt("city_id"));
            return Store.obj("areas", c.areas.stream().map(a -> Store.obj("id", a.id, "name", a.name)).collect(Collectors.toList()));
        });
        router.add("GET", "v1/addresses/provinces/{province_id}/cities", r -> Store.obj("cities",
                province(s, r.pathInt("province_id")).cities.stream().map(c -> Store.obj("id", c.id, "name", c.name)).collect(Collectors.toList())));
        router.add("GET", "v1/users/{user_id}/addresses", r -> {
            Store.User u = r.login();
            List<Store.Address> list = s.addressesOf(u.id);
            list.sort(Comparator.comparingInt((Store.Address a) -> -a.is_default).thenComparingInt(a -> -a.id));
            return Store.obj("addresses", list.stream().map(s::addressView).collect(Collectors.toList()));
        });
        router.add("POST", "v1/users/{user_id}/addresses/default/{address_id}", r -> {
            Store.User u = r.login();
            Store.Address a = ownAddress(s, u, r.pathInt("address_id"));
            for (Store.Address x : s.addressesOf(u.id)) x.is_default = x.id == a.id ? 1 : 0;
            return Store.obj("address", s.addressView(a));
        });
        router.add("POST", "v1/users/{user_id}/addresses", r -> {
            Store.User u = r.login();
            Store.Address a = new Store.Address();
            fillAddress(a, r, true);
            a.id = s.newAddressId();
            a.user_id = u.id;
            a.is_default = s.addressesOf(u.id).isEmpty() ? 1 : 0;
            s.addresses.put(a.id, a);
            return Store.obj("address", s.addressView(a));
        });
        router.add("PUT", "v1/users/{user_id}/addresses/{address_id}", r -> {
            Store.User u = r.login();
            Store.Address a = ownAddress(s, u, r.pathInt("address_id"));
            fillAddress(a, r, false);
            return Store.obj("address", s.addressView(a));
        });
        router.add("DELETE", "v1/users/{user_id}/addresses/{address_id}", r -> {
            Store.User u = r.login();
            Store.Address a = ownAddress(s, u, r.pathInt("address_id"));
            a.deleted = true;
            List<Store.Address> rest = s.addressesOf(u.id);
            if (a.is_default == 1 && !rest.isEmpty()) rest.get(rest.size() - 1).is_default = 1;
            a.is_default = 0;
            return Store.obj("id", a.id);
        });

        // ---- orders and payments
        router.add("GET", "v1/users/{user_id}/orders/{type}-orders", r -> {
            Store.User u = r.login();
            String type = r.path("type");
            Integer status = orderStatus(r.param("status", ""));
            List<Store.Order> list = newestFirst(s.orders.values().stream()
                    .filter(o -> !o.deleted && o.user_id == u.id && type.equals(o.type) && (status == null || o.status == status))
                    .collect(Collectors.toList()), o -> o.created_at);
            return Store.page(list, r.page(), r.perPage(), "orders", s::orderView);
        });
        router.add("GET", "v1/users/{user_id}/orders/{trade_no}", r -> Store.obj("order", s.orderView(ownOrder(s, r.login(), r.path("trade_no")))));
        router.add("PUT", "v1/users/{user_id}/orders/{trade_no}", r -> {
            Store.User u = r.login();
            Store.Order o = ownOrder(s, u, r.path("trade_no"));
            if (o.status != 0 && o.status != 1) throw ApiException.business("订单已发货，不能修改收货地址");
            Store.Address a = ownAddress(s, u, r.intParam("address_id", 0));
            o.address_id = a.id;
            o.address = Store.copy(a);
            return s.orderView(o);
        });
        router.add("DELETE", "v1/users/{user_id}/orders/{trade_no}", r -> {
            Store.User u = r.login();
            Store.Order o = ownOrder(s, u, r.path("trade_no"));
            if (o.status == 1 || o.status == 2 || o.status == -1) throw ApiException.business("订单进行中，不能删除");
            o.deleted = true;
            return Store.obj("trade_no", o.trade_no);
        });
        router.add("POST", "v1/payments/{type}/{trade_no}", r -> pay(s, r));
    }

    // ---------------------------------------------------------------- helpers

    /** Newest first by the time text; among equal times the one added last comes first. */
    static <T> List<T> newestFirst(List<T> list, java.util.function.Function<T, String> time) {
        List<T> out = new ArrayList<>(list);
        Collections.reverse(out);
        out.sort(Comparator.comparing(time).reversed());
        return out;
    }

    private static Object follow(Store s, Req r, boolean add) {
        Store.User u = r.login();
        Store.User target = s.requireUser(r.pathInt("followed_user_id"));
        if (target.id == u.id) throw ApiException.business("不能关注自己");
        if (add) {
            if (!u.follows.contains(target.id)) {
                u.follows.add(target.id);
                s.message(target.id, "fans", "关注了你", u.id, 0);
            }
        } else {
            u.follows.remove(Integer.valueOf(target.id));
        }
        return Store.obj("has_followed", add, "fans_count", s.fansCount(target), "follow_count", u.follows.size());
    }

    static boolean usesProduct(Store.Post p, int productId) {
        if (p.video == null) return false;
        if (p.video.products.contains(productId)) return true;
        for (Store.Step st : p.video.steps) if (st.products.contains(productId)) return true;
        return false;
    }

    /** Videos suited to the skin-test answers (answers matching a video's skin tags or tags), best first; all videos when none match. */
    static List<Store.Post> makeupFor(Store s, List<String> answers) {
        List<Store.Post> all = ContentRoutes.videos(s, p -> true, Store.NEWEST);
        List<Store.Post> matched = new ArrayList<>();
        for (Store.Post p : all) if (score(p, answers) > 0) matched.add(p);
        if (matched.isEmpty()) return all;
        matched.sort(Comparator.comparingInt((Store.Post p) -> -score(p, answers)).thenComparing(Store.NEWEST));
        return matched;
    }

    private static int score(Store.Post p, List<String> answers) {
        int n = 0;
        for (String a : answers) {
            boolean hit = false;
            for (String t : p.skin_tags) if (a.contains(t) || t.contains(a)) hit = true;
            for (String t : p.tags) if (a.contains(t) || t.contains(a)) hit = true;
            if (hit) n++;
        }
        return n;
    }

    private static Object apply(Store s, Req r) {
        Store.User u = r.login();
        Store.Post p = s.requirePost(r.pathInt("post_id"));
        if (p.trial == null) throw ApiException.business("该帖子不是试用活动");
        if (!"applying".equals(p.trial.status)) throw ApiException.business("该试用当前不在申请期");
        if (s.application(p, u) != null) throw ApiException.business("您已申请过了");
        Store.Address a = s.addresses.get(r.intParam("address_id", 0));
        if (a == null || a.deleted || a.user_id != u.id) throw ApiException.business("请选择收货地址");
        if (u.points_value < p.trial.points) throw ApiException.business("积分不足，申请需要" + p.trial.points + "积分");
        Store.Application app = new Store.Application();
        app.user_id = u.id;
        app.address_id = a.id;
        app.created_at = Store.now();
        app.result = "pending";
        p.trial.applications.add(app);
        if (p.trial.points > 0) s.addPoints(u, "申请试用：" + p.title, -p.trial.points);
        return Store.obj("user_status", s.userTrialStatus(p, u), "points_value", u.points_value);
    }

    private static Object fundIn(Store s, Req r) {
        Store.User u = r.login();
        BigDecimal value = Store.decimal(r.param("value", ""));
        BigDecimal max = Store.decimal(s.app.redbag_max);
        if (value == null || value.signum() <= 0 || value.compareTo(max) > 0) throw ApiException.business("红包金额无效");
        String source = r.param("source", "video");
        s.addWallet(u.id, "video".equals(source) ? "视频红包" : "红包", "video".equals(source) ? "观看视频领取" : source, value);
        return Store.obj("value", Store.money(value), "sum", Store.decimal(Store.money(s.walletSum(u.id))).doubleValue());
    }

    private static Object fundOut(Store s, Req r) {
        Store.User u = r.login();
        String mobile = r.param("mobile");
        String alipay = r.param("alipay");
        int value = r.intParam("value", 0);
        if (Req.blank(mobile) && Req.blank(alipay)) throw ApiException.business("请填写提现账号");
        if (value < s.app.withdraw_min) throw ApiException.business("提现金额不能少于" + s.app.withdraw_min + "元");
        String title;
        String account;
        if (!Req.blank(mobile)) {
            if (!AccountRoutes.isPhone(mobile.trim())) throw ApiException.business("请输入正确的手机号码");
            if (!s.app.mobile_values.contains(value)) throw ApiException.business("话费只能提现"
                    + s.app.mobile_values.stream().map(String::valueOf).collect(Collectors.joining("、")) + "元");
            title = "提现至手机话费";
            account = mobile.trim();
        } else {
            account = alipay.trim();
            if (!AccountRoutes.isPhone(account) && !account.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw ApiException.business("请输入正确的支付宝帐号(手机号或者邮箱)");
            }
            if (value > s.app.alipay_max) throw ApiException.business("提现金额在" + s.app.withdraw_min + "元到" + s.app.alipay_max + "元之间");
            title = "提现至支付宝";
        }
        if (s.walletSum(u.id).compareTo(BigDecimal.valueOf(value)) < 0) throw ApiException.business("余额不足");
        s.addWallet(u.id, title, account, BigDecimal.valueOf(-value));
        return Store.obj("value", String.valueOf(value), "sum", Store.decimal(Store.money(s.walletSum(u.id))).doubleValue());
    }

    private static Store.Province province(Store s, int id) {
        for (Store.Province p : s.provinces) if (p.id == id) return p;
        throw ApiException.notFound("省份");
    }

    private static Store.City city(Store s, int provinceId, int cityId) {
        for (Store.City c : province(s, provinceId).cities) if (c.id == cityId) return c;
        throw ApiException.notFound("城市");
    }

    private static Store.Address ownAddress(Store s, Store.User u, int id) {
        Store.Address a = s.addresses.get(id);
        if (a == null || a.deleted || a.user_id != u.id) throw ApiException.notFound("收货地址");
        return a;
    }

    private static void fillAddress(Store.Address a, Req r, boolean all) {
        String name = r.param("true_name");
        String phone = r.param("phone_number");
        String address = r.param("address");
        if (all || name != null) {
            if (Req.blank(name)) throw ApiException.business("请填写收货人姓名");
            a.true_name = name.trim();
        }
        if (all || phone != null) {
            if (!AccountRoutes.isPhone(phone == null ? null : phone.trim())) throw ApiException.business("请输入正确的手机号码");
            a.phone_number = phone.trim();
        }
        if (all || address != null) {
            if (Req.blank(address)) throw ApiException.business("请填写详细地址");
            a.address = address.trim();
        }
    }

    /** "" → all; unpaid/paid/shipped/done (or a number) → that status. */
    private static Integer orderStatus(String text) {
        switch (text.trim()) {
            case "": return null;
            case "unpaid": return 0;
            case "paid": return 1;
            case "shipped": return 2;
            case "done": return 3;
            default:
                try {
                    return Integer.parseInt(text.trim());
                } catch (NumberFormatException e) {
                    throw ApiException.business("不支持的订单状态：" + text);
                }
        }
    }

    private static Store.Order ownOrder(Store s, Store.User u, String tradeNo) {
        Store.Order o = s.orders.get(tradeNo);
        if (o == null || o.deleted || o.user_id != u.id) throw ApiException.notFound("订单");
        return o;
    }

    /** Starts a payment; the billing stand-ins answer "unpaid", so the order stays at status 0. */
    private static Object pay(Store s, Req r) throws Exception {
        Store.User u = r.login();
        String type = r.path("type");
        if (!Arrays.asList("wechat", "weixin", "alipay").contains(type)) throw ApiException.business("不支持的支付方式");
        Store.Order o = ownOrder(s, u, r.path("trade_no"));
        if (o.status != 0) throw ApiException.business("该订单不是待付款状态");
        String amount = s.totalAmount(o);
        String nonce = Long.toHexString(Double.doubleToLongBits(Math.random()));
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        s.payments.add(Store.obj("trade_no", o.trade_no, "type", type, "amount", amount, "created_at", Store.now()));
        Map<String, Object> body = Store.obj("trade_no", o.trade_no, "type", type, "total_amount", amount);
        if ("alipay".equals(type)) {
            String info = "partner=\"stand-in-partner\"&out_trade_no=\"" + o.trade_no + "\"&subject=\"订单" + o.trade_no
                    + "\"&total_fee=\"" + amount + "\"&notify_url=\"" + s.baseUrl + "v1/payments/notify\"";
            // The MD5 sign here is taken over the order string alone. Alipay's MD5 signing appends
            // the merchant key to the string before hashing.
            body.put("alipay", info + "&sign=\"" + md5(info) + "\"&sign_type=\"MD5\"");
        } else {
            // In this stub the prepay id is built locally from the trade number and the count of
            // payments, unlike WeChat Pay, where the prepay id comes back from WeChat's
            // unified-order call.
            String prepay = "stand-in-prepay-" + o.trade_no + "-" + s.payments.size();
            // This stub hashes these fields without the merchant key. WeChat Pay's MD5 sign is
            // taken over the same fields followed by "&key=" and the merchant's API key.
            String plain = "appid=stand-in-appid&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=stand-in-partner&prepayid="
                    + prepay + "&timestamp=" + timestamp;
            body.put("wxpay", Store.obj("appid", "stand-in-appid", "noncestr", nonce, "package", "Sign=WXPay",
                    "partnerid", "stand-in-partner", "prepayid", prepay, "timestamp", timestamp, "sign", md5(plain).toUpperCase()));
        }
        return body;
    }

    private static String md5(String text) throws Exception {
        StringBuilder b = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8))) {
            b.append(String.format("%02x", x));
        }
        return b.toString();
    }
}
