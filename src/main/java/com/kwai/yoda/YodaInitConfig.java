/*
 * Extends the bridge config with the settings Yoda uses: the download HTTP client, the web proxy
 * client builder, and switches for offline packages, WebView preloading, WebView proxying and
 * hybrid config requests. Values are gathered in the Builder and copied into the config by
 * build(). Yoda.initConfig then reads them, for example to pick the networking client and to
 * decide whether to set up proxy prefetching. The Builder overrides each inherited setter only to
 * return its own type, so a chain of calls can still end in a build() that yields a
 * YodaInitConfig.
 */
package com.kwai.yoda;

import android.app.Application;

import androidx.annotation.Keep;

import com.kwai.yoda.tool.Consumer;
import com.velbeno.utility.function.Supplier;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

@Keep
public class YodaInitConfig extends BridgeInitConfig {

  public OkHttpClient mDownloadHttpClient;
  /**
   * No-arg construction leaves this false, while the Builder defaults it to true.
   */
  public boolean mOfflinePackageEnable;
  public boolean mPreloadWebViewEnable;
  public Supplier<Boolean> mHybridRequestEnableSupplier;
  public boolean mWebViewProxyEnable;

  /**
   * Leaves every field at its Java default (null or false) and skips the Builder's defaults.
   */
  public YodaInitConfig() {
  }

  private YodaInitConfig(Builder builder) {
    super(builder);
    mDownloadHttpClient = builder.mDownloadHttpClient;
    // The web proxy client is kept as an OkHttp builder; no client is built here.
    mWebProxyHttpClient = builder.mWebProxyHttpClient;
    mHybridRequestEnableSupplier = builder.mHybridRequestEnableSupplier;
    mOfflinePackageEnable = builder.mOfflinePackageEnable;
    mPreloadWebViewEnable = builder.mPreloadWebViewEnable;
    mWebViewProxyEnable = builder.mWebViewProxyEnable;
  }

  public OkHttpClient getDownloadHttpClient() {
    return mDownloadHttpClient;
  }

  public boolean isPreloadWebViewEnable() {
    return mPreloadWebViewEnable;
  }
  public void setPreloadWebViewEnable(boolean preloadWebViewEnable) {
    this.mPreloadWebViewEnable = preloadWebViewEnable;
  }

  /**
   * A missing supplier or a null result counts as enabled; otherwise the supplier's current value
   * decides, so requests can be switched off at runtime. Example: a supplier that returns false
   * makes Yoda.requestConfig send nothing.
   */
  public boolean getHybridRequestEnable() {
    return mHybridRequestEnableSupplier == null
        || mHybridRequestEnableSupplier.get() == null ? true : mHybridRequestEnableSupplier.get();
  }

  public boolean isOfflinePackageEnable() {
    return mOfflinePackageEnable;
  }

  public void setOfflinePackageEnable(boolean offlinePackageEnable) {
    this.mOfflinePackageEnable = offlinePackageEnable;
  }

  public boolean isWebViewProxyEnable() {
    return mWebViewProxyEnable;
  }

  /**
   * Defaults: offline packages on, WebView preloading and proxying off, and both HTTP clients and
   * the request supplier null.
   */
  public static class Builder extends BridgeInitConfig.Builder {

    public OkHttpClient mDownloadHttpClient;

    public OkHttpClient.Builder mWebProxyHttpClient;

    public boolean mOfflinePackageEnable = true;

    public boolean mPreloadWebViewEnable = false;

    public boolean mWebViewProxyEnable = false;

    public Supplier<Boolean> mHybridRequestEnableSupplier;

    public Builder(Application application) {
      super(application);
    }

    /**
     * A null client makes Yoda.initConfig fall back to the networking library's default client.
     */
    public Builder setDownloadHttpClient(OkHttpClient httpClient) {
      mDownloadHttpClient = httpClient;
      return this;
    }

    public Builder setHybridRequestEnableSupplier(Supplier<Boolean> supplier) {
      mHybridRequestEnableSupplier = supplier;
      return this;
    }

    public Builder setOfflinePackageEnable(boolean enable) {
      mOfflinePackageEnable = enable;
      return this;
    }
    public Builder setPreloadWebViewEnable(boolean enable) {
      mPreloadWebViewEnable = enable;
      return this;
    }

    /**
     * Takes an OkHttp builder rather than a built client, unlike setDownloadHttpClient.
     */
    public Builder setWebProxyHttpClient(OkHttpClient.Builder httpClient) {
      mWebProxyHttpClient = httpClient;
      return this;
    }

    public Builder setWebViewProxyEnable(boolean enable){
      mWebViewProxyEnable = enable;
      return this;
    }

    /**
     * Copies the Builder's fields once, so later setter calls on the Builder don't change a config
     * that is already built.
     */
    @Override
    public YodaInitConfig build() {
      return new YodaInitConfig(this);
    }

    /**
     * Some overrides write the inherited fields directly and others call super, but all of them
     * return this as the Yoda Builder type, so the subclass setters stay available while chaining.
     */
    @Override
    public Builder setBackButtonDrawable(int drawable) {
      mBackButtonDrawable = drawable;
      return this;
    }

    @Override
    public Builder setCloseButtonDrawable(int drawable) {
      mCloseButtonDrawable = drawable;
      return this;
    }

    @Override
    public Builder setCustomButtonDrawable(int drawable) {
      mCustomButtonDrawable = drawable;
      return this;
    }

    @Override
    public Builder setDebugLevel(int level) {
      mLevel = level;
      return this;
    }

    @Override
    public Builder setDebugLogConsumer(Consumer<String> consumer) {
      super.setDebugLogConsumer(consumer);
      return this;
    }

    @Override
    public Builder setDegradeCookieHostList(@NonNull Collection<String> hostList) {
      super.setDegradeCookieHostList(hostList);
      return this;
    }

    @Override
    public Builder setDegradeJsBridgeApiMap(@NonNull Map<String, List<String>> apiMap) {
      super.setDegradeJsBridgeApiMap(apiMap);
      return this;
    }

    @Override
    public Builder setDeviceName(String deviceName) {
      mDeviceName = deviceName;
      return this;
    }

    @Override
    public Builder setGlobalCookieHostList(@NonNull Supplier<Collection<String>> supplier) {
      super.setGlobalCookieHostList(supplier);
      return this;
    }

    @Override
    public Builder setGlobalJsBridgeApiMap(@NonNull Supplier<Map<String, List<String>>> supplier) {
      super.setGlobalJsBridgeApiMap(supplier);
      return this;
    }

    @Override
    public Builder setNetworkScoreSupplier(@NonNull Supplier<Integer> supplier) {
      super.setNetworkScoreSupplier(supplier);
      return this;
    }

    @Override
    public Builder setRequestConfigTimeInterval(Supplier<Long> intervalSupplier) {
      mRequestConfigTimeIntervalSupplier = intervalSupplier;
      return this;
    }

    @Override
    public Builder setShareButtonDrawable(int drawable) {
      mShareButtonDrawable = drawable;
      return this;
    }

    @Override
    public Builder setWebViewPoolEnableSupplier(Supplier<Boolean> supplier) {
      super.setWebViewPoolEnableSupplier(supplier);
      return this;
    }
  }
}
