package com.velbeno.gifshow.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.URLUtil;

import com.velbeno.gifshow.KwaiApp;
import com.velbeno.gifshow.log.ActivityStack;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.velbeno.gifshow.plugin.impl.push.PushPlugin;
import com.velbeno.gifshow.plugin.impl.search.SearchPlugin;
import com.velbeno.gifshow.util.webnativeurl.WebNativeUrlHelper;
import com.velbeno.gifshow.webview.KwaiWebViewActivity;
import com.velbeno.gifshow.webview.hybrid.WebEntryUrls;
import com.velbeno.page.router.filter.IntentFilters;
import com.velbeno.utility.SafetyUriCalls;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.plugin.PluginManager;

import androidx.annotation.NonNull;

import shared.home.launch.intent.LaunchIntentProvider;
import shared.growth.common.promote.PromoteTagTracker;

import java.net.URISyntaxException;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public class UriComponentsImpl implements UriComponents {
    public static final Pattern ACTION_URI_PATTERN =
            Pattern.compile("kwai://action/bringToFront(/.*)?");

    public static final Pattern HOME_URI_PATTERN =
            Pattern.compile("kwai://home(/.*)?");

    public static final Pattern HOME_FEATURED_URI_PATTERN =
            Pattern.compile("kwai://featured(/.*)?");

    public static final Pattern LIVE_AUTHENTICATE_URI_PATTERN =
            Pattern.compile("kwai://live/authenticate(/.*)?");

    public static final Pattern PUSH_REDIRECT_URI_PATTERN =
            Pattern.compile("kwai://push(/.*)?");

    public static final Pattern PHOTO_DETAIL_URI_PATTERN =
            Pattern.compile("kwai://work(/.*)?");

    public static final Pattern ARTICLE_DETAIL_URI_PATTERN =
            Pattern.compile("kwai://article(/.*)?");

    public static final Pattern SEARCH_URI_PATTERN =
            Pattern.compile("kwai://search(/.*)?");

    public static final Pattern DEBUG_LOGGER_URI_PATTERN =
            Pattern.compile("kwai://openloggerchannel");

    public static final Pattern CURRENT_OR_HOME =
            Pattern.compile("kwai://home/currentorhome(/.*)?");

    public static final String TAG = "UriComponents";

    /**
     * Copies every extra of the incoming intent onto the new one. A null old intent, or one
     * without extras, leaves the new intent untouched.
     */
    private void processOldIntent(@NonNull Intent intent, Intent oldIntent) {
        if (oldIntent != null && oldIntent.getExtras() != null) {
            intent.putExtras(oldIntent.getExtras());
        }
    }
    
    @Override
    public boolean processKwaiUri(Context context, Uri uri, Intent oldIntent) {
        // A null or empty URI returns false, meaning nothing was handled. Every matched branch
        // except push returns true.
        if (uri == null || TextUtils.isEmpty(uri.toString())) {
            return false;
        }

        if (ACTION_URI_PATTERN.matcher(uri.toString()).find()
                || CURRENT_OR_HOME.matcher(uri.toString()).find()) {
            ActivityStack stack = Logger.getActiveStack();
            // The launch screen is started only when no activity stack is known or the stack holds
            // at most one record. Otherwise nothing is started, yet the URI still counts as
            // handled.
            if (stack == null || stack.getActivityRecords().size() <= 1) {
                Intent intent = LaunchIntentProvider.get().getLaunchIntent(context);
                processOldIntent(intent, oldIntent);
                intent.setData(uri);
                context.startActivity(intent);
            }
            return true;
        } else if (HOME_URI_PATTERN.matcher(uri.toString()).find()
                || HOME_FEATURED_URI_PATTERN.matcher(uri.toString()).find()) {
            Intent intent = LaunchIntentProvider.get().getLaunchIntent(context);
            processOldIntent(intent, oldIntent);
            intent.setData(uri);
            context.startActivity(intent);
            return true;
        } else if (LIVE_AUTHENTICATE_URI_PATTERN.matcher(uri.toString()).find()) {
            // The incoming URI is not passed on: the web view always opens the fixed live-auth
            // entry URL.
            Intent intent = KwaiWebViewActivity.intentBuilderWithUrl(context,
                    WebEntryUrls.LIVE_AUTH).build();
            processOldIntent(intent, oldIntent);
            context.startActivity(intent);
            return true;
        } else if (PUSH_REDIRECT_URI_PATTERN.matcher(uri.toString()).find()) {
            // The plugin gets the caller's intent rather than the URI, and its result becomes the
            // return value.
            return PluginManager.get(PushPlugin.class).processRedirect(context, oldIntent);
        } else if (SEARCH_URI_PATTERN.matcher(uri.toString()).find()) {
            PluginManager.get(SearchPlugin.class).startSearchActivity(uri, context, oldIntent);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public Intent createIntentWithAnyUri(Context context, Uri uri) {
        // The defaults allow the web view fallback for http(s) URIs and never return the
        // unresolved original intent.
        return createIntentWithAnyUri(context, uri, true, false);
    }

    @Override
    public Intent createIntentWithAnyUri(Context context, Uri uri, boolean webFallback, boolean fallbackUseOriginalIntent) {
        if (uri == null) {
            return null;
        }

        String nativeUri = uri.isHierarchical() ? SafetyUriCalls.getQueryParameterFromUri(uri, "nativeUrl") : null;

        // A web URL whose nativeUrl query holds a whitelisted native URI is first tried as that
        // URI. The recursive call turns off both fallbacks, so it returns null instead of a web
        // view, and in that case the original URL goes through the steps below.
        if (URLUtil.isNetworkUrl(uri.toString()) && !TextUtils.isEmpty(nativeUri) && WebNativeUrlHelper.isValidNativeUrl(nativeUri)) {
            Uri uriFromString = SafetyUriCalls.parseUriFromString(nativeUri);
            Intent intent = createIntentWithAnyUri(context, uriFromString, false,false);
            if (intent != null) {
                return intent;
            }
        }

        Intent uriIntent;
        try {
            // Accepts the intent: and android-app: URI forms as well as plain URIs. A malformed
            // URI yields null.
            uriIntent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME | Intent.URI_ANDROID_APP_SCHEME);
        } catch (URISyntaxException ignored) {
            return null;
        }

        List<ResolveInfo> result = context.getPackageManager()
                .queryIntentActivities(uriIntent, PackageManager.MATCH_DEFAULT_ONLY);

        // prefer an activity of this app
        if (result != null && !result.isEmpty()) {
            for (ResolveInfo info : result) {
                // Setting the class name makes the returned intent explicit, so it opens this
                // app's activity even when other apps also resolve it.
                if (context.getPackageName().equals(info.activityInfo.packageName)) {
                    uriIntent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                    return uriIntent;
                }
            }
        }

        // The fallbacks run in order. First comes the web view for http(s) URIs when allowed,
        // after any pm_tag is tracked. Next is the implicit intent, if the caller asked for it and
        // some activity resolved. Last is the router's filter-based intent.
        if (webFallback && URLUtil.isNetworkUrl(uri.toString())) {
            identifyPromoteTag(uri);
            return KwaiWebViewActivity.intentBuilderWithUrl(context,
                    uri.toString()).build();
        } else if (fallbackUseOriginalIntent && result!= null && !result.isEmpty())  {
            return uriIntent;
        } else {
            return IntentFilters.fromUri(context, uriIntent);
        }
    }

    @Override
    public Uri createUri(String host, String... paths) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("kwai").authority(host);
        if (paths != null && paths.length > 0) {
            for (String path : paths) {
                builder.appendPath(path);
            }
        }
        return builder.build();
    }

    @Override
    public void identifyHomePromoteTag(Uri uri) {
        try {
            String promoteTag = SafetyUriCalls.getQueryParameterFromUri(uri, "pm_tag");
            String feedId = SafetyUriCalls.getQueryParameterFromUri(uri, "feed_id");
            String feedType = SafetyUriCalls.getQueryParameterFromUri(uri, "feed_type");
            // A tag is tracked only when the URI's host is exactly home and it carries a non-empty
            // pm_tag. Any exception while reading the parameters is printed and ignored.
            if (!TextUtils.isEmpty(promoteTag) && TextUtils.equals(uri.getHost(), "home")) {
                PromoteTagTracker.track(promoteTag);
                TextUtils.emptyIfNull(uri.getLastPathSegment());
                ConcurrentHashMap<String, String> map = new ConcurrentHashMap<>();
                map.put("pm_tag", promoteTag);
                if (!TextUtils.isEmpty(feedId)) {
                    map.put("feed_id", feedId);
                }

                if (!TextUtils.isEmpty(feedType)) {
                    map.put("feed_type", feedType);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void identifyPromoteTag(Uri domainUrl) {
        try {
            // Unlike identifyHomePromoteTag, any host counts here. createIntentWithAnyUri calls
            // this before it opens a URL in the web view.
            String promoteTag = SafetyUriCalls.getQueryParameterFromUri(domainUrl, "pm_tag");
            if (!TextUtils.isEmpty(promoteTag)) {
                PromoteTagTracker.track(promoteTag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only an exported activity that the intent resolves to counts as a valid target.
     */
    @Override
    public boolean isValidTarget(Intent intent) {
        if (intent == null) {
            return false;
        }
        // resolveActivity returns null when no activity handles the intent, so an unresolvable
        // intent is never a valid target.
        ComponentName component = intent.resolveActivity(KwaiApp.getAppContext().getPackageManager());
        if (component == null) {
            return false;
        }

        try {
            ActivityInfo activityInfo = KwaiApp.getAppContext().getPackageManager().getActivityInfo(component, 0);
            return activityInfo.exported;
        } catch (Exception e) {
            ExceptionHandler.handleCaughtException(e);
            // lookup failed, the target cannot be confirmed as exported
            return false;
        }
    }
}
