/*
 * Supplies the router's test-hook settings through one shared instance. Its getHost returns null,
 * so the verifier and socket factory methods also return null, HTTPS stays enabled and IDC test
 * mode stays off.
 */
package com.velbeno.gifshow.debug;

import android.text.TextUtils;

import com.velbeno.router.RouteType;
import com.velbeno.router.model.Host;
import com.velbeno.router.utils.SSLUtils;
import com.velbeno.router.utils.TestHook;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class KwaiTestHook implements TestHook {

    /**
     * Created eagerly and also returned by getInstance.
     */
    public static final KwaiTestHook sInstance = new KwaiTestHook();

    public static KwaiTestHook getInstance() {
        return sInstance;
    }

    @Override
    public HostnameVerifier getHostnameVerifier(RouteType type, String accessId) {
        // The verifier is returned only when getHost yields a non-empty host name. Since getHost
        // returns null, this branch is not taken.
        Host host = getHost(type);
        if (host != null && !TextUtils.isEmpty(host.mHost)) {
            return HttpsURLConnection.getDefaultHostnameVerifier();
        }

        return null;
    }

    @Override
    public SSLSocketFactory getSslFactory(RouteType type, String accessId) {
        Host host = getHost(type);
        if (host != null && !TextUtils.isEmpty(host.mHost)) {
            // Uses the same host check as getHostnameVerifier and returns the factory from
            // SSLUtils only for a configured host.
            return SSLUtils.getIgnoreAllSocketFactory();
        }
        return null;
    }

    @Override
    public boolean disableHttps(RouteType type) {
        return false;
    }

    @Override
    public Host getHost(RouteType type) {
        return null;
    }

    @Override
    public boolean isIDCTestMode() {
        return false;
    }
}
