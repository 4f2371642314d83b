/*
 * Maps front and back camera facing to integer codes 0 and 1.
 */
package com.vivo.vcamera.facing

/**
 * Camera orientation.
 */
enum class CameraFacing(@JvmField val value: Int) {
    FRONT(0),
    BACK(1);

    companion object
}
