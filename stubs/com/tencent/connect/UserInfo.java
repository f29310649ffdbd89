// Stand-in for the QQ sign-in SDK's UserInfo: the signed-in local identity's profile (nickname
// from its open id, no picture), answered on the main thread.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String openId = token.getOpenId();
            if (openId == null || token.getAccessToken() == null) {
                listener.onError(new UiError(100030, "not signed in", null));
                return;
            }
            try {
                listener.onComplete(new JSONObject().put("ret", 0)
                        .put("nickname", "QQ用户" + openId.substring(Math.max(0, openId.length() - 4))));
            } catch (JSONException e) {
                listener.onError(new UiError(-4, e.getMessage(), null));
            }
        });
    }
}
