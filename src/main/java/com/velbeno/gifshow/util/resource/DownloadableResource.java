package com.velbeno.gifshow.util.resource;

import android.content.Context;
import android.content.SharedPreferences;

import com.velbeno.gifshow.util.resource.response.BaseConfigResponse;
import com.velbeno.utility.io.FileUtils;

import common.utility.app.context.AppContextHolder;

import java.io.File;
import java.util.List;

/**
 * The on-disk side of one downloadable resource, shared by the Category and MagicModel enums:
 * its folder under the app's files, the URL it was last fetched from, and which URL of the config
 * a retry takes next.
 */
final class DownloadableResource {

  private static final String ROOT_DIR = ".resource";
  private static final String PREFS = "resource_manager";

  private final String mName;
  private final boolean mNeedUnzip;
  /** Index of the config URL the current download uses; a retry moves to the next one. */
  private int mUrlIndex;
  private String mCurrentUrl;

  DownloadableResource(String name, boolean needUnzip) {
    mName = name;
    mNeedUnzip = needUnzip;
  }

  private static Context context() {
    return AppContextHolder.get().getAppContext();
  }

  String getResourceName() {
    return mName;
  }

  boolean isNeedUnzip() {
    return mNeedUnzip;
  }

  String getUnzipDir() {
    File dir = new File(context().getFilesDir(), ROOT_DIR);
    dir.mkdirs();
    return dir.getAbsolutePath();
  }

  String getResourceDir() {
    return getUnzipDir() + File.separator + mName;
  }

  boolean isResourceFileExist() {
    return new File(getResourceDir()).exists();
  }

  synchronized String getInitDownloadUrl(BaseConfigResponse config) {
    mUrlIndex = 0;
    mCurrentUrl = urlAt(config, 0);
    return mCurrentUrl;
  }

  synchronized String getRetryDownloadUrl(BaseConfigResponse config) {
    String url = urlAt(config, mUrlIndex + 1);
    if (!url.isEmpty()) {
      mUrlIndex++;
      mCurrentUrl = url;
    }
    return url;
  }

  synchronized int getRetryTimes() {
    return mUrlIndex;
  }

  /** The download is needed when none of the config's URLs is the one on disk, or nothing is. */
  boolean needDownload(BaseConfigResponse config) {
    String url = urlAt(config, 0);
    if (url.isEmpty()) {
      return false;
    }
    String stored = prefs().getString(mName, "");
    return !isResourceFileExist() || !config.getResourceUrls(mName).contains(stored);
  }

  /** Records the URL of the resource now on disk, so the same config does not fetch it again. */
  synchronized void markHaveDownloaded() {
    prefs().edit().putString(mName, mCurrentUrl == null ? "" : mCurrentUrl).apply();
  }

  /** True when the resource unpacked to its folder (the config carries no checksum). */
  boolean checkMd5() {
    return isResourceFileExist();
  }

  /** Deletes copies of the resource left behind by an earlier replacement ("name_resource_..."). */
  void removeOutdatedFiles() {
    File[] files = new File(getUnzipDir()).listFiles();
    if (files == null) {
      return;
    }
    for (File file : files) {
      if (file.getName().startsWith(mName + "_resource_")) {
        FileUtils.deleteQuietly(file);
      }
    }
  }

  private SharedPreferences prefs() {
    return context().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
  }

  private String urlAt(BaseConfigResponse config, int index) {
    if (config == null) {
      return "";
    }
    List<String> urls = config.getResourceUrls(mName);
    return index < urls.size() && urls.get(index) != null ? urls.get(index) : "";
  }
}
