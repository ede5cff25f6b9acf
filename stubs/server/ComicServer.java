package server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the comic server (see StubServer): the paths of the app.api2 interfaces that the
 * jobs call, with in-memory users, codes and orders.
 */
public class ComicServer {

    /** A comic account. */
    public static class User {
        public String mobile;
        public String password;
    }

    /** Accounts by mobile; one demo account to sign in with by hand. */
    public static final Map<String, User> users = new HashMap<>();
    /** The verification code last sent to each mobile, as its phone would have received it. */
    public static final Map<String, String> codes = new HashMap<>();

    /** Items on sale by pay type; a type without items answers 11842 (the event is over). */
    public static final Map<String, List<Map<String, Object>>> payItems = new HashMap<>();
    /** The checkout counters (pay types) offered; sent Base64-encoded as the app's protocol has it. */
    public static final List<Map<String, Object>> counters = new ArrayList<>();
    /** Orders by number; each stays unpaid (status 0) unless a test calls markPaid. */
    public static final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    /** The number of the order created last, whose status pay/status answers. */
    public static String lastOrder;

    private static final Random random = new Random();

    static {
        user("13800138000", "123456");
        payItems.put("4", new ArrayList<>(List.of(Map.of("id", "vip30", "title", "限时秒杀折扣会员", "price", "9.9", "expiry_date", "2592000"))));
        counters.add(Map.of("type", "2", "name", "微信支付"));
        counters.add(Map.of("type", "11", "name", "微信小程序支付", "conf", Map.of("miniAppId", "gh_comic_pay", "path", "pages/pay/index")));
        counters.add(Map.of("type", "3", "name", "支付宝支付"));
    }

    /** Marks an order paid, as the payment provider would tell the server (tests only). */
    public static synchronized void markPaid(String orderNo) {
        orders.get(orderNo).put("orderStatus", 1);
    }

    public static synchronized User user(String mobile, String password) {
        User user = users.computeIfAbsent(mobile, m -> new User());
        user.mobile = mobile;
        user.password = password;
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
                return StubServer.envelope(200, "", null);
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
                return StubServer.envelope(200, "登录成功", Map.of("mobile", user.mobile));
            }
        });
        server.route("vip/joint_member", (f, body) -> f.getOrDefault("type", "").isEmpty()
                ? StubServer.envelope(400, "缺少会员类型", null)
                : StubServer.envelope(200, "", jointMember(f.get("type"))));
        server.route("pay/items", (f, body) -> {
            synchronized (ComicServer.class) {
                List<Map<String, Object>> items = payItems.get(f.get("payType"));
                return items == null || items.isEmpty() ? StubServer.envelope(11842, "活动已结束，敬请期待下次活动", null)
                        : StubServer.envelope(200, "", items);
            }
        });
        server.route("pay/query_order", (f, body) -> {
            synchronized (ComicServer.class) {
                String json = StubServer.GSON.toJson(counters);
                return StubServer.envelope(200, counters.isEmpty() ? "暂无可用的支付方式" : "",
                        Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8)));
            }
        });
        server.route("pay/create_order", (f, body) -> {
            synchronized (ComicServer.class) {
                Map<String, Object> item = null;
                for (List<Map<String, Object>> items : payItems.values()) {
                    for (Map<String, Object> candidate : items) {
                        if (candidate.get("id").equals(f.get("itemId"))) {
                            item = candidate;
                        }
                    }
                }
                if (item == null) {
                    return StubServer.envelope(400, "商品不存在", null);
                }
                String no = "NO" + (orders.size() + 1);
                Map<String, Object> order = new HashMap<>();
                order.put("orderNo", no);
                order.put("orderStatus", 0);
                orders.put(no, order);
                lastOrder = no;
                return StubServer.envelope(200, "", "orderNo=" + no + "&itemId=" + item.get("id") + "&payWay=" + f.get("payWay") + "&amount=" + item.get("price"));
            }
        });
        server.route("pay/status", (f, body) -> {
            synchronized (ComicServer.class) {
                return lastOrder == null ? StubServer.envelope(400, "没有订单", null) : StubServer.envelope(200, "", orders.get(lastOrder));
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
}
