package com.app.player.device;

/**
 * What the player is told about this device: a resolution forced on it (0: none, the config's
 * own settings apply) and its level (1: high, 2: low, 0: not known). No line of the app forces a
 * resolution or rates the device, so both read as unset.
 */
public final class PlayerDevicePolicy {

    private PlayerDevicePolicy() {
    }

    public static int getForcedResolution() {
        return 0;
    }

    public static int getDeviceLevel() {
        return 0;
    }
}
