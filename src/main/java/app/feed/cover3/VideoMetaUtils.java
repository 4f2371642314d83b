/*
 * Answers questions about a VideoMeta and picks its URLs. The predicates check for adaptation
 * sets, a local URL, H265 URLs and manifest type codes. playableUrls and firstVideoUrl build on
 * isH265Source to choose between the H265 and the regular URL arrays.
 */
package app.feed.cover3;

import com.kuaishou.android.model.mix.VideoMeta;
import com.kwai.framework.player.model.MediaManifest;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.utility.ArrayUtil;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.TextUtils;

import androidx.annotation.NonNull;

public final class VideoMetaUtils
{
  public static boolean hasAdaptationSets(@NonNull VideoMeta meta)
  {
    return !CollectionUtils.isEmpty(meta.mAdaptationSet);
  }
  
  /**
   * meta must be non-null, because localCdnUrl reads meta.mLocalUrl. The result is true only when
   * that CDNUrl exists and its getUrl is non-empty according to TextUtils.isEmpty.
   */
  public static boolean hasLocalUrl(VideoMeta meta)
  {
    CDNUrl localUrl = localCdnUrl(meta);
    boolean hasLocalUrl = false;
    if (localUrl != null)
    {
      boolean isEmpty = TextUtils.isEmpty(localUrl.getUrl());
      if (!isEmpty) {
        hasLocalUrl = true;
      }
    }
    return hasLocalUrl;
  }
  
  public static boolean hasStandardManifest(@NonNull VideoMeta meta)
  {
    boolean hasStandardManifest = false;
    MediaManifest manifest = meta.mMediaManifest;
    // Both codes must be 1. For example, a manifest with business type 1 and media type 2 gives
    // false.
    if ((manifest != null) && (manifest.mBusinessType == 1) && (manifest.mMediaType == 1)) {
      hasStandardManifest = true;
    }
    return hasStandardManifest;
  }
  
  public static boolean isBusinessTypeTwo(@NonNull VideoMeta meta)
  {
    boolean isTypeTwo = false;
    MediaManifest mediaManifest = meta.mMediaManifest;
    // Only the business type is checked here, so any media type passes when it equals 2.
    if ((mediaManifest != null) && (mediaManifest.mBusinessType == 2)) {
      isTypeTwo = true;
    }
    return isTypeTwo;
  }
  
  public static boolean isH265Source(@NonNull VideoMeta meta)
  {
    return !ArrayUtil.isEmpty(meta.mH265Urls);
  }
  
  public static CDNUrl localCdnUrl(@NonNull VideoMeta meta)
  {
    return meta.mLocalUrl;
  }
  
  public static CDNUrl[] mockOriginUrls(@NonNull VideoMeta meta)
  {
    return meta.mMockOriginUrls;
  }
  
  /**
   * H265 URLs win whenever they are non-empty. Otherwise mVideoUrls is returned as is, and it may
   * itself be empty.
   */
  public static CDNUrl[] playableUrls(@NonNull VideoMeta meta)
  {
    if (isH265Source(meta)) {
      return meta.mH265Urls;
    }
    return meta.mVideoUrls;
  }
  
  /**
   * For example, with empty mH265Urls and mVideoUrls holding a and b, the result is a. If the
   * chosen array is empty, a new CDNUrl is built from meta.mVideoUrl, so the method never returns
   * null.
   */
  public static CDNUrl firstVideoUrl(@NonNull VideoMeta meta)
  {
    CDNUrl[] urls = playableUrls(meta);
    if (!ArrayUtil.isEmpty(urls)) {
      return urls[0];
    }
    return new CDNUrl("", meta.mVideoUrl);
  }
}
