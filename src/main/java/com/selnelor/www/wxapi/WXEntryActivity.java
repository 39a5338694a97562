package com.selnelor.www.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selnelor.ui.mine.fragment.activity.LoginActivity;
import com.selnelor.utils.utils.WxUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * The screen WeChat returns to (under the application id) after a log in or a share. A granted
 * log in is handed on as a {@link LoginActivity.WxLoginEvent} with its auth code; the screen that
 * asked for it (log in, or binding WeChat to a wallet) takes it from there. It shows nothing and
 * closes at once.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WxUtils.APP_ID, false);
        // handleIntent returns false for an intent it cannot handle; no callback would then close
        // this screen.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest callback when this screen is reused.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are not acted on.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a granted log in carries a code; a cancel, a denial or a share result just closes.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // Only the app id and the auth code are passed on.
            EventBus.getDefault().post(new LoginActivity.WxLoginEvent(WxUtils.APP_ID, ((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
