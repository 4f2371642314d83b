/*
 * Supplies a DNS resolve configuration (DeeplinkResponse) to a FetchCallback, preferring a copy
 * cached in SharedPreferences under the URL it came from. The candidate URLs come from switch
 * config. fetch runs only in the main process: it defers to the init queue, then works on a
 * TaskExecutor thread. There it opens the preferences, delivers the first cached hit in URL order,
 * and otherwise has fetchResolveConfig try the URLs over the network one at a time. A download is
 * stored under its URL before the callback fires; if every URL fails, the callback is never
 * called.
 */
package com.velbeno.gifshow.httpdns;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import com.google.gson.JsonSyntaxException;
import com.velbeno.httpdns.ResolveConfigFetcher;
import com.velbeno.utility.GlobalConfig;
import com.velbeno.utility.SystemUtil;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.persistent.Preferences;

import androidx.annotation.NonNull;

import app.httpdns.HttpDnsServiceFactory;
import app.httpdns.model.DeeplinkResponse;
import app.gson.config.GsonHolder;
import app.init.InitTaskQueue;
import app.thread.TaskExecutor;
import switchconfig.SwitchConfigManager;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 从配置的地址拉取 dns 解析配置, 优先使用按地址缓存在本地的配置
 */
public class KwaiDnsResolveConfigFetcher implements ResolveConfigFetcher {

  public static String PREF_NAME_RECONFIG_CONFIG = "resolve_config";

  /**
   * Switch-config key whose value must be a JSON array of URL strings, for example ["u1","u2"];
   * anything else parses to no URLs.
   */
  public static String DNS_RESOLVE_CONFIG_FETCHER_URLS = "dns_resolve_config_urls";

  /**
   * Stays null until ensureInit runs; the read, store and remove helpers all assume fetch has
   * already called ensureInit.
   */
  public SharedPreferences mPreferences;

  /**
   * Created on the first network attempt and reused by later attempts.
   */
  public volatile KwaiResolveConfigService mService;

  /**
   * Computed once, when the instance is constructed.
   */
  public boolean mIsMainProcess = SystemUtil.isInMainProcess(GlobalConfig.CONTEXT);

  @Override
  public void fetch(FetchCallback callback) {
    // With no callback or outside the main process, nothing is read, fetched or cleared.
    if (callback == null || !mIsMainProcess) return;
    InitTaskQueue.deferOrRunMain(() -> TaskExecutor.execute(() -> {
      ensureInit();
      List<String> configUrls = getConfigUrls();
      // An empty or unparseable URL list also wipes every cached config. In this class that is the
      // only path that removes cached entries.
      if (configUrls == null || configUrls.size() == 0) {
        // 未获取到接口, 删除缓存配置
        removeLocalResolveConfig();
        return;
      }

      // 读取本地缓存
      boolean needFetch = true;
      // The cache is searched in list order, so a hit on a later URL wins over network access to
      // an earlier one. For ["a","b"] with only "b" cached, the cached "b" config is returned and
      // "a" is never requested.
      for (String url : configUrls) {
        DeeplinkResponse resolveConfig = readResolveConfig(url);
        if (resolveConfig != null) {
          onFetchCompletion(resolveConfig, callback);
          needFetch = false;
          break;
        }
      }

      if (needFetch) {
        fetchResolveConfig(configUrls.iterator(), callback);
      }
    }));
  }

  @SuppressLint("CheckResult")
  private void fetchResolveConfig(Iterator<String> iterator, FetchCallback callback) {
    // The iterator is the shared cursor of the retry chain; when it runs out, the chain ends
    // silently without invoking the callback.
    if (iterator == null || !iterator.hasNext()) {
      return;
    }

    String url = iterator.next();
    // An empty entry stops the chain at that point rather than skipping to the next URL.
    if (TextUtils.isEmpty(url)) {
      return;
    }
    if (mService == null) {
      mService = HttpDnsServiceFactory.createKwaiResolveConfigService();
    }
    // A null Response maps to a null body. A null body or an error moves the recursion to the next
    // URL, while a body ends the chain through onResponse. For ["a","b"], an error on "a" leads to
    // requesting "b"; a body from "b" is cached under the key "b".
    mService.getResolveConfig(url)
        .map(response -> {
          if (response != null) {
            return response.body();
          }
          return null;
        }).subscribe(
        response -> {
          if (response != null) {
            onResponse(url, response, callback);
          } else {
            fetchResolveConfig(iterator, callback);
          }
        },
        throwable -> fetchResolveConfig(iterator, callback)
      );
  }

  /**
   * Double-checked lazy init: the unsynchronized check skips the lock once the preferences exist,
   * and the second check inside the lock stops two threads from both calling obtain.
   */
  private void ensureInit() {
    if (mPreferences != null) return;
    synchronized (this) {
      if (mPreferences == null) {
        mPreferences = Preferences.obtain(GlobalConfig.CONTEXT, PREF_NAME_RECONFIG_CONFIG);
      }
    }
  }

  /**
   * Returns null for a missing value, invalid JSON, a JSON null or an empty array, so callers only
   * need to handle null or a non-empty list.
   */
  private List<String> getConfigUrls() {
    String urls = SwitchConfigManager.getInstance().getString(DNS_RESOLVE_CONFIG_FETCHER_URLS, "");
    if (TextUtils.isEmpty(urls)) {
      return null;
    }

    try {
      String[] urlArray = GsonHolder.GSON.fromJson(urls, String[].class);
      if (urlArray != null && urlArray.length > 0) {
        return Arrays.asList(urlArray);
      }
    } catch (JsonSyntaxException ignored) {
    }
    return null;
  }

  private void onResponse(@NonNull String url, @NonNull DeeplinkResponse response, FetchCallback callback) {
    storeLocalResolveConfig(url, response);
    onFetchCompletion(response, callback);
  }

  private void onFetchCompletion(@NonNull DeeplinkResponse response, FetchCallback callback) {
    if (callback != null) {
      callback.onFetchCompletion(response);
    }
  }

  /**
   * The key is the config URL. An absent entry or one that fails to parse returns null, so fetch
   * treats it as a cache miss and moves on.
   */
  private DeeplinkResponse readResolveConfig(@NonNull String key) {
    String content = mPreferences.getString(key, "");
    if (!TextUtils.isEmpty(content)) {
      synchronized (this) {
        try {
          return GsonHolder.GSON.fromJson(content, DeeplinkResponse.class);
        } catch (Exception ignored) {
        }
      }
    }
    return null;
  }

  /**
   * Serialisation or write failures are swallowed; the callback still receives the response even
   * if nothing was cached.
   */
  private void storeLocalResolveConfig(@NonNull String key, @NonNull DeeplinkResponse response) {
    synchronized (this) {
      try {
        mPreferences.edit().putString(key, GsonHolder.GSON.toJson(response)).apply();
      } catch (Exception ignored) {
      }
    }
  }

  /**
   * Clears the whole preferences file, not just the keys for the current URLs.
   */
  private void removeLocalResolveConfig() {
    synchronized (this) {
      mPreferences.edit().clear().apply();
    }
  }
}
