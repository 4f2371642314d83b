/*
 * Declares the mini-program share options that WechatShareHelper reads when a request's expand
 * model is of this type: account userName, page path, share-ticket flag and edition type.
 * builder() returns a builder with withShareTicket false and type RELEASE already set, so only
 * userName must be supplied before build().
 */
package com.kwai.middleware.share.wechat;

import com.kwai.middleware.sharekit.model.ShareExpandModel;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class ShareExpandMiniProgramModel implements ShareExpandModel, Serializable {

    public static final long serialVersionUID = 7240277354210764406L;

    /**
     * Source-only marker for the int edition values. WechatShareHelper maps TEST to 1, PREVIEW to
     * 2 and any other value to 0.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        /**
         * 正式版
         */
        public static final int RELEASE = 0;
        /**
         * 开发版
         */
        public static final int TEST = 1;
        /**
         * 体验版
         */
        public static final int PREVIEW = 2;
    }

    public static ShareExpandMiniProgramModel.Builder builder() {
        return new AutoValue_ShareExpandMiniProgramModel.Builder()
                .withShareTicket(false)
                .type(Type.RELEASE);
    }

    public abstract String userName();

    public abstract String path();

    public abstract boolean withShareTicket();

    public abstract int type();

    public abstract Builder toBuilder();

    public abstract static class Builder {

        public abstract Builder userName(String value);

        public abstract Builder path(String value);

        public abstract Builder withShareTicket(boolean value);

        public abstract Builder type(int value);

        /**
         * Delegates to autoBuild, which throws IllegalStateException when a required value is
         * unset.
         */
        public ShareExpandMiniProgramModel build() {
            return autoBuild();
        }

        /**
         * {@link AutoValue_ShareExpandMiniProgramModel.Builder#autoBuild()}
         */
        public abstract ShareExpandMiniProgramModel autoBuild();
    }
}
