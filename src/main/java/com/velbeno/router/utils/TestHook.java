/*
 * Lets the router ask, per RouteType, for a test host override, whether to drop HTTPS, and which
 * TLS objects to use.
 */
package com.velbeno.router.utils;

import com.velbeno.router.RouteType;
import com.velbeno.router.model.Host;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public interface TestHook {
    boolean disableHttps(RouteType type);

    /**
     * Null means no override for that route.
     */
    Host getHost(RouteType type);

    HostnameVerifier getHostnameVerifier(RouteType type, String host);

    SSLSocketFactory getSslFactory(RouteType type, String host);

    boolean isIDCTestMode();
}
