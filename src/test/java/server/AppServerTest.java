package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The rules of the app's server stand-in that the app's jobs rest on. */
public class AppServerTest {
    private static AppServer server;
    private static final HttpClient CLIENT = HttpClient.newHttpClient();

    @BeforeClass
    public static void start() throws Exception {
        server = AppServer.start(0);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    private static HttpResponse<String> post(String path, String json, String cookie) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + server.getPort() + path))
                .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(json));
        if (cookie != null) b.header("Cookie", cookie);
        return CLIENT.send(b.build(), HttpResponse.BodyHandlers.ofString());
    }

    private static Map<String, Object> envelope(HttpResponse<String> r) {
        return AppServer.obj(AppServer.parse(r.body()));
    }

    private static Object data(String path, String json, String cookie) throws Exception {
        Map<String, Object> e = envelope(post(path, json, cookie));
        assertEquals(e.toString(), 200L, e.get("code"));
        return e.get("data");
    }

    @Test
    public void sessionCookieIdentifiesUserAndOnlyAReportedPaymentMakesVip() throws Exception {
        HttpResponse<String> bound = post("/app/device/bind", "{\"bindWay\":\"WECHAT\",\"unionid\":\"t-1\",\"nickname\":\"n\"}", null);
        assertEquals(true, AppServer.obj(envelope(bound).get("data")).get("isRegister"));
        // the app stores the whole Set-Cookie value and sends it back as its Cookie header
        String cookie = bound.headers().firstValue("Set-Cookie").orElseThrow();
        assertEquals(401L, envelope(post("/app/device/getUserInfo", "", null)).get("code"));
        assertEquals(401L, envelope(post("/app/pay/wxPay", "{\"goodsId\":2}", "SESSION=unknown")).get("code"));

        String orderId = (String) AppServer.obj(data("/app/pay/wxPay", "{\"goodsId\":2,\"wxAppId\":\"wx\"}", cookie)).get("prepayId");
        assertEquals("NORMAL", AppServer.obj(data("/app/device/getUserInfo", "", cookie)).get("memberType"));

        data("/pay/notify", "{\"orderId\":\"" + orderId + "\"}", null);
        Map<String, Object> vip = AppServer.obj(data("/app/device/getUserInfo", "", cookie));
        assertEquals("YEAR", vip.get("memberType"));
        data("/pay/notify", "{\"orderId\":\"" + orderId + "\"}", null);
        assertEquals(vip.get("memberTime"), AppServer.obj(data("/app/device/getUserInfo", "", cookie)).get("memberTime"));

        HttpResponse<String> again = post("/app/device/bind", "{\"bindWay\":\"WECHAT\",\"unionid\":\"t-1\"}", null);
        assertEquals(false, AppServer.obj(envelope(again).get("data")).get("isRegister"));
        assertEquals("YEAR", AppServer.obj(envelope(again).get("data")).get("memberType"));
    }

    @Test
    public void catalogueIsPagedByCategoryWithUrlsOnTheServersOwnHost() throws Exception {
        List<Object> tops = AppServer.list(data("/app/resource/getCategoryList", "{\"appKey\":\"5RHYxKXe6VmaryZMag3\",\"page\":1,\"size\":20}", null));
        Map<String, Object> live = AppServer.obj(tops.get(0));
        assertEquals("动态壁纸", live.get("categoryName"));
        assertEquals(live.get("id"), AppServer.obj(AppServer.list(live.get("childList")).get(0)).get("parentId"));

        int[] sizes = new int[3];
        for (int page = 1; page <= 3; page++) {
            Object d = data("/app/resource/list", "{\"appKey\":\"\",\"categoryId\":11,\"page\":" + page + ",\"size\":20}", null);
            sizes[page - 1] = AppServer.list(AppServer.obj(d).get("items")).size();
        }
        assertEquals("[20, 2, 0]", java.util.Arrays.toString(sizes));

        Object d = data("/app/resource/list", "{\"categoryId\":101,\"page\":1,\"size\":10}", null);
        Map<String, Object> asset = AppServer.obj(AppServer.list(AppServer.obj(AppServer.list(AppServer.obj(d).get("items")).get(0)).get("asset")).get(0));
        String url = (String) asset.get("url");
        assertTrue(url, url.startsWith("http://127.0.0.1:" + server.getPort() + "/") && url.endsWith(".mp4"));
        HttpResponse<byte[]> video = CLIENT.send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofByteArray());
        assertEquals("video/mp4", video.headers().firstValue("Content-Type").orElse(""));
        assertTrue(video.body().length > 0);
    }
}
