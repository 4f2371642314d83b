package com.velbeno.gifshow.v3.previewer.player.data

/**
 * A holder of one value that several parts share and may replace (a cached bitmap, the picture
 * being shown); null when it holds nothing.
 */
class KwaiRef<T>(var value: T?)
