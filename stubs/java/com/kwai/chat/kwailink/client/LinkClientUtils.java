// Stands in for the IM link client's helpers: which error codes of a link answer mean success.
package com.kwai.chat.kwailink.client;

public final class LinkClientUtils {

    private LinkClientUtils() {
    }

    /** The link answers 0 for a request the server handled. */
    public static boolean isSuccessCode(int errorCode) {
        return errorCode == 0;
    }
}
