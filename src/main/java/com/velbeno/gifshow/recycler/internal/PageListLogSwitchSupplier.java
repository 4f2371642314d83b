/*
 * Declares two boolean switches that decide whether page-list first-page and page-loaded events
 * are logged.
 */
package com.velbeno.gifshow.recycler.internal;

public interface PageListLogSwitchSupplier {
    boolean shouldLogFirstPageEvent();

    boolean shouldLogPageLoaded();
}
