/*
 * Supplies the RxJava schedulers for io, main-thread, async and video-loading work.
 */
package com.velbeno.gifshow.album

import io.reactivex.Scheduler

interface ISchedulers {
    fun io(): Scheduler
    fun main(): Scheduler
    fun async(): Scheduler
    fun videoLoader(): Scheduler
}
