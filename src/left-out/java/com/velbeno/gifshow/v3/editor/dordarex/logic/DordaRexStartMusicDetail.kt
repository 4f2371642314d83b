/*
 * Success branch of the music detail request: stores the fetched music as the project's
 * pre-selected music and emits the pre-selected style with "-1" as music id.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import com.kuaishou.android.model.response.MusicDetailResponse
import com.velbeno.utility.Log

import io.reactivex.functions.Function as o_2

import kotlin.jvm.internal.Ref

class DordaRexStartMusicDetail(private val owner: DordaRexStartTransCodeEnd, private val preStyle: Ref.ObjectRef<String>)
    : o_2<MusicDetailResponse, Pair<String, String>> {
    @Throws(Exception::class)
    override fun apply(it: MusicDetailResponse): Pair<String, String> {
        Log.i(TAG, "start: get music info from net preMusic=" + owner.project.mPreSelectMusicId)
        owner.project.mPreSelectMusic = it.mMusic
        // preStyle is read now rather than when this object was built, so a style id replaced by a
        // random style is the one emitted.
        return Pair(preStyle.element, "-1")
    }
}
