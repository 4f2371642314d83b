/*
 * Holds, for each package id, an in-memory map from resource url to ManifestContentParam, read
 * from manifest.json in that package's unzip directory. parseResourceConfig refreshes one
 * package's entry and has to run after the package is unpacked; until then getResourceConfig has
 * nothing for it. clear drops every entry. The static map is concurrent, so these calls may come
 * from different threads.
 */
package com.kwai.yoda.cache;

import com.kwai.yoda.hybrid.HybridManager;
import com.kwai.yoda.model.ManifestContentParam;
import com.kwai.yoda.util.GsonUtil;
import com.kwai.yoda.util.YodaLogUtil;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;


/**
 * What each unpacked offline package serves: its manifest.json ("fileContentMap": url to headers)
 * read into memory per package id.
 */
public final class ResourceCache {
  private static final String TAG = "ResourceCache";
  /**
   * The outer key is the package id. Each inner map is a concurrent copy of the parsed
   * fileContentMap and is replaced whole on every parse.
   */
  private static final Map<String, Map<String, ManifestContentParam>> sConfigs = new ConcurrentHashMap<>();

  private ResourceCache() {
  }

  /** Reads the package's manifest again; a package without one serves nothing. */
  public static void parseResourceConfig(String hyId) {
    if (hyId == null) {
      return;
    }
    File manifest = new File(HybridManager.getUnzipPath(hyId), "manifest.json");
    // A missing manifest, an unreadable file, or JSON without fileContentMap each remove the old
    // entry, so a package whose manifest vanished or broke stops serving its earlier entries.
    if (!manifest.isFile()) {
      sConfigs.remove(hyId);
      return;
    }
    try {
      String json = new String(Files.readAllBytes(manifest.toPath()), StandardCharsets.UTF_8);
      Manifest parsed = GsonUtil.fromJson(json, Manifest.class);
      if (parsed == null || parsed.mFileContentMap == null) {
        sConfigs.remove(hyId);
      } else {
        sConfigs.put(hyId, new ConcurrentHashMap<>(parsed.mFileContentMap));
      }
    } catch (IOException e) {
      YodaLogUtil.e(TAG, e);
      sConfigs.remove(hyId);
    }
  }

  public static Map<String, ManifestContentParam> getResourceConfig(String hyId) {
    Map<String, ManifestContentParam> config = sConfigs.get(hyId);
    // An unknown or null id gives the immutable empty map instead of null. A known id gives the
    // stored map itself, not a copy.
    return config == null ? Collections.<String, ManifestContentParam>emptyMap() : config;
  }

  public static void clear() {
    sConfigs.clear();
  }

  static class Manifest {
    @com.google.gson.annotations.SerializedName("fileContentMap")
    Map<String, ManifestContentParam> mFileContentMap;
  }
}
