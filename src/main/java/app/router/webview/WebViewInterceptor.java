package app.router.webview;

import android.content.Context;
import android.content.Intent;

/** May replace the intent IntentRouter resolved to one of the app's screens. */
public interface WebViewInterceptor {
  Intent interceptWebViewIntent(Context context, Intent intent);
}
