/*
 * Immutable event value bundling two flags and an integer position.
 */
package com.velbeno.gifshow.music.rank.event

class RankVideoPlayEvent(
    val isFocus: Boolean,
    val isFinished: Boolean,
    val mPosition: Int
)
