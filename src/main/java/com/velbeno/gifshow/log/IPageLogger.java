package com.velbeno.gifshow.log;

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;

/**
 * IPageLogger is used to log event in Fragment.
 */

public interface IPageLogger {

    /**
     * Page entry is keyed by an int id, and fragments are reported through onNewFragmentAttached.
     */
    void logPageEnter(int pageId);

    void onNewFragmentAttached(@NonNull Fragment fragment);
}
