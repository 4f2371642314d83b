/*
 * Network-stack manager that does nothing: init and the foreground and background hooks are empty,
 * isEnabled and isNetlogStarted report false, and the netlog start and stop calls are ignored.
 */
package com.velbeno.gifshow.init.network;

import android.content.Context;

import app.platform.network.service.CronetManager;

public class EmptyCronetManagerImpl implements CronetManager {
    @Override
    public void init(Context context) {}

    @Override
    public void onForeground() {}

    @Override
    public void onBackground() {}

    public boolean isEnabled() {
        return false;
    }

    public boolean isNetlogStarted() {
        return false;
    }

    public void stopNetlog() {}

    public void startNetlogToFile(String filePath) {}
}
