// Stand-in for the Alipay SDK's PayTask (with the Alipay app it talks to). payV2 blocks like the real
// one and answers resultStatus 6001 (cancelled, unpaid), unless a test has called payNextOrder():
// then the next order is paid, reported to the app server stand-in (POST /pay/notify with the
// order's out_trade_no; server = system property app.server, default 127.0.0.1:8990), and answered
// 9000. Must not run on the main thread.
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static boolean sPayNextOrder;

    public PayTask(Activity activity) {
    }

    /** A test's own call: the next Alipay order is paid. */
    public static synchronized void payNextOrder() {
        sPayNextOrder = true;
    }

    private static synchronized boolean takePayNextOrder() {
        boolean paid = sPayNextOrder;
        sPayNextOrder = false;
        return paid;
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("PayTask.payV2 must not be called on the main thread");
        }
        Map<String, String> result = new HashMap<>();
        String orderId = param(orderInfo, "out_trade_no");
        if (orderId == null) {
            result.put("resultStatus", "4000");
            result.put("memo", "订单参数错误");
        } else if (!takePayNextOrder()) {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
        } else {
            try {
                notifyPaid(orderId);
                result.put("resultStatus", "9000");
                result.put("memo", "");
                result.put("result", "{\"alipay_trade_app_pay_response\":{\"out_trade_no\":\"" + orderId + "\"}}");
            } catch (IOException e) {
                result.put("resultStatus", "6002");
                result.put("memo", "网络连接出错");
            }
        }
        return result;
    }

    private static String param(String orderInfo, String name) {
        if (orderInfo == null) {
            return null;
        }
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static void notifyPaid(String orderId) throws IOException {
        String server = System.getProperty("app.server", "127.0.0.1:8990");
        HttpURLConnection connection = (HttpURLConnection) new URL("http://" + server + "/pay/notify").openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(new JSONObject().put("orderId", orderId).toString().getBytes(StandardCharsets.UTF_8));
            }
            String body;
            try (InputStream in = connection.getInputStream()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            JSONObject data = new JSONObject(body).optJSONObject("data");
            if (data == null || !data.optBoolean("paid")) {
                throw new IOException("order " + orderId + " not accepted: " + body);
            }
        } catch (JSONException e) {
            throw new IOException("bad answer for order " + orderId, e);
        } finally {
            connection.disconnect();
        }
    }
}
