package com.kwai.middleware.sharekit.interfaces;

import android.graphics.Bitmap;

import com.kwai.middleware.sharekit.model.ShareImage;

import java.io.File;
import java.util.Map;

/** What the app gives the share kit: image download and decoding the platform cannot do. */
public interface ShareKitInitConfig {
  /** Decodes an image the platform's BitmapFactory cannot (e.g. a newer format); null if it cannot either. */
  Bitmap decodeFileWhenSystemNotSupport(File file);

  /** Fetches a remote share image to a local file (blocking). */
  File downloadImage(ShareImage image, Map<String, Object> extraMap);
}
