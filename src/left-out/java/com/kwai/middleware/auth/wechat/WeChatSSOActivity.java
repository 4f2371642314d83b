/*
 * Obtains a WeChat authorization code and hands it back to the launching activity through
 * setResult. onCreate reads the "scope" extra and calls login. After 500 ms, login sends a
 * SendAuth request on the UI thread through sendAuthReq and registers a callback under the
 * request's transaction id. The callback turns the reply into one of three results: RESULT_OK with
 * an "auth_code" extra, a bare cancel, or a failure carrying errCode and errMsg. mSendingWXReq is
 * true between sending and the callback, and onResume uses it to drop the pending callback and
 * cancel.
 */
package com.kwai.middleware.auth.wechat;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import lib.middleware.auth.wechat.WeChatApiHelper;
import lib.middleware.auth.wechat.WeChatAuthCallback;
import lib.middleware.auth.wechat.WeChatAuthResponse;

import java.util.Timer;
import java.util.TimerTask;

public class WeChatSSOActivity extends FragmentActivity {

    public static final String REQ_STATE = "wechat_login";
    public static final String KEY_SUPPRESS_TOAST = "suppressToast";

    public String scope;

    /**
     * Set just before the request is sent and cleared when the callback runs; while it is true,
     * any onResume cancels the request.
     */
    public boolean mSendingWXReq;

    /**
     * Transaction id of the pending request, which is the key its callback was registered under
     * and is cancelled by.
     */
    public String mTransaction;

    public boolean mSuppressToast;

    /**
     * Unlike onFailed, the result Intent carries no extras.
     */
    public void onCanceled() {
        Intent data = new Intent();
        setResult(RESULT_CANCELED, data);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            if (getIntent() != null) {
                scope = getIntent().getStringExtra("scope");
            }
            login();
            // login only schedules a timer task, so this read still happens before the request is
            // sent.
            mSuppressToast = getIntent().getBooleanExtra(KEY_SUPPRESS_TOAST, false);
        } catch (Throwable e) {
            // Any error ends the activity without calling setResult.
            setIntent(null);
            finish();
        }
    }

    public void onFailed(int errCode, String errMsg) {
        Intent data = new Intent();
        data.putExtra("errCode", errCode);
        data.putExtra("errMsg", errMsg);
        setResult(RESULT_CANCELED, data);
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first onResume after onCreate sees false, because the request is only sent 500 ms
        // later; a resume after that while a reply is pending cancels it.
        if (mSendingWXReq) {
            WeChatApiHelper.cancelCallback(mTransaction);
            onCanceled();
        }
    }

    private void login() {
        // 延迟 500ms 后再在主线程向微信发起授权请求
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                // A TimerTask runs on the Timer's background thread, so the flag change and the
                // request are moved onto the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mSendingWXReq = true;
                        mTransaction = sendAuthReq(new WeChatAuthCallback() {
                            @Override
                            public void onWechatResponse(int errorCode, String errMsg, WeChatAuthResponse response) {
                                mSendingWXReq = false;
                                // A reply whose resp is not a SendAuth.Resp is ignored, and the
                                // activity stays open.
                                if (response.resp instanceof SendAuth.Resp) {
                                    if (response.errCode == 0) {
                                        // 执行授权流程
                                        SendAuth.Resp authResp = (SendAuth.Resp) response.resp;
                                        // 本地新建Intent并回调
                                        Intent intent = new Intent();
                                        intent.putExtra("auth_code", authResp.code);
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    } else if (response.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED || response.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                                        // 授权失败，或者用户取消
                                        onCanceled();
                                    } else {
                                        onFailed(response.errCode, response.errMsg);
                                    }
                                }
                            }
                        });
                    }
                });
            }
        }, 500);
    }

    public String sendAuthReq(WeChatAuthCallback callback) {
        //向微信发送请求登陆
        IWXAPI api = WeChatApiHelper.getApi(this);
        // Each failed check passes a local negative code to onFailed: -4001 when WeChat is not
        // installed and -4002 when registerApp returns false.
        if (!api.isWXAppInstalled()) {
            onFailed(-4001, "not install WeChat");
        }
        if (!api.registerApp(WeChatApiHelper.getAppId(this))) {
            onFailed(-4002, "app not register in WeChat");
        }
        SendAuth.Req req = new SendAuth.Req();
        // The current time in milliseconds, as a string, names this request; it keys the callback
        // and is returned so the callback can be cancelled.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.scope = scope;
        req.state = REQ_STATE;
        // With a null callback nothing is registered, but the request is still sent and its
        // transaction returned.
        if (callback != null) {
            WeChatApiHelper.registerCallback(req.transaction, 0, "login", callback);
        }
        api.sendReq(req);
        return req.transaction;
    }
}
