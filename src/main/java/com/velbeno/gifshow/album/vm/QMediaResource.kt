package com.velbeno.gifshow.album.vm

import com.velbeno.gifshow.models.QMedia

/**
 * The same file in the same state: same path, size and modification time (a rewritten or replaced
 * file counts as another resource).
 */
fun QMedia.isSameResource(other: QMedia?): Boolean {
    if (other == null) {
        return false
    }
    return path == other.path && size == other.size && mModified == other.mModified
}
