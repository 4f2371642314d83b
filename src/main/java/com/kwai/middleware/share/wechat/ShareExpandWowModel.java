/*
 * Declares the values for an open-business-view share on platform 6; WechatShareHelper copies
 * businessType and extInfo from it. builder() presets nothing, so businessType must be set before
 * build(). Unlike the mini-program model, this type is not Serializable.
 */
package com.kwai.middleware.share.wechat;

import com.kwai.middleware.sharekit.model.ShareExpandModel;

public abstract class ShareExpandWowModel implements ShareExpandModel {

    public static Builder builder() {
        return new AutoValue_ShareExpandWowModel.Builder();
    }

    public abstract String businessType();

    public abstract String query();

    public abstract String extInfo();

    public abstract Builder toBuilder();

    public abstract static class Builder {

        public abstract Builder businessType(String businessType);

        public abstract Builder query(String query);

        public abstract Builder extInfo(String extInfo);

        /**
         * Delegates to autoBuild, which throws IllegalStateException if businessType was never
         * set.
         */
        public ShareExpandWowModel build() {
            return autoBuild();
        }

        public abstract ShareExpandWowModel autoBuild();
    }
}
