/*
 * Passes the pair through unchanged while adding a zero cost and resetting startTime. The cost
 * list gains one entry, as it does after real voice detection, and timing restarts from now.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import io.reactivex.Observable
import io.reactivex.functions.Function

import kotlin.jvm.internal.Ref

class NoVoiceDetectMapper(
    private val costs: MutableList<Long>, private val startTime: Ref.LongRef
) : Function<Pair<String, String>, Observable<Pair<String, String>>> {
    override fun apply(it: Pair<String, String>): Observable<Pair<String, String>> {
        costs.add(0)
        startTime.element = System.currentTimeMillis()
        return Observable.just(it)
    }
}
