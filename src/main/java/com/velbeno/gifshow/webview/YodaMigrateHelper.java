/*
 * Decides whether a web page launch intent should be sent to a Yoda activity instead of
 * KwaiWebViewActivity, or a subclass carrying a YodaMigrate target. If so, it swaps the intent's
 * class and stores a built LaunchModel under "model". buildIfNeed judges the URL against remotely
 * configured black and white lists, and merchant pages must also pass a merchant white list.
 * handleIntentInternal instead checks a named boolean switch and, when loading, a "webview=yoda"
 * query. YodaConfig flags can disable or force the move before any list is read. Lists map host
 * suffixes to path entries and are cached per key in sSwitchCache, which a config listener
 * refreshes.
 */
package com.velbeno.gifshow.webview;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.kwai.yoda.model.LaunchModel;
import com.velbeno.gifshow.util.YodaSwitchHelper;
import com.velbeno.utility.IntentUtils;
import com.velbeno.utility.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import switchconfig.SwitchConfigManager;

import com.platform.webview.yoda.YodaConfig;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YodaMigrateHelper {

    public static final String YODA_ENTRY_QUERY_KEY = "webview";
    public static final String YODA_ENTRY_QUERY_VALUE = "yoda";

    public static final String MERCHANT_WEB_PAGE_CLASS_NAME
            = "com.kuaishou.merchant.web.MerchantWebViewActivity";

    /**
     * Keyed by switch key; each value maps a host suffix to its path entries. getUrlSwitchList
     * fills it lazily, and the listener it registers overwrites an entry when that config changes.
     */
    public static final Map<String, Map<String, List<YodaSwitchHelper.Switch>>> sSwitchCache = new HashMap<>();


    /**
     * The launch model is initialised before the URL check, and build rewrites the intent in
     * place, so its return value is not needed here.
     */
    public static void buildIfNeed(Context context, Intent intent) {
        YodaIntentHelper.ensureLaunchModelInit(intent);
        if (needBuildYoda(intent)) {
            build(context, intent);
        }
    }

    /**
     * The switch key is written into the intent as KEY_SWITCH because useYodaOpen reads it back
     * from there. A null context leaves the intent untouched.
     */
    public static void handleIntentInternal(Context context, @NonNull Intent intent, String switchKey, boolean needLoad) {
        if (context == null) {
            return;
        }
        intent.putExtra("KEY_SWITCH", switchKey);
        if (useYodaOpen(intent, needLoad)) {
            build(context, intent);
        }
    }

    /**
     * needLoad is false, so the URL query check is skipped. The activity is started whether or not
     * the intent was rewritten.
     */
    public static void startActivityWitchLocalUrl(@NonNull Activity activity, @NonNull Intent intent, String switchKey) {
        handleIntentInternal(activity, intent, switchKey, false);
        activity.startActivity(intent);
    }

    /**
     * 如果指定了KwaiWebView（或带YodaMigrate注解的子类），替换成对应的KwaiYodaWebView
     *
     * @param context Context
     * @param intent  Intent
     */
    public static Intent build(Context context, Intent intent) {
        // The URL is captured before the class swap and later handed to migrateBuild as the launch
        // URL.
        String launchUrl = IntentUtils.getStringExtra(intent, "KEY_URL");
        ComponentName component = intent.getComponent();
        if (component == null) {
            return intent;
        }
        Class<?> clazz;
        try {
            // A component name that cannot be resolved to a class leaves the intent unchanged and
            // without a model.
            clazz = Class.forName(component.getClassName());
        } catch (ClassNotFoundException unused) {
            return intent;
        }
        // The exact base activity always maps to KwaiYodaWebViewActivity. A subclass moves only
        // when its YodaMigrate annotation gives a target, and any other activity is returned
        // untouched.
        if (KwaiWebViewActivity.class.equals(clazz)) {
            intent.setClass(context, KwaiYodaWebViewActivity.class);
        } else if (KwaiWebViewActivity.class.isAssignableFrom(clazz)) {
            Class<? extends KwaiYodaWebViewActivity> target = getMigrateTarget(clazz);
            if (target != null) {
                intent.setClass(context, target);
            } else {
                return intent;
            }
        } else {
            return intent;
        }
        // Reached only after the target class was replaced.
        appendYodaParams(intent, launchUrl);
        return intent;
    }

    /**
     * Returns null for a null class or one without a YodaMigrate annotation, which makes build
     * leave the intent alone.
     */
    public static Class<? extends KwaiYodaWebViewActivity> getMigrateTarget(Class<?> source) {
        if (source == null) {
            return null;
        }
        YodaMigrate annotation = source.getAnnotation(YodaMigrate.class);
        if (annotation == null) {
            return null;
        }
        return annotation.target();
    }

    /**
     * Order matters. The default model comes from the URL and biz id, migrateBuild copies the
     * intent's settings onto the builder, headers are added, and the model is built.
     * appendKwaiConfig then works on the built model before it is stored as the "model" extra.
     */
    public static void appendYodaParams(Intent intent, String launchUrl) {
        String url = IntentUtils.getStringExtra(intent, "KEY_URL");
        LaunchModel.Builder builder = YodaIntentHelper.createDefaultModel(url,
                IntentUtils.getStringExtra(intent, "KEY_BIZ_ID"));
        YodaIntentHelper.migrateBuild(builder, intent, launchUrl);
        migrateLoadHeaders(builder, intent);
        LaunchModel launchModel = builder.build();
        YodaIntentHelper.appendKwaiConfig(launchModel, intent, url);
        intent.putExtra("model", launchModel);
    }

    public static void migrateLoadHeaders(LaunchModel.Builder builder, Intent intent) {
        // The header is set under the name "Refer" only when the referer is non-empty. Otherwise
        // the builder's load headers are not touched.
        HashMap<String, String> headers = new HashMap<>(1);
        String referer = IntentUtils.getStringExtra(intent, "KEY_REFER");
        if (!TextUtils.isEmpty(referer)) {
            headers.put("Refer", referer);
        }
        if (!headers.isEmpty()) {
            builder.setLoadHeaders(headers);
        }
    }

    public static boolean useYodaOpen(Intent intent, boolean needLoad) {
        String switchKey = IntentUtils.getStringExtra(intent, "KEY_SWITCH");
        String launchUrl = IntentUtils.getStringExtra(intent, "KEY_URL");

        boolean check = needLoad && YodaConfig.needCheckYodaUrl();
        boolean urlMatched = check ? isYodaUrl(launchUrl) : true;
        boolean yodaOn = YodaConfig.needCheckSwitch() ? isYodaSwitchOpen(switchKey) : true;
        return yodaOn && urlMatched;
    }

    public static boolean isYodaSwitchOpen(String switchKey) {
        // An empty key returns false without reading config, and a missing switch defaults to
        // false.
        return !TextUtils.isEmpty(switchKey) && SwitchConfigManager.getInstance().getBoolean(switchKey, false);
    }

    public static boolean isYodaUrl(String launchUrl) {
        try {
            // Opaque URIs such as "mailto:x" make getQueryParameter throw, and parse failures on a
            // null URL are caught as well; both give false.
            return YODA_ENTRY_QUERY_VALUE.equals(Uri.parse(launchUrl).getQueryParameter(YODA_ENTRY_QUERY_KEY));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }


    public static boolean needBuildYoda(Intent intent) {
        // A missing URL becomes an empty Uri rather than null. Merchant pages need both the
        // merchant white list and the general lists to pass.
        Uri uri = Uri.parse(TextUtils.emptyIfNull(IntentUtils.getStringExtra(intent, "KEY_URL")));
        if (isMerchantPage(intent)) {
            return inMerchantYodaEntryWhiteList(uri) && needBuildYoda(uri);
        }
        return needBuildYoda(uri);
    }

    public static boolean needBuildYoda(Uri uri) {
        if (YodaConfig.isYodaDisabled()) {
            return false;
        } else if (YodaConfig.isForceYoda()) {
            return true;
        } else {
            if (uri == null) {
                return false;
            }
            // The black list is read with acceptIfEmpty false, so an empty black list blocks
            // nothing. The white list uses true, so an empty white list admits every URI with a
            // host.
            return !inEntryBlackList(uri) && inEntryWhiteList(uri);
        }
    }

    public static boolean isMerchantPage(Intent intent) {
        if (intent == null) {
            return false;
        }
        ComponentName component = intent.getComponent();
        if (component == null) {
            return false;
        }
        return MERCHANT_WEB_PAGE_CLASS_NAME.equals(component.getClassName());
    }

    public static boolean inMerchantYodaEntryWhiteList(Uri uri) {
        if (YodaConfig.isForceYoda()) {
            return true;
        }
        if (uri == null) {
            return false;
        }
        // An empty or unreadable merchant list accepts the URI.
        return inUrlSwitchList(new YodaSwitch(uri, "merchant_yoda_entry_white_list", true));
    }

    public static boolean inEntryBlackList(Uri uri) {
        return inUrlSwitchList(uri, "yoda_entry_black_list");
    }

    public static boolean inEntryWhiteList(Uri uri) {
        return inUrlSwitchList(new YodaSwitch(uri, "yoda_entry_white_list", true));
    }

    public static boolean inUrlSwitchList(Uri uri, String switchKey) {
        return inUrlSwitchList(new YodaSwitch(uri, switchKey, false));
    }

    /**
     * 判断uri是否不在禁止注入的列表中
     *
     * @param uri
     * @return true 不在列表中，false 在列表中
     */
    public static boolean injectWhiteList(Uri uri) {
        // A URI without a host, or a list that fails to load, counts as not listed. all() over no
        // matching host entries also yields true.
        String host = uri.getHost();
        if (TextUtils.isEmpty(host)) {
            return true;
        }
        Map<String, List<YodaSwitchHelper.Switch>> pathFilter;
        try {
            pathFilter = getUrlSwitchList("yoda_disable_inject_kwai_white_list");
        } catch (Throwable e) {
            return true;
        }
        return Observable.fromIterable(pathFilter.entrySet())
                .filter(entry -> host.endsWith(entry.getKey()))
                .flatMapIterable(Map.Entry::getValue)
                .all(item -> !matchPath(uri, item.mPath))
                .blockingGet()
                .booleanValue();
    }

    public static boolean inUrlSwitchList(@NonNull YodaSwitch yodaSwitch) {
        Uri uri = yodaSwitch.uri;
        String switchKey = yodaSwitch.key;
        // Opaque URIs have no host and so are never listed.
        if (uri == null || !uri.isHierarchical()) {
            return false;
        }
        String host = uri.getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }

        Map<String, List<YodaSwitchHelper.Switch>> pathFilter;
        try {
            pathFilter = getUrlSwitchList(switchKey);
        } catch (Throwable e) {
            // A read failure is treated as an empty list, which leaves the result to
            // acceptIfEmpty.
            pathFilter = Collections.emptyMap();
        }
        if (yodaSwitch.acceptIfEmpty && (pathFilter == null || pathFilter.isEmpty())) {
            return true;
        }
        return Observable.fromIterable(pathFilter.entrySet())
                .filter(entry -> host.endsWith(entry.getKey()))
                .flatMapIterable(Map.Entry::getValue)
                .any(item -> matchPath(uri, item.mPath))
                .blockingGet()
                .booleanValue();
    }

    /**
     * A null path never matches. An empty path matches only URIs with an empty path, and "*"
     * matches everything. Otherwise the match is a plain prefix, so "/a" matches "/a/b" and also
     * "/ab".
     */
    public static boolean matchPath(Uri uri, String path) {
        if (path == null) {
            return false;
        }
        if (TextUtils.isEmpty(path)) {
            return TextUtils.isEmpty(uri.getPath());
        }
        if ("*".equals(path)) {
            return true;
        }
        return TextUtils.emptyIfNull(uri.getPath()).startsWith(path);
    }

    public static Map<String, List<YodaSwitchHelper.Switch>> getUrlSwitchList(String switchKey) {

        // On a cache miss it builds the Gson type Map<String, List<Switch>> and reads the value
        // with an empty map as default. It caches the result and registers a listener that
        // replaces the cache entry on later config updates. A cache hit skips all of this, so the
        // listener is added only on the first lookup.
        Map<String, List<YodaSwitchHelper.Switch>> values = sSwitchCache.get(switchKey);
        if (values == null) {
            Type map2ListType = TypeToken.getParameterized(Map.class, String.class, TypeToken.getParameterized(List.class, YodaSwitchHelper.Switch.class).getType()).getType();
            values = SwitchConfigManager.getInstance().getValue(switchKey, map2ListType, Collections.emptyMap());
            sSwitchCache.put(switchKey, values);

            SwitchConfigManager.getInstance().addListener(switchKey, (key, config) -> {
                Map<String, List<YodaSwitchHelper.Switch>> second = config.getValue(map2ListType, Collections.emptyMap());
                sSwitchCache.put(key, second);
            });
        }

        return values;

    }

    /**
     * Bundles the URI, the config key, and whether an empty or missing list should count as a
     * match.
     */
    private static final class YodaSwitch {
        public final Uri uri;
        public final String key;
        public final boolean acceptIfEmpty;

        public YodaSwitch(Uri uri, String key, boolean acceptIfEmpty) {
            this.uri = uri;
            this.key = key;
            this.acceptIfEmpty = acceptIfEmpty;
        }
    }
}
