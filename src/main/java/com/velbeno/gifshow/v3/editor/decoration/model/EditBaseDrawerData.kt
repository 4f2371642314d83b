/*
 * Adds a layer order and a time window (a start plus a duration) to BaseDrawerData, with copying,
 * debug strings and Parcel support. The Parcel write and read must keep the same order: an int
 * layerIndex, then a double startTime, then a double duration.
 */
package com.velbeno.gifshow.v3.editor.decoration.model

import android.os.Parcel
import android.os.Parcelable
import com.velbeno.gifshow.decoration.widget.BaseDrawerData
import com.velbeno.gifshow.decoration.widget.remainTwo

open class EditBaseDrawerData constructor(

    var layerIndex: Int = -1, //z序
    var startTime: Double = 0.0, //开始时间
    var duration: Double = 0.0// 持续时间
) : BaseDrawerData() {

    override fun copy(d: BaseDrawerData) {
        super.copy(d)

        // The base fields are copied by super; the three extra fields are taken only from another
        // EditBaseDrawerData and otherwise keep their values.
        if (d is EditBaseDrawerData) {
            this.layerIndex = d.layerIndex
            this.startTime = d.startTime
            this.duration = d.duration
        }
    }

    override fun toString(): String =
        super.toString() + "EditBaseDrawerData(layerIndex=$layerIndex, startTime=$startTime,duration = $duration)"

    override fun shallowToString(): String {
        val sb = StringBuilder(super.shallowToString())
        sb.append(", layerIndex:").append(layerIndex)
        // The range end is startTime + duration, so a start of 1.0 and a duration of 2.5 print an
        // end of 3.5, passed through remainTwo.
        sb.append(", range:[${remainTwo(startTime.toFloat())} - ${remainTwo((startTime + duration).toFloat())}]")
        return sb.toString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.layerIndex)
        dest.writeDouble(this.startTime)
        dest.writeDouble(this.duration)
    }

    /**
     * Starts from the defaults (-1, 0.0, 0.0), then takes every field through copy().
     */
    constructor(editBaseDrawerData: EditBaseDrawerData) : this() {
        this.copy(editBaseDrawerData)
    }

    class Creator : Parcelable.Creator<EditBaseDrawerData> {

        /**
         * Kotlin evaluates the arguments left to right, which matches the write order in
         * writeToParcel.
         */
        override fun createFromParcel(source: Parcel): EditBaseDrawerData =
                EditBaseDrawerData(source.readInt(), source.readDouble(), source.readDouble())

        override fun newArray(size: Int): Array<EditBaseDrawerData?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EditBaseDrawerData> =
                EditBaseDrawerData.Creator()
    }
}
