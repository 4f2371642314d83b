// Stands in for the Dva plugin framework's SplitAssetHelper (not served): without split APKs an
// asset is read from the app's own assets.
package com.kwai.plugin.dva.split;

import android.content.res.AssetManager;
import java.io.IOException;
import java.io.InputStream;

public final class SplitAssetHelper {
  private SplitAssetHelper() {}

  public static InputStream open(AssetManager assets, String name) throws IOException {
    return assets.open(name);
  }
}
