/*
 * Behaves the same as LoginButtonClickListener: a click sends KwaiH5LoginActivity.a's value for
 * the held activity to AuthSdk.handleResponse.
 */
package g.auth.client.login.ui;

import android.view.View;

import com.kwai.auth.login.kwailogin.h5login.KwaiH5LoginActivity;

import g.auth.client.AuthSdk;

public class LoginClickListener implements View.OnClickListener {

    public final KwaiH5LoginActivity activity;

    public LoginClickListener(KwaiH5LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AuthSdk.getInstance().handleResponse(KwaiH5LoginActivity.a(activity), activity);
    }
}
