package com.kwai.yoda.interfaces;

import androidx.annotation.NonNull;

/**
 * Entry point for fetching a hybrid offline package; every string argument is annotated non-null.
 */
public interface HybridPlugin {

  /**
   * 下载Hybrid离线包
   *
   * @param hyId hyId
   * @param version version
   * @param buildIn buildIn
   * @param diffPackageUrl diffPackageUrl
   * @param fullPackageUrl fullPackageUrl
   */
  // With no plugin set, nothing is downloaded.
  default void downloadPackage(
      @NonNull String hyId,
      @NonNull String version,
      boolean buildIn,
      @NonNull String diffPackageUrl,
      @NonNull String fullPackageUrl) {
  }
}
