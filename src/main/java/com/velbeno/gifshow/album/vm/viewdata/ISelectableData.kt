package com.velbeno.gifshow.album.vm.viewdata

import java.io.Serializable

/**
 * An item the album lets the user pick (a picture or a video of the phone, [com.velbeno.gifshow.models.QMedia]).
 */
interface ISelectableData : Serializable {
    val path: String?

    /** The whole length in milliseconds (0 for a picture). */
    val duration: Long

    /** The length that is used of it, in milliseconds. */
    var clipDuration: Long

    fun isVideo(): Boolean

    fun isImage(): Boolean

    /** The file's size in bytes. */
    fun getSize(): Long

    /** The kind of item as log events name it. */
    fun getTypeLoggerStr(): String
}

fun ISelectableData.isVideoType(): Boolean = isVideo()
