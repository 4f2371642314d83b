/*
 * A share request: an id, a message, a share type and the two share-path flags, fixed once built
 * and compared by value against any ShareRequest. The Builder holds the int and the booleans
 * boxed, so autoBuild can tell an unset flag from false. It refuses to build until all five
 * properties are set, and id and message also reject null when they are set. toBuilder copies all
 * five, so a copy can change one property and be rebuilt.
 */
package com.kwai.middleware.sharekit.model;

/** Immutable value class of ShareRequest, with its builder (the form AutoValue generates). */
final class AutoValue_ShareRequest extends ShareRequest {
  private final String id;
  private final ShareMessage message;
  private final int shareType;
  private final boolean throughSystemShare;
  private final boolean onlyClientShare;

  private AutoValue_ShareRequest(String id, ShareMessage message, int shareType, boolean throughSystemShare, boolean onlyClientShare) {
    this.id = id;
    this.message = message;
    this.shareType = shareType;
    this.throughSystemShare = throughSystemShare;
    this.onlyClientShare = onlyClientShare;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public ShareMessage message() {
    return message;
  }

  @Override
  public int shareType() {
    return shareType;
  }

  @Override
  public boolean throughSystemShare() {
    return throughSystemShare;
  }

  @Override
  public boolean onlyClientShare() {
    return onlyClientShare;
  }

  @Override
  public String toString() {
    return "ShareRequest{"
        + "id=" + id + ", "
        + "message=" + message + ", "
        + "shareType=" + shareType + ", "
        + "throughSystemShare=" + throughSystemShare + ", "
        + "onlyClientShare=" + onlyClientShare
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ShareRequest) {
      ShareRequest that = (ShareRequest) o;
      // The message is compared with its own equals; the int and the two booleans are compared
      // with ==.
      return (this.id == null ? that.id() == null : this.id.equals(that.id()))
          && (this.message == null ? that.message() == null : this.message.equals(that.message()))
          && this.shareType == that.shareType()
          && this.throughSystemShare == that.throughSystemShare()
          && this.onlyClientShare == that.onlyClientShare();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same multiply-by-1000003-and-xor scheme as the other value classes. shareType is xored in
    // directly, and each boolean adds 1231 for true or 1237 for false, the values Boolean.hashCode
    // uses. For example, with throughSystemShare false and onlyClientShare true, the last two
    // steps xor in 1237 and then 1231.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (id == null) ? 0 : id.hashCode();
    h$ *= 1000003;
    h$ ^= (message == null) ? 0 : message.hashCode();
    h$ *= 1000003;
    h$ ^= shareType;
    h$ *= 1000003;
    h$ ^= throughSystemShare ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= onlyClientShare ? 1231 : 1237;
    return h$;
  }

  @Override
  public ShareRequest.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends ShareRequest.Builder {
    private String id;
    private ShareMessage message;
    /**
     * Boxed so that null can mean "not set yet". Primitives would default to 0 and false and let
     * autoBuild pass with values nobody chose.
     */
    private Integer shareType;
    private Boolean throughSystemShare;
    private Boolean onlyClientShare;

    Builder() {
    }

    private Builder(ShareRequest source) {
      this.id = source.id();
      this.message = source.message();
      // Filled from the source's primitives, so a Builder made by toBuilder already has every
      // required property set.
      this.shareType = source.shareType();
      this.throughSystemShare = source.throughSystemShare();
      this.onlyClientShare = source.onlyClientShare();
    }

    @Override
    public ShareRequest.Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }

    @Override
    public ShareRequest.Builder message(ShareMessage message) {
      if (message == null) {
        throw new NullPointerException("Null message");
      }
      this.message = message;
      return this;
    }

    @Override
    public ShareRequest.Builder shareType(int shareType) {
      this.shareType = shareType;
      return this;
    }

    @Override
    public ShareRequest.Builder throughSystemShare(boolean throughSystemShare) {
      this.throughSystemShare = throughSystemShare;
      return this;
    }

    @Override
    public ShareRequest.Builder onlyClientShare(boolean onlyClientShare) {
      this.onlyClientShare = onlyClientShare;
      return this;
    }

    @Override
    public ShareRequest autoBuild() {
      // Each unset property adds its name. With only id and message set, the message is "Missing
      // required properties: shareType throughSystemShare onlyClientShare".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.message == null) {
        missing += " message";
      }
      if (this.shareType == null) {
        missing += " shareType";
      }
      if (this.throughSystemShare == null) {
        missing += " throughSystemShare";
      }
      if (this.onlyClientShare == null) {
        missing += " onlyClientShare";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ShareRequest(
          this.id,
          this.message,
          this.shareType,
          this.throughSystemShare,
          this.onlyClientShare);
    }
  }
}
