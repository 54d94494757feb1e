// Stands in for the app server's account part: app/init, verification codes, logins and register, profile, sign-in, uploads.
package backend;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/** AccessService, AppService, the profile/sign-in/avatar/feedback part of UserService and image upload. */
final class AccountRoutes {

    /** utils.DES3's key (CONVENTIONS.md): the app sends Base64(3DES-ECB-PKCS5(password)). */
    static final byte[] DES3_KEY = "VelnovoBeautyStandIn3DES".getBytes(StandardCharsets.US_ASCII);

    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountRoutes() {
    }

    static void register(Router router, Store s) {
        router.add("POST", "v1/app/init", r -> appInit(s, r));
        router.add("POST", "v1/app/shares/{type}", r -> {
            s.webShares.add(Map.of("type", r.path("type"), "platform", r.param("platform", ""),
                    "web_url", r.param("web_url", ""), "user_id", r.user == null ? "" : String.valueOf(r.user.id)));
            return Store.obj("shares_count", s.webShares.size());
        });

        router.add("GET", "v1/access/verification-code", r -> sendCode(s, r));
        router.add("POST", "v1/access/login-by-phone-number", r -> loginByPhone(s, r));
        router.add("POST", "v1/access/register-by-phone-number", r -> registerByPhone(s, r));
        router.add("POST", "v1/access/login-by-email", r -> loginByEmail(s, r));
        router.add("POST", "v1/access/change-phone-number", r -> changePhone(s, r));
        router.add("POST", "v1/access/login-by-{type}", r -> loginByThird(s, r));

        router.add("POST", "v1/users/{user_id}/phone-number", r -> bindPhone(s, r));
        router.add("GET", "v1/users/{user_id}/profile", r -> {
            Store.User viewer = r.login();
            Store.User u = s.users.get(parseId(r.path("user_id"), viewer.id));
            if (u == null) throw ApiException.notFound("用户");
            return s.profileView(u, viewer);
        });
        router.add("PUT", "v1/users/{user_id}/profile", r -> updateProfile(s, r));
        router.add("PUT", "v1/users/{user_id}/avatar", r -> {
            Store.User u = r.login();
            Store.Image img = s.images.get(r.intParam("image_id", 0));
            if (img == null) throw ApiException.business("图片不存在，请重新上传");
            u.avatar = s.imageUrl(img);
            return Store.obj("avatar_url", u.avatar);
        });
        router.add("POST", "v1/users/{user_id}/sign-in-book", r -> signIn(s, r));
        router.add("POST", "v1/users/{user_id}/feedback", r -> {
            Store.User u = r.login();
            String content = r.param("content");
            if (Req.blank(content)) throw ApiException.business("请输入反馈内容");
            s.feedback.add(Map.of("user_id", String.valueOf(u.id), "qq", r.param("qq", ""),
                    "phone_number", r.param("phone_number", ""), "content", content, "created_at", Store.now()));
            return Store.obj("id", s.feedback.size());
        });
        router.add("POST", "v1/images/upload", r -> upload(s, r));
    }

    static int parseId(String text, int def) {
        try {
            return Integer.parseInt(text);
        } catch (Exception e) {
            return def;
        }
    }

    static boolean isPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    // ---------------------------------------------------------------- app

    private static Object appInit(Store s, Req r) {
        Map<String, String> device = new java.util.LinkedHashMap<>(r.form);
        device.put("at", Store.now());
        s.devices.add(device);
        int installed = r.intParam("version_code", -1);
        boolean hasNew = installed < s.app.latest_version_code;
        boolean force = installed >= 0 && installed < s.app.min_version_code;
        return Store.obj("upgrade", Store.obj(
                "version", s.app.latest_version,
                "version_code", s.app.latest_version_code,
                "has_new", hasNew,
                "force_update", force,
                "apk_url", s.fileUrl(s.app.apk),
                "description", s.app.update_note),
                "server_time", Store.now());
    }

    // ---------------------------------------------------------------- codes and logins

