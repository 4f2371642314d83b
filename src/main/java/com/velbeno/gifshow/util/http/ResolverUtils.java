/*
 * Treats socket timeouts, refused connections and protocol errors, including their subclasses, as
 * the server being unavailable.
 */
package com.velbeno.gifshow.util.http;

import java.net.ConnectException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;

public class ResolverUtils {
    public static boolean isUnavailableException(Throwable e) {
        return e instanceof SocketTimeoutException || e instanceof ConnectException
                || e instanceof ProtocolException;
    }
}
