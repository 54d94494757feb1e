// Stands in for the app server's database: an in-memory store seeded from /backend/seed.json, and the JSON views the app reads.
package backend;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** All data of the stand-in. Every method is called with the store's lock held (BackendServer synchronizes on it). */
final class Store {

    // ---------------------------------------------------------------- model (field names = seed keys)

    static final class App {
        String latest_version;
        int latest_version_code;
        int min_version_code;
        String apk;
        String update_note;
        String register_redbag;
        int question_points;
        int withdraw_min;
        List<Integer> mobile_values;
        int alipay_max;
        String redbag_max;
    }

    static final class SearchCfg {
        String default_text;
        List<String> hot_keywords;
    }

    static final class User {
        int id;
        String nickname;
        String avatar;
        String role;
        String title;
        String sign;
        String phone_number;
        String email;
        String password;
        int points_value;
        int growth_value;
        int fans_base;
        List<Integer> follows = new ArrayList<>();
        List<Integer> beauty_box = new ArrayList<>();
        List<Integer> favorites = new ArrayList<>();
        String sign_in_last;
        int sign_in_streak;
        Map<String, String> third_ids = new HashMap<>();
        String created_at;
        String skin_answers;
    }

    static final class Section {
        String image;
        String description;
        int image_id;
        int width;
        int height;
    }

    static final class Step {
        String title;
        int start_time;
        List<Integer> products = new ArrayList<>();
    }

    static final class Video {
        String file;
        String image;
        int duration;
        String redbag;
        List<Integer> products = new ArrayList<>();
        List<Step> steps = new ArrayList<>();
    }

    static final class Application {
        int user_id;
        int address_id;
        String created_at;
        /** pending | selected | failed */
        String result;
    }

    static final class Trial {
        String status;
        int limit;
        int points;
        int user_count_base;
        String closing_at;
        String how_to_apply;
        String rules;
        String selected_users;
        boolean is_show_reports;
        int goods_id;
        List<Application> applications = new ArrayList<>();
    }

    static final class Post {
        int id;
        /** video | activity | circle | cosmetic | question | report | trial */
        String type;
        String title;
        List<String> title_prefixes = new ArrayList<>();
        String content;
        int author_id;
        String created_at;
        String updated_at;
        String cover;
        int views_count;
        int likes_count;
        int favorites_base;
        int shares_count;
        boolean featured;
        List<String> tags = new ArrayList<>();
        List<String> skin_tags = new ArrayList<>();
        int parent_id;
        List<Section> sections = new ArrayList<>();
        Video video;
        Trial trial;
        List<Integer> invited_users = new ArrayList<>();
        int best_answer_id;
        boolean deleted;
    }

    static final class Comment {
        int id;
        int post_id;
        int author_id;
        int parent_id;
        String content;
        String created_at;
        List<Section> sections = new ArrayList<>();
        boolean deleted;
    }

    static final class Category {
        int id;
        String name;
        String icon;
    }

    static final class Product {
        int id;
        String title;
        int category_id;
    }

    static final class Banner {
        String place;
        String type;
        String image;
        String web_url;
        String title;
        int post_id;
        int user_id;
    }

    static final class Area {
        int id;
        String name;
    }

    static final class City {
        int id;
        String name;
        List<Area> areas = new ArrayList<>();
    }

    static final class Province {
        int id;
        String name;
        List<City> cities = new ArrayList<>();
    }

    static final class Address {
        int id;
        int user_id;
        String true_name;
        String phone_number;
        String address;
        int is_default;
        boolean deleted;
    }

    static final class Goods {
        int id;
        String title;
        String price;
        int points_price;
        String cover;
    }

    static final class Item {
        int goods_id;
        int number;
    }

    static final class Tracking {
        String text;
        String time;
    }

    static final class Express {
        String company;
        String express_no;
        List<Tracking> tracking = new ArrayList<>();
    }

    static final class Order {
        String trade_no;
        int user_id;
        /** mall | trial | points */
        String type;
        /** 0 unpaid, 1 paid (to ship), 2 shipped, 3 done, -1 refunding, -2 refunded */
        int status;
        String created_at;
        List<Item> items = new ArrayList<>();
        int address_id;
        Express express;
        Address address;
        boolean deleted;
    }

