package com.velbeno.gifshow.decoration.widget

import android.os.Parcel
import android.os.Parcelable

/** Keeps two decimals, e.g. 1.236f gives 1.24f. */
fun remainTwo(f: Float): Float = (Math.round(f * 100) / 100.0).toFloat()

/**
 * Where and how one decoration sits over the preview: its name, the move from the centre, the
 * rotation (degrees), the user's scale and the editor's scale.
 */
open class BaseDrawerData : Parcelable {

    var decorationName: String = ""
    var moveX: Float = 0f
    var moveY: Float = 0f
    var rotate: Float = 0f
    var scale: Float = 1f
    var editorScale: Float = 1f

    open fun copy(d: BaseDrawerData) {
        this.decorationName = d.decorationName
        this.moveX = d.moveX
        this.moveY = d.moveY
        this.rotate = d.rotate
        this.scale = d.scale
        this.editorScale = d.editorScale
    }

    open fun shallowToString(): String =
        "name:$decorationName, move:[${remainTwo(moveX)}, ${remainTwo(moveY)}], rotate:${remainTwo(rotate)}, scale:${remainTwo(scale)}, editorScale:${remainTwo(editorScale)}"

    override fun toString(): String = "BaseDrawerData(${shallowToString()})"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(decorationName)
        dest.writeFloat(moveX)
        dest.writeFloat(moveY)
        dest.writeFloat(rotate)
        dest.writeFloat(scale)
        dest.writeFloat(editorScale)
    }

    override fun describeContents(): Int = 0
}
