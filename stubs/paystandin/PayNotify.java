// Part of the payment stand-ins (the WeChat Pay and Alipay apps behind WXAPIFactory and PayTask; not
// an SDK class): tells the app server stand-in that an order is paid (POST /pay/notify; server =
// system property app.server, default 127.0.0.1:8990).
package paystandin;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class PayNotify {
    private PayNotify() {
    }

    /** Tells the app server stand-in that the order is paid; throws when it does not accept it. */
    public static void notifyPaid(String orderId) throws IOException {
        String server = System.getProperty("app.server", "127.0.0.1:8990");
        HttpURLConnection connection = (HttpURLConnection) new URL("http://" + server + "/pay/notify").openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(new JSONObject().put("orderId", orderId).toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            String body;
            try (InputStream in = connection.getInputStream()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            JSONObject data = status == 200 ? new JSONObject(body).optJSONObject("data") : null;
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
