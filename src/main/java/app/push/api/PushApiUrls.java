/*
 * Each method builds a relative REST path under /rest/infra/push by putting the config's URL path
 * infix into a fixed template. Locale.US keeps the formatting the same whatever the device locale
 * is.
 */
package app.push.api;

import com.velbeno.gifshow.push.api.PushApiConfig;

import java.util.Locale;

/**
 * 推送 API URL 构建工具类
 */
public final class PushApiUrls {

    public static String getStatusSetUrl(PushApiConfig config) {
        // Example: an infix of "x" gives "/rest/infra/push/status/x/set". A null infix puts the
        // text "null" into the path.
        return String.format(Locale.US, "/rest/infra/push/status/%s/set",
                config.getUrlPathInfix());
    }

    public static String getBadgeSetUrl(PushApiConfig config) {
        return String.format(Locale.US, "/rest/infra/push/badge/%s/set",
                config.getUrlPathInfix());
    }

    public static String getTokenBindUrl(PushApiConfig config) {
        // Only this template has a fixed segment after the action, which is /android after bind.
        return String.format(Locale.US, "/rest/infra/push/token/%s/bind/android",
                config.getUrlPathInfix());
    }

    public static String getAckArriveUrl(PushApiConfig config) {
        return String.format(Locale.US, "/rest/infra/push/ack/%s/arrive",
                config.getUrlPathInfix());
    }

    public static String getAckClickUrl(PushApiConfig config) {
        return String.format(Locale.US, "/rest/infra/push/ack/%s/click",
                config.getUrlPathInfix());
    }
}
