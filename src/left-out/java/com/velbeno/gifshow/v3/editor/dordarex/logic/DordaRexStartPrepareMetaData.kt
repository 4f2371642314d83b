/*
 * Runs after the file task step ends: adds that step's elapsed time to costs, restarts the shared
 * step timer, then switches to the meta data load.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import com.velbeno.utility.Log

import io.reactivex.Observable as q_2
import io.reactivex.functions.Function as o_2

import kotlin.jvm.internal.Ref

class DordaRexStartPrepareMetaData(
    private val costs: MutableList<Long>,
    private val startTime: Ref.LongRef
) : o_2<DordaRexFileTask, q_2<String>> {
    @Throws(Exception::class)
    override fun apply(it: DordaRexFileTask): q_2<String> {
        Log.i(TAG, "start: prepareYcnnScene over")
        costs.add(System.currentTimeMillis() - startTime.element)
        // Resetting the timer measures the next step from here; for example, a start of 1000 and a
        // current time of 1400 add 400 to costs.
        startTime.element = System.currentTimeMillis()
        return DordaRexStyleInfoManager.loadMetaData()
    }

}
