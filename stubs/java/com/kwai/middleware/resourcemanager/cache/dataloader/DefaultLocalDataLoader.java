// Stands in for the resource-manager middleware SDK's DefaultLocalDataLoader: keeps a repo's last
// server answer as JSON in the adapter's cache file (with the answer's class, to read it back).
package com.kwai.middleware.resourcemanager.cache.dataloader;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kwai.middleware.resourcemanager.cache.adapter.ResourceCacheAdapter;
import com.kwai.middleware.resourcemanager.cache.adt.UnionResponse;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class DefaultLocalDataLoader<G> {
  private static final Gson GSON = new Gson();
  private final ResourceCacheAdapter<G, ?> mAdapter;

  public DefaultLocalDataLoader(ResourceCacheAdapter<G, ?> adapter) {
    mAdapter = adapter;
  }

  /** The JSON text of the cache file, or null when there is none. */
  public String readCacheText() {
    File file = mAdapter.getCacheFile();
    try {
      return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
    } catch (Exception e) {
      return null;
    }
  }

  @SuppressWarnings("unchecked")
  public UnionResponse<G> loadCacheFromFile() {
    String text = readCacheText();
    if (text == null) {
      return null;
    }
    try {
      JsonObject json = JsonParser.parseString(text).getAsJsonObject();
      Class<?> type = Class.forName(json.get("type").getAsString());
      return (UnionResponse<G>) GSON.fromJson(json.get("data"), type);
    } catch (Exception e) {
      return null;
    }
  }

  /** Writes the answer to the cache file; returns the text written. */
  public String saveCache(UnionResponse<G> response) {
    JsonObject json = new JsonObject();
    json.addProperty("type", response.getClass().getName());
    json.add("data", GSON.toJsonTree(response));
    String text = json.toString();
    File file = mAdapter.getCacheFile();
    try {
      file.getParentFile().mkdirs();
      Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    } catch (Exception e) {
      // the answer is still handed on; only the cache is lost
    }
    return text;
  }
}
