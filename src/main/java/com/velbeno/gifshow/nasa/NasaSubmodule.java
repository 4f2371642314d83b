/*
 * Base class for one home tab. attachHost stores the host fragment and environment.
 * createNasaItemFragment asks the subclass for the tab's fragment and keeps it for getFragment.
 * The tab config is created on first access, and subclasses supply lifecycle hooks, intent routing
 * and reselect handling.
 */
package com.velbeno.gifshow.nasa;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;

public abstract class NasaSubmodule {
    public Fragment mFragment;
    public Fragment mHostFragment;
    public NasaEnv mNasaEnv;
    public NasaTabConfig mNasaTabConfig;

    public void attachHost(@NonNull Fragment hostFragment, @NonNull NasaEnv nasaEnv) {
        mHostFragment = hostFragment;
        mNasaEnv = nasaEnv;
    }

    public abstract void onNasaHomeCreate();

    public abstract void onNasaHomeDestroy();

    public abstract Fragment onCreateNasaItemFragment();

    public abstract boolean shouldSwitchToTab(@NonNull Intent intent);

    public void handleNewIntent(@NonNull Intent intent) {
    }

    /**
     * Final so that the fragment returned to callers is always the one kept in mFragment.
     */
    public final Fragment createNasaItemFragment() {
        mFragment = onCreateNasaItemFragment();
        return mFragment;
    }

    /**
     * The cast is unchecked, so a wrong F fails with ClassCastException where the caller assigns
     * the result. It returns null until createNasaItemFragment has run.
     */
    public final <F extends Fragment> F getFragment() {
        return (F) mFragment;
    }

    public NasaTabConfig getNasaTabConfig() {
        if (mNasaTabConfig == null) {
            mNasaTabConfig = new NasaTabConfig();
        }
        return mNasaTabConfig;
    }

    public void onTabSelected(boolean reselected) {
    }

    public abstract boolean onTabReselectedByClick();
}
