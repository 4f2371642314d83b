package com.velbeno.gifshow.util

import android.os.Build

/** Helpers for editing several photos. */
object MultiplePhotosHelper {

    /** Wide-gamut (P3) pictures keep their colour space in the editor where the platform has colour spaces (O+). */
    @JvmStatic
    fun editorEnableP3(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}
