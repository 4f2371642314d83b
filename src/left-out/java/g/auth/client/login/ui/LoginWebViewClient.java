/*
 * Watches navigation in the login WebView. Only when KwaiH5LoginActivity.b(activity) equals 1000
 * is each URL checked against RedirectConfig's redirect URI. A match posts a LoginResultRunnable
 * to the UI thread and stops the WebView from loading it.
 */
package g.auth.client.login.ui;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.kwai.auth.login.kwailogin.h5login.KwaiH5LoginActivity;

import sdk.auth.client.config.RedirectConfig;

public class LoginWebViewClient extends WebViewClient {


    public final KwaiH5LoginActivity activity;

    public LoginWebViewClient(KwaiH5LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (KwaiH5LoginActivity.b(activity) != 1000) {
            return super.shouldOverrideUrlLoading(view, url);
        }
        // 命中回调地址时在 UI 线程回传登录结果
        String redirectUri = RedirectConfig.getRedirectUri(activity).trim();
        // A case-insensitive prefix test on trimmed strings, so query parameters after the
        // redirect URI still count as a match.
        if (url.trim().toLowerCase().startsWith(redirectUri.toLowerCase())) {
            activity.runOnUiThread(new LoginResultRunnable(this, url));
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError e) {
        handler.cancel();
    }

}
