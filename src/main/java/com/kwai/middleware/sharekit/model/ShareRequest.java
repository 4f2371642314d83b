/*
 * Immutable AutoValue request pairing a ShareMessage with an int share type and two routing flags.
 */
package com.kwai.middleware.sharekit.model;

import com.google.auto.value.AutoValue;

import java.util.UUID;

@SuppressWarnings("WeakerAccess")
@AutoValue
public abstract class ShareRequest {

    /**
     * Create {@link ShareRequest} builder
     */
    public static Builder builder() {
        // Each builder gets a fresh random UUID string as its id, and both flags default to false;
        // message and shareType have no default, so autoBuild fails unless both are set.
        return new AutoValue_ShareRequest.Builder()
                .id(UUID.randomUUID().toString())
                .throughSystemShare(false)
                .onlyClientShare(false);
    }

    /**
     * Copies keep the same id unless id(...) is called again, since the id is generated only in
     * builder().
     */
    public abstract Builder toBuilder();

    public abstract String id();

    public abstract ShareMessage message();

    /**
     * see {@link com.kwai.middleware.sharekit.model.ShareType}
     */
    public abstract int shareType();

    public abstract boolean throughSystemShare();

    public abstract boolean onlyClientShare();

    @AutoValue.Builder
    public static abstract class Builder {

        public abstract Builder id(String id);

        public abstract Builder message(ShareMessage shareMessage);

        public abstract Builder shareType(int shareType);

        public abstract Builder throughSystemShare(boolean throughSystemShare);

        public abstract Builder onlyClientShare(boolean onlyClientShare);

        public abstract ShareRequest autoBuild();

        public ShareRequest build() {
            return autoBuild();
        }
    }
}
