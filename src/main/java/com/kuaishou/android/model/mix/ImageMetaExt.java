package com.kuaishou.android.model.mix;

import com.velbeno.gifshow.model.CDNUrl;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads addresses and sizes off an ImageMeta's atlas.
 */
public final class ImageMetaExt {

  private ImageMetaExt() {
  }

  /** Addresses of the atlas picture at index, one on each CDN; empty when there is none. */
  public static List<CDNUrl> getAtlasPhotoCdn(ImageMeta imageMeta, int index) {
    List<CDNUrl> urls = new ArrayList<>();
    ImageMeta.Atlas atlas = imageMeta == null ? null : imageMeta.mAtlas;
    if (atlas == null || atlas.mList == null || index < 0 || index >= atlas.mList.length
        || atlas.mCdnList == null) {
      return urls;
    }
    String path = atlas.mList[index];
    for (ImageMeta.CDNInfo info : atlas.mCdnList) {
      String host = info.mCdn.startsWith("http") ? info.mCdn : "http://" + info.mCdn;
      urls.add(new CDNUrl(info.mCdn, host + path));
    }
    return urls;
  }

  public static ImageMeta.AtlasCoverSize[] getAtlasSizes(ImageMeta imageMeta) {
    return imageMeta == null || imageMeta.mAtlas == null ? null : imageMeta.mAtlas.mSize;
  }
}
