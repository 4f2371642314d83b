/*
 * Holds a share's title, subtitle, images, media data, link, expand model and extra map, all fixed
 * at construction, and compares them by value. The constructor is private and only
 * Builder.autoBuild calls it. autoBuild insists on extraMap alone, so every other property may be
 * null. toBuilder starts a Builder from an existing message, so a changed copy is made by setting
 * fields on that builder and calling autoBuild again.
 */
package com.kwai.middleware.sharekit.model;

import java.util.Map;

/** Immutable value class of ShareMessage, with its builder (the form AutoValue generates). */
final class AutoValue_ShareMessage extends ShareMessage {
  private final String title;
  private final String subTitle;
  private final ShareImage shareImage;
  private final ShareMediaData mediaMetaData;
  private final ShareImage coverThumb;
  private final String shareUrl;
  private final ShareExpandModel shareExpandModel;
  /**
   * Never null in a built instance, because autoBuild refuses to build without it. The map is held
   * by reference, not copied.
   */
  private final Map<String, Object> extraMap;

  private AutoValue_ShareMessage(String title, String subTitle, ShareImage shareImage, ShareMediaData mediaMetaData, ShareImage coverThumb, String shareUrl, ShareExpandModel shareExpandModel, Map<String, Object> extraMap) {
    this.title = title;
    this.subTitle = subTitle;
    this.shareImage = shareImage;
    this.mediaMetaData = mediaMetaData;
    this.coverThumb = coverThumb;
    this.shareUrl = shareUrl;
    this.shareExpandModel = shareExpandModel;
    this.extraMap = extraMap;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String subTitle() {
    return subTitle;
  }

  @Override
  public ShareImage shareImage() {
    return shareImage;
  }

  @Override
  public ShareMediaData mediaMetaData() {
    return mediaMetaData;
  }

  @Override
  public ShareImage coverThumb() {
    return coverThumb;
  }

  @Override
  public String shareUrl() {
    return shareUrl;
  }

  @Override
  public ShareExpandModel shareExpandModel() {
    return shareExpandModel;
  }

  @Override
  public Map<String, Object> extraMap() {
    return extraMap;
  }

  @Override
  public String toString() {
    return "ShareMessage{"
        + "title=" + title + ", "
        + "subTitle=" + subTitle + ", "
        + "shareImage=" + shareImage + ", "
        + "mediaMetaData=" + mediaMetaData + ", "
        + "coverThumb=" + coverThumb + ", "
        + "shareUrl=" + shareUrl + ", "
        + "shareExpandModel=" + shareExpandModel + ", "
        + "extraMap=" + extraMap
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ShareMessage, not only this class, and compares through the other side's
    // accessors. Two nulls match, and extraMap is compared with Map.equals, that is, entry by
    // entry.
    if (o instanceof ShareMessage) {
      ShareMessage that = (ShareMessage) o;
      return (this.title == null ? that.title() == null : this.title.equals(that.title()))
          && (this.subTitle == null ? that.subTitle() == null : this.subTitle.equals(that.subTitle()))
          && (this.shareImage == null ? that.shareImage() == null : this.shareImage.equals(that.shareImage()))
          && (this.mediaMetaData == null ? that.mediaMetaData() == null : this.mediaMetaData.equals(that.mediaMetaData()))
          && (this.coverThumb == null ? that.coverThumb() == null : this.coverThumb.equals(that.coverThumb()))
          && (this.shareUrl == null ? that.shareUrl() == null : this.shareUrl.equals(that.shareUrl()))
          && (this.shareExpandModel == null ? that.shareExpandModel() == null : this.shareExpandModel.equals(that.shareExpandModel()))
          && (this.extraMap == null ? that.extraMap() == null : this.extraMap.equals(that.extraMap()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each property in declaration order multiplies by 1000003 and xors in
    // that property's hash, using 0 for null. Int overflow simply wraps, so large intermediate
    // products are expected.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (title == null) ? 0 : title.hashCode();
    h$ *= 1000003;
    h$ ^= (subTitle == null) ? 0 : subTitle.hashCode();
    h$ *= 1000003;
    h$ ^= (shareImage == null) ? 0 : shareImage.hashCode();
    h$ *= 1000003;
    h$ ^= (mediaMetaData == null) ? 0 : mediaMetaData.hashCode();
    h$ *= 1000003;
    h$ ^= (coverThumb == null) ? 0 : coverThumb.hashCode();
    h$ *= 1000003;
    h$ ^= (shareUrl == null) ? 0 : shareUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (shareExpandModel == null) ? 0 : shareExpandModel.hashCode();
    h$ *= 1000003;
    h$ ^= (extraMap == null) ? 0 : extraMap.hashCode();
    return h$;
  }

  @Override
  public ShareMessage.Builder toBuilder() {
    // The new Builder copies every property, so it already meets autoBuild's extraMap requirement.
    return new Builder(this);
  }

  /**
   * Mutable counterpart of the value class. Setters return this for chaining, and fields start
   * null and may stay null until autoBuild checks them.
   */
  static final class Builder extends ShareMessage.Builder {
    private String title;
    private String subTitle;
    private ShareImage shareImage;
    private ShareMediaData mediaMetaData;
    private ShareImage coverThumb;
    private String shareUrl;
    private ShareExpandModel shareExpandModel;
    private Map<String, Object> extraMap;

    Builder() {
    }

    private Builder(ShareMessage source) {
      this.title = source.title();
      this.subTitle = source.subTitle();
      this.shareImage = source.shareImage();
      this.mediaMetaData = source.mediaMetaData();
      this.coverThumb = source.coverThumb();
      this.shareUrl = source.shareUrl();
      this.shareExpandModel = source.shareExpandModel();
      // Takes the source's map object itself, so the same map backs both the source and anything
      // built from this Builder.
      this.extraMap = source.extraMap();
    }

    @Override
    public ShareMessage.Builder title(String title) {
      this.title = title;
      return this;
    }

    @Override
    public ShareMessage.Builder subTitle(String subTitle) {
      this.subTitle = subTitle;
      return this;
    }

    @Override
    public ShareMessage.Builder shareImage(ShareImage shareImage) {
      this.shareImage = shareImage;
      return this;
    }

    @Override
    public ShareMessage.Builder mediaMetaData(ShareMediaData mediaMetaData) {
      this.mediaMetaData = mediaMetaData;
      return this;
    }

    @Override
    public ShareMessage.Builder coverThumb(ShareImage coverThumb) {
      this.coverThumb = coverThumb;
      return this;
    }

    @Override
    public ShareMessage.Builder shareUrl(String shareUrl) {
      this.shareUrl = shareUrl;
      return this;
    }

    @Override
    public ShareMessage.Builder shareExpandModel(ShareExpandModel shareExpandModel) {
      this.shareExpandModel = shareExpandModel;
      return this;
    }

    @Override
    public ShareMessage.Builder extraMap(Map<String, Object> extraMap) {
      // Rejects null when it is set, so a null extraMap fails here with NullPointerException
      // instead of surfacing later in autoBuild.
      if (extraMap == null) {
        throw new NullPointerException("Null extraMap");
      }
      this.extraMap = extraMap;
      return this;
    }

    @Override
    public Map<String, Object> extraMap() {
      // Lets code read extraMap before building, but only after it has been set. Reading it unset
      // throws IllegalStateException instead of returning null.
      if (extraMap == null) {
        throw new IllegalStateException("Property \"extraMap\" has not been set");
      }
      return extraMap;
    }

    @Override
    public ShareMessage autoBuild() {
      // Collects the names of unset required properties. Here that is only extraMap, so a failure
      // reads "Missing required properties: extraMap".
      String missing = "";
      if (this.extraMap == null) {
        missing += " extraMap";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ShareMessage(
          this.title,
          this.subTitle,
          this.shareImage,
          this.mediaMetaData,
          this.coverThumb,
          this.shareUrl,
          this.shareExpandModel,
          this.extraMap);
    }
  }
}