    static final class CartItem {
        int user_id;
        int goods_id;
        int number;
    }

    static final class WalletEntry {
        int user_id;
        String title;
        String subtitle;
        String value;
        String created_at;
    }

    static final class PointEntry {
        int user_id;
        String title;
        int value;
        String created_at;
    }

    static final class Message {
        int id;
        int user_id;
        /** notification | fans | like | reply */
        String kind;
        String content;
        int other_user_id;
        int post_id;
        String created_at;
        boolean read;
        boolean deleted;
    }

    static final class Image {
        int id;
        byte[] data;
        String ext;
        String md5;
        int width;
        int height;
    }

    /** The seed file's shape. */
    static final class Seed {
        App app;
        SearchCfg search;
        List<User> users;
        Map<String, Integer> tokens;
        List<Category> categories;
        List<Product> products;
        List<Post> posts;
        List<Comment> comments;
        Map<String, List<Integer>> likes;
        List<Banner> banners;
        List<Province> provinces;
        List<Address> addresses;
        List<Goods> goods;
        List<Order> orders;
        List<CartItem> cart;
        List<WalletEntry> wallet;
        List<PointEntry> points;
        List<Message> messages;
        Map<String, List<String>> pages;
    }

    // ---------------------------------------------------------------- state

    final String baseUrl;
    final App app;
    final SearchCfg search;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<Integer, Category> categories = new LinkedHashMap<>();
    final Map<Integer, Product> products = new LinkedHashMap<>();
    final Map<Integer, Post> posts = new LinkedHashMap<>();
    final Map<Integer, Comment> comments = new LinkedHashMap<>();
    final Map<Integer, Set<Integer>> likedBy = new HashMap<>();
    final List<Banner> banners;
    final List<Province> provinces;
    final Map<Integer, Address> addresses = new LinkedHashMap<>();
    final Map<Integer, Goods> goods = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<CartItem> cart;
    final List<WalletEntry> wallet;
    final List<PointEntry> points;
    final Map<Integer, Message> messages = new LinkedHashMap<>();
    final Map<String, List<String>> pages;
    final Map<Integer, Image> images = new LinkedHashMap<>();
    /** phone → last code sent (no SMS: codes are printed on stdout). */
    final Map<String, String> codes = new HashMap<>();
    final List<Map<String, String>> feedback = new ArrayList<>();
    final List<Map<String, Object>> reports = new ArrayList<>();
    final List<Map<String, String>> webShares = new ArrayList<>();
    final List<Map<String, String>> devices = new ArrayList<>();
    final List<Map<String, Object>> payments = new ArrayList<>();

    private int nextUserId = 1;
    private int nextPostId = 1;
    private int nextCommentId = 1;
    private int nextAddressId = 1;
    private int nextMessageId = 1;
    private int nextImageId = 1;
    private int nextOrderSeq = 1;

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    Store(String baseUrl) {
        this.baseUrl = baseUrl;
        Seed s = loadSeed();
        app = s.app;
        search = s.search;
        for (User u : s.users) {
            users.put(u.id, u);
            nextUserId = Math.max(nextUserId, u.id + 1);
        }
        if (s.tokens != null) tokens.putAll(s.tokens);
        for (Category c : s.categories) categories.put(c.id, c);
        for (Product p : s.products) products.put(p.id, p);
        for (Post p : s.posts) {
            if (p.updated_at == null) p.updated_at = p.created_at;
            posts.put(p.id, p);
            nextPostId = Math.max(nextPostId, p.id + 1);
        }
        for (Comment c : s.comments) {
            comments.put(c.id, c);
            nextCommentId = Math.max(nextCommentId, c.id + 1);
        }
        if (s.likes != null) {
            for (Map.Entry<String, List<Integer>> e : s.likes.entrySet()) {
                likedBy.put(Integer.valueOf(e.getKey()), new HashSet<>(e.getValue()));
            }
        }
        banners = s.banners;
        provinces = s.provinces;
        for (Address a : s.addresses) {
            addresses.put(a.id, a);
            nextAddressId = Math.max(nextAddressId, a.id + 1);
        }
        for (Goods g : s.goods) goods.put(g.id, g);
        for (Order o : s.orders) {
            Address a = addresses.get(o.address_id);
            if (a != null) o.address = copy(a);
            orders.put(o.trade_no, o);
        }
        cart = s.cart;
        wallet = s.wallet;
        points = s.points;
        for (Message m : s.messages) {
            messages.put(m.id, m);
            nextMessageId = Math.max(nextMessageId, m.id + 1);
        }
        pages = s.pages;
    }

