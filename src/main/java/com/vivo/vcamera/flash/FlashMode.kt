package com.vivo.vcamera.flash

/**
 * Modes to operate the flash.
 */
enum class FlashMode(val value: Int) {
    /**
     * Flash always on even if not necessary.
     */
    ON(0),

    /**
     * Flash always off even if more light is needed.
     */
    OFF(1),

    /**
     * Flash turns on when necessary.
     */
    AUTO(2),

    /**
     * Light always turns on to function as a torch.
     */
    TORCH(3);

    companion object {
        /**
         * Inverse of value: 0 to 3 map back to ON, OFF, AUTO, TORCH; anything else throws
         * IllegalArgumentException.
         */
        fun fromValue(value: Int): FlashMode {
            return when (value) {
                0 -> ON
                1 -> OFF
                2 -> AUTO
                3 -> TORCH
                else -> throw IllegalArgumentException("Illegal argument: value = $value")
            }
        }
    }
}
