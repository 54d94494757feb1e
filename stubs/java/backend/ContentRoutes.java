// Stands in for the app server's content part: home, explorer, beauty bar, posts, comments, rankings and trial lists.
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** HomeService, FindService, BeautyBarService, PostService, TrialService and the post-related part of UserService. */
final class ContentRoutes {

    private ContentRoutes() {
    }

    static void register(Router router, Store s) {
        // ---- home
        router.add("GET", "v1/home", r -> Store.obj(
                "banners", s.bannersView("home", r.user),
                "recommended_masters", masters(s).stream().limit(6).map(u -> s.userView(u, r.user)).collect(Collectors.toList()),
                "latest_videos", s.postList(videos(s, p -> true, Store.NEWEST), 1, 10, r.user)));
        router.add("GET", "v1/home/video-posts/look-around", r -> s.postList(
                videos(s, p -> true, Comparator.comparingInt((Store.Post p) -> -p.views_count).thenComparing(Store.NEWEST)),
                r.page(), r.perPage(), r.user));
        router.add("GET", "v1/home/video-posts/getting-started", r -> s.postList(
                videos(s, tagged(r.param("tags")), Store.NEWEST), r.page(), r.perPage(), r.user));
        router.add("GET", "v1/home/video-posts/try-makeup", r -> s.postList(tryMakeup(s, r.param("tags")), r.page(), r.perPage(), r.user));
        router.add("GET", "v1/home/video-posts", r -> s.postList(videos(s, p -> true, Store.NEWEST), r.page(), r.perPage(), r.user));

        // ---- explorer
        router.add("GET", "v1/explorer", r -> Store.obj(
                "search", Store.obj("default_text", s.search.default_text, "hot_keywords", s.search.hot_keywords),
                "masters", masters(s).stream().limit(4).map(u -> s.userView(u, r.user)).collect(Collectors.toList())));
        router.add("GET", "v1/explorer/masters", r -> Store.page(masters(s), r.page(), r.perPage(), "users", u -> s.userView(u, r.user)));
        router.add("GET", "v1/explorer/video-posts/search", r -> s.postList(search(s, r.param("keyword")), r.page(), r.perPage(), r.user));
        router.add("GET", "v1/explorer/video-posts/beauty-zone", r -> s.postList(
                videos(s, tagged(r.param("tags")), Store.NEWEST), r.page(), r.perPage(), r.user));
        router.add("GET", "v1/explorer/video-posts", r -> s.postList(
                videos(s, tagged(r.param("tags")), Store.NEWEST), r.page(), r.perPage(), r.user));

        // ---- beauty bar
        router.add("GET", "v1/meibar", r -> Store.obj(
                "banners", s.bannersView("meibar", r.user),
                "active_users_ranking", ranking(s, activeOrder(s), r.user).stream().limit(5).collect(Collectors.toList()),
                "official_activities", s.postList(byType(s, "activity", false), 1, 10, r.user)));
        router.add("GET", "v1/meibar/points-ranking", r -> rankingBody(s, Comparator.comparingInt((Store.User u) -> -u.growth_value), r.user));
        router.add("GET", "v1/meibar/active-users-ranking", r -> rankingBody(s, activeOrder(s), r.user));
        router.add("GET", "v1/meibar/best-answerers-ranking", r -> rankingBody(s,
                Comparator.comparingInt((Store.User u) -> -s.bestAnswerCount(u)).thenComparingInt(u -> -u.growth_value), r.user));
        router.add("POST", "v1/meibar/question-posts/{post_id}/answers/{comment_id}/best", r -> bestAnswer(s, r));
        router.add("POST", "v1/meibar/question-posts", r -> ask(s, r));
        router.add("GET", "v1/meibar/{type}-posts/{filter}", r -> {
            String type = r.path("type");
            String filter = r.path("filter");
            if (!Arrays.asList("activity", "question", "circle", "cosmetic").contains(type)) {
                throw ApiException.business("不支持的列表：" + type);
            }
            List<Store.Post> list = byType(s, type, "featured".equals(filter));
            if ("hot".equals(filter)) list.sort(Comparator.comparingInt((Store.Post p) -> -s.likesCount(p)).thenComparing(Store.NEWEST));
            return s.postList(list, r.page(), r.perPage(), r.user);
        });
        router.add("GET", "v1/users/{user_id}/may-i-ask-question", r -> {
            Store.User u = r.login();
            if (u.points_value < s.app.question_points) {
                throw ApiException.business("积分不足，提问需要" + s.app.question_points + "积分");
            }
            return Store.obj("points_value", u.points_value, "cost", s.app.question_points);
        });

        // ---- posts
        router.add("GET", "v1/posts/{type}-posts", r -> {
            String type = r.path("type");
            String keyword = r.param("keyword");
            Predicate<Store.Post> match = tagged(r.param("tags"));
            List<Store.Post> list = s.postsWhere(p -> type.equals(p.type) && match.test(p)
                    && (Req.blank(keyword) || matches(s, p, keyword.trim())));
            if ("follows".equals(r.param("relation")) && r.user != null) list.removeIf(p -> !r.user.follows.contains(p.author_id));
            list.sort(Store.NEWEST);
            return s.postList(list, r.page(), r.perPage(), r.user);
        });
        router.add("POST", "v1/posts/{type}-posts", r -> createPost(s, r));
        router.add("GET", "v1/posts/{post_id}/comments", r -> s.commentsPage(s.requirePost(r.pathInt("post_id")), r.page(), r.user));
        router.add("POST", "v1/posts/{post_id}/comments", r -> addComment(s, r));
        router.add("DELETE", "v1/posts/{post_id}/comments/{comment_id}", r -> {
            Store.User u = r.login();
            Store.Post p = s.requirePost(r.pathInt("post_id"));
            Store.Comment c = s.comments.get(r.pathInt("comment_id"));
            if (c == null || c.deleted || c.post_id != p.id) throw ApiException.notFound("评论");
            if (c.author_id != u.id && p.author_id != u.id) throw ApiException.business("只能删除自己的评论");
            c.deleted = true;
            if (p.best_answer_id == c.id) p.best_answer_id = 0;
            return Store.obj("comments_count", s.commentsOf(p.id).size());
        });
        router.add("POST", "v1/posts/{post_id}/likes", r -> {
            Store.Post p = s.requirePost(r.pathInt("post_id"));
            if (r.user == null) {
                p.likes_count++;
            } else if (s.likers(p).add(r.user.id)) {
                s.message(p.author_id, "like", "赞了你的帖子", r.user.id, p.id);
            }
            return Store.obj("likes_count", s.likesCount(p), "has_liked", r.user != null);
        });
        router.add("POST", "v1/posts/{post_id}/shares", r -> {
            Store.Post p = s.requirePost(r.pathInt("post_id"));
            p.shares_count++;
            return Store.obj("shares_count", p.shares_count, "platform", r.param("platform", ""));
        });
        router.add("POST", "v1/posts/{post_id}/reports", r -> {
            Store.User u = r.login();
            Store.Post p = s.requirePost(r.pathInt("post_id"));
            String reason = r.param("content");
            if (Req.blank(reason)) throw ApiException.business("请选择举报原因");
            s.reports.add(Store.obj("post_id", p.id, "user_id", u.id, "content", reason, "created_at", Store.now()));
            return Store.obj("reports_count", s.reports.size());
        });
        router.add("GET", "v1/posts/{post_id}", r -> {
            Store.Post p = s.requirePost(r.pathInt("post_id"));
            p.views_count++;
            return s.postView(p, r.user, Store.Level.DETAIL);
        });
        router.add("DELETE", "v1/posts/{post_id}", r -> {
            Store.User u = r.login();
            Store.Post p = s.requirePost(r.pathInt("post_id"));
            if (p.author_id != u.id) throw ApiException.business("只能删除自己的帖子");
            p.deleted = true;
            return Store.obj("id", p.id);
        });

        // ---- trials
        router.add("GET", "v1/trials/trial-posts", r -> {
            List<String> order = Arrays.asList("applying", "waiting", "trying", "over");
            List<Store.Post> list = s.postsWhere(p -> p.trial != null);
            list.sort(Comparator.comparingInt((Store.Post p) -> order.indexOf(p.trial.status)).thenComparing(Store.NEWEST));
            return s.postList(list, r.page(), r.perPage(), r.user);
        });
        router.add("GET", "v1/trials/report-posts", r -> {
            List<Store.Post> list = s.postsWhere(p -> "report".equals(p.type));
            list.sort(Comparator.comparingInt((Store.Post p) -> p.featured ? 0 : 1).thenComparing(Store.NEWEST));
            return s.postList(list, r.page(), r.perPage(), r.user);
        });
        router.add("GET", "v1/trials/{trial_post_id}/report-posts", r -> {
            Store.Post t = s.requirePost(r.pathInt("trial_post_id"));
            List<Store.Post> list = s.postsWhere(p -> "report".equals(p.type) && p.parent_id == t.id);
            list.sort(Store.NEWEST);
            return s.postList(list, r.page(), r.perPage(), r.user);
        });
    }