    private static Object sendCode(Store s, Req r) {
        String phone = r.param("phone_number");
        String type = r.param("type", "login");
        if (!isPhone(phone)) throw ApiException.business("请输入正确的手机号码");
        Store.User owner = s.userByPhone(phone);
        if ("register".equals(type) && owner != null) throw ApiException.business("该手机号已注册，请直接登录");
        if ("bind".equals(type) && owner != null && (r.user == null || owner.id != r.user.id)) {
            throw ApiException.business("该手机号已被其他账号绑定");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        s.codes.put(phone, code);
        System.out.println("[backend stand-in] verification code for " + phone + " (" + type + "): " + code);
        System.out.flush();
        return Store.obj("phone_number", phone, "expires_in", 300);
    }

    private static void checkCode(Store s, String phone, String code) {
        String expected = s.codes.get(phone);
        if (Req.blank(code)) throw ApiException.business("请输入验证码");
        if (expected == null || !expected.equals(code.trim())) throw ApiException.business("验证码错误或已过期");
        s.codes.remove(phone);
    }

    private static Store.User newUser(Store s, String nickname, String phone) {
        Store.User u = new Store.User();
        u.id = s.newUserId();
        String nick = Req.blank(nickname) ? "用户" + (phone != null && phone.length() >= 4 ? phone.substring(phone.length() - 4) : u.id) : nickname.trim();
        if (s.userByNickname(nick) != null) nick = nick + u.id;
        u.nickname = nick;
        u.avatar = "avatar-default_200x200.png";
        u.role = "user";
        u.title = "";
        u.sign = "";
        u.phone_number = phone;
        u.sign_in_last = "";
        u.created_at = Store.now();
        s.users.put(u.id, u);
        return u;
    }

    /** A new account's red packet: credited to the wallet, returned as redbag.amount. */
    private static String welcome(Store s, Store.User u) {
        BigDecimal amount = Store.decimal(s.app.register_redbag);
        s.addWallet(u.id, "注册红包", "新用户注册奖励", amount);
        s.message(u.id, "notification", "欢迎加入！注册红包 " + Store.money(amount) + " 元已存入钱包。", 0, 0);
        return Store.money(amount);
    }

    private static Object loginView(Store s, Store.User u, boolean isRegister, String redbag) {
        return Store.obj("user_token", s.issueToken(u), "user", s.profileView(u, u), "is_register", isRegister,
                "redbag", redbag == null ? null : Store.obj("amount", redbag));
    }

    private static Object loginByPhone(Store s, Req r) {
        String phone = r.param("phone_number");
        if (!isPhone(phone)) throw ApiException.business("请输入正确的手机号码");
        checkCode(s, phone, r.param("verification_code"));
        Store.User u = s.userByPhone(phone);
        if (u != null) return loginView(s, u, false, null);
        u = newUser(s, null, phone);
        return loginView(s, u, true, welcome(s, u));
    }

    private static Object registerByPhone(Store s, Req r) {
        String phone = r.param("phone_number");
        String nickname = r.param("nickname");
        if (!isPhone(phone)) throw ApiException.business("请输入正确的手机号码");
        if (Req.blank(nickname)) throw ApiException.business("请输入昵称");
        if (s.userByPhone(phone) != null) throw ApiException.business("该手机号已注册，请直接登录");
        if (s.userByNickname(nickname.trim()) != null) throw ApiException.business("该昵称已被使用");
        checkCode(s, phone, r.param("verification_code"));
        Store.User u = newUser(s, nickname, phone);
        return loginView(s, u, true, welcome(s, u));
    }

    static String decryptPassword(String encrypted) {
        try {
            SecretKey key = SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(DES3_KEY));
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(encrypted.trim()));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    static String encryptPassword(String plain) {
        try {
            SecretKey key = SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(DES3_KEY));
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object loginByEmail(Store s, Req r) {
        String email = r.param("email");
        String password = r.param("password");
        if (Req.blank(email) || Req.blank(password)) throw ApiException.business("请输入邮箱和密码");
        Store.User u = s.userByEmail(email.trim());
        String plain = decryptPassword(password);
        if (u == null || u.password == null || plain == null || !u.password.equals(plain)) {
            throw ApiException.business("邮箱或密码错误");
        }
        return loginView(s, u, false, null);
    }

    private static Object loginByThird(Store s, Req r) {
        String type = r.path("type").toUpperCase();
        if (!type.equals("QQ") && !type.equals("WB") && !type.equals("WX")) throw ApiException.business("不支持的登录方式");
        String thirdId = r.param("third_id");
        if (Req.blank(thirdId)) throw ApiException.business("授权失败，请重试");
        for (Store.User u : s.users.values()) {
            if (thirdId.equals(u.third_ids.get(type))) return loginView(s, u, false, null);
        }
        String nickname = r.param("nickname");
        Store.User u = newUser(s, Req.blank(nickname) ? type + "用户" : nickname, null);
        String avatar = r.param("avatar_url");
        if (avatar != null && (avatar.startsWith("http://") || avatar.startsWith("https://"))) u.avatar = avatar;
        u.third_ids.put(type, thirdId);
        return loginView(s, u, true, welcome(s, u));
    }

    private static Object changePhone(Store s, Req r) {
        String oldPhone = r.param("old_phone_number");
        String newPhone = r.param("new_phone_number");
        Store.User u = s.userByPhone(oldPhone);
        if (u == null) throw ApiException.business("原手机号未绑定账号");
        if (r.user != null && r.user.id != u.id) throw ApiException.business("原手机号与当前账号不符");
        // the app sends the verification code in the "nickname" field
        return bind(s, u, newPhone, r.param("nickname"));
    }

    private static Object bindPhone(Store s, Req r) {
        Store.User u = r.login();
        return bind(s, u, r.param("phone_number"), r.param("verification_code"));
    }

    /** Binds the phone to the user once it is valid, no other user's, and the code sent to it matches. */
    private static Object bind(Store s, Store.User u, String phone, String code) {
        if (!isPhone(phone)) throw ApiException.business("请输入正确的手机号码");
        Store.User other = s.userByPhone(phone);
        if (other != null && other.id != u.id) throw ApiException.business("该手机号已被其他账号绑定");
        checkCode(s, phone, code);
        u.phone_number = phone;
        return Store.obj("phone_number", phone);
    }

    // ---------------------------------------------------------------- profile, sign-in, upload

    private static Object updateProfile(Store s, Req r) {
        Store.User u = r.login();
        if (r.form.containsKey("nickname")) {
            String nickname = r.form.get("nickname").trim();
            if (nickname.isEmpty()) throw ApiException.business("昵称不能为空");
            if (nickname.length() > 16) throw ApiException.business("昵称不能超过16个字");
            Store.User other = s.userByNickname(nickname);
            if (other != null && other.id != u.id) throw ApiException.business("该昵称已被使用");
            u.nickname = nickname;
        }
        if (r.form.containsKey("sign")) {
            String sign = r.form.get("sign");
            if (sign.length() > 60) throw ApiException.business("签名不能超过60个字");
            u.sign = sign;
        }
        return s.profileView(u, u);
    }

    private static Object signIn(Store s, Req r) {
        Store.User u = r.login();
        if (Store.isSignIn(u)) throw ApiException.business("今天已经签到过了");
        int streak = Store.streakForToday(u);
        int points = Store.signInPoints(u);
        u.sign_in_last = Store.today();
        u.sign_in_streak = streak;
        s.addPoints(u, "每日签到", points);
        return Store.obj("points", points, "points_value", u.points_value, "sign_in_streak", streak);
    }

    private static Object upload(Store s, Req r) throws Exception {
        r.login();
        Req.Part part = r.parts.get("file");
        if (part == null && !r.parts.isEmpty()) part = r.parts.values().iterator().next();
        if (part == null || part.data == null || part.data.length == 0) throw ApiException.business("请选择要上传的图片");
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(part.data)) md5.append(String.format("%02x", b));
        String sent = r.query.get("file_md5");
        if (sent != null && !sent.equalsIgnoreCase(md5.toString())) {
            System.out.println("[backend stand-in] upload: file_md5 " + sent + " differs from the data's md5 " + md5);
        }
        for (Store.Image img : s.images.values()) {
            if (img.md5.equals(md5.toString())) {
                return Store.obj("image_id", img.id, "image_url", s.imageUrl(img), "width", img.width, "height", img.height);
            }
        }
        Store.Image img = new Store.Image();
        img.id = s.newImageId();
        img.data = part.data;
        img.md5 = md5.toString();
        img.ext = Web.imageExt(part.data);
        int[] size = Web.imageSize(part.data);
        img.width = size[0];
        img.height = size[1];
        s.images.put(img.id, img);
        return Store.obj("image_id", img.id, "image_url", s.imageUrl(img), "width", img.width, "height", img.height);
    }
}
