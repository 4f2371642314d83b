/*
 * Crop callbacks; only cropped() must be implemented, others are no-ops.
 */
package com.velbeno.gifshow.v3.editor.crop

interface CropActionListener {

    fun imageCropped(idx : Int, dir : String) {
    }

    fun cropped()

    fun coverIsCropped() {
    }
}
