/*
 * Builds the fallback request for a degraded URL by filling the {name} placeholders in its
 * configured template. Each placeholder is resolved by a converter registered under its name, or
 * else by reading the form field of the same name from the original request. Values that cannot be
 * resolved become empty strings. The new request carries over only the original tag, and it forces
 * a network fetch.
 */
package com.velbeno.gifshow.retrofit.degrade;

import com.velbeno.utility.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.Request;

import okhttp3.CacheControl;

public class DegradeRequestAdapter {
    // Matches placeholders like {name} in the url template
    public static final Pattern PARAM_PATTERN = Pattern.compile("(?:\\{(\\w+)\\})");
    public static final DegradeManager.PlaceHolderConverter DEFAULT_CONVERTER = new DefaultConverter();

    /**
     * Keyed by placeholder name. Registering the same key again replaces the earlier converter.
     */
    public Map<String, DegradeManager.PlaceHolderConverter> mConverters = new HashMap<>();

    public Request buildRequest(DegradeConfig.UrlDegrade degrade, Request request) {
        String url = degrade.mUrlTemplate;
        Matcher matcher = PARAM_PATTERN.matcher(degrade.mUrlTemplate);
        // The set removes duplicates, and replace substitutes every occurrence. With
        // "/feed?page={page}" and form field page=3, the result is "/feed?page=3". Without that
        // field it is "/feed?page=".
        Set<String> placeHolders = new HashSet<>();
        while (matcher.find()) {
            placeHolders.add(matcher.group(1));
        }

        if (!placeHolders.isEmpty()) {
            for (String placeHolder : placeHolders) {
                String value = value(placeHolder, degrade, request);
                if (TextUtils.isEmpty(value)) {
                    value = "";
                }
                url = url.replace("{" + placeHolder + "}", value);
            }
        }

        // The original method, headers and body are not copied, so the fallback is a plain GET to
        // the built URL.
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.tag(request.tag());
        builder.cacheControl(CacheControl.FORCE_NETWORK);
        return builder.build();
    }

    public void registerConverter(String key, DegradeManager.PlaceHolderConverter converter) {
        mConverters.put(key, converter);
    }

    private String value(String placeHolder, DegradeConfig.UrlDegrade degrade, Request request) {
        DegradeManager.PlaceHolderConverter converter = mConverters.get(placeHolder);
        return (converter == null ? DEFAULT_CONVERTER : converter).convert(degrade, request,
                placeHolder);
    }

    // Looks the placeholder up among the form fields of the original request
    private static final class DefaultConverter implements DegradeManager.PlaceHolderConverter {
        @Override
        public String convert(DegradeConfig.UrlDegrade degrade, Request request, String placeHolderName) {
            // Returns null for requests without a form body, including GETs. For repeated field
            // names, the first match wins.
            if (!(request.body() instanceof FormBody)) {
                return null;
            }
            FormBody body = (FormBody) request.body();
            int size = body.size();
            for (int i = 0; i < size; i++) {
                if (placeHolderName.equals(body.name(i))) {
                    return body.value(i);
                }
            }
            return null;
        }
    }
}
