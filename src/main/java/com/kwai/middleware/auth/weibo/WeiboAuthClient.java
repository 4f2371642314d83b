/*
 * Starts Weibo login by launching WeiboSSOActivity for a result and turning that result into
 * AuthListener calls. register puts one shared instance into KwaiSSOManager under
 * AuthPlatform.SINA. On RESULT_OK, only the access token is passed on, together with the request's
 * state. A -2 result with a message becomes onFailed, any other non-success becomes onCancel, and
 * a failure to start the activity becomes onFailed with -3003.
 */
package com.kwai.middleware.auth.weibo;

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
import com.kwai.middleware.openapi.weibo.WeiboHelper;

public class WeiboAuthClient implements AuthClient {
    public static void register() {
        KwaiSSOManager.getInstance().putClient(AuthPlatform.SINA, new WeiboAuthClient());
    }

    @Override
    public boolean appInstalled() {
        return WeiboHelper.isAppInstalled(KwaiSSOManager.getInstance().getApplicationContext());
    }

    @Override
    public void auth(final BaseRequest request, final AuthListener authListener) {
        Intent intent = new Intent(request.getCurActivity(), WeiboSSOActivity.class);
        // WeiboSSOActivity reads the "scope" extra in onCreate and passes it to AuthInfo.
        intent.putExtra("scope", WeiboHelper.getAppScope(request.getCurActivity()));

        AppUtil.startActivityCallback(request.getCurActivity(), intent, new ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                // Success needs a result Intent too; RESULT_OK without data falls to the cancel
                // branch, because msg is then null.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String accessToken = data.getStringExtra("access_token");
                    BaseResponse response = new BaseResponse();
                    response.setAccessToken(accessToken);
                    response.setState(request.getState());
                    authListener.onSuccess(response);
                } else {
                    // msg is null when there is no Intent, so a non-empty msg also guarantees that
                    // data is non-null for the getIntExtra call below.
                    String msg = data == null ? null : data.getStringExtra("errMsg");
                    // -2 is the error result code set by WeiboSSOActivity
                    if (resultCode == -2 && !TextUtils.isEmpty(msg)) {
                        // errCode is 0 when no "errCode" extra is present.
                        int errCode = data.getIntExtra("errCode", 0);
                        authListener.onFailed(request.getState(), errCode, msg);
                    } else {
                        authListener.onCancel();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                authListener.onFailed(request.getState(), -3003, throwable.getMessage());
            }
        });
    }
}
