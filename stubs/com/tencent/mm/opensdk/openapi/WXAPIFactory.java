// Stand-in for the WeChat OpenSDK's WXAPIFactory, together with the WeChat app it talks to.
//
// Sign-in: WeChat answers at once with an auth code for this device's local identity (the code is
// derived from the device id, so the same device is the same WeChat user); the code is worth a token
// and user info at the app server stand-in (/sns/oauth2/access_token, /sns/userinfo).
// Pay: WeChat Pay answers "cancelled" (unpaid), unless a test has called payNextOrder(): then the
// next order is paid, reported to the app server stand-in (POST /pay/notify with its orderId = the
// prepay id; the server is the system property app.server, default 127.0.0.1:8990), and answered OK.
// As WeChat does, the answer comes by starting the app's <package>.wxapi.WXEntryActivity (sign-in)
// or <package>.wxapi.WXPayEntryActivity (pay), whose handleIntent call reads it.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.IOException;

import paystandin.PayNotify;

public final class WXAPIFactory {
    private static final String EXTRA_COMMAND = "wx_stand_in_command";
    private static final String EXTRA_ERR_CODE = "wx_stand_in_err_code";
    private static final String EXTRA_ERR_STR = "wx_stand_in_err_str";
    private static final String EXTRA_TRANSACTION = "wx_stand_in_transaction";
    private static final String EXTRA_CODE = "wx_stand_in_code";
    private static final String EXTRA_STATE = "wx_stand_in_state";
    private static final String EXTRA_PREPAY_ID = "wx_stand_in_prepay_id";

    private static boolean sPayNextOrder;

    private WXAPIFactory() {
    }

    /** A test's own call: the next WeChat Pay order is paid. */
    public static synchronized void payNextOrder() {
        sPayNextOrder = true;
    }

    private static synchronized boolean takePayNextOrder() {
        boolean paid = sPayNextOrder;
        sPayNextOrder = false;
        return paid;
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi(context.getApplicationContext());
    }

    private static final class StandInApi implements IWXAPI {
        private final Context context;
        private String appId;

        StandInApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (appId == null) {
                return false;
            }
            if (req instanceof SendAuth.Req) {
                String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                Intent answer = answer(".wxapi.WXEntryActivity", req, BaseResp.ErrCode.ERR_OK, null);
                answer.putExtra(EXTRA_CODE, "local-" + (device == null ? context.getPackageName() : device));
                answer.putExtra(EXTRA_STATE, ((SendAuth.Req) req).state);
                context.startActivity(answer);
                return true;
            }
            if (req instanceof PayReq) {
                final PayReq pay = (PayReq) req;
                final boolean paid = takePayNextOrder();
                new Thread(() -> {
                    int errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
                    String errStr = "用户取消支付";
                    if (paid) {
                        try {
                            PayNotify.notifyPaid(pay.prepayId);
                            errCode = BaseResp.ErrCode.ERR_OK;
                            errStr = null;
                        } catch (IOException e) {
                            errCode = BaseResp.ErrCode.ERR_COMM;
                            errStr = String.valueOf(e.getMessage());
                        }
                    }
                    Intent answer = answer(".wxapi.WXPayEntryActivity", req, errCode, errStr);
                    answer.putExtra(EXTRA_PREPAY_ID, pay.prepayId);
                    context.startActivity(answer);
                }, "wx-pay-stand-in").start();
                return true;
            }
            return false;
        }

        private Intent answer(String activity, BaseReq req, int errCode, String errStr) {
            Intent intent = new Intent();
            intent.setClassName(context.getPackageName(), context.getPackageName() + activity);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(EXTRA_COMMAND, req.getType());
            intent.putExtra(EXTRA_ERR_CODE, errCode);
            intent.putExtra(EXTRA_ERR_STR, errStr);
            intent.putExtra(EXTRA_TRANSACTION, req.transaction);
            return intent;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_COMMAND)) {
                return false;
            }
            BaseResp resp;
            int command = intent.getIntExtra(EXTRA_COMMAND, 0);
            if (command == ConstantsAPI.COMMAND_SENDAUTH) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra(EXTRA_CODE);
                auth.state = intent.getStringExtra(EXTRA_STATE);
                resp = auth;
            } else if (command == ConstantsAPI.COMMAND_PAY_BY_WX) {
                PayResp pay = new PayResp();
                pay.prepayId = intent.getStringExtra(EXTRA_PREPAY_ID);
                resp = pay;
            } else {
                return false;
            }
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
            resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
            resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            handler.onResp(resp);
            return true;
        }
    }
}
