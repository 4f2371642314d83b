/*
 * Default scheduler set mapped onto standard RxJava schedulers. io and video loading share the io
 * pool, async runs on computation, and main uses the Android main thread.
 */
package com.velbeno.gifshow.album

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class EmptySchedulers: ISchedulers {
    override fun io(): Scheduler {
        return Schedulers.io()
    }

    override fun main(): Scheduler {
        return AndroidSchedulers.mainThread()
    }

    override fun async(): Scheduler {
        return Schedulers.computation()
    }

    override fun videoLoader(): Scheduler {
        return Schedulers.io()
    }
}
