/*
 * Camera hook that reports whether the camera can be used now and builds its capture Intent.
 */
package com.velbeno.gifshow.album

import android.app.Activity
import android.content.Intent
import com.velbeno.gifshow.album.util.CameraType

interface ICameraConfig {
    fun availableNow(): Boolean

    fun getCameraIntent(activity: Activity, type: CameraType, path: String?): Intent
}
