package com.kwai.middleware.sharekit.model;

import android.text.TextUtils;

import com.kwai.middleware.sharekit.ShareKitHelper;

import java.io.File;
import java.io.Serializable;
import java.util.Map;

/** An image to share: a local file, or a remote url that is downloaded when a platform needs the file. */
public class ShareImage implements Serializable {
  private static final long serialVersionUID = 1L;

  private final String mFilePath;
  private final String mUrl;

  private ShareImage(String filePath, String url) {
    mFilePath = filePath;
    mUrl = url;
  }

  public static ShareImage createLocal(File file) {
    return new ShareImage(file == null ? null : file.getAbsolutePath(), null);
  }

  public static ShareImage createRemote(String url) {
    return new ShareImage(null, url);
  }

  public String getFilePath() {
    return mFilePath;
  }

  public String getUrl() {
    return mUrl;
  }

  /**
   * The image as a local file; a remote image is downloaded through the kit's config (blocking,
   * so not on the main thread).
   */
  public File getLocalImageFileSync(Map<String, Object> extraMap) {
    if (!TextUtils.isEmpty(mFilePath)) {
      return ShareKitHelper.copyFileToSdcard(new File(mFilePath));
    }
    if (!TextUtils.isEmpty(mUrl)) {
      return ShareKitHelper.download(this, extraMap);
    }
    throw new IllegalStateException("ShareImage has neither a file nor a url");
  }
}
