// Stand-in for the Alipay SDK's PayTask (with the Alipay app it talks to). payV2 blocks like the real
// one and answers resultStatus 6001 (cancelled, unpaid), unless a test has called payNextOrder():
// then the next order is paid, reported to the app server stand-in (POST /pay/notify with the
// order's out_trade_no; server = system property app.server, default 127.0.0.1:8990), and answered
// 9000. Must not run on the main thread.
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Looper;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import paystandin.PayNotify;

public class PayTask {
    private static boolean sPayNextOrder;

    /**
     * The activity is ignored, where the real PayTask uses it to open the payment screen.
     */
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

    /**
     * isShowPayLoading is ignored here; the real SDK shows a loading indicator when it is true.
     */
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
                PayNotify.notifyPaid(orderId);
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
}
