/*
 * Implements LaunchTracker with no behaviour. Every lifecycle and callback method has an empty
 * body, and every query returns a fixed value: zero for times and the launch source, false for the
 * flags, and null for the tab tracker. No state is kept, so calls may come in any order.
 * Launch-state callbacks that are added are never stored or invoked.
 */
package com.velbeno.gifshow;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class LaunchTrackerImpl implements LaunchTracker {
    @Override
    public void onAppCreateFinished(Application application) {
    }

    @Override
    public void onAppAttachContext(Context context) {

    }

    @Override
    public int getAppLaunchMode() {
        // Cold is checked before warm. Both return false here, so the result is always 3, the
        // hot-start code in the interface's contract.
        return isColdStart()
                ? 1 : isWarmStart() ? 2 : 3;
    }

    @Override
    public long getAppStartTime() {
        return 0;
    }

    @Override
    public long getHomeStartTime() {
        return 0;
    }

    @Override
    public int getLaunchSource() {
        return 0;
    }


    @Override
    public boolean isColdStart() {
        return false;
    }

    @Override
    public boolean isWarmStart() {
        return false;
    }

    @Override
    public void beforeActivityCreate(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityCreated(Activity activity, Intent intent, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityResume(Activity activity) {

    }

    @Override
    public void addLaunchStateCallback(LaunchStateCallback callback) {

    }

    @Override
    public void removeLaunchStateCallback(LaunchStateCallback callback) {

    }

    @Override
    public void registerExpName(String expName) {

    }

    @Override
    public void onBackground() {

    }

    @Override
    public void onCrash() {

    }

    @Override
    public boolean hasReported() {
        return false;
    }

    @Override
    public ITabLaunchTracker getTabLaunchTracker() {
        // Callers get null and must check it before using a tab tracker.
        return null;
    }

}
