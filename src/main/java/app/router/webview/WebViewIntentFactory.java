package app.router.webview;

import android.content.Context;
import android.content.Intent;

/** Makes the intent of the web page that shows a url IntentRouter can't open natively. */
public interface WebViewIntentFactory {
  Intent createWebViewIntent(Context context, String url);
}
