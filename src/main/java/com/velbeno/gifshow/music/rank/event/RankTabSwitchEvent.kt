/*
 * Immutable event value carrying one rank id, which may be null.
 */
package com.velbeno.gifshow.music.rank.event

class RankTabSwitchEvent(val mRankId: Long?)
