/*
 * Holds an immutable businessType, query and extInfo triple behind ShareExpandWowModel's
 * accessors, and is built only through the nested Builder. autoBuild requires businessType and
 * lets query and extInfo stay null. equals and hashCode cover all three values, and toBuilder
 * copies an instance back into a Builder.
 */
package com.kwai.middleware.share.wechat;

public final class AutoValue_ShareExpandWowModel extends ShareExpandWowModel {

  public final String businessType;

  public final String query;

  public final String extInfo;

  private AutoValue_ShareExpandWowModel(
      String businessType,
      String query,
      String extInfo) {
    this.businessType = businessType;
    this.query = query;
    this.extInfo = extInfo;
  }

  @Override
  public String businessType() {
    return businessType;
  }

  @Override
  public String query() {
    return query;
  }

  @Override
  public String extInfo() {
    return extInfo;
  }

  @Override
  public String toString() {
    return "ShareExpandWowModel{"
        + "businessType=" + businessType + ", "
        + "query=" + query + ", "
        + "extInfo=" + extInfo
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ShareExpandWowModel) {
      ShareExpandWowModel that = (ShareExpandWowModel) o;
      // businessType is compared directly because the builder never lets it be null; the other two
      // values are nullable. Any ShareExpandWowModel subclass is compared by its accessors.
      return this.businessType.equals(that.businessType())
          && (this.query == null ? that.query() == null : this.query.equals(that.query()))
          && (this.extInfo == null ? that.extInfo() == null : this.extInfo.equals(that.extInfo()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs that field's hash, using 0
    // for a null query or extInfo.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= businessType.hashCode();
    h$ *= 1000003;
    h$ ^= (query == null) ? 0 : query.hashCode();
    h$ *= 1000003;
    h$ ^= (extInfo == null) ? 0 : extInfo.hashCode();
    return h$;
  }

  @Override
  public ShareExpandWowModel.Builder toBuilder() {
    return new AutoValue_ShareExpandWowModel.Builder(this);
  }

  static final class Builder extends ShareExpandWowModel.Builder {
    public String businessType;
    public String query;
    public String extInfo;
    public Builder() {
    }
    /**
     * Copies all three values, so a builder made by toBuilder already has businessType and builds
     * again without further setters.
     */
    private Builder(ShareExpandWowModel source) {
      this.businessType = source.businessType();
      this.query = source.query();
      this.extInfo = source.extInfo();
    }
    @Override
    public ShareExpandWowModel.Builder businessType(String businessType) {
      if (businessType == null) {
        throw new NullPointerException("Null businessType");
      }
      this.businessType = businessType;
      return this;
    }
    @Override
    public ShareExpandWowModel.Builder query(String query) {
      this.query = query;
      return this;
    }
    @Override
    public ShareExpandWowModel.Builder extInfo(String extInfo) {
      this.extInfo = extInfo;
      return this;
    }
    @Override
    public ShareExpandWowModel autoBuild() {
      // Only businessType is checked. Since businessType(null) throws at once, this fails only
      // when that setter was never called.
      String missing = "";
      if (this.businessType == null) {
        missing += " businessType";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ShareExpandWowModel(
          this.businessType,
          this.query,
          this.extInfo);
    }
  }

}
