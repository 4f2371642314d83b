/*
 * Mutable rectangle values that default to zero, plus an optional width-to-height ratio.
 */
package com.velbeno.gifshow.album.selected.interact

data class ShareViewInfo(var x:Int=0, var y:Int=0, var width:Int=0, var height:Int=0, var widthHeightRatio: Float? = null)