    // ---------------------------------------------------------------- lists

    static List<Store.User> masters(Store s) {
        return s.users.values().stream().filter(Store::isMaster)
                .sorted(Comparator.comparingInt((Store.User u) -> -s.fansCount(u)).thenComparingInt(u -> u.id))
                .collect(Collectors.toList());
    }

    static List<Store.Post> videos(Store s, Predicate<Store.Post> filter, Comparator<Store.Post> order) {
        List<Store.Post> list = s.postsWhere(p -> p.video != null && filter.test(p));
        list.sort(order);
        return list;
    }

    static List<Store.Post> byType(Store s, String type, boolean featuredOnly) {
        List<Store.Post> list = s.postsWhere(p -> type.equals(p.type) && (!featuredOnly || p.featured));
        list.sort(Store.NEWEST);
        return list;
    }

    /** Posts carrying any of the comma-separated tags; everything for a blank value. */
    static Predicate<Store.Post> tagged(String tags) {
        List<String> wanted = split(tags);
        if (wanted.isEmpty()) return p -> true;
        return p -> p.tags.stream().anyMatch(wanted::contains);
    }

    static List<String> split(String text) {
        List<String> out = new ArrayList<>();
        if (text == null) return out;
        for (String t : text.split("[,，]")) if (!t.trim().isEmpty()) out.add(t.trim());
        return out;
    }

