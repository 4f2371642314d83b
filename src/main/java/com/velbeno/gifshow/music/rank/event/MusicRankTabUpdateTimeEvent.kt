/*
 * Immutable event value that carries a single rank id of type Long.
 */
package com.velbeno.gifshow.music.rank.event

class MusicRankTabUpdateTimeEvent(val rankId: Long)
