/*
 * Version limits applied by isEvdeLiaVersionSupported and getEvdeLiaUnSupportedReason: anything
 * above SUPPORT_MAX_VERSION or listed in UNSUPPORT_VERSION is rejected, and MAGIC_3D_VERSION needs
 * extra checks.
 */
package com.velbeno.gifshow.magic.data.datahub;

/**
 * Magic Face versions
 */
public interface EvdeLiaVersions {

    int MAGIC_3D_VERSION = 8;

    int SUPPORT_MAX_VERSION = 382;

    int UNSUPPORT_VERSION[] = new int[]{
            6, 13, 15, 16, 17,

            20, 26, 27, 36, 38, 39, 41, 45,

            53, 60, 61, 64, 67,

            76, 87, 89, 92, 93,

            96, 108, 115, 140, 144,

            156, 169,

            182,

            190,

            360,

            364, 367};
}
