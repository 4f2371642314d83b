/*
 * An unchecked exception for a magic effect that cannot be used. Its message is one of the Reason
 * strings, and a separate free-text detail is kept in mUnSupportReason.
 */
package com.velbeno.gifshow.magic.exception;

public class UnSupportedMagicException extends IllegalArgumentException {

    public final String mUnSupportReason;

    public UnSupportedMagicException(@Reason String reason) {
        // The detail defaults to an empty string rather than null.
        this(reason, "");
    }

    public UnSupportedMagicException(@Reason String reason, String unSupportReason) {
        super(reason);
        mUnSupportReason = unSupportReason;
    }

    /**
     * Fixed message strings meant as the reason argument of the constructors.
     */
    public @interface Reason {
        String UNKNOWN = "UnSupportedMagicException unknown";
        String LOW_VERSION = "UnSupportedMagicException current version is too low and need to upgrade";
        String PHONE_UNSUPPORTED = "UnSupportedMagicException mobile does not support magic";
        String SPECIAL_MAGIC = "UnSupportedMagicException special magic condition is not support";
        String OFFLINE_MAGIC = "UnSupportedMagicException magic face has been removed";
    }
}
