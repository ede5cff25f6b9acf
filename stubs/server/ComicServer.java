package server;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for the comic server (see StubServer): the paths of the app.api2 interfaces that the
 * jobs call, with in-memory users, codes and orders.
 */
public class ComicServer {

    /** A comic account. */
    public static class User {
        public String mobile;
        public String password;
        public String nickname;
        public int isTourist;
    }

    /** Accounts by mobile; one demo account to sign in with by hand. */
    public static final Map<String, User> users = new HashMap<>();
    /** The verification code last sent to each mobile, as its phone would have received it. */
    public static final Map<String, String> codes = new HashMap<>();
    /** Signed-in mobiles by token. */
    public static final Map<String, String> tokens = new HashMap<>();

    private static final Random random = new Random();

    static {
        user("13800138000", "123456");
    }

    public static synchronized User user(String mobile, String password) {
        User user = users.computeIfAbsent(mobile, m -> new User());
        user.mobile = mobile;
        user.password = password;
        user.nickname = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
        return user;
    }

    public static void register(StubServer server) {
        server.route("user/send_code", (f, body) -> {
            synchronized (ComicServer.class) {
                String mobile = f.get("mobile");
                if (mobile == null || mobile.isEmpty()) {
                    return StubServer.envelope(400, "请输入手机号", null);
                }
                String code;
                do {
                    code = String.valueOf(1000 + random.nextInt(9000));
                } while (codes.containsValue(code));
                codes.put(mobile, code);
                System.out.println("stub server: verification code " + code + " sent to " + mobile);
                return StubServer.envelope(200, "验证码已发送", null);
            }
        });
        // the code names the mobile it was sent to; it is used up once the password changes
        server.route("user/change_password", (f, body) -> {
            synchronized (ComicServer.class) {
                String verify = f.get("verify");
                String mobile = null;
                for (Map.Entry<String, String> entry : codes.entrySet()) {
                    if (entry.getValue().equals(verify)) {
                        mobile = entry.getKey();
                    }
                }
                if (mobile == null) {
                    return StubServer.envelope(400, "验证码错误", null);
                }
                codes.remove(mobile);
                user(mobile, f.get("password"));
                return StubServer.envelope(200, "密码修改成功", null);
            }
        });
        server.route("user/login_password", (f, body) -> {
            synchronized (ComicServer.class) {
                User user = users.get(f.get("mobile"));
                if (user == null || !user.password.equals(f.get("password"))) {
                    return StubServer.envelope(400, "账号或密码错误", null);
                }
                String token = UUID.randomUUID().toString();
                tokens.put(token, user.mobile);
                return StubServer.envelope(200, "登录成功", info(user, token));
            }
        });
        server.route("vip/joint_member", (f, body) -> f.getOrDefault("type", "").isEmpty()
                ? StubServer.envelope(400, "缺少会员类型", null)
                : StubServer.envelope(200, "", jointMember(f.get("type"))));
        server.route("user/info", (f, body) -> {
            synchronized (ComicServer.class) {
                String mobile = tokens.get(f.get("token"));
                if (mobile == null) {
                    return StubServer.envelope(401, "请先登录", null);
                }
                return StubServer.envelope(200, "", info(users.get(mobile), f.get("token")));
            }
        });
    }

    /** The joint membership offer of a type ("mineVipUnion" and the pay pages' types). */
    private static Map<String, Object> jointMember(String type) {
        Map<String, Object> offer = new HashMap<>();
        offer.put("type", type);
        offer.put("title", "联合会员 · " + type);
        offer.put("price", "¥25");
        offer.put("desc", "漫画VIP与视频VIP各一个月");
        return offer;
    }

    private static Map<String, Object> info(User user, String token) {
        Map<String, Object> info = new HashMap<>();
        info.put("token", token);
        info.put("mobile", user.mobile);
        info.put("nickname", user.nickname);
        info.put("isTourist", user.isTourist);
        return info;
    }
}
