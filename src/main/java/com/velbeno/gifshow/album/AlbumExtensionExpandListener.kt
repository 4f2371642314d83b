package com.velbeno.gifshow.album

/**
 * What a banner extension ([IBannerExtension]) tells the album when it expands or folds.
 */
interface AlbumExtensionExpandListener
