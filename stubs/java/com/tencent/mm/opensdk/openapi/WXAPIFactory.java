// Stand-in for the WeChat SDK's WXAPIFactory (com.tencent.mm.opensdk.openapi): sign-in is answered here with a device-made code, given to the next handleIntent.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.UUID;

public final class WXAPIFactory {
    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new DeviceWXAPI();
    }

    private static final class DeviceWXAPI implements IWXAPI {
        private static SendAuth.Resp pending;

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            // The intent is ignored; the one pending answer goes to the first caller, where the
            // SDK reads it from the intent.
            SendAuth.Resp resp;
            synchronized (DeviceWXAPI.class) {
                resp = pending;
                pending = null;
            }
            if (resp == null || handler == null) {
                return false;
            }
            handler.onResp(resp);
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            // Always true here; the SDK checks the device.
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!(req instanceof SendAuth.Req)) {
                return false;
            }
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = 0;
            resp.code = UUID.randomUUID().toString().replace("-", "");
            resp.state = ((SendAuth.Req) req).state;
            resp.transaction = req.transaction;
            synchronized (DeviceWXAPI.class) {
                pending = resp;
            }
            return true;
        }
    }
}
