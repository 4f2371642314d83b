package app.chat.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.kwai.imsdk.msg.KwaiMsg;
import com.kwai.middleware.azeroth.network.AzerothApiRouter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.chat.im.core.uri.ResourceUri;
import app.im.sdk.core.uri.RemoteUri;

/**
 * One per sub-business: holds the resource config the server hands out (its "data" is a JSON string
 * of download rules: a defaultRule, rules by resource type and backupRules by type, each with a url
 * template holding {RESOURCE_ID}, a scale suffix with {w}/{h}, and webp forms) and turns resources
 * into download urls with it. The config is kept in SharedPreferences so the next start has it.
 */
public class ResourceUrlResolver {

    private static final String PREFS = "im_resource_config";
    private static final String KEY_CONFIG = "config_";
    private static final Map<String, ResourceUrlResolver> INSTANCES = new ConcurrentHashMap<>();
    private static final Map<String, ServerConfig> SERVER_CONFIGS = new ConcurrentHashMap<>();
    /** The last config any sub-business received, read by FileResourceHelper as its cached copy. */
    private static volatile String sResourceConfig = "";

    public final String subBiz;
    private Context context;
    private boolean reconnectEnabled;
    private boolean serverInfoEnabled;
    private volatile String config = "";
    private volatile int configVersion;
    private volatile JSONObject rules;

    public ResourceUrlResolver(String subBiz) {
        this.subBiz = subBiz;
    }

    public static ResourceUrlResolver getInstance(String subBiz) {
        String key = subBiz == null ? "" : subBiz;
        ResourceUrlResolver resolver = INSTANCES.get(key);
        if (resolver == null) {
            synchronized (INSTANCES) {
                resolver = INSTANCES.get(key);
                if (resolver == null) {
                    resolver = new ResourceUrlResolver(subBiz);
                    INSTANCES.put(key, resolver);
                }
            }
        }
        return resolver;
    }

    public void setContext(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void setReconnectEnabled(boolean reconnectEnabled) {
        this.reconnectEnabled = reconnectEnabled;
    }

    public void setServerInfoEnabled(boolean serverInfoEnabled) {
        this.serverInfoEnabled = serverInfoEnabled;
    }

    /** Loads the config stored by an earlier run, once. */
    public synchronized void initialize() {
        if (!TextUtils.isEmpty(config) || context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String stored = prefs.getString(KEY_CONFIG + (subBiz == null ? "" : subBiz), "");
        if (!TextUtils.isEmpty(stored)) {
            apply(stored);
        }
    }

    /** Makes sure the stored config is read before a refresh asks the server for a newer one. */
    public void prepare() {
        initialize();
    }

    /** The version of the config held; 0 when none. The server answers only when it has a newer one. */
    public int getConfigVersion() {
        return configVersion;
    }

    /** Whether the config is asked of the server (server info on) or the held/built-in one is used. */
    public boolean isRemoteConfig() {
        return serverInfoEnabled;
    }

    public boolean isReconnectEnabled() {
        return reconnectEnabled;
    }

    /** Takes a config answered by the server (or the built-in default) and stores it. */
    public synchronized void updateToken(String newConfig) {
        if (TextUtils.isEmpty(newConfig) || !apply(newConfig)) {
            return;
        }
        if (context != null) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                    .putString(KEY_CONFIG + (subBiz == null ? "" : subBiz), newConfig).apply();
        }
    }

    private boolean apply(String newConfig) {
        try {
            JSONObject root = new JSONObject(newConfig);
            String data = root.optString("data", "");
            JSONObject parsed = TextUtils.isEmpty(data) ? new JSONObject() : new JSONObject(data);
            this.rules = parsed;
            this.configVersion = root.optInt("version", 0);
            this.config = newConfig;
            sResourceConfig = newConfig;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public List<String> resolveUrls(ResourceUri uri) {
        return resolveUrlsWith(uri, new ResolveOptions(false, false));
    }

    public List<String> resolveUrlsWith(ResourceUri uri, ResolveOptions options) {
        List<String> urls = new ArrayList<>();
        if (uri == null || TextUtils.isEmpty(uri.resourceId)) {
            return urls;
        }
        if (RemoteUri.isRemoteUri(uri.toString()) && isHttp(uri.scheme)) {
            urls.add(uri.toString());
            return urls;
        }
        JSONObject held = rules;
        if (held == null) {
            return urls;
        }
        int type = typeOf(uri.scheme, held);
        JSONObject rule = ruleFor(type, held);
        addUrl(urls, rule, uri, options);
        if (options != null && options.withBackups) {
            JSONObject backups = held.optJSONObject("backupRules");
            JSONArray list = backups == null ? null : backups.optJSONArray(String.valueOf(type));
            if (list != null) {
                for (int i = 0; i < list.length(); i++) {
                    addUrl(urls, list.optJSONObject(i), uri, options);
                }
            }
        }
        return urls;
    }

    /** The first download url of a file message's uploaded resource, or null for other messages. */
    public String resolveMessageUrl(KwaiMsg message) {
        if (!(message instanceof FileMessage)) {
            return null;
        }
        String uploadUri = ((FileMessage) message).getUploadUri();
        if (TextUtils.isEmpty(uploadUri) || !RemoteUri.isRemoteUri(uploadUri)) {
            return null;
        }
        List<String> urls = resolveUrls(new ResourceUri(uploadUri));
        return urls.isEmpty() ? null : urls.get(0);
    }

    private static boolean isHttp(String scheme) {
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /** The rule type whose channel is the uri's scheme; -1 (the default rule) when none is. */
    private static int typeOf(String scheme, JSONObject held) {
        JSONArray list = held.optJSONArray("rules");
        if (list != null && scheme != null) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject rule = list.optJSONObject(i);
                if (rule != null && scheme.equalsIgnoreCase(rule.optString("channel"))) {
                    return rule.optInt("type", -1);
                }
            }
        }
        return -1;
    }

    private static JSONObject ruleFor(int type, JSONObject held) {
        JSONArray list = held.optJSONArray("rules");
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject rule = list.optJSONObject(i);
                if (rule != null && rule.optInt("type", -2) == type) {
                    return rule;
                }
            }
        }
        return held.optJSONObject("defaultRule");
    }

