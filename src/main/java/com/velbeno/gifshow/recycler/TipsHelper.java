/*
 * Contract for showing and hiding a list's loading, empty, error and no-more tips.
 */
package com.velbeno.gifshow.recycler;

public interface TipsHelper {
    void hideEmpty();

    void hideError();

    void hideLoading();

    void hideNoMoreTips();

    void showEmpty();

    void showError(boolean z, Throwable th);

    void showLoading(boolean z);

    void showNoMoreTips();
}
