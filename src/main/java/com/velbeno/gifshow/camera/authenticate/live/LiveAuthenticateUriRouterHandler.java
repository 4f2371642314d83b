/*
 * Routes URLs that match the live authentication pattern to a web view page rather than a native
 * screen. register must run so the shared UrlPatternRegistry holds the pattern. handlerUri then
 * builds the web view intent, copies any extras from the incoming intent onto it, and starts it.
 */
package com.velbeno.gifshow.camera.authenticate.live;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.velbeno.gifshow.webview.KwaiWebViewActivity;
import com.velbeno.gifshow.webview.hybrid.WebEntryUrls;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.singleton.Singleton;

import app.router.UrlPatternRegistry;
import app.router.UrlRule;

public class LiveAuthenticateUriRouterHandler implements UrlRule {

    /**
     * The optional group lets the bare authenticate path match as well as any path below it.
     */
    public static final String LIVE_AUTHENTICATE_URI_PATTERN = "kwai://live/authenticate(/.*)?";

    public static void register() {
        LiveAuthenticateUriRouterHandler handler = new LiveAuthenticateUriRouterHandler();
        final UrlPatternRegistry registry = Singleton.get(UrlPatternRegistry.class);
        registry.register(LIVE_AUTHENTICATE_URI_PATTERN, handler);
    }

    public boolean handlerUri(Context context, Uri uri, Intent intent, String urlPattern) {

        // Only the exact pattern string registered above is accepted. Any other pattern returns
        // false without starting anything.
        if (!TextUtils.equals(LIVE_AUTHENTICATE_URI_PATTERN, urlPattern)) {
            return false;
        }

        final Intent startRecordIntent = KwaiWebViewActivity.intentBuilderWithUrl(context, WebEntryUrls.LIVE_AUTH).build();
        if (intent != null && intent.getExtras() != null) {
            startRecordIntent.putExtras(intent.getExtras());
        }

        context.startActivity(startRecordIntent);
        return true;
    }
}
