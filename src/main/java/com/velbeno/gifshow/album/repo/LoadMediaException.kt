package com.velbeno.gifshow.album.repo

/**
 * Reported to the album's crash handler when reading the media store (or one file's metadata) fails.
 */
class LoadMediaException(message: String?) : Exception(message)

/**
 * Reported to the album's crash handler when a media store image row has no width column.
 */
class ReadImageWidthException(message: String?) : Exception(message)
