/*
 * Holds the bridge's setup as public fields, filled either by the Builder, which copies all of its
 * fields across in one constructor, or directly after the no-arg constructor. The supplier-backed
 * values are read through getters that call the supplier on each request, so they can change while
 * the app runs. Each of those getters turns a missing supplier or a null answer into a fixed
 * default: false, 0, or a supplier yielding null.
 */
package com.kwai.yoda;

import android.app.Application;

import androidx.annotation.NonNull;

import com.kwai.yoda.tool.Consumer;
import com.velbeno.utility.function.Supplier;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * The web bridge's settings: title bar drawables, debug level, device name, the cookie hosts and
 * JsBridge api map (global suppliers first, degrade lists as fallback), the web view pool switch,
 * the network score and the interval between hybrid config requests.
 */
public class BridgeInitConfig {

  public Application mApplication;
  public int mDebugLevel;
  public int mBackButtonDrawable;
  public int mCloseButtonDrawable;
  public int mCustomButtonDrawable;
  public int mShareButtonDrawable;
  public String mDeviceName;
  /**
   * No Builder field or setter feeds this, so it stays null unless assigned on the config
   * directly.
   */
  public OkHttpClient.Builder mWebProxyHttpClient;
  public Consumer<String> mDebugLogConsumer;
  /**
   * Starts empty, so a config built without the degrade lists yields empty collections, not null.
   */
  public Collection<String> mDegradeCookieHosts = Collections.emptySet();
  public Map<String, List<String>> mDegradeJsBridgeApiMap = Collections.emptyMap();
  public Supplier<Collection<String>> mGlobalCookieHostsSupplier;
  public Supplier<Map<String, List<String>>> mGlobalJsBridgeApiMapSupplier;
  public Supplier<Integer> mNetworkScoreSupplier;
  public Supplier<Boolean> mWebViewPoolEnableSupplier;
  public Supplier<Long> mRequestConfigTimeIntervalSupplier;

  public BridgeInitConfig() {
  }

  /**
   * Copies references, not contents: the degrade collections and suppliers are shared with the
   * builder, so a later change to a mutable collection passed to the builder shows through here.
   */
  public BridgeInitConfig(Builder builder) {
    mApplication = builder.mApplication;
    mDebugLevel = builder.mLevel;
    mBackButtonDrawable = builder.mBackButtonDrawable;
    mCloseButtonDrawable = builder.mCloseButtonDrawable;
    mCustomButtonDrawable = builder.mCustomButtonDrawable;
    mShareButtonDrawable = builder.mShareButtonDrawable;
    mDeviceName = builder.mDeviceName;
    mDebugLogConsumer = builder.mDebugLogConsumer;
    mDegradeCookieHosts = builder.mDegradeCookieHosts;
    mDegradeJsBridgeApiMap = builder.mDegradeJsBridgeApiMap;
    mGlobalCookieHostsSupplier = builder.mGlobalCookieHostsSupplier;
    mGlobalJsBridgeApiMapSupplier = builder.mGlobalJsBridgeApiMapSupplier;
    mNetworkScoreSupplier = builder.mNetworkScoreSupplier;
    mWebViewPoolEnableSupplier = builder.mWebViewPoolEnableSupplier;
    mRequestConfigTimeIntervalSupplier = builder.mRequestConfigTimeIntervalSupplier;
  }

  public OkHttpClient.Builder getWebProxyHttpClient() {
    return mWebProxyHttpClient;
  }

  public String getDeviceName() {
    return mDeviceName;
  }

  public boolean isWebViewPoolEnable() {
    // The supplier is called on each check; a null answer counts as disabled, and the Boolean is
    // unboxed only after the null test.
    Boolean enable = mWebViewPoolEnableSupplier == null ? null : mWebViewPoolEnableSupplier.get();
    return enable != null && enable;
  }

  /** 0 when no supplier is set, so each request passes the throttle. */
  public long getRequestConfigTimeInterval() {
    // A supplier answering null also gives 0; one answering 60000L gives 60000, and the Long is
    // unboxed only after the null test.
    Long interval =
        mRequestConfigTimeIntervalSupplier == null ? null : mRequestConfigTimeIntervalSupplier.get();
    return interval == null ? 0L : interval;
  }

  /** A supplier giving null when none is set. */
  public Supplier<Collection<String>> getGlobalCookieHosts() {
    return mGlobalCookieHostsSupplier != null ? mGlobalCookieHostsSupplier : () -> null;
  }