    /** Videos using products of the chosen kinds (category names, e.g. "粉底, 口红"), best matches first. */
    private static List<Store.Post> tryMakeup(Store s, String tags) {
        List<String> wanted = split(tags);
        List<Store.Post> list = videos(s, p -> wanted.isEmpty() || productMatches(s, p, wanted) > 0, Store.NEWEST);
        list.sort(Comparator.comparingInt((Store.Post p) -> -productMatches(s, p, wanted)).thenComparing(Store.NEWEST));
        return list;
    }

    private static int productMatches(Store s, Store.Post p, List<String> wanted) {
        int n = 0;
        for (String w : wanted) {
            boolean hit = p.tags.contains(w);
            for (Integer id : p.video.products) {
                Store.Product prod = s.products.get(id);
                Store.Category c = prod == null ? null : s.categories.get(prod.category_id);
                if (c != null && c.name.equals(w)) hit = true;
            }
            if (hit) n++;
        }
        return n;
    }

    private static boolean matches(Store s, Store.Post p, String keyword) {
        Store.User a = s.user(p.author_id);
        return contains(p.title, keyword) || contains(p.content, keyword) || p.tags.stream().anyMatch(t -> contains(t, keyword))
                || (a != null && contains(a.nickname, keyword));
    }

    private static boolean contains(String text, String keyword) {
        return text != null && text.toLowerCase().contains(keyword.toLowerCase());
    }

