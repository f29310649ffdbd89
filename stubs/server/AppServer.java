// Stands in for the app's server: the common API, the font/emote, wallpaper and skin resource APIs,
// the ads store, WeChat's token and user-info API, and the static pages and files they name. A small
// HTTP server on the JDK's com.sun.net.httpserver (plain Java 17, no dependency) that answers from
// the request, its own stored state (users, sessions, orders, uploads; in memory) and the data files
// in stubs/server/data, and serves the files in stubs/server/files. URLs in answers are built from
// the request's Host header.
//
// Start: java stubs/server/AppServer.java [port [dir]]   (from the project root; port 8990, dir
//        stubs/server by default), or AppServer.start(port). Tests: AppServer.startShared() starts
//        one per JVM on a free port, sets the system property app.server to 127.0.0.1:<port> and
//        returns the port.
//
// API answers are {code, msg, data} with HTTP 200: code 200 = success, 401 = the Cookie header names
// no session (so no logged-in user), 400/404 = a bad request. Routes (any method):
//   /app/ad/v2/getInfos            data/ad_options.json
//   /app/device/bind               LoginReq -> LoginResp (isRegister when new): finds or makes the user
//                                  of bindWay + unionid/openId/qqId, opens a session for it and sends
//                                  Set-Cookie: SESSION=<id>; the app sends it back in a Cookie header
//   /app/device/getUserInfo        LoginResp of the session's user (401 without one)
//   /app/prodcut/getProductInfos   data/goods.json: those with isShow, by orderby
//   /app/pay/wxPay, /app/pay/aliPay  PayOrderReq (goodsId) -> a stored unpaid order of the session's
//                                  user (401 without one): wxPay answers {appid, partnerId, prepayId =
//                                  the order id, nonceStr, timestamp, packageVal, sign}, aliPay an order
//                                  string "app_id=..&out_trade_no=<order id>&total_amount=..&..."
//   POST /pay/notify               orderId (JSON body, form or query): the WeChat and Alipay SDK
//                                  stand-ins report that order paid. Only then does its user become a
//                                  member: memberType of the good, memberTime (ms) dayNum days on.
//                                  Answers {orderId, paid: true}; 404 for an unknown order.
//   /app/feedback/create (content required), /app/whiteList/addUser, /app/ad/active,
//   /app/ad/uploadDeviceEcpm       stored (records(kind)); the ads-store answers data false (ads stay)
//   /app/version/checkUpdate       {downloadUrl, lastVersion, force} against data/version.json
//   /app/resource/getCategoryList  data/catalogue.json: the top categories of appKey with childList
//   /app/resource/list             the items of categoryId, paged by page (from 1) and size
//   /sns/oauth2/access_token?code=..  and  /sns/userinfo?access_token=..&openid=..  WeChat's answers
//                                  (no envelope); the identity is computed from the code
//   GET any other path             the file under stubs/server/files (img/, video/, fonts/, update/,
//                                  links/user.html, links/privacy.html, links/1/member/vivo/15.html)
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public final class AppServer {
    private static final String WX_PARTNER_ID = "1900000109";
    private static final long DAY_MS = 24L * 60 * 60 * 1000;
    private static final Map<String, String> TYPES = Map.of("png", "image/png", "jpg", "image/jpeg",
            "mp4", "video/mp4", "ttf", "font/ttf", "html", "text/html; charset=utf-8",
            "apk", "application/vnd.android.package-archive");
    private static AppServer shared;

    private final HttpServer http;
    private final Path files;
    private final Object adOptions;
    private final List<Object> goods;
    private final Map<String, Object> version;
    private final Map<String, Object> catalogue;
    private final AtomicLong userIds = new AtomicLong(10000);
    private final Map<Long, Map<String, Object>> users = new ConcurrentHashMap<>();
    private final Map<String, Long> userByIdentity = new ConcurrentHashMap<>();
    private final Map<String, Long> sessions = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> orders = new ConcurrentHashMap<>();
    private final Map<String, String> wxCodeByToken = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> records = new ConcurrentHashMap<>();

    private AppServer(int port, Path dir) throws IOException {
        Path data = dir.resolve("data");
        if (!Files.isDirectory(data)) throw new FileNotFoundException(data.toAbsolutePath().toString());
        adOptions = read(data.resolve("ad_options.json"));
        goods = list(read(data.resolve("goods.json")));
        version = obj(read(data.resolve("version.json")));
        catalogue = obj(read(data.resolve("catalogue.json")));
        files = dir.resolve("files").toAbsolutePath().normalize();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "app-server-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public static AppServer start(int port) throws IOException {
        return new AppServer(port, Paths.get("stubs", "server"));
    }

    /** One server per JVM on a free port; points the app at it (system property app.server). */
    public static synchronized int startShared() throws IOException {
        if (shared == null) shared = start(0);
        System.setProperty("app.server", "127.0.0.1:" + shared.getPort());
        return shared.getPort();
    }

    public static synchronized AppServer shared() {
        return shared;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8990;
        AppServer server = new AppServer(port, Paths.get(args.length > 1 ? args[1] : "stubs/server"));
        System.out.println("App server stand-in on 127.0.0.1:" + server.getPort());
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** What was stored: kind = feedback, whiteList, adActive or adEcpm. */
    public List<Map<String, Object>> records(String kind) {
        return Collections.unmodifiableList(records.getOrDefault(kind, List.of()));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Object answer = api(path, params(ex), ex);
            if (answer != null) {
                send(ex, 200, "application/json; charset=utf-8", json(answer));
            } else {
                Path file = files.resolve(path.substring(1)).normalize();
                if (!file.startsWith(files) || !Files.isRegularFile(file)) {
                    send(ex, 404, "application/json; charset=utf-8", json(fail(404, "not found: " + path)));
                } else {
                    String name = file.getFileName().toString();
                    String type = TYPES.getOrDefault(name.substring(name.lastIndexOf('.') + 1), "application/octet-stream");
                    send(ex, 200, type, Files.readAllBytes(file));
                }
            }
        } catch (RuntimeException e) {
            send(ex, 500, "application/json; charset=utf-8", json(fail(500, String.valueOf(e))));
        } finally {
            ex.close();
        }
    }

    private Object api(String path, Map<String, Object> req, HttpExchange ex) {
        switch (path) {
            case "/app/ad/v2/getInfos":
                return ok(adOptions);
            case "/app/device/bind":
                return bind(req, ex);
            case "/app/device/getUserInfo": {
                Map<String, Object> user = sessionUser(ex);
                return user == null ? fail(401, "请先登录") : ok(userView(user));
            }
            case "/app/prodcut/getProductInfos": {
                List<Object> shown = new ArrayList<>();
                for (Object g : goods) if (Boolean.TRUE.equals(obj(g).get("isShow"))) shown.add(g);
                shown.sort(Comparator.comparingLong(g -> num(obj(g).get("orderby"), 0)));
                return ok(shown);
            }
            case "/app/pay/wxPay":
                return order(req, ex, "WEPAY");
            case "/app/pay/aliPay":
                return order(req, ex, "ALIPAY");
            case "/pay/notify":
                return notifyPaid(str(req.get("orderId")));
            case "/app/feedback/create":
                if (str(req.get("content")) == null || str(req.get("content")).isBlank()) return fail(400, "反馈内容不能为空");
                return ok(map("id", store("feedback", req)));
            case "/app/whiteList/addUser":
                store("whiteList", req);
                return ok(null);
            case "/app/ad/active":
                store("adActive", req);
                return ok(false);
            case "/app/ad/uploadDeviceEcpm":
                store("adEcpm", req);
                return ok(false);
            case "/app/version/checkUpdate": {
                boolean last = num(field(req, ex, "versionCode"), 0) >= num(version.get("versionCode"), 0);
                return ok(map("downloadUrl", last ? "" : base(ex) + "/" + version.get("file"), "lastVersion", last,
                        "force", !last && Boolean.TRUE.equals(version.get("force"))));
            }
            case "/app/resource/getCategoryList":
                return categories(req);
            case "/app/resource/list":
                return resources(req, ex);
            case "/sns/oauth2/access_token":
                return wxToken(str(req.get("code")));
            case "/sns/userinfo":
                return wxUserInfo(req, ex);
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- users and sessions

    private Object bind(Map<String, Object> req, HttpExchange ex) {
        String way = str(req.get("bindWay"));
        String key = str(req.get("unionid")) != null ? str(req.get("unionid"))
                : str(req.get("openId")) != null ? str(req.get("openId")) : str(req.get("qqId"));
        if (way == null || key == null) return fail(400, "bindWay 与 unionid/openId/qqId 不能为空");
        boolean[] created = {false};
        long id = userByIdentity.computeIfAbsent(way + ":" + key, k -> {
            long n = userIds.incrementAndGet();
            users.put(n, new LinkedHashMap<>(map("id", n, "memberType", "NORMAL", "memberTime", null)));
            created[0] = true;
            return n;
        });
        Map<String, Object> user = users.get(id);
        synchronized (user) {
            for (String f : new String[]{"deviceId", "appKey", "appSystem", "channel"}) user.put(f, field(req, ex, f));
            Object vc = field(req, ex, "versionCode");
            user.put("versionCode", vc == null ? null : num(vc, 0));
            for (String f : new String[]{"nickname", "faceUrl", "unionid", "openId", "bindWay"}) user.put(f, req.get(f));
        }
        String session = token();
        sessions.put(session, id);
        ex.getResponseHeaders().add("Set-Cookie", "SESSION=" + session + "; Path=/; HttpOnly");
        Map<String, Object> view = userView(user);
        view.put("isRegister", created[0]);
        return ok(view);
    }

    /** The user of the last SESSION cookie the server knows (the app may send an old and a new one). */
    private Map<String, Object> sessionUser(HttpExchange ex) {
        Long id = null;
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String pair : header.split("[;,]")) {
                String p = pair.trim();
                if (p.startsWith("SESSION=") && sessions.containsKey(p.substring(8))) id = sessions.get(p.substring(8));
            }
        }
        return id == null ? null : users.get(id);
    }

    private static Map<String, Object> userView(Map<String, Object> user) {
        synchronized (user) {
            return new LinkedHashMap<>(user);
        }
    }

    // ---------------------------------------------------------------- orders

    private Object order(Map<String, Object> req, HttpExchange ex, String channel) {
        Map<String, Object> user = sessionUser(ex);
        if (user == null) return fail(401, "请先登录");
        Map<String, Object> good = good(req.get("goodsId"));
        if (good == null || !Boolean.TRUE.equals(good.get("isShow"))) return fail(404, "商品不存在");
        String orderId = "ord" + token().substring(0, 20);
        orders.put(orderId, new LinkedHashMap<>(map("orderId", orderId, "userId", user.get("id"), "goodsId",
                good.get("id"), "channel", channel, "amount", good.get("realPrice"), "paid", false)));
        if (channel.equals("WEPAY")) {
            String appId = str(req.get("wxAppId")) == null ? "" : str(req.get("wxAppId"));
            String nonce = token().substring(0, 16);
            String time = String.valueOf(System.currentTimeMillis() / 1000);
            // This is not WeChat Pay's signature, which is MD5 or HMAC-SHA256 over the sorted
            // key=value pairs with the merchant key. It is a hash of the joined fields, shaped
            // like one.
            String sign = sha256(appId + WX_PARTNER_ID + orderId + nonce + time).substring(0, 32).toUpperCase();
            return ok(map("appid", appId, "partnerId", WX_PARTNER_ID, "prepayId", orderId, "nonceStr", nonce,
                    "timestamp", time, "packageVal", "Sign=WXPay", "sign", sign));
        }
        String yuan = BigDecimal.valueOf(num(good.get("realPrice"), 0)).movePointLeft(4).setScale(2, RoundingMode.HALF_UP).toPlainString();
        // Alipay's app order string also carries charset, sign_type, timestamp and version, and
        // puts out_trade_no, total_amount and subject inside biz_content. Here they are top-level
        // fields, and the sign is a plain SHA-256 of the string, not an RSA signature.
        String order = "app_id=" + enc(str(req.get("aliAppId"))) + "&method=alipay.trade.app.pay&out_trade_no=" + orderId
                + "&total_amount=" + yuan + "&subject=" + enc(str(good.get("name")));
        return ok(order + "&sign=" + sha256(order));
    }

    private Object notifyPaid(String orderId) {
        Map<String, Object> order = orderId == null ? null : orders.get(orderId);
        if (order == null) return fail(404, "订单不存在");
        synchronized (order) {
            if (!Boolean.TRUE.equals(order.get("paid"))) {
                order.put("paid", true);
                Map<String, Object> good = good(order.get("goodsId"));
                Map<String, Object> user = users.get(num(order.get("userId"), 0));
                synchronized (user) {
                    long now = System.currentTimeMillis();
                    long from = "NORMAL".equals(user.get("memberType")) ? now : Math.max(now, num(user.get("memberTime"), now));
                    user.put("memberType", good.get("memberType"));
                    user.put("memberTime", from + num(good.get("dayNum"), 0) * DAY_MS);
                }
            }
        }
        return ok(map("orderId", orderId, "paid", true));
    }

    private Map<String, Object> good(Object id) {
        for (Object g : goods) if (num(obj(g).get("id"), -1) == num(id, -2)) return obj(g);
        return null;
    }

    private int store(String kind, Map<String, Object> req) {
        List<Map<String, Object>> list = records.computeIfAbsent(kind, k -> new CopyOnWriteArrayList<>());
        synchronized (list) {
            list.add(req);
            return list.size();
        }
    }

    // ---------------------------------------------------------------- catalogue

    private Object categories(Map<String, Object> req) {
        Object time = catalogue.get("addTime");
        List<Object> out = new ArrayList<>();
        for (Object a : list(catalogue.get("apps"))) {
            Map<String, Object> app = obj(a);
            if (!app.get("appKey").equals(str(req.get("appKey")))) continue;
            for (Object o : list(app.get("categories"))) {
                Map<String, Object> c = obj(o);
                List<Object> children = new ArrayList<>();
                for (Object k : list(c.get("children"))) {
                    children.add(map("id", obj(k).get("id"), "parentId", c.get("id"), "categoryName", obj(k).get("categoryName")));
                }
                out.add(map("id", c.get("id"), "appId", app.get("appId"), "appKey", app.get("appKey"), "parentId", 0,
                        "categoryName", c.get("categoryName"), "deleted", false, "addTime", time, "lastTime", time,
                        "childList", children));
            }
        }
        int size = (int) num(req.get("size"), 0);
        return ok(size > 0 ? page(out, (int) num(req.get("page"), 1), size) : out);
    }

    private Object resources(Map<String, Object> req, HttpExchange ex) {
        long categoryId = num(req.get("categoryId"), -1);
        Map<String, Object> category = null;
        for (Object a : list(catalogue.get("apps"))) {
            for (Object o : list(obj(a).get("categories"))) {
                if (num(obj(o).get("id"), 0) == categoryId) category = obj(o);
                for (Object k : list(obj(o).get("children"))) if (num(obj(k).get("id"), 0) == categoryId) category = obj(k);
            }
        }
        List<Object> all = category == null ? List.of() : list(category.get("items"));
        int size = num(req.get("size"), 0) > 0 ? (int) num(req.get("size"), 0) : 10;
        int page = (int) Math.max(1, num(req.get("page"), 1));
        Object time = catalogue.get("addTime");
        String base = base(ex);
        List<Object> items = new ArrayList<>();
        for (Object o : page(all, page, size)) {
            Map<String, Object> item = obj(o);
            Object face = item.get("faceUrl") == null ? null : base + "/" + item.get("faceUrl");
            List<Object> assets = new ArrayList<>();
            for (Object url : list(item.get("urls"))) {
                assets.add(map("id", num(item.get("id"), 0) * 100 + assets.size() + 1, "categoryId", categoryId,
                        "url", base + "/" + url, "faceUrl", face, "deleted", false, "addTime", time, "lastTime", time));
            }
            items.add(map("id", item.get("id"), "categoryId", categoryId, "assetCateoryId", categoryId,
                    "assetCateoryName", category.get("categoryName"), "deleted", false, "addTime", time,
                    "lastTime", time, "asset", assets));
        }
        return ok(map("items", items, "page", page, "size", size, "total", all.size(),
                "totalPage", (all.size() + size - 1) / size));
    }

    private static List<Object> page(List<Object> all, int page, int size) {
        int from = (int) Math.min(all.size(), (long) (Math.max(page, 1) - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    // ---------------------------------------------------------------- WeChat

    private Object wxToken(String code) {
        // Any non-empty code passes, as often as it is sent, and appid, secret and grant_type are
        // not read. WeChat accepts each code only once, and only with a matching appid and secret.
        if (code == null || code.isEmpty()) return map("errcode", 40029, "errmsg", "invalid code");
        String token = token();
        wxCodeByToken.put(token, code);
        String h = sha256(code);
        // The token never expires here despite expires_in. The refresh_token is random, and no
        // route here accepts it.
        return map("access_token", token, "expires_in", 7200, "refresh_token", token(), "openid", "o" + h.substring(0, 27),
                "scope", "snsapi_userinfo", "unionid", "u" + h.substring(32, 59));
    }

    private Object wxUserInfo(Map<String, Object> req, HttpExchange ex) {
        String code = wxCodeByToken.get(String.valueOf(req.get("access_token")));
        String h = code == null ? null : sha256(code);
        String openId = h == null ? null : "o" + h.substring(0, 27);
        // openid may be left out here, while WeChat's userinfo call requires it.
        if (openId == null || (req.get("openid") != null && !openId.equals(str(req.get("openid"))))) {
            return map("errcode", 40001, "errmsg", "invalid credential, access_token is invalid");
        }
        return map("openid", openId, "nickname", "微信用户" + openId.substring(openId.length() - 4), "sex", 0,
                "province", "", "city", "", "country", "", "headimgurl", base(ex) + "/img/avatar.png",
                "privilege", List.of(), "unionid", "u" + h.substring(32, 59));
    }

    // ---------------------------------------------------------------- HTTP helpers

    private static Map<String, Object> ok(Object data) {
        return map("code", 200, "msg", "success", "data", data);
    }

    private static Map<String, Object> fail(int code, String msg) {
        return map("code", code, "msg", msg, "data", null);
    }

    private static String base(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null) host = "127.0.0.1:" + ex.getLocalAddress().getPort();
        return "http://" + host;
    }

    /** A body field, else the request header of that name (the app sends deviceId, versionCode... as headers). */
    private static Object field(Map<String, Object> req, HttpExchange ex, String name) {
        Object v = req.get(name);
        return v != null ? v : ex.getRequestHeaders().getFirst(name);
    }

    /** Query parameters, then the JSON or form body. */
    private static Map<String, Object> params(HttpExchange ex) throws IOException {
        Map<String, Object> out = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), out);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            out.putAll(obj(parse(body)));
        } else if (String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).contains("x-www-form-urlencoded")) {
            form(body, out);
        }
        return out;
    }

    private static void form(String s, Map<String, Object> out) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            out.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, Object body) throws IOException {
        byte[] bytes = body instanceof byte[] ? (byte[]) body : body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : bytes.length);
        if (!head) try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---------------------------------------------------------------- values

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> obj(Object o) {
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object o) {
        return o == null ? List.of() : (List<Object>) o;
    }

    private static String str(Object o) {
        return o == null ? null : o.toString();
    }

    private static long num(Object o, long otherwise) {
        if (o instanceof Number) return ((Number) o).longValue();
        try {
            return o == null ? otherwise : new BigDecimal(o.toString().trim()).longValue();
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String enc(String s) {
        return s == null ? "" : URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String sha256(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- JSON (data files may hold // comment lines)

    private static Object read(Path file) throws IOException {
        return parse(Files.readString(file));
    }

    static Object parse(String s) {
        Json p = new Json(s);
        Object v = p.value();
        p.space();
        if (p.i != s.length()) throw new IllegalArgumentException("JSON: trailing text at " + p.i);
        return v;
    }

    static String json(Object v) {
        StringBuilder b = new StringBuilder();
        write(v, b);
        return b.toString();
    }

    private static void write(Object v, StringBuilder b) {
        if (v instanceof String) {
            b.append('"');
            for (char c : ((String) v).toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        } else if (v instanceof Map) {
            b.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                b.append(sep);
                write(e.getKey().toString(), b);
                b.append(':');
                write(e.getValue(), b);
                sep = ",";
            }
            b.append('}');
        } else if (v instanceof Collection) {
            b.append('[');
            String sep = "";
            for (Object o : (Collection<?>) v) {
                b.append(sep);
                write(o, b);
                sep = ",";
            }
            b.append(']');
        } else {
            b.append(v); // null, Boolean, Long, Integer, Double
        }
    }

    private static final class Json {
        final String s;
        int i;

        Json(String s) {
            this.s = s;
        }

        void space() {
            while (i < s.length()) {
                if (Character.isWhitespace(s.charAt(i))) i++;
                else if (s.startsWith("//", i)) while (i < s.length() && s.charAt(i) != '\n') i++;
                else break;
            }
        }

        boolean eat(char c) {
            space();
            if (i < s.length() && s.charAt(i) == c) {
                i++;
                return true;
            }
            return false;
        }

        void expect(char c) {
            if (!eat(c)) throw new IllegalArgumentException("JSON: '" + c + "' expected at " + i);
        }

        Object value() {
            space();
            if (eat('{')) {
                Map<String, Object> m = new LinkedHashMap<>();
                if (eat('}')) return m;
                do {
                    space();
                    String k = string();
                    expect(':');
                    m.put(k, value());
                } while (eat(','));
                expect('}');
                return m;
            }
            if (eat('[')) {
                List<Object> l = new ArrayList<>();
                if (eat(']')) return l;
                do l.add(value()); while (eat(','));
                expect(']');
                return l;
            }
            if (i < s.length() && s.charAt(i) == '"') return string();
            for (String word : new String[]{"true", "false", "null"}) {
                if (s.startsWith(word, i)) {
                    i += word.length();
                    return word.equals("null") ? null : Boolean.valueOf(word);
                }
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(start, i);
            if (n.isEmpty()) throw new IllegalArgumentException("JSON: value expected at " + start);
            return n.matches("-?\\d+") ? (Object) Long.valueOf(n) : Double.valueOf(n);
        }

        String string() {
            if (s.charAt(i++) != '"') throw new IllegalArgumentException("JSON: string expected at " + (i - 1));
            StringBuilder b = new StringBuilder();
            for (char c = s.charAt(i++); c != '"'; c = s.charAt(i++)) {
                if (c != '\\') {
                    b.append(c);
                    continue;
                }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n': b.append('\n'); break;
                    case 't': b.append('\t'); break;
                    case 'r': b.append('\r'); break;
                    case 'b': b.append('\b'); break;
                    case 'f': b.append('\f'); break;
                    case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                    default: b.append(e);
                }
            }
            return b.toString();
        }
    }
}
