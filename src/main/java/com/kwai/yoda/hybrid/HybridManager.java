/*
 * Defines the abstract entry point for hybrid package downloads, config update checks, listeners
 * and cache clearing; get returns the HybridManagerImpl instance. The config getters and setters
 * keep no state here. App config lives in the static YodaBridge.sAppConfigParams, which
 * SecurityHelper also reads. The hybrid config map lives on the YodaBridge instance.
 */
package com.kwai.yoda.hybrid;

import com.kwai.middleware.azeroth.Azeroth;
import com.kwai.yoda.YodaBridge;
import com.kwai.yoda.model.AppConfigParams;
import com.kwai.yoda.model.HybridPackageInfo;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.Map;

public abstract class HybridManager {
    /**
     * Joins the app's internal files directory and the package name. For example, a package named
     * demo unzips to <filesDir>/demo.
     */
    public static String getUnzipPath(String packageName) {
        return Azeroth.get().getContext().getFilesDir().getAbsolutePath() + File.separator + packageName;
    }

    public abstract void downloadPackage(@NonNull String url, @NonNull String version, boolean appOnReady, @NonNull String name, @NonNull String unzipPath, FileDownloadCallback callback);

    public abstract void checkAppConfigUpdate(String appId);

    public AppConfigParams getAppConfigParams() {
        return YodaBridge.sAppConfigParams;
    }

    /**
     * Only replaces the shared field; SecurityHelper keeps the lists it already built until its
     * reset is called.
     */
    public void setAppConfigParams(AppConfigParams appConfigParams) {
        YodaBridge.sAppConfigParams = appConfigParams;
    }

    public abstract void checkHybridConfigUpdate(final String appId);

    @NonNull
    public Map<String, HybridPackageInfo> getHybridConfigParams() {
        return YodaBridge.get().getHybridConfigMap();
    }

    public void setHybridConfigParams(Map<String, HybridPackageInfo> hybridConfigParams) {
        YodaBridge.get().setHybridConfigMap(hybridConfigParams);
    }

    public abstract void registerConfigUpdateListener(ConfigUpdateListener listener);

    public static HybridManager get() {
        return HybridManagerImpl.getInstance();
    }

    /**
     * Clear caches.
     */
    public abstract void clearCache();

    @Deprecated
    public abstract Map<String, Long> getCacheDirSizeMap();
}
