package com.kuaishou.android.model.mix;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.CDNUrl;

import java.io.Serializable;

/**
 * The cover of a feed item: its images in the sizes the server offers, its size and colour.
 */
public class CoverMeta implements Serializable {

  private static final long serialVersionUID = 1L;

  @SerializedName("width")
  public int mWidth;

  @SerializedName("height")
  public int mHeight;

  @SerializedName("color")
  public String mColor;

  @SerializedName("cover_thumbnail_url")
  public String mCoverThumbnailUrl;

  @SerializedName("cover_thumbnail_urls")
  public CDNUrl[] mCoverThumbnailUrls;

  @SerializedName("ff_cover_thumbnail_urls")
  public CDNUrl[] mFFCoverThumbnailUrls;

  @SerializedName("override_cover_thumbnail_urls")
  public CDNUrl[] mOverrideCoverThumbnailUrls;

  @SerializedName("cover_urls")
  public CDNUrl[] mCoverUrls;

  @SerializedName("webp_gif_urls")
  public CDNUrl[] mWebpGifUrls;

  /** Where the feed item anchors in the list layout (set by the list). */
  public transient String mAnchorPath;
  public transient boolean mCoverPrefetched;
}
