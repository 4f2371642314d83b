/*
 * Runs the QQ SDK login inside a helper activity and hands the outcome back to its caller as an
 * activity result. onCreate reads the scope and builds a Tencent instance. It then either returns
 * the token of a valid cached session or starts login. The SDK's reply arrives in
 * onActivityResult, which forwards it to mIUiListener. The listener sets RESULT_OK with
 * "access_token" and optional "openid", -2 with "errCode" and "errMsg", or RESULT_CANCELED, and
 * each of these result paths then finishes the activity.
 */
package com.kwai.middleware.auth.qq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.kwai.middleware.openapi.qq.QQHelper;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class QQSSOActivity extends FragmentActivity {

    public Tencent mTencent;

    public String mScope;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            mScope = intent.getStringExtra("scope");
        }

        mTencent = createInstance(this);

        // A valid session with a non-empty token is returned at once without calling login, so in
        // that case the result carries no openid.
        if (!mTencent.isSessionValid()) {
            requestLogin();
        } else {
            String accessToken = mTencent.getAccessToken();
            // A valid session with an empty token is cleared by logout before a fresh login.
            if (TextUtils.isEmpty(accessToken)) {
                mTencent.logout(getApplicationContext());
                requestLogin();
            } else {
                Intent data = new Intent();
                data.putExtra("access_token", accessToken);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // handleResultData is how the login reply reaches mIUiListener.
        Tencent.handleResultData(data, mIUiListener);
    }

    public IUiListener mIUiListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            try {
                // A response that is neither a JSONObject nor a String leaves JOb null, so
                // getString throws and the catch block reports -3001.
                JSONObject JOb = null;

                if (response instanceof JSONObject) {
                    JOb = (JSONObject) response;
                } else if (response instanceof String) {
                    JOb = new JSONObject((String) response);
                }

                // getString throws when "access_token" is missing, which also ends in the catch
                // block with -3001.
                String accessToken = JOb.getString("access_token");
                Intent data = new Intent();
                if (!TextUtils.isEmpty(accessToken)) {
                    data.putExtra("access_token", accessToken);

                    // optString returns an empty string when the openid key is missing, so the
                    // token is still returned without an openid.
                    String openId = JOb.optString("openid");
                    if (!TextUtils.isEmpty(openId)) {
                        data.putExtra("openid", openId);
                    }

                    setResult(Activity.RESULT_OK, data);
                } else {
                    // QQAuthClient treats a result as a failure only when it has code -2 and a
                    // non-empty errMsg, and both are set here.
                    data.putExtra("errCode", -3001);
                    data.putExtra("errMsg", "accessToken is null");
                    setResult(-2, data);
                }
                finish();
            } catch (Exception e) {
                Intent data = new Intent();
                data.putExtra("errCode", -3001);
                data.putExtra("errMsg", "accessToken is null");
                setResult(-2, data);
                finish();
            }
        }

        @Override
        public void onError(UiError uiError) {
            Intent data = new Intent();
            // The SDK's own error code and message pass through unchanged.
            data.putExtra("errCode", uiError.errorCode);
            data.putExtra("errMsg", uiError.errorMessage);
            setResult(-2, data);
            finish();
        }

        @Override
        public void onCancel() {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    };

    private void requestLogin() {
        // mScope is null when the starting Intent had no "scope" extra.
        mTencent.login(this, mScope, mIUiListener);
    }

    public Tencent createInstance(Context context) {
        return Tencent.createInstance(QQHelper.getAppId(context), context.getApplicationContext());
    }
}
