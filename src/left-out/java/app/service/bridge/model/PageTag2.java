/*
 * Value type for a page tag made of a page name, a page identity and an activity hash, plus the
 * builder that PageTagBase.newBuilder returns. All three builder setters reject null, and build()
 * reports every unset field in one exception. equals and hashCode use all three fields.
 */
package app.service.bridge.model;

/**
 * 需要Activity信息
 */
public final class PageTag2 extends PageTagBase {
    public final String pageName;
    public final String pageIdentity;
    /**
     * Kept boxed and compared with equals, so two tags with the same hash value match even when
     * the Integer objects are different.
     */
    public final Integer activityHash;

    @Override
    public Integer getActivityHash() {
        return activityHash;
    }

    @Override
    public String getPageIdentity() {
        return pageIdentity;
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any PageTagBase through its getters, so another subclass with the same
        // values counts as equal. Calls on this object's fields assume they are non-null, which
        // the builder enforces.
        if (o instanceof PageTagBase) {
            PageTagBase that = (PageTagBase) o;
            return this.pageName.equals(that.getPageName())
                    && this.pageIdentity.equals(that.getPageIdentity())
                    && this.activityHash.equals(that.getActivityHash());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field, multiplies by 1000003 and then XORs in that field's
        // hash, wrapping on int overflow. For example, the first step gives 1000003 before the
        // page name hash is mixed in.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.pageName.hashCode();
        h$ *= 1000003;
        h$ ^= this.pageIdentity.hashCode();
        h$ *= 1000003;
        h$ ^= this.activityHash.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        // The printed class name is PageTag, for example PageTag{pageName=home, pageIdentity=home,
        // activityHash=42}.
        return "PageTag{"
                + "pageName=" + pageName + ", "
                + "pageIdentity=" + pageIdentity + ", "
                + "activityHash=" + activityHash
                + "}";
    }

    public PageTag2(String pageName, String pageIdentity, Integer activityHash) {
        this.pageName = pageName;
        this.pageIdentity = pageIdentity;
        this.activityHash = activityHash;
    }

    /**
     * Holds the fields as nullable references so that null means unset. The getters throw
     * IllegalStateException instead of returning null.
     */
    static final class Builder extends PageTagBase.Builder {
        public String pageName;
        public String pageIdentity;
        public Integer activityHash;

        public Builder() {
        }

        @Override
        public String getPageName() {
            if (pageName == null) {
                throw new IllegalStateException("Property \"pageName\" has not been set");
            }
            return pageName;
        }

        @Override
        public PageTagBase.Builder setPageName(String pageName) {
            if (pageName == null) {
                throw new NullPointerException("Null pageName");
            }
            this.pageName = pageName;
            return this;
        }

        @Override
        public PageTagBase.Builder setPageIdentity(String pageIdentity) {
            if (pageIdentity == null) {
                throw new NullPointerException("Null pageIdentity");
            }
            this.pageIdentity = pageIdentity;
            return this;
        }

        @Override
        public String getPageIdentity() {
            if (pageIdentity == null) {
                throw new IllegalStateException("Property \"pageIdentity\" has not been set");
            }
            return pageIdentity;
        }

        @Override
        public PageTagBase.Builder setActivityHash(Integer activityHash) {
            if (activityHash == null) {
                throw new NullPointerException("Null activityHash");
            }
            this.activityHash = activityHash;
            return this;
        }

        @Override
        public PageTagBase build() {
            // Collects every missing name before failing. For example, with only pageName set, the
            // message reads "Missing required properties: pageIdentity activityHash".
            String missing = "";
            if (pageName == null) {
                missing += " pageName";
            }
            if (pageIdentity == null) {
                missing += " pageIdentity";
            }
            if (activityHash == null) {
                missing += " activityHash";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new PageTag2(
                    this.pageName,
                    this.pageIdentity,
                    this.activityHash);
        }
    }

}
