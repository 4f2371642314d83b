/*
 * Emits a style's music list as one new mutable copy, so adding to or removing from it leaves
 * mMusics unchanged.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import com.kuaishou.android.model.music.Music
import com.velbeno.gifshow.dordarex.DordaRexStyle

import io.reactivex.Observable
import io.reactivex.functions.Function

object MusicListMapper : Function<DordaRexStyle, Observable<List<Music>>> {
    override fun apply(it: DordaRexStyle): Observable<List<Music>> {
        return Observable.just(it.mMusics.toMutableList())
    }
}
