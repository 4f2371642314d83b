/*
 * Error fallback for the music detail request: logs the failure and emits the same pair as the
 * success branch, so the start chain keeps going without fetched music.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import com.velbeno.utility.Log

import io.reactivex.functions.Function as o_2

import kotlin.jvm.internal.Ref

class DordaRexStartMusicDetailError(private val owner: DordaRexStartTransCodeEnd, private val preStyle: Ref.ObjectRef<String>)
    : o_2<Throwable, Pair<String, String>> {
    @Throws(Exception::class)
    override fun apply(it: Throwable): Pair<String, String> {
        Log.e(TAG, "start: cant get music info from net preMusic=" + owner.project.mPreSelectMusicId, it)
        return Pair(preStyle.element, "-1")
    }
}
