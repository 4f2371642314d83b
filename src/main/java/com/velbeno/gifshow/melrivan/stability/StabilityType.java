package com.velbeno.gifshow.melrivan.stability;

/**
 * The video stabilisation the camera records with: off, the device's default, or the super
 * stabilisation (and its pro level) that the camera page can switch on.
 */
public enum StabilityType {
    DISABLED,
    TYPE_DEFAULT,
    SUPER,
    SUPER_PRO;

    /** The stabilisation as the record logs name it ("" when none is known). */
    public static String getStabilityTypeLog(StabilityType type) {
        return type == null ? "" : type.name().toLowerCase(java.util.Locale.US);
    }
}
