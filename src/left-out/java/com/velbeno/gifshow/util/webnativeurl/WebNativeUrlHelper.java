package com.velbeno.gifshow.util.webnativeurl;

import android.net.Uri;
import android.text.TextUtils;

import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.NetworkUtils;
import com.velbeno.utility.SafetyUriCalls;

import shared.growth.common.nativeurl.WebNativeUrlConfigs;

import java.util.ArrayList;
import java.util.List;

public class WebNativeUrlHelper {
    public static boolean isValidNativeUrl(String nativeUrl) {
        if (TextUtils.isEmpty(nativeUrl)) {
            return false;
        }
        Uri nativeUri = SafetyUriCalls.parseUriFromString(nativeUrl);
        if (!nativeUri.isHierarchical()) {
            return false;
        }

        String host;
        try {
          host = NetworkUtils.getHost(nativeUrl);
        } catch (RuntimeException ignored) {
          host = "";
        }
        String scheme = nativeUri.getScheme();
        String prefix = scheme + "://" + host;

        List<String> whitelist = WebNativeUrlConfigs.get(List.class);
        // A missing or empty configured list is replaced by a one-entry list that holds the
        // default prefix.
        if (CollectionUtils.isEmpty(whitelist)) {
            whitelist = new ArrayList<>();
            whitelist.add(WebNativeUrlConfigs.getDefaultPrefix());
        }
        for (String whiteUrl : whitelist) {
            if (!TextUtils.isEmpty(whiteUrl)) {
                if (TextUtils.equals(prefix, whiteUrl)) {
                    return true;
                }
            }
        }
        return false;
    }
}
