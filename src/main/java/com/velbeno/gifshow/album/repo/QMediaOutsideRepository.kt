/*
 * Copies sourceList into a new list and invokes the callback with the growing list after each item
 * is added; a null sourceList gives an empty list.
 */
package com.velbeno.gifshow.album.repo

import com.velbeno.gifshow.models.QMedia
import java.util.ArrayList

class QMediaOutsideRepository {
    @kotlin.jvm.JvmField
    var sourceList:List<QMedia>? = null

    fun loadMediaList(callback: ((MutableList<QMedia>, QMedia) -> Unit)? = null): List<QMedia> {
        val medias = ArrayList<QMedia>()
        sourceList?.forEach { media->
            medias.add(media)
            callback?.invoke(medias, media)
        }
        return medias
    }

}
