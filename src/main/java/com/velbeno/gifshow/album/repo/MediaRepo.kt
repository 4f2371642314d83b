package com.velbeno.gifshow.album.repo

import com.velbeno.gifshow.models.QMedia
import java.io.File

/**
 * The photo at path (one just taken, not yet in the media cache) as an image QMedia; its id, size
 * and times come from the file.
 */
fun getPhotoByPath(path: String): QMedia {
    val file = File(path)
    return QMedia(path.hashCode().toLong(), path, 0L, file.length(), file.lastModified(), file.lastModified(), 0)
}