    /** Video posts whose title, text, tags or author name contain the keyword; none for a blank keyword. */
    private static List<Store.Post> search(Store s, String keyword) {
        if (Req.blank(keyword)) return new ArrayList<>();
        return videos(s, p -> matches(s, p, keyword.trim()), Store.NEWEST);
    }

    // ---------------------------------------------------------------- rankings

    private static Comparator<Store.User> activeOrder(Store s) {
        return Comparator.comparingInt((Store.User u) -> -s.postsCount(u)).thenComparingInt(u -> -u.growth_value);
    }

    private static List<Store.User> rankable(Store s, Comparator<Store.User> order) {
        return s.users.values().stream().filter(u -> !"official".equals(u.role)).sorted(order.thenComparingInt(u -> u.id))
                .collect(Collectors.toList());
    }

    private static List<Object> ranking(Store s, Comparator<Store.User> order, Store.User viewer) {
        List<Object> out = new ArrayList<>();
        List<Store.User> all = rankable(s, order);
        for (int i = 0; i < all.size() && i < 20; i++) out.add(rankingItem(s, all.get(i), i + 1, viewer));
        return out;
    }

    private static Map<String, Object> rankingItem(Store s, Store.User u, int place, Store.User viewer) {
        return Store.obj("ranking", place, "posts_count", s.postsCount(u), "user", s.userView(u, viewer));
    }

    private static Object rankingBody(Store s, Comparator<Store.User> order, Store.User viewer) {
        Map<String, Object> body = Store.obj("ranking", ranking(s, order, viewer));
        if (viewer != null) {
            List<Store.User> all = rankable(s, order);
            int place = all.indexOf(viewer) + 1;
            body.put("mine", rankingItem(s, viewer, place, viewer));
        }
        return body;
    }

    // ---------------------------------------------------------------- writes

    /** sections[i][image_id] / sections[i][description] → sections with uploaded images. */
    static List<Store.Section> sections(Store s, Req r) {
        List<Store.Section> out = new ArrayList<>();
        for (Map<String, String> f : r.indexed("sections").values()) {
            String idText = f.get("image_id");
            if (Req.blank(idText)) continue;
            int id;
            try {
                id = Integer.parseInt(idText.trim());
            } catch (NumberFormatException e) {
                throw ApiException.business("图片不存在，请重新上传");
            }
            Store.Image img = s.images.get(id);
            if (img == null) throw ApiException.business("图片不存在，请重新上传");
            Store.Section sec = new Store.Section();
            sec.image_id = id;
            sec.description = f.get("description") == null ? "" : f.get("description");
            sec.width = img.width;
            sec.height = img.height;
            out.add(sec);
        }
        return out;
    }

    private static Store.Post newPost(Store s, Store.User u, String type, String title, String content, List<Store.Section> secs) {
        Store.Post p = new Store.Post();
        p.id = s.newPostId();
        p.type = type;
        p.content = content == null ? "" : content.trim();
        p.title = Req.blank(title) ? (p.content.length() > 30 ? p.content.substring(0, 30) : p.content) : title.trim();
        p.author_id = u.id;
        p.created_at = Store.now();
        p.updated_at = p.created_at;
        p.sections = secs;
        p.cover = secs.isEmpty() ? "cover-" + p.id + "_640x640.png" : s.imageUrl(s.images.get(secs.get(0).image_id));
        s.posts.put(p.id, p);
        return p;
    }

    private static Object createPost(Store s, Req r) {
        Store.User u = r.login();
        String type = r.path("type");
        if (!Arrays.asList("circle", "cosmetic", "report").contains(type)) throw ApiException.business("不支持的帖子类型");
        String title = r.param("title");
        String content = r.param("content");
        if (Req.blank(title) && Req.blank(content)) throw ApiException.business("请输入标题或内容");
        List<Store.Section> secs = sections(s, r);
        if ("cosmetic".equals(type) && secs.isEmpty()) throw ApiException.business("晒好物至少需要一张图片");
        int parentId = r.intParam("parent_id", 0);
        if ("report".equals(type)) {
            Store.Post trial = s.post(parentId);
            if (trial == null || trial.trial == null) throw ApiException.business("请选择要提交报告的试用");
            Store.Application a = s.application(trial, u);
            if (a == null || !"selected".equals(a.result)) throw ApiException.business("您未入选该试用，不能提交报告");
            if (s.reportOf(trial, u) != null) throw ApiException.business("您已提交过该试用的报告");
        }
        Store.Post p = newPost(s, u, type, title, content, secs);
        p.parent_id = "report".equals(type) ? parentId : 0;
        s.addPoints(u, "circle".equals(type) ? "发布美圈动态" : "cosmetic".equals(type) ? "发布晒好物" : "提交试用报告", 5);
        return Store.obj("id", p.id, "type", p.type);
    }