  public Collection<String> getDegradeCookieHosts() {
    return mDegradeCookieHosts;
  }

  public Supplier<Map<String, List<String>>> getGlobalJsBridgeApiMap() {
    // As with the cookie hosts, a missing supplier becomes one that yields null, so callers never
    // get a null supplier and need only check its result.
    return mGlobalJsBridgeApiMapSupplier != null ? mGlobalJsBridgeApiMapSupplier : () -> null;
  }

  public Map<String, List<String>> getDegradeJsBridgeApiMap() {
    return mDegradeJsBridgeApiMap;
  }

  public int getNetworkScore() {
    // Called on each read; no supplier or a null answer gives a score of 0.
    Integer score = mNetworkScoreSupplier == null ? null : mNetworkScoreSupplier.get();
    return score == null ? 0 : score;
  }

  /**
   * Setters return this so calls chain, and build does no checking, so any field left unset
   * reaches the config at its default.
   */
  public static class Builder {

    public Application mApplication;
    public int mLevel;
    public int mBackButtonDrawable;
    public int mCloseButtonDrawable;
    public int mCustomButtonDrawable;
    public int mShareButtonDrawable;
    public String mDeviceName;
    public Consumer<String> mDebugLogConsumer;
    public Collection<String> mDegradeCookieHosts = Collections.emptySet();
    public Map<String, List<String>> mDegradeJsBridgeApiMap = Collections.emptyMap();
    public Supplier<Collection<String>> mGlobalCookieHostsSupplier;
    public Supplier<Map<String, List<String>>> mGlobalJsBridgeApiMapSupplier;
    public Supplier<Integer> mNetworkScoreSupplier;
    public Supplier<Boolean> mWebViewPoolEnableSupplier;
    public Supplier<Long> mRequestConfigTimeIntervalSupplier;

    /**
     * The application is the only value taken up front; every other field keeps its default (0,
     * null, or the empty degrade lists) until its setter is called.
     */
    public Builder(Application application) {
      mApplication = application;
    }

    public Builder setBackButtonDrawable(int drawable) {
      mBackButtonDrawable = drawable;
      return this;
    }

    public Builder setCloseButtonDrawable(int drawable) {
      mCloseButtonDrawable = drawable;
      return this;
    }

    public Builder setCustomButtonDrawable(int drawable) {
      mCustomButtonDrawable = drawable;
      return this;
    }

    public Builder setShareButtonDrawable(int drawable) {
      mShareButtonDrawable = drawable;
      return this;
    }

    public Builder setDebugLevel(int level) {
      mLevel = level;
      return this;
    }

    public Builder setDebugLogConsumer(Consumer<String> consumer) {
      mDebugLogConsumer = consumer;
      return this;
    }

    /**
     * Replaces the empty default; pass an empty collection, not null, to have no degrade hosts.
     */
    public Builder setDegradeCookieHostList(@NonNull Collection<String> hostList) {
      mDegradeCookieHosts = hostList;
      return this;
    }

    public Builder setDegradeJsBridgeApiMap(@NonNull Map<String, List<String>> apiMap) {
      mDegradeJsBridgeApiMap = apiMap;
      return this;
    }

    public Builder setDeviceName(String deviceName) {
      mDeviceName = deviceName;
      return this;
    }

    public Builder setGlobalCookieHostList(@NonNull Supplier<Collection<String>> supplier) {
      mGlobalCookieHostsSupplier = supplier;
      return this;
    }

    public Builder setGlobalJsBridgeApiMap(@NonNull Supplier<Map<String, List<String>>> supplier) {
      mGlobalJsBridgeApiMapSupplier = supplier;
      return this;
    }

    public Builder setNetworkScoreSupplier(@NonNull Supplier<Integer> supplier) {
      mNetworkScoreSupplier = supplier;
      return this;
    }

    public Builder setRequestConfigTimeInterval(Supplier<Long> intervalSupplier) {
      mRequestConfigTimeIntervalSupplier = intervalSupplier;
      return this;
    }

    public Builder setWebViewPoolEnableSupplier(Supplier<Boolean> supplier) {
      mWebViewPoolEnableSupplier = supplier;
      return this;
    }

    /**
     * Each call makes a new config from the builder's current fields, so one builder can build
     * several configs that share its collections and suppliers.
     */
    public BridgeInitConfig build() {
      return new BridgeInitConfig(this);
    }
  }
}
