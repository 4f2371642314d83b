/*
 * Starts QQ login for the auth core by launching QQSSOActivity for a result and turning the
 * returned Intent into AuthListener calls. register puts one shared instance into KwaiSSOManager
 * under AuthPlatform.QQ, and that must happen before the manager can route QQ requests here. auth
 * passes the app scope as the "scope" extra. The activity answers in one of three ways: RESULT_OK
 * with "access_token" and maybe "openid", -2 with "errCode" and "errMsg", or a cancel.
 */
package com.kwai.middleware.auth.qq;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.kwai.middleware.authcore.AuthPlatform;
import com.kwai.middleware.authcore.BaseRequest;
import com.kwai.middleware.authcore.KwaiSSOManager;
import com.kwai.middleware.authcore.api.AuthClient;
import com.kwai.middleware.authcore.api.AuthListener;
import com.kwai.middleware.authcore.api.BaseResponse;
import com.kwai.middleware.authcore.util.ActivityCallback;
import com.kwai.middleware.authcore.util.AppUtil;
import com.kwai.middleware.authcore.util.Consumer;
import com.kwai.middleware.openapi.qq.QQHelper;

public class QQAuthClient implements AuthClient {

    public static void register() {
        KwaiSSOManager.getInstance().putClient(AuthPlatform.QQ, new QQAuthClient());
    }

    @Override
    public boolean appInstalled() {
        return QQHelper.checkQQVersion(KwaiSSOManager.getInstance().getApplicationContext());
    }

    @Override
    public void auth(final BaseRequest request, final AuthListener authListener) {
        Intent intent = new Intent(request.getCurActivity(), QQSSOActivity.class);
        // "scope" is the extra key QQSSOActivity reads in onCreate and hands to the QQ login call.
        intent.putExtra("scope", QQHelper.getAppScope(request.getCurActivity()));

        AppUtil.startActivityCallback(request.getCurActivity(), intent, new ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                // Success needs both RESULT_OK and a result Intent; when the activity put no
                // "openid" extra, the open id set here is null.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String accessToken = data.getStringExtra("access_token");
                    String openId = data.getStringExtra("openid");
                    BaseResponse response = new BaseResponse();
                    response.setAccessToken(accessToken);
                    response.setState(request.getState());
                    response.setQQOpenId(openId);
                    authListener.onSuccess(response);
                } else {
                    // A missing Intent gives an empty message, so the failure branch below needs
                    // both code -2 and a non-empty errMsg; any other outcome, such as
                    // RESULT_CANCELED, is reported as onCancel.
                    String msg = data == null ? "" : data.getStringExtra("errMsg");
                    // -2 is the error result code set by QQSSOActivity
                    if (resultCode == -2 && !TextUtils.isEmpty(msg)) {
                        int errCode = 0;
                        if (data != null) {
                            // errCode stays 0 when the activity put no "errCode" extra.
                            errCode = data.getIntExtra("errCode", 0);
                        }
                        authListener.onFailed(request.getState(), errCode, msg);
                    } else {
                        authListener.onCancel();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // A failure to start the activity, delivered through the Consumer, is reported as
                // code -3003 with the throwable's message.
                authListener.onFailed(request.getState(), -3003, throwable.getMessage());
            }
        });
    }

}
