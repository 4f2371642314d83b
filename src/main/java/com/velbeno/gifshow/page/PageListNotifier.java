/*
 * Observer registration plus the begin and end calls that bracket a batch of list changes.
 */
package com.velbeno.gifshow.page;

public interface PageListNotifier {
    public void beginModifyTransaction();

    public void endModifyTransaction();

    public void registerObserver(PageListObserver observer);

    public void unregisterObserver(PageListObserver observer);
}
