/*
 * Declares the ad startup contract: loading ad data with a RequestTiming, building a non-null
 * photo event observer typed as Object, a foreground hook and APK install receiver setup.
 */
package com.velbeno.gifshow.commercial;

import android.content.Context;

import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.velbeno.utility.plugin.Plugin;

import androidx.annotation.NonNull;

public interface CommercialInitPlugin extends Plugin {
    void initAdData(Context context, RequestTiming requestTiming);

    @NonNull
    Object buildPhotoEventObserver();

    void onForeground();

    void initInstallApkRecevier(Context context);
}
