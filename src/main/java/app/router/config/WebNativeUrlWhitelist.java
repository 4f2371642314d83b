package app.router.config;

import android.net.Uri;
import android.text.TextUtils;

import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.NetworkUtils;
import com.velbeno.utility.SafetyUriCalls;

import app.router.WebNativePrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * webNativeUrl 白名单校验
 */
public class WebNativeUrlWhitelist {
    public static boolean isWhitelistedUrl(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }

        Uri baseUri = SafetyUriCalls.parseUriFromString(str);
        if (!baseUri.isHierarchical()) {
            return false;
        }

        // If getHost throws, the host stays empty and the compared string is just the scheme
        // followed by ://.
        String baseIpUrl = "";
        try {
            baseIpUrl = NetworkUtils.getHost(str);
        } catch (RuntimeException e) {
        }
        String baseUrl = baseUri.getScheme() + "://" + baseIpUrl;

        List<String> whitelist = WebNativePrefs.getWhitelist(List.class);
        // An empty or missing whitelist falls back to one entry, the stored or default prefix.
        if (CollectionUtils.isEmpty(whitelist)) {
            whitelist = new ArrayList<>();
            whitelist.add(WebNativePrefs.getNativeUrlPrefix());
        }

        for (String item : whitelist) {
            if (TextUtils.isEmpty(item)) {
                continue;
            }
            if (TextUtils.equals(baseUrl, item)) {
                return true;
            }
        }
        return false;
    }
}
