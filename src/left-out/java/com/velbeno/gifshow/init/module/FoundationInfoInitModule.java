/*
 * At attach-base-context time, fills static AppEnv and KwaiApp fields with device identifiers, the
 * manufacturer and the OS release from DeviceInfoManager. It also sets the version name and code
 * from the package's own PackageInfo. Any Throwable is logged and swallowed, so fields not yet
 * assigned keep their earlier values.
 */
package com.velbeno.gifshow.init.module;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.velbeno.gifshow.AppEnv;
import com.velbeno.gifshow.KwaiApp;
import com.velbeno.gifshow.init.InitModule;
import com.velbeno.utility.Log;

import g.t.i.c.DeviceInfo;
import g.t.i.c.DeviceInfoManager;

public class FoundationInfoInitModule extends InitModule {

  @Override
  public void onApplicationAttachBaseContext(Context base) {
    PackageManager packageManager = base.getPackageManager();
    try {
      // Because this call comes first, a failure here also skips all the device fields assigned
      // below.
      PackageInfo info = packageManager.getPackageInfo(AppEnv.PACKAGE,
          PackageManager.GET_SIGNATURES);

      DeviceInfo.Snapshot deviceInfo = DeviceInfoManager.getInstance().getDeviceInfo();
      AppEnv.DEVICE_ID = deviceInfo.deviceId;
      KwaiApp.EXTERNAL_DEVICE_ID = deviceInfo.externalDeviceId;
      AppEnv.MANUFACTURER = deviceInfo.manufacturer;
      AppEnv.RELEASE = deviceInfo.release;

      // Version fields are only overwritten when package info was returned.
      if (info != null) {
        AppEnv.VERSION = info.versionName;
        AppEnv.VERSION_CODE = info.versionCode;
      }
    } catch (Throwable e) {
      Log.e("@", "fail to version", e);
    }
  }

  @Override
  public int getFT() {
    return 6;
  }
}
