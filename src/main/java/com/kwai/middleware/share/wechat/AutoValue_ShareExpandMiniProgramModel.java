/*
 * Holds an immutable mini-program share description behind the accessors of
 * ShareExpandMiniProgramModel, and provides the nested Builder that fills it. It has four values:
 * userName, path, withShareTicket and type. An instance is made only through Builder.autoBuild,
 * which refuses to build when userName, withShareTicket or type was never set; path may stay null.
 * equals and hashCode cover all four values, and toBuilder feeds an instance back into a Builder
 * so it can be copied with changes.
 */
package com.kwai.middleware.share.wechat;

public final class AutoValue_ShareExpandMiniProgramModel extends ShareExpandMiniProgramModel {

  public static final long serialVersionUID = 7240277354210764406L;

  public final String userName;

  public final String path;

  public final boolean withShareTicket;

  public final int type;

  /**
   * Private, so autoBuild is the only way in; it ensures userName is non-null, which equals and
   * hashCode rely on.
   */
  private AutoValue_ShareExpandMiniProgramModel(
      String userName,
      String path,
      boolean withShareTicket,
      int type) {
    this.userName = userName;
    this.path = path;
    this.withShareTicket = withShareTicket;
    this.type = type;
  }

  @Override
  public String userName() {
    return userName;
  }

  @Override
  public String path() {
    return path;
  }

  @Override
  public boolean withShareTicket() {
    return withShareTicket;
  }

  @Override
  public int type() {
    return type;
  }

  @Override
  public String toString() {
    return "ShareExpandMiniProgramModel{"
        + "userName=" + userName + ", "
        + "path=" + path + ", "
        + "withShareTicket=" + withShareTicket + ", "
        + "type=" + type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ShareExpandMiniProgramModel) {
      ShareExpandMiniProgramModel that = (ShareExpandMiniProgramModel) o;
      // userName is compared directly because autoBuild never lets it be null, while path is
      // nullable and needs the null-aware branch. Any ShareExpandMiniProgramModel subclass is
      // compared through its accessors.
      return this.userName.equals(that.userName())
          && (this.path == null ? that.path() == null : this.path.equals(that.path()))
          && this.withShareTicket == that.withShareTicket()
          && this.type == that.type();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XORing that field's hash. A null
    // path contributes 0, and the boolean uses 1231 or 1237 as Boolean.hashCode does. With type 0
    // the final XOR leaves the product unchanged.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= userName.hashCode();
    h$ *= 1000003;
    h$ ^= (path == null) ? 0 : path.hashCode();
    h$ *= 1000003;
    h$ ^= withShareTicket ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= type;
    return h$;
  }

  @Override
  public ShareExpandMiniProgramModel.Builder toBuilder() {
    return new AutoValue_ShareExpandMiniProgramModel.Builder(this);
  }

  static final class Builder extends ShareExpandMiniProgramModel.Builder {
    public String userName;
    public String path;
    /**
     * Boxed types let autoBuild tell a never-set value (null) apart from false or 0.
     */
    public Boolean withShareTicket;
    public Integer type;
    public Builder() {
    }
    /**
     * Copies every value from an existing model, so a builder made by toBuilder passes autoBuild's
     * checks without further calls.
     */
    private Builder(ShareExpandMiniProgramModel source) {
      this.userName = source.userName();
      this.path = source.path();
      this.withShareTicket = source.withShareTicket();
      this.type = source.type();
    }
    @Override
    public ShareExpandMiniProgramModel.Builder userName(String userName) {
      if (userName == null) {
        throw new NullPointerException("Null userName");
      }
      this.userName = userName;
      return this;
    }
    @Override
    public ShareExpandMiniProgramModel.Builder path(String path) {
      this.path = path;
      return this;
    }
    @Override
    public ShareExpandMiniProgramModel.Builder withShareTicket(boolean withShareTicket) {
      this.withShareTicket = withShareTicket;
      return this;
    }
    @Override
    public ShareExpandMiniProgramModel.Builder type(int type) {
      this.type = type;
      return this;
    }
    @Override
    public ShareExpandMiniProgramModel autoBuild() {
      // The names of unset required values are appended, each with a leading space. For example,
      // missing userName and type gives "Missing required properties: userName type". path is not
      // checked.
      String missing = "";
      if (this.userName == null) {
        missing += " userName";
      }
      if (this.withShareTicket == null) {
        missing += " withShareTicket";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ShareExpandMiniProgramModel(
          this.userName,
          this.path,
          this.withShareTicket,
          this.type);
    }
  }

}
