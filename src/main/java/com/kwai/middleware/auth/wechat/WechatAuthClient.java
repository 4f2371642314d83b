/*
 * Starts WeChat login through the WeChat open SDK and reports the authorization code back to the
 * auth core. auth stores the scope, listener and request in fields and then calls sendAuthReq.
 * sendAuthReq checks that WeChat is installed and the app is registered, registers a callback with
 * WechatHelper keyed by a transaction string, and sends a SendAuth request. When WechatHelper
 * delivers the reply, the callback maps its error code to onSuccess, onCancel or onFailed and
 * removes the listener by mTransaction.
 */
package com.kwai.middleware.auth.wechat;

import android.content.Context;

import com.kwai.middleware.authcore.AuthPlatform;
import com.kwai.middleware.authcore.BaseRequest;
import com.kwai.middleware.authcore.KwaiSSOManager;
import com.kwai.middleware.authcore.api.AuthClient;
import com.kwai.middleware.authcore.api.AuthListener;
import com.kwai.middleware.authcore.api.BaseResponse;
import com.kwai.middleware.openapi.wechat.OnWechatResponse;
import com.kwai.middleware.openapi.wechat.WechatHelper;
import com.kwai.middleware.openapi.wechat.WechatResponse;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatAuthClient implements AuthClient {

    /**
     * Sent as the state of every SendAuth request; the state reported to the listener comes from
     * the BaseRequest instead.
     */
    public static final String REQ_STATE = "wechat_login";

    public static final int ERR_USER_CANCEL = -2;
    public static final int ERR_AUTH_DENIED = -4;
    public static final int ERR_OK = 0;

    /**
     * Transaction of the latest request, or "" when sendAuthReq stopped before sending.
     */
    public String mTransaction;

    public String mScope;

    /**
     * mAuthListener and mBaseRequest are overwritten on every auth call, and the callback reads
     * them when the reply arrives, not when the request was sent.
     */
    public AuthListener mAuthListener;

    public BaseRequest mBaseRequest;

    public static void register() {
        KwaiSSOManager.getInstance().putClient(AuthPlatform.WECHAT, new WechatAuthClient());
    }

    private IWXAPI createInstance(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WechatHelper.getAppId(context), true);
        api.registerApp(WechatHelper.getAppId(context));
        return api;
    }

    private String sendAuthReq(OnWechatResponse wechatListener) {
        IWXAPI api = createInstance(KwaiSSOManager.getInstance().getApplicationContext());

        // Each early exit reports to the listener only if auth has already set it, then returns ""
        // without registering any callback.
        if (!api.isWXAppInstalled()) {
            if (mAuthListener != null && mBaseRequest != null) {
                mAuthListener.onFailed(mBaseRequest.getState(), -4001, "not install WeChat");
            }
            return "";
        }

        // The result of this registerApp call decides whether to send; false ends with code -4002.
        boolean isAppRegistered = api.registerApp(WechatHelper.getAppId(KwaiSSOManager.getInstance().getApplicationContext()));
        if (!isAppRegistered) {
            if (mAuthListener != null && mBaseRequest != null) {
                mAuthListener.onFailed(mBaseRequest.getState(), -4002, "app not register in WeChat");
            }
            return "";
        }

        SendAuth.Req req = new SendAuth.Req();
        // The current time in milliseconds becomes the transaction id, which also keys the
        // callback in WechatHelper.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.scope = mScope;
        req.state = REQ_STATE;

        if (wechatListener != null) {
            // The callback is added before sendReq so it is in place when the reply comes back.
            WechatHelper.addWechatListener(req.transaction, 0, "login", wechatListener);
        }

        api.sendReq(req);

        return req.transaction;
    }

    @Override
    public boolean appInstalled() {
        return WechatHelper.isAppInstalled(KwaiSSOManager.getInstance().getApplicationContext());
    }

    @Override
    public void auth(final BaseRequest request, AuthListener authListener) {
        // These fields are set before sendAuthReq because its failure branches read mAuthListener
        // and mBaseRequest.
        mScope = WechatHelper.getAppScope(request.getCurActivity());
        mAuthListener = authListener;
        mBaseRequest = request;

        // mTransaction is assigned only after sendAuthReq returns, and the callback later uses it
        // to remove itself.
        mTransaction = sendAuthReq(new OnWechatResponse() {
            @Override
            public void onWechatResponse(int type, String action, WechatResponse wechatResponse) {
                if (wechatResponse == null) {
                    // A null response is reported as code -3003.
                    mAuthListener.onFailed(request.getState(), -3003, "startActivity failed");
                } else {
                    // Responses whose source is not a SendAuth.Resp are ignored and leave the
                    // callback registered.
                    if (wechatResponse.mSource instanceof SendAuth.Resp) {
                        if (wechatResponse.mErrorCode == ERR_OK) {
                            SendAuth.Resp resp = (SendAuth.Resp) (wechatResponse.mSource);
                            BaseResponse baseResponse = new BaseResponse();
                            baseResponse.setCode(resp.code);
                            baseResponse.setState(mBaseRequest.getState());
                            mAuthListener.onSuccess(baseResponse);
                        } else if (wechatResponse.mErrorCode == ERR_USER_CANCEL || wechatResponse.mErrorCode == ERR_AUTH_DENIED) {
                            mAuthListener.onCancel();
                        } else {
                            mAuthListener.onFailed(request.getState(), wechatResponse.mErrorCode, wechatResponse.mErrorMessage);
                        }
                        WechatHelper.removeWechatListener(mTransaction);
                    }
                }
            }
        });
    }
}
