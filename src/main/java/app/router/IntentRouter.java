/*
 * Turns a Uri into an Intent to launch, trying in order: a whitelisted nativeUrl embedded in a web
 * link, an activity in this app's own package, a web-view intent for network URLs, and finally
 * either the raw third-party intent or the result of IntentFilters. The interceptor and web-view
 * factory are optional collaborators set through the setters; while null, the steps that use them
 * are skipped. resolveIntent and resolveIntentWithFlags only build an IntentWithUriConfig and hand
 * off to resolveIntentWithConfig.
 */
package app.router;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.URLUtil;

import com.velbeno.gifshow.util.IntentWithUriConfig;
import com.velbeno.page.router.filter.IntentFilters;
import com.velbeno.utility.SafetyUriCalls;
import com.velbeno.utility.TextUtils;

import app.router.webview.WebViewIntentFactory;
import app.router.webview.WebViewInterceptor;
import app.router.config.WebNativeUrlWhitelist;

import java.net.URISyntaxException;
import java.util.List;

/**
 * 意图/Uri路由
 */
public class IntentRouter {
    /**
     * Optional; when set, each intent matched to this app's own activity passes through it before
     * being returned.
     */
    public WebViewInterceptor interceptor;
    /**
     * Fallback builder for network URLs, used only when the config supplies no net-url intent
     * builder.
     */
    public WebViewIntentFactory webViewIntentFactory;

    public void setInterceptor(WebViewInterceptor intercetor) {
        interceptor = intercetor;
    }

    public void setWebViewIntentFactory(WebViewIntentFactory factory) {
        webViewIntentFactory = factory;
    }

    /**
     * Defaults: network URLs may resolve to a web-view intent, third-party app URIs may not.
     */
    public Intent resolveIntent(Context context, Uri uri) {
        return resolveIntentWithFlags(context, uri, true, false);
    }

    public Intent resolveIntentWithFlags(Context context, Uri uri, boolean enableWeb, boolean enableAny) {
        IntentWithUriConfig config = IntentWithUriConfig.builder()
                .networkUrlAllowed(enableWeb)
                .thirdPartyAppUriAllowed(enableAny)
                .build();
        return resolveIntentWithConfig(context, uri, config);
    }

    public Intent resolveIntentWithConfig(Context context, Uri uri, IntentWithUriConfig config) {
        // A null uri yields null; a null config is replaced by a default-built one.
        if (uri == null) {
            return null;
        }
        if (config == null) {
            config = IntentWithUriConfig.builder().build();
        }

        // Opaque URIs such as mailto:x carry no query, so nativeUrl is read only from hierarchical
        // ones.
        String nativeUrl = uri.isHierarchical() ? SafetyUriCalls.getQueryParameterFromUri(uri, "nativeUrl") : null;
        if (URLUtil.isNetworkUrl(uri.toString()) && !TextUtils.isEmpty(nativeUrl) &&
                WebNativeUrlWhitelist.isWhitelistedUrl(nativeUrl)) {
            // The embedded URL is resolved with web and third-party both disabled, so it cannot
            // yield a web-view intent or a raw third-party intent; a null result falls back to
            // resolving the outer uri.
            Intent nativeIntent = resolveIntentWithFlags(context, SafetyUriCalls.parseUriFromString(nativeUrl), false, false);
            if (nativeIntent != null) {
                return nativeIntent;
            }
        }

        Intent intent;
        try {
            // Accepts intent: and android-app: forms as well as plain URIs; a malformed string
            // yields null.
            intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME | Intent.URI_ANDROID_APP_SCHEME);
        } catch (URISyntaxException ex) {
            return null;
        }
        // Any explicit component or selector in the parsed URI is dropped, so the target is chosen
        // only by the lookup below.
        intent.setComponent(null);
        intent.setSelector(null);
        // URI grant flags carried in the parsed URI are cleared, so the launched activity receives
        // no read, write, persistable or prefix grant from them.
        intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
        List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (activities != null && !activities.isEmpty()) {
            for (ResolveInfo info : activities) {
                // The first activity in this app's own package is set explicitly and returned;
                // other packages' matches are left for the third-party branch.
                if (context.getPackageName().equals(info.activityInfo.packageName)) {
                    intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                    return (interceptor != null) ? interceptor.interceptWebViewIntent(context, intent) : intent;
                }
            }
        }

        // Reached only when no activity of this app matched; pm_tag is recorded before a web
        // intent is built.
        if (config.isNetworkUrlAllowed() && URLUtil.isNetworkUrl(uri.toString())) {
            DeepLinkUtils.recordPmTag(uri);
            // The config's builder takes precedence over webViewIntentFactory; if neither exists,
            // control falls through to the last branch.
            if (config.getNetUrlIntentBuilder() != null) {
                return config.getNetUrlIntentBuilder().build(context, uri.toString());
            } else if (webViewIntentFactory != null) {
                return webViewIntentFactory.createWebViewIntent(context, uri.toString());
            }
        }

        // At this point activities can only hold other apps' handlers; the raw intent is returned
        // just when the config allows third-party URIs.
        if (config.isThirdPartyAppUriAllowed() && activities != null && !activities.isEmpty()) {
            return intent;
        } else {
            return IntentFilters.fromUri(context, intent);
        }
    }
}