    private static void addUrl(List<String> urls, JSONObject rule, ResourceUri uri, ResolveOptions options) {
        if (rule == null) {
            return;
        }
        boolean webp = options != null && options.preferWebp;
        String template;
        if (uri.isScaled()) {
            template = webp ? rule.optString("webpScaleUrl", "") : rule.optString("url", "") + rule.optString("scale", "");
        } else {
            template = webp ? rule.optString("webpUrl", "") : rule.optString("url", "");
        }
        if (TextUtils.isEmpty(template)) {
            return;
        }
        String url = template.replace("{RESOURCE_ID}", Uri.encode(uri.resourceId))
                .replace("{w}", String.valueOf(uri.width))
                .replace("{h}", String.valueOf(uri.height));
        if (!urls.contains(url)) {
            urls.add(url);
        }
    }

    public static String getResourceConfig() {
        return sResourceConfig;
    }

    /** A path with no scheme or a file:// uri names a file on this device. */
    public static boolean isLocalResource(String file) {
        if (TextUtils.isEmpty(file)) {
            return false;
        }
        String scheme = Uri.parse(file).getScheme();
        return TextUtils.isEmpty(scheme) || scheme.contains("file");
    }

    /** A file message's upload uri that still names a local file, so the file must be uploaded. */
    public static boolean isResourceUrl(String uploadUri) {
        return !TextUtils.isEmpty(uploadUri) && !RemoteUri.isRemoteUri(uploadUri);
    }

    /** The api host Azeroth was given (the app's own server when it was given none), or null. */
    private static String apiHost() {
        String host = null;
        try {
            host = new AzerothApiRouter().getHost();
        } catch (RuntimeException e) {
            host = null;
        }
        // An empty host list means the app's own server (InitApiRequesterParams), as the Azeroth
        // requester reads it: the -Dhlg.server setting of app.common.ServerConfig.
        return host != null ? host : app.common.ServerConfig.INSTANCE.getLocalServer();
    }

    public static String getDefaultScheme() {
        return "https";
    }

    /** The first api host the app gave Azeroth at init (the run's own server). */
    public static String getDefaultHost() {
        String host = apiHost();
        if (host == null) {
            return "";
        }
        Uri uri = Uri.parse(host.contains("://") ? host : getDefaultScheme() + "://" + host);
        return uri.getHost() == null ? host : uri.getHost();
    }

    public static ServerConfig getServerConfig(String subBiz) {
        ServerConfig config = SERVER_CONFIGS.get(subBiz == null ? "" : subBiz);
        return config != null ? config : new ServerConfig(null);
    }

    public static void setServerUrl(String subBiz, String serverUrl) {
        SERVER_CONFIGS.put(subBiz == null ? "" : subBiz, new ServerConfig(serverUrl));
    }

    /** The server the sub-business's http requests go to; its default is the api host. */
    public static class ServerConfig {
        private final String serverUrl;

        public ServerConfig(String serverUrl) {
            this.serverUrl = serverUrl;
        }

        public String getServerUrl() {
            if (!TextUtils.isEmpty(serverUrl)) {
                return serverUrl;
            }
            String host = apiHost();
            if (TextUtils.isEmpty(host)) {
                return getDefaultScheme() + "://" + getDefaultHost();
            }
            return host.contains("://") ? host : getDefaultScheme() + "://" + host;
        }
    }
}
