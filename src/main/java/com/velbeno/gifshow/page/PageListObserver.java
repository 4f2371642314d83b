/*
 * Receives load start, finish and error events; the data-change callback is optional and does
 * nothing by default.
 */
package com.velbeno.gifshow.page;

public interface PageListObserver {
    public void onError(boolean firstPage, Throwable throwable);

    public void onFinishLoading(boolean firstPage, boolean fromCache);

    public default void onPageListDataModified(boolean changedAll) {
    }

    public void onStartLoading(boolean firstPage, boolean fromCache);
}
