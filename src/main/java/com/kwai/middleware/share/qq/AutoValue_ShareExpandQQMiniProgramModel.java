/*
 * Immutable value implementation of the QQ mini-program share model. A Builder collects appId,
 * path and type, and autoBuild checks that all three are set before calling the private
 * constructor. toBuilder copies an instance back into a Builder so it can be modified and rebuilt.
 * equals accepts any ShareExpandQQMiniProgramModel with the same three accessor values, and
 * hashCode mixes those same fields so that equal instances hash alike.
 */
package com.kwai.middleware.share.qq;

public final class AutoValue_ShareExpandQQMiniProgramModel extends ShareExpandQQMiniProgramModel {

    public static final long serialVersionUID = 1210253298789937102L;

    public final String appId;
    public final String path;
    public final int type;

    /**
     * Reachable only through Builder.autoBuild, which has already rejected a null appId or path,
     * so equals and hashCode can dereference both fields.
     */
    private AutoValue_ShareExpandQQMiniProgramModel(
            final String appId,
            final String path,
            final int type) {
        this.appId = appId;
        this.path = path;
        this.type = type;
    }

    @Override
    public String appId() {
        return appId;
    }

    @Override
    public String path() {
        return path;
    }

    @Override
    public int type() {
        return type;
    }

    @Override
    public String toString() {
        return "ShareExpandQQMiniProgramModel{appId=" + appId + ", path=" + path + ", type=" + type + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The check is against the abstract type, so another subclass with identical accessor
        // values also compares equal.
        if (o instanceof ShareExpandQQMiniProgramModel) {
            ShareExpandQQMiniProgramModel that = (ShareExpandQQMiniProgramModel) o;
            return this.appId.equals(that.appId())
                    && this.path.equals(that.path())
                    && this.type == that.type();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by multiplying by the prime 1000003 and then XOR-ing the field's
        // hash; int overflow simply wraps.
        int h = 1;
        h *= 1000003;
        h ^= appId.hashCode();
        h *= 1000003;
        h ^= path.hashCode();
        h *= 1000003;
        h ^= type;
        return h;
    }

    @Override
    public ShareExpandQQMiniProgramModel.Builder toBuilder() {
        return new AutoValue_ShareExpandQQMiniProgramModel.Builder(this);
    }

    static final class Builder extends ShareExpandQQMiniProgramModel.Builder {

        public String appId;
        public String path;
        /**
         * Boxed so that null can mean "never set", which autoBuild reports; the public builder()
         * presets it, so only a bare new Builder() leaves it null.
         */
        public Integer type;

        public Builder() {
        }

        private Builder(ShareExpandQQMiniProgramModel source) {
            this.appId = source.appId();
            this.path = source.path();
            // The int from source.type() is boxed here, so a copied builder never reports type as
            // missing.
            this.type = source.type();
        }

        @Override
        public ShareExpandQQMiniProgramModel.Builder appId(String appId) {
            if (appId == null) {
                throw new NullPointerException("Null appId");
            }
            this.appId = appId;
            return this;
        }

        @Override
        public ShareExpandQQMiniProgramModel.Builder path(String path) {
            if (path == null) {
                throw new NullPointerException("Null path");
            }
            this.path = path;
            return this;
        }

        @Override
        public ShareExpandQQMiniProgramModel.Builder type(int type) {
            this.type = type;
            return this;
        }

        @Override
        public ShareExpandQQMiniProgramModel autoBuild() {
            // Each missing name is appended with a leading space; for example, with neither appId
            // nor path set, the message reads "Missing required properties: appId path".
            String missing = "";
            if (this.appId == null) {
                missing += " appId";
            }
            if (this.path == null) {
                missing += " path";
            }
            if (this.type == null) {
                missing += " type";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_ShareExpandQQMiniProgramModel(
                    this.appId,
                    this.path,
                    this.type);
        }
    }

}
