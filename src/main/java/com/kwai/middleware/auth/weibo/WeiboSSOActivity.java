/*
 * Runs the Weibo SDK's client SSO inside a helper activity and returns the result to
 * WeiboAuthClient. onCreate builds AuthInfo from the app key, callback and scope, then starts SSO
 * through SsoHandler. onActivityResult forwards the SDK's reply to the handler, which calls the
 * inner AuthListener. A valid token is kept in mAccessToken and is returned only while the
 * activity is resumed, as tracked by mResumed. If the token arrives while the activity is paused,
 * onResume returns it, and errors go through onFailed with result code -2.
 */
package com.kwai.middleware.auth.weibo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.kwai.middleware.openapi.weibo.WeiboHelper;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;

public class WeiboSSOActivity extends FragmentActivity {
    public static final String TAG = "com.kwai.middleware.auth.weibo.WeiboSSOActivity";

    public AuthInfo mAuthInfo;

    public SsoHandler mSsoHandler;

    public Oauth2AccessToken mAccessToken;

    /**
     * Set in onResume and cleared in onPause, so it is true only between those two callbacks.
     */
    public boolean mResumed;

    public String mScope;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            if (getIntent() != null) {
                mScope = getIntent().getStringExtra("scope");
            }

            mAuthInfo = new AuthInfo(this, WeiboHelper.getAppKey(this),
                    WeiboHelper.getAppCallback(this), mScope);
            mSsoHandler = new SsoHandler(this, mAuthInfo);
            mSsoHandler.authorizeClientSso(new AuthListener());
        } catch (Throwable e) {
            onFailed(-3003, "startActivity failed");
            setIntent(null);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // mSsoHandler stays null when onCreate failed before creating it, and the guard then skips
        // forwarding.
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * WeiboAuthClient treats a result as a failure only when it has code -2 and a non-empty
     * errMsg.
     */
    public void onFailed(int errCode, String errMsg) {
        Intent data = new Intent();
        data.putExtra("errCode", errCode);
        data.putExtra("errMsg", errMsg);
        setResult(-2, data);
        finish();
    }

    public void onAuthFinished() {
        Intent data = new Intent();
        // mAccessToken must be non-null here; onResume checks this, and onComplete reaches this
        // only after parsing a valid token.
        data.putExtra("access_token", mAccessToken.getToken());
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void onPause() {
        mResumed = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mResumed = true;
        // Delivers a token that arrived while the activity was paused.
        if (mAccessToken != null) {
            onAuthFinished();
        }
    }

    private class AuthListener implements WeiboAuthListener {

        @Override
        public void onComplete(Bundle values) {
            if (values != null) {
                // parseAccessToken builds the token from the returned Bundle; an invalid session
                // clears mAccessToken so that onResume will not return it.
                mAccessToken = Oauth2AccessToken.parseAccessToken(values);
                if (mAccessToken.isSessionValid()) {
                    mAccessToken.getToken();
                    String.valueOf(mAccessToken.getExpiresTime());
                    mAccessToken.getUid();
                    // While paused, the token is held in mAccessToken and onResume returns it.
                    if (mResumed) {
                        onAuthFinished();
                    }
                } else {
                    mAccessToken = null;
                    values.getString("code");
                    onFailed(-3001, "accessToken is null");
                }
            } else {
                onFailed(-3001, "accessToken is null");
            }
        }

        @Override
        public void onWeiboException(WeiboException e) {
            // SDK exceptions become code -4003 with the exception's message.
            onFailed(-4003, e.getMessage());
        }

        @Override
        public void onCancel() {
            // Cancel sets RESULT_CANCELED with no Intent, which WeiboAuthClient reports as
            // onCancel.
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }
}
