/*
 * Abstract value type describing a QQ mini-program target by app id, path and Type;
 * AutoValue_ShareExpandQQMiniProgramModel supplies the fields, equality and builder. builder()
 * presets type to RELEASE, so callers need only set appId and path before build(). QQShareHelper
 * reads this model for share type 7.
 */
package com.kwai.middleware.share.qq;

import androidx.annotation.IntDef;

import com.kwai.middleware.sharekit.model.ShareExpandModel;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class ShareExpandQQMiniProgramModel implements ShareExpandModel, Serializable {

    public static final long serialVersionUID = 1210253298789937102L;

    public static Builder builder() {
        return new AutoValue_ShareExpandQQMiniProgramModel.Builder()
                .type(Type.RELEASE);
    }

    public abstract String appId();

    public abstract String path();

    @Type
    public abstract int type();

    public abstract Builder toBuilder();

    /**
     * With SOURCE retention this is a lint-time check only; at runtime type(int) accepts any int
     * without a range check.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            Type.PREVIEW,
            Type.RELEASE
    })
    public @interface Type {
        /**
         * 测试版
         */
        int PREVIEW = 1;
        /**
         * 正式版
         */
        int RELEASE = 3;
    }

    public static abstract class Builder {

        public abstract Builder appId(String s);

        public abstract Builder path(String s);

        public abstract Builder type(@Type int s);

        public abstract ShareExpandQQMiniProgramModel autoBuild();

        /**
         * build() delegates to autoBuild(), which throws IllegalStateException when appId or path
         * was never set.
         */
        public ShareExpandQQMiniProgramModel build() {
            return autoBuild();
        }
    }
}
