/*
 * Links the login WebView's window closing and load progress to the hosting activity; closing the
 * web window finishes the activity.
 */
package g.auth.client.login.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.kwai.auth.login.kwailogin.h5login.KwaiH5LoginActivity;

public class LoginChromeClient extends WebChromeClient {

    public final KwaiH5LoginActivity activity;

    public LoginChromeClient(KwaiH5LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCloseWindow(WebView window) {
        super.onCloseWindow(window);
        activity.finish();
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // When KwaiH5LoginActivity.d yields null the method returns early, skipping even the super
        // call.
        if (KwaiH5LoginActivity.d(activity) == null) {
            return;
        }
        // At 100 the returned view is hidden; any lower value updates and shows it, so it
        // reappears when another page starts loading.
        if (newProgress == 100) {
            KwaiH5LoginActivity.d(activity).setVisibility(View.GONE);
        } else {
            KwaiH5LoginActivity.d(activity).setProgress(newProgress);
            KwaiH5LoginActivity.d(activity).setVisibility(View.VISIBLE);
        }
        super.onProgressChanged(view, newProgress);
    }
}
