/*
 * Supplies a URL string; ActivityCallbackDelegate reads it from its activity to log the current
 * page URL.
 */
package com.velbeno.gifshow.callback;

public interface UrlSupplier {
    String getUrl();
}
