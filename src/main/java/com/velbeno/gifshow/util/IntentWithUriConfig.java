/*
 * Immutable settings, made only through builder(), that say whether network URLs and third-party
 * app URIs are allowed and which INetUrlIntentBuilder to use.
 */
package com.velbeno.gifshow.util;

public final class IntentWithUriConfig {
    public final boolean mNetworkUrlAllowed;
    public final boolean mThirdPartyAppUriAllowed;
    public final INetUrlIntentBuilder mNetUrlIntentBuilder;

    /**
     * Options that are never set stay false or null, because build copies the fields as they are.
     */
    public static class Builder {
        public boolean mNetworkUrlAllowed;
        public INetUrlIntentBuilder mNetUrlIntentBuilder;
        public boolean mThirdPartyAppUriAllowed;

        public Builder networkUrlAllowed(boolean networkUrlAllowed) {
            this.mNetworkUrlAllowed = networkUrlAllowed;
            return this;
        }

        public Builder thirdPartyAppUriAllowed(boolean thirdPartyAppUriAllowed) {
            this.mThirdPartyAppUriAllowed = thirdPartyAppUriAllowed;
            return this;
        }

        public Builder netUrlIntentBuilder(INetUrlIntentBuilder netUrlIntentBuilder) {
            this.mNetUrlIntentBuilder = netUrlIntentBuilder;
            return this;
        }

        public IntentWithUriConfig build() {
            return new IntentWithUriConfig(this);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public INetUrlIntentBuilder getNetUrlIntentBuilder() {
        return this.mNetUrlIntentBuilder;
    }

    public boolean isNetworkUrlAllowed() {
        return this.mNetworkUrlAllowed;
    }

    public boolean isThirdPartyAppUriAllowed() {
        return this.mThirdPartyAppUriAllowed;
    }

    /**
     * The constructor is private, so Builder.build is the only way to create an instance. The
     * copied fields are final and never change afterward.
     */
    private IntentWithUriConfig(Builder builder) {
        this.mNetworkUrlAllowed = builder.mNetworkUrlAllowed;
        this.mThirdPartyAppUriAllowed = builder.mThirdPartyAppUriAllowed;
        this.mNetUrlIntentBuilder = builder.mNetUrlIntentBuilder;
    }
}
