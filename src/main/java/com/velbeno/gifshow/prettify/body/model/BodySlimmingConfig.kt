/*
 * Holds one slimming item's live intensity and derives from it a scaled value, whether the item
 * has any effect, and whether it differs from the item's default.
 */
package com.velbeno.gifshow.prettify.body.model

import androidx.lifecycle.MutableLiveData

class BodySlimmingConfig(val item: BodySlimmingItem) {

    val intensity = MutableLiveData(item.defaultIntensity)

    var isAdjusted: Boolean = false

    /**
     * Divides by 100, so 50 gives 0.5f and HIP at -100 gives -1.0f; the !! throws if intensity is
     * null.
     */
    val sdkValue: Float
        get() = intensity.value!!.toFloat() / 100.0f

    fun hasEffect(): Boolean {
        val value = intensity.value
        return value == null || value != item.noneIntensity
    }

    fun isChanged(): Boolean = intensity.value == null || intensity.value != item.defaultIntensity

    fun setCurrentIntensity(intensity: Int) {
        this.intensity.value = intensity
    }

    fun needBodyRecognize(): Boolean {
        return item.needBodyRecognize && hasEffect()
    }
}
