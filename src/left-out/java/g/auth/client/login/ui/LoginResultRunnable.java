/*
 * Puts the caught redirect URL under "result" and the value of KwaiH5LoginActivity.c under "state"
 * in an Intent, wraps it as an H5LoginResponse and gives it to AuthSdk.handleResponse.
 */
package g.auth.client.login.ui;

import android.content.Intent;

import com.kwai.auth.login.kwailogin.h5login.H5LoginResponse;
import com.kwai.auth.login.kwailogin.h5login.KwaiH5LoginActivity;

import g.auth.client.AuthSdk;

public class LoginResultRunnable implements Runnable {

    public final String resultUrl;
    public final LoginWebViewClient listener;

    public LoginResultRunnable(LoginWebViewClient listener, String resultUrl) {
        this.listener = listener;
        this.resultUrl = resultUrl;
    }

    @Override
    public void run() {
        final Intent intent = new Intent();
        intent.putExtra("result", this.resultUrl);
        intent.putExtra("state", KwaiH5LoginActivity.c(listener.activity));
        AuthSdk.getInstance().handleResponse(new H5LoginResponse(intent), listener.activity);
    }
}
