/*
 * Supplies the RxJava schedulers used across Azeroth. net() is backed by one fixed pool of four
 * "azeroth-api-thread" threads, created lazily and shared by every network call. newFixedThread
 * instead builds a separate executor on each call, and the remaining methods return the standard
 * RxJava and Android schedulers.
 */
package com.kwai.middleware.azeroth.scheduler

import com.kwai.middleware.azeroth.async.Async
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ThreadPoolExecutor

class AzerothSchedulers {

  companion object {
    /**
     * Created on the first net() call; each later call wraps this same executor in a new
     * Scheduler.
     */
    private val mAzerothApiThread: ThreadPoolExecutor by lazy {
      Async.newFixedThreadPoolExecutor("azeroth-api-thread", 4)
    }

    @JvmStatic
    fun mainThread(): Scheduler {
      return AndroidSchedulers.mainThread()
    }

    @JvmStatic
    fun io(): Scheduler {
      return Schedulers.io()
    }

    @JvmStatic
    fun computation(): Scheduler {
      return Schedulers.computation()
    }

    @JvmStatic
    fun net(): Scheduler {
      return Schedulers.from(mAzerothApiThread)
    }

    @JvmStatic
    fun newThread(): Scheduler {
      return Schedulers.newThread()
    }

    @JvmStatic
    fun newFixedThread(name: String, nThread: Int): Scheduler {
      // Every call makes a new executor, so two calls with the same name do not share threads.
      return Schedulers.from(Async.newFixedThreadPoolExecutor(name, nThread))
    }
  }
}
