/*
 * Lazily builds one shared TLSv1 SSLSocketFactory and caches it in a static field. It uses
 * double-checked locking, so later calls skip the lock once the factory exists.
 */
package com.velbeno.router.utils;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class SSLUtils {
    public static SSLSocketFactory sIgnoreAllSocketFactory;

    public static SSLSocketFactory getIgnoreAllSocketFactory() {
        if (sIgnoreAllSocketFactory != null) {
            return sIgnoreAllSocketFactory;
        }

        synchronized (SSLUtils.class) {
            // Rechecks inside the lock so that two threads racing past the first check create only
            // one factory.
            if (sIgnoreAllSocketFactory != null) {
                return sIgnoreAllSocketFactory;
            }

            try {
                SSLContext sslContext = SSLContext.getInstance("TLSv1");
                // Null trust managers: the platform's default trust store validates the server.
                sslContext.init(null, null, null);
                SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
                sIgnoreAllSocketFactory = sslSocketFactory;
                return sIgnoreAllSocketFactory;
            } catch (Exception e) {
                // A failure is not cached: the field stays null, so the next call tries again.
                return null;
            }
        }
    }
}
