package com.kwai.yoda.proxy;

import java.util.List;

import q.o_2;

/**
 * Called under the proxy's lock for every request. A null or empty result adds nothing.
 */
public interface ProxyCookieInjectInterface {
    List<o_2> injectCookie(String host);
}
