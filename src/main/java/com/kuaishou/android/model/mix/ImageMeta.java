package com.kuaishou.android.model.mix;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The pictures of an image feed: an atlas of several pictures (paths served from several CDNs),
 * or one single picture.
 */
public class ImageMeta implements Serializable {

  private static final long serialVersionUID = 1L;

  @SerializedName("atlas")
  public Atlas mAtlas;

  @SerializedName("single")
  public SinglePicture mSinglePicture;

  public SinglePicture getSinglePicture() {
    return mSinglePicture;
  }

  /** Several pictures: an atlas of the atlas type. */
  public boolean isAtlasPhotos() {
    return mAtlas != null && mAtlas.mType == Atlas.TYPE_ATLAS;
  }

  /** Long photos: an atlas of the long-photo type. */
  public boolean isLongPhotos() {
    return mAtlas != null && mAtlas.mType == Atlas.TYPE_LONG_PHOTOS;
  }

  /** Several pictures: their paths, the CDNs serving them and their sizes. */
  public static class Atlas implements Serializable {
    private static final long serialVersionUID = 1L;

    // The type codes of VideoConstant.ATLAS_TYPE_*.
    public static final int TYPE_LONG_PHOTOS = 1;
    public static final int TYPE_ATLAS = 2;

    @SerializedName("type")
    public int mType;

    @SerializedName("list")
    public String[] mList;

    @SerializedName("cdnList")
    public CDNInfo[] mCdnList;

    @SerializedName("size")
    public AtlasCoverSize[] mSize;
  }

  /** One CDN host that serves the atlas paths. */
  public static class CDNInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("cdn")
    public String mCdn;
  }

  /** The size of one picture. */
  public static class AtlasCoverSize implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("w")
    public float mWidth;

    @SerializedName("h")
    public float mHeight;
  }

  /** A feed of one picture. */
  public static class SinglePicture implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("type")
    public int mType;

    @SerializedName("cdnList")
    public CDNInfo[] mCdnList;

    @SerializedName("list")
    public String[] mList;
  }
}
