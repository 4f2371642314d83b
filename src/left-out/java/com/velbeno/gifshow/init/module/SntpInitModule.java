/*
 * When the home activity is created, calls asyncNtpTime with a null argument on the shared
 * HttpSntpClient singleton.
 */
package com.velbeno.gifshow.init.module;

import android.app.Activity;
import android.os.Bundle;

import com.velbeno.gifshow.util.HttpSntpClient;
import com.velbeno.utility.singleton.Singleton;

import app.init.HomeActivityModule;

public class SntpInitModule extends HomeActivityModule {
    @Override
    public int getFT() {
        return 6;
    }

    @Override
    public void onHomeActivityCreate(Activity activity, Bundle savedInstanceState) {
        Singleton.get(HttpSntpClient.class).asyncNtpTime(null);
    }
}