    private static Seed loadSeed() {
        try (InputStream in = Store.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) throw new IllegalStateException("/backend/seed.json is not on the class path");
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- ids, time, urls

    int newUserId() { return nextUserId++; }
    int newPostId() { return nextPostId++; }
    int newCommentId() { return nextCommentId++; }
    int newAddressId() { return nextAddressId++; }
    int newImageId() { return nextImageId++; }

    String newTradeNo(String type) {
        String prefix = "points".equals(type) ? "P" : "trial".equals(type) ? "T" : "M";
        return prefix + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("9%03d", nextOrderSeq++);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String today() {
        return LocalDate.now().toString();
    }

    /** A file name of the store → an absolute URL served by this stand-in (absolute URLs stay). */
    String fileUrl(String name) {
        if (name == null || name.isEmpty()) return null;
        if (name.startsWith("http://") || name.startsWith("https://")) return name;
        return baseUrl + "files/" + name;
    }

    /** A page path of the store (v1/help/...) → an absolute URL of this stand-in. */
    String pageUrl(String path) {
        if (path == null || path.isEmpty()) return null;
        if (path.startsWith("http://") || path.startsWith("https://")) return path;
        return baseUrl + (path.startsWith("/") ? path.substring(1) : path);
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static BigDecimal decimal(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (Exception e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- lookups

    User user(int id) {
        return users.get(id);
    }

    User userByToken(String token) {
        if (token == null) return null;
        Integer id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    String issueToken(User u) {
        String token = "tk-" + u.id + "-" + Long.toHexString(Double.doubleToLongBits(Math.random())).substring(4)
                + Long.toHexString(System.nanoTime());
        tokens.put(token, u.id);
        return token;
    }

    User userByPhone(String phone) {
        for (User u : users.values()) if (phone != null && phone.equals(u.phone_number)) return u;
        return null;
    }

    User userByEmail(String email) {
        for (User u : users.values()) if (email != null && email.equalsIgnoreCase(u.email)) return u;
        return null;
    }

    User userByNickname(String nickname) {
        for (User u : users.values()) if (nickname != null && nickname.equals(u.nickname)) return u;
        return null;
    }

    Post post(int id) {
        Post p = posts.get(id);
        return p == null || p.deleted ? null : p;
    }

    Post requirePost(int id) {
        Post p = post(id);
        if (p == null) throw ApiException.notFound("帖子");
        return p;
    }

    User requireUser(int id) {
        User u = users.get(id);
        if (u == null) throw ApiException.notFound("用户");
        return u;
    }

    List<Post> postsWhere(Predicate<Post> filter) {
        return posts.values().stream().filter(p -> !p.deleted).filter(filter).collect(Collectors.toList());
    }

    static final Comparator<Post> NEWEST = Comparator.comparing((Post p) -> p.created_at).thenComparingInt(p -> p.id).reversed();

    List<Comment> commentsOf(int postId) {
        List<Comment> out = new ArrayList<>();
        for (Comment c : comments.values()) if (!c.deleted && c.post_id == postId) out.add(c);
        out.sort(Comparator.comparing((Comment c) -> c.created_at).thenComparingInt(c -> c.id).reversed());
        return out;
    }

    List<Address> addressesOf(int userId) {
        List<Address> out = new ArrayList<>();
        for (Address a : addresses.values()) if (!a.deleted && a.user_id == userId) out.add(a);
        return out;
    }

    static Address copy(Address a) {
        Address c = new Address();
        c.id = a.id;
        c.user_id = a.user_id;
        c.true_name = a.true_name;
        c.phone_number = a.phone_number;
        c.address = a.address;
        c.is_default = a.is_default;
        return c;
    }

    Set<Integer> likers(Post p) {
        return likedBy.computeIfAbsent(p.id, k -> new HashSet<>());
    }

    // ---------------------------------------------------------------- computed values

    int fansCount(User u) {
        int n = u.fans_base;
        for (User o : users.values()) if (o.follows.contains(u.id)) n++;
        return n;
    }

    int bestAnswerCount(User u) {
        int n = 0;
        for (Post p : posts.values()) {
            if (p.deleted || !"question".equals(p.type) || p.best_answer_id == 0) continue;
            Comment c = comments.get(p.best_answer_id);
            if (c != null && !c.deleted && c.author_id == u.id) n++;
        }
        return n;
    }

    int postsCount(User u) {
        int n = 0;
        for (Post p : posts.values()) if (!p.deleted && p.author_id == u.id) n++;
        return n;
    }

    static String levelName(User u) {
        int level = Math.min(10, 1 + u.growth_value / 200);
        return "Lv" + level;
    }

    static boolean isMaster(User u) {
        return "master".equals(u.role) || "teacher".equals(u.role);
    }

    static boolean isSignIn(User u) {
        return today().equals(u.sign_in_last);
    }

    /** The streak the next (or today's) sign-in counts. */
    static int streakForToday(User u) {
        if (isSignIn(u)) return Math.max(1, u.sign_in_streak);
        String yesterday = LocalDate.now().minusDays(1).toString();
        return yesterday.equals(u.sign_in_last) ? u.sign_in_streak + 1 : 1;
    }

    /** 2, 4, 6, 8, 10 points for the 1st..5th day in a row (the sign-in grid), 10 after. */
    static int signInPoints(User u) {
        return 2 * Math.min(5, streakForToday(u));
    }

    BigDecimal walletSum(int userId) {
        BigDecimal sum = BigDecimal.ZERO;
        for (WalletEntry w : wallet) if (w.user_id == userId) sum = sum.add(decimal(w.value));
        return sum;
    }

    void addWallet(int userId, String title, String subtitle, BigDecimal value) {
        WalletEntry w = new WalletEntry();
        w.user_id = userId;
        w.title = title;
        w.subtitle = subtitle;
        w.value = money(value);
        w.created_at = now();
        wallet.add(w);
    }

    void addPoints(User u, String title, int value) {
        PointEntry p = new PointEntry();
        p.user_id = u.id;
        p.title = title;
        p.value = value;
        p.created_at = now();
        points.add(p);
        u.points_value += value;
        if (value > 0) u.growth_value += value;
    }

    /** A message to `to` about `other` (nothing when someone acts on their own content). */
    void message(int to, String kind, String content, int other, int postId) {
        if (to == other || users.get(to) == null) return;
        Message m = new Message();
        m.id = nextMessageId++;
        m.user_id = to;
        m.kind = kind;
        m.content = content;
        m.other_user_id = other;
        m.post_id = postId;
        m.created_at = now();
        messages.put(m.id, m);
    }

    /** not_apply | already_applied | apply_failed | not_submitted | submitted for one user. */
    String userTrialStatus(Post trialPost, User viewer) {
        Application a = application(trialPost, viewer);
        if (a == null) return "not_apply";
        if ("failed".equals(a.result)) return "apply_failed";
        if ("selected".equals(a.result)) return reportOf(trialPost, viewer) != null ? "submitted" : "not_submitted";
        String st = trialPost.trial.status;
        return ("trying".equals(st) || "over".equals(st)) ? "apply_failed" : "already_applied";
    }

    Application application(Post trialPost, User viewer) {
        if (viewer == null || trialPost.trial == null) return null;
        for (Application a : trialPost.trial.applications) if (a.user_id == viewer.id) return a;
        return null;
    }

    Post reportOf(Post trialPost, User viewer) {
        if (viewer == null) return null;
        for (Post p : posts.values()) {
            if (!p.deleted && "report".equals(p.type) && p.parent_id == trialPost.id && p.author_id == viewer.id) return p;
        }
        return null;
    }

    // ---------------------------------------------------------------- JSON views (Gson: key = the field the app's bean reads)

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static <T> Map<String, Object> page(List<T> all, int page, int perPage, String key, Function<T, Object> view) {
        int from = Math.min(all.size(), (page - 1) * perPage);
        int to = Math.min(all.size(), from + perPage);
        List<Object> items = new ArrayList<>();
        for (T t : all.subList(from, to)) items.add(view.apply(t));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, items);
        m.put("has_more_pages", to < all.size());
        m.put("total", all.size());
        m.put("current_page", page);
        m.put("per_page", perPage);
        return m;
    }

    Map<String, Object> cover(String name) {
        return obj("image_url", fileUrl(name));
    }

    /** A user as lists and headers show one; has_followed is for the viewer. */
    Map<String, Object> userView(User u, User viewer) {
        Map<String, Object> m = obj(
                "id", u.id,
                "nickname", u.nickname,
                "avatar_url", fileUrl(u.avatar),
                "role", u.role,
                "level_name", levelName(u),
                "title", u.title,
                "sign", u.sign,
                "fans_count", fansCount(u),
                "follow_count", u.follows.size(),
                "growth_value", u.growth_value,
                "best_answer_count", bestAnswerCount(u),
                "posts_count", postsCount(u),
                "has_followed", viewer != null && viewer.follows.contains(u.id));
        return m;
    }

    /** The profile: userView plus the owner's own values. */
    Map<String, Object> profileView(User u, User viewer) {
        Map<String, Object> m = userView(u, viewer);
        boolean self = viewer != null && viewer.id == u.id;
        if (self) {
            m.put("phone_number", u.phone_number);
            m.put("email", u.email);
        }
        m.put("points_value", u.points_value);
        m.put("sign_in_points", signInPoints(u));
        m.put("is_sign_in", isSignIn(u));
        m.put("created_at", u.created_at);
        return m;
    }

    Map<String, Object> productView(Product p, User viewer) {
        Category c = categories.get(p.category_id);
        return obj("id", p.id, "title", p.title,
                "category", c == null ? null : obj("id", c.id, "name", c.name, "icon_url", fileUrl(c.icon)),
                "has_favorited", viewer != null && viewer.beauty_box.contains(p.id));
    }

    List<Object> productsView(List<Integer> ids, User viewer) {
        List<Object> out = new ArrayList<>();
        for (Integer id : ids) {
            Product p = products.get(id);
            if (p != null) out.add(productView(p, viewer));
        }
        return out;
    }

    Map<String, Object> sectionView(Section s) {
        String url;
        int w = s.width;
        int h = s.height;
        if (s.image_id > 0 && images.containsKey(s.image_id)) {
            Image img = images.get(s.image_id);
            url = imageUrl(img);
            w = img.width;
            h = img.height;
        } else {
            url = fileUrl(s.image);
            if (w == 0 || h == 0) {
                int[] d = Web.sizeFromName(s.image);
                w = d[0];
                h = d[1];
            }
        }
        return obj("image_id", s.image_id, "image_url", url, "description", s.description == null ? "" : s.description,
                "image_width", w, "image_height", h);
    }

    String imageUrl(Image img) {
        return baseUrl + "files/upload-" + img.id + "." + img.ext;
    }

    List<Object> sectionsView(List<Section> sections) {
        List<Object> out = new ArrayList<>();
        for (Section s : sections) out.add(sectionView(s));
        return out;
    }

    Map<String, Object> commentView(Comment c, User viewer) {
        User a = users.get(c.author_id);
        Map<String, Object> m = obj("id", c.id, "post_id", c.post_id, "parent_id", c.parent_id, "content", c.content,
                "created_at", c.created_at, "updated_at", c.created_at,
                "author", a == null ? null : userView(a, viewer),
                "sections", sectionsView(c.sections));
        Comment parent = c.parent_id == 0 ? null : comments.get(c.parent_id);
        if (parent != null && users.get(parent.author_id) != null) {
            m.put("parent", obj("id", parent.id, "author", obj("id", parent.author_id, "nickname", users.get(parent.author_id).nickname)));
        }
        return m;
    }

    Map<String, Object> commentsPage(Post p, int page, User viewer) {
        return page(commentsOf(p.id), page, 10, "comments", c -> commentView(c, viewer));
    }

    Map<String, Object> videoView(Video v, User viewer) {
        List<Object> steps = new ArrayList<>();
        for (Step s : v.steps) {
            steps.add(obj("title", s.title, "start_time", s.start_time, "products", productsView(s.products, viewer)));
        }
        return obj("video_url", fileUrl(v.file), "image_url", fileUrl(v.image), "duration", v.duration,
                "steps", steps, "products", productsView(v.products, viewer), "redbag", obj("amount", v.redbag));
    }

    Map<String, Object> trialView(Post p, User viewer) {
        Trial t = p.trial;
        Map<String, Object> m = obj("status", t.status, "user_status", userTrialStatus(p, viewer), "limit", t.limit,
                "points", t.points, "user_count", t.user_count_base + t.applications.size(), "closing_at", t.closing_at,
                "how_to_apply", t.how_to_apply, "rules", t.rules, "selected_users", t.selected_users,
                "is_show_reports", t.is_show_reports);
        Application a = application(p, viewer);
        if (a != null) m.put("user_application", obj("created_at", a.created_at, "address_id", a.address_id));
        Post report = reportOf(p, viewer);
        if (report != null) m.put("user_report_post", obj("id", report.id, "title", report.title));
        return m;
    }

    enum Level { BRIEF, LIST, DETAIL }

    int favoritesCount(Post p) {
        int n = p.favorites_base;
        for (User u : users.values()) if (u.favorites.contains(p.id)) n++;
        return n;
    }

    int likesCount(Post p) {
        return p.likes_count + likers(p).size();
    }

    Map<String, Object> postView(Post p, User viewer, Level level) {
        User author = users.get(p.author_id);
        List<Object> tags = new ArrayList<>();
        for (String t : p.tags) tags.add(obj("name", t));
        Map<String, Object> m = obj(
                "id", p.id,
                "type", p.type,
                "title", p.title,
                "title_prefixes", p.title_prefixes,
                "content", p.content,
                "created_at", p.created_at,
                "updated_at", p.updated_at,
                "parent_id", p.parent_id,
                "cover", cover(p.cover),
                "author", author == null ? null : userView(author, viewer),
                "views_count", p.views_count,
                "likes_count", likesCount(p),
                "comments_count", commentsOf(p.id).size(),
                "favorites_count", favoritesCount(p),
                "shares_count", p.shares_count,
                "has_liked", viewer != null && likers(p).contains(viewer.id),
                "has_favorited", viewer != null && viewer.favorites.contains(p.id),
                "sections", sectionsView(p.sections),
                "videos", p.video == null ? new ArrayList<>() : new ArrayList<>(List.of(videoView(p.video, viewer))),
                "tags", tags);
        if (level == Level.BRIEF) return m;
        if ("question".equals(p.type)) {
            Comment best = p.best_answer_id == 0 ? null : comments.get(p.best_answer_id);
            boolean has = best != null && !best.deleted;
            m.put("question", obj("has_best_answer", has, "best_answer", has ? commentView(best, viewer) : null,
                    "invited_users", p.invited_users));
        }
        if (p.trial != null) m.put("trial", trialView(p, viewer));
        if (p.video != null) {
            List<Object> rec = new ArrayList<>();
            for (Post r : recommended(p)) rec.add(postView(r, viewer, Level.BRIEF));
            m.put("recommended_posts", rec);
        }
        if (level == Level.LIST) return m;
        m.put("comments", commentsPage(p, 1, viewer));
        boolean own = viewer != null && viewer.id == p.author_id;
        m.put("rights", obj("allow_deleting", own, "allow_report", viewer != null && !own));
        List<Object> sub = new ArrayList<>();
        if ("trial".equals(p.type)) {
            List<Post> reports = postsWhere(x -> "report".equals(x.type) && x.parent_id == p.id);
            reports.sort(NEWEST);
            for (Post r : reports) sub.add(postView(r, viewer, Level.LIST));
        }
        m.put("subposts", sub);
        if (p.parent_id != 0 && post(p.parent_id) != null) {
            m.put("parent", postView(post(p.parent_id), viewer, Level.BRIEF));
        }
        return m;
    }

    /** Other video posts: most shared tags first, then the same author, then newest. */
    List<Post> recommended(Post p) {
        List<Post> others = postsWhere(x -> x.video != null && x.id != p.id);
        others.sort(Comparator.comparingInt((Post x) -> -sharedTags(p, x))
                .thenComparingInt(x -> x.author_id == p.author_id ? 0 : 1)
                .thenComparing(NEWEST));
        return others.subList(0, Math.min(6, others.size()));
    }

    private static int sharedTags(Post a, Post b) {
        int n = 0;
        for (String t : a.tags) if (b.tags.contains(t)) n++;
        return n;
    }

    Map<String, Object> postList(List<Post> all, int page, int perPage, User viewer) {
        return page(all, page, perPage, "posts", p -> postView(p, viewer, Level.LIST));
    }

    Map<String, Object> bannerView(Banner b, User viewer) {
        Map<String, Object> m = obj("type", b.type, "title", b.title, "cover", cover(b.image));
        if (b.web_url != null) m.put("web_url", pageUrl(b.web_url));
        if (b.post_id != 0) {
            m.put("post_id", b.post_id);
            Post p = post(b.post_id);
            if (p != null) m.put("post", postView(p, viewer, Level.LIST));
        }
        if (b.user_id != 0) {
            m.put("user_id", b.user_id);
            User u = users.get(b.user_id);
            if (u != null) m.put("user", userView(u, viewer));
        }
        return m;
    }

    List<Object> bannersView(String place, User viewer) {
        List<Object> out = new ArrayList<>();
        for (Banner b : banners) if (place.equals(b.place)) out.add(bannerView(b, viewer));
        return out;
    }

    Map<String, Object> addressView(Address a) {
        if (a == null) return null;
        return obj("id", a.id, "true_name", a.true_name, "phone_number", a.phone_number, "address", a.address,
                "is_default", a.is_default);
    }

    static String statusText(int status) {
        switch (status) {
            case 0: return "待付款";
            case 1: return "待发货";
            case 2: return "待收货";
            case 3: return "已完成";
            case -1: return "待退款";
            case -2: return "已退款";
            default: return "未知";
        }
    }

    String totalAmount(Order o) {
        if ("points".equals(o.type)) {
            int sum = 0;
            for (Item i : o.items) {
                Goods g = goods.get(i.goods_id);
                if (g != null) sum += g.points_price * i.number;
            }
            return String.valueOf(sum);
        }
        BigDecimal sum = BigDecimal.ZERO;
        for (Item i : o.items) {
            Goods g = goods.get(i.goods_id);
            if (g != null) sum = sum.add(decimal(g.price).multiply(BigDecimal.valueOf(i.number)));
        }
        return money(sum);
    }

    Map<String, Object> goodsView(Goods g) {
        return obj("id", g.id, "title", g.title, "price", g.price, "points_price", g.points_price,
                "cover", cover(g.cover), "web_url", baseUrl + "v1/goods/" + g.id + ".html");
    }

    Map<String, Object> orderView(Order o) {
        List<Object> items = new ArrayList<>();
        for (Item i : o.items) {
            Goods g = goods.get(i.goods_id);
            if (g == null) continue;
            Map<String, Object> gm = goodsView(g);
            gm.put("number", i.number);
            items.add(gm);
        }
        Map<String, Object> m = obj("trade_no", o.trade_no, "type", o.type, "created_at", o.created_at,
                "total_amount", totalAmount(o), "status", o.status, "status_text", statusText(o.status),
                "address", addressView(o.address), "goods", items);
        if (o.express != null) {
            List<Object> tr = new ArrayList<>();
            for (Tracking t : o.express.tracking) tr.add(obj("text", t.text, "time", t.time));
            m.put("express", obj("company", o.express.company, "express_no", o.express.express_no, "tracking", tr));
        } else {
            // not shipped yet: no number, no tracking (the order screens read express.tracking always)
            m.put("express", obj("tracking", new ArrayList<>()));
        }
        return m;
    }

    Map<String, Object> messageView(Message m, User viewer) {
        Map<String, Object> out = obj("id", m.id, "type", m.kind, "content", m.content, "created_at", m.created_at,
                "is_read", m.read);
        User other = m.other_user_id == 0 ? null : users.get(m.other_user_id);
        if (other != null) out.put("other_user", userView(other, viewer));
        Post p = m.post_id == 0 ? null : post(m.post_id);
        if (p != null) out.put("my_post", postView(p, viewer, Level.BRIEF));
        return out;
    }
}
