package com.velbeno.upgrade.impl;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;

/** Installs the new version: through the device's app store, or from the downloaded package. */
public final class UpgradeInstallApkHelper {

  private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

  private UpgradeInstallApkHelper() {
  }

  /** Opens the app store's page of packageName; false when no store can open it. */
  public static boolean installFromAppstore(String packageName) {
    Context context = UpgradeGlobalHolder.getApplication();
    if (context == null || TextUtils.isEmpty(packageName)) {
      return false;
    }
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    if (intent.resolveActivity(context.getPackageManager()) == null) {
      return false;
    }
    try {
      context.startActivity(intent);
      return true;
    } catch (ActivityNotFoundException e) {
      return false;
    }
  }

  /** Hands the package at apkPath to the system installer; false when there is no such file. */
  public static boolean installLocalApk(String apkPath, Context context) {
    if (context == null || TextUtils.isEmpty(apkPath)) {
      return false;
    }
    File apk = new File(apkPath);
    if (!apk.exists()) {
      return false;
    }
    Uri uri;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
    } else {
      uri = Uri.fromFile(apk);
    }
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    intent.setDataAndType(uri, APK_MIME_TYPE);
    try {
      context.startActivity(intent);
      return true;
    } catch (ActivityNotFoundException e) {
      return false;
    }
  }
}
