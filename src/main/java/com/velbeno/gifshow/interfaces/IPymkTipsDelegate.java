/*
 * Calls a host makes on its tips delegate: lifecycle, empty view and guide control, with a shared
 * AtomicBoolean for bubble showing.
 */
package com.velbeno.gifshow.interfaces;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

public interface IPymkTipsDelegate {
    boolean allowHostRefreshing();

    void enablePopupGuide(@NonNull Runnable runnable);

    boolean hasRecommendUser();

    void hideEmptyView();

    void onHostDestroy();

    void setBubbleShowingControl(AtomicBoolean atomicBoolean);

    void setShowEmptyGuide(boolean showEmptyGuide);
}