    private static Object ask(Store s, Req r) {
        Store.User u = r.login();
        String content = r.param("content");
        if (Req.blank(content)) throw ApiException.business("请输入问题内容");
        if (u.points_value < s.app.question_points) throw ApiException.business("积分不足，提问需要" + s.app.question_points + "积分");
        List<Integer> invited = new ArrayList<>();
        for (Map<String, String> f : r.indexed("invited_users").values()) {
            int id = AccountRoutes.parseId(f.get(""), 0);
            if (s.user(id) != null && !invited.contains(id)) invited.add(id);
        }
        Store.Post p = newPost(s, u, "question", null, content, sections(s, r));
        p.invited_users = invited;
        s.addPoints(u, "提问：" + p.title, -s.app.question_points);
        for (Integer id : invited) s.message(id, "notification", u.nickname + " 邀请你回答问题：" + p.title, u.id, p.id);
        return Store.obj("id", p.id, "type", p.type);
    }

    private static Object bestAnswer(Store s, Req r) {
        Store.User u = r.login();
        Store.Post p = s.requirePost(r.pathInt("post_id"));
        if (!"question".equals(p.type)) throw ApiException.business("只有问答帖可以设置最佳答案");
        if (p.author_id != u.id) throw ApiException.business("只有提问者可以设置最佳答案");
        if (p.best_answer_id != 0 && s.comments.get(p.best_answer_id) != null && !s.comments.get(p.best_answer_id).deleted) {
            throw ApiException.business("已经设置过最佳答案了");
        }
        Store.Comment c = s.comments.get(r.pathInt("comment_id"));
        if (c == null || c.deleted || c.post_id != p.id) throw ApiException.notFound("回答");
        p.best_answer_id = c.id;
        Store.User answerer = s.user(c.author_id);
        if (answerer != null && answerer.id != u.id) {
            answerer.growth_value += 10;
            s.message(answerer.id, "notification", "你的回答被选为最佳答案：" + p.title, u.id, p.id);
        }
        return Store.obj("best_answer_id", c.id);
    }

    private static Object addComment(Store s, Req r) {
        Store.User u = r.login();
        Store.Post p = s.requirePost(r.pathInt("post_id"));
        String content = r.param("content", "");
        List<Store.Section> secs = sections(s, r);
        if (Req.blank(content) && secs.isEmpty()) throw ApiException.business("评论内容不能为空");
        int parentId = r.intParam("parent_id", 0);
        Store.Comment parent = null;
        if (parentId != 0) {
            parent = s.comments.get(parentId);
            if (parent == null || parent.deleted || parent.post_id != p.id) throw ApiException.business("回复的评论不存在");
        }
        Store.Comment c = new Store.Comment();
        c.id = s.newCommentId();
        c.post_id = p.id;
        c.author_id = u.id;
        c.parent_id = parentId;
        c.content = content.trim();
        c.created_at = Store.now();
        c.sections = secs;
        s.comments.put(c.id, c);
        p.updated_at = c.created_at;
        u.growth_value += 1;
        String text = c.content.isEmpty() ? "[图片]" : c.content;
        s.message(p.author_id, "reply", text, u.id, p.id);
        if (parent != null && parent.author_id != p.author_id) s.message(parent.author_id, "reply", text, u.id, p.id);
        return Store.obj("comment", s.commentView(c, u));
    }
}
