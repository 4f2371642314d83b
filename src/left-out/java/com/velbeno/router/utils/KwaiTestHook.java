/*
 * Supplies per-route test overrides of hosts and TLS handling, driven entirely by TestConfig.
 * Every method first requires TestConfig.isEnabled(); otherwise it reports no override (false or
 * null). getHost is the core: getHostnameVerifier and getSslFactory return a value only when
 * getHost yields a non-empty host for that route. One shared instance is exposed through
 * getInstance.
 */
package com.velbeno.router.utils;

import android.text.TextUtils;

import com.velbeno.router.RouteType;
import com.velbeno.router.model.Host;

import g.n.b.d.a_2;

import app.debug.test.config.TestConfig;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class KwaiTestHook implements TestHook {
    private KwaiTestHook() {

    }

    /**
     * Turns an empty or null configured string into null, meaning "no override for this route".
     */
    private Host buildHostIfNotEmpty(String url) {
        return TextUtils.isEmpty(url) ? null : new Host(url);
    }

    /**
     * The holder class is loaded on the first getInstance call, so the instance is created lazily
     * and only once.
     */
    private static class Holder {
        public static KwaiTestHook sInstance = new KwaiTestHook();
    }

    public static TestHook getInstance() {
        return Holder.sInstance;
    }

    @Override
    public boolean disableHttps(RouteType type) {
        if (!TestConfig.isEnabled()) {
            return false;
        }

        // A global HTTPS-off switch wins over the per-route cases below.
        if (TestConfig.isHttpsDisabled()) {
            return true;
        }

        switch (type) {
            case PAY_CHECK:
                return TestConfig.isPayTestEnabled();

            case GAMECENTER:
                // The game-center route drops HTTPS whenever a game-center test host is
                // configured.
                return !TextUtils.isEmpty(TestConfig.getGameCenterHost());

            default:
                return false;
        }
    }

    @Override
    public Host getHost(RouteType type) {
        // shouldUseDefaultHosts turns off every host override while test config stays enabled for
        // the other methods.
        if (!TestConfig.isEnabled() || TestConfig.shouldUseDefaultHosts()) {
            return null;
        }

        switch (type) {
            case ZT:
                return buildHostIfNotEmpty(TestConfig.getZtHost());

            case SF2020API:
                return buildHostIfNotEmpty(TestConfig.getSf2020Host());

            case API:
                return buildHostIfNotEmpty(TestConfig.getApiHost());

            case HTTPS:
                // Reuses the API test host; it is dropped when a_2.d returns true for its host
                // string.
                Host host = buildHostIfNotEmpty(TestConfig.getApiHost());
                return host == null || a_2.d(host.mHost) ? null : host;

            case UPLOAD:
                return buildHostIfNotEmpty(TestConfig.getUploadHost());

            case ULOG:
                return buildHostIfNotEmpty(TestConfig.getLogHost());

            case PAY:
                return TestConfig.isPayTestEnabled() ? new Host(TestConfig.getPayHost()) : null;

            case PAY_CHECK:
                // The pay-check route points at the API test host, but only while pay testing is
                // on.
                return TestConfig.isPayTestEnabled() ? buildHostIfNotEmpty(TestConfig.getApiHost()) : null;

            case PUSH:
                return buildHostIfNotEmpty(TestConfig.getPushHost());

            case COURSE:
                return buildHostIfNotEmpty(TestConfig.getCourseHost());

            // Both routes share the live test host.
            case LIVE:
            case RED_PACK_RAIN:
                return buildHostIfNotEmpty(TestConfig.getLiveHost());

            case LIVE_HTTPS:
                return buildHostIfNotEmpty(TestConfig.getLiveHost());

            case MERCHANT:
                return buildHostIfNotEmpty(TestConfig.getMerchantHost());

            case GZONE:
                return buildHostIfNotEmpty(TestConfig.getGzoneHost());

            case GAMECENTER:
                return buildHostIfNotEmpty(TestConfig.getGameCenterHost());

            case AD:
                return buildHostIfNotEmpty(TestConfig.getAdHost());

            case SOGAME:
                return buildHostIfNotEmpty(TestConfig.getSoGameHost());

            default:
                break;
        }

        return null;
    }

    @Override
    public HostnameVerifier getHostnameVerifier(RouteType type, String host) {
        // The host argument is not consulted; only whether this route has an override matters.
        Host realHost = getHost(type);
        if (realHost == null || TextUtils.isEmpty(realHost.mHost)) {
            return null;
        }

        return HttpsURLConnection.getDefaultHostnameVerifier();
    }

    @Override
    public SSLSocketFactory getSslFactory(RouteType type, String host) {
        Host realHost = getHost(type);
        if (realHost == null || TextUtils.isEmpty(realHost.mHost)) {
            return null;
        }

        // May return null if SSLUtils could not build its factory.
        return SSLUtils.getIgnoreAllSocketFactory();
    }

    @Override
    public boolean isIDCTestMode() {
        // Both the master switch and the IDC test flag must be on.
        if (!TestConfig.isEnabled()) {
            return false;
        }

        return TestConfig.isIdcTestMode();
    }
}
