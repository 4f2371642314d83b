/*
 * Makes a resource Category's model file available. It first checks, on the computation scheduler,
 * whether ResourceManager already has the file, and on a hit emits one finished task. On a miss,
 * it registers a DownLoadReceiver for the download-status local broadcast, giving it the emitter
 * and task, and starts the download if none is running. Emissions are sampled every 20 ms, and the
 * receiver is unregistered when the stream ends.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import android.content.IntentFilter
import com.velbeno.gifshow.util.resource.Category
import com.velbeno.gifshow.util.resource.ResourceManager
import com.velbeno.utility.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import common.utility.app.context.AppContextHolder
import io.reactivex.Observable
import app.thread.ThreadSchedulers
import java.util.concurrent.TimeUnit

private const val TAG = "DordaRexRxModeDownloader"

object DordaRexRxModeDownloader {
    private fun hasModelCache(category: Category): Observable<Boolean> {
        return Observable.fromCallable { ResourceManager.isResourceFileExist(category) }
            .subscribeOn(ThreadSchedulers.computationScheduler)
    }

    private fun downloadModel(category: Category): Observable<DordaRexFileTask> {
        val task = DordaRexFileTask(category)
        // receiver lives outside create so that doFinally, attached later in the chain, can reach
        // it. It stays null if create never ran.
        var receiver: DownLoadReceiver? = null
        return Observable.create<DordaRexFileTask>() { emitter ->
            Log.i(TAG, "prepareMode: start download")
            receiver = DownLoadReceiver(emitter, task, category)
            val filter = IntentFilter().apply { addAction("resource.intent.action.DOWNLOAD_STATUS") }
            LocalBroadcastManager.getInstance(AppContextHolder.get().appContext)
                .registerReceiver(receiver!!, filter)
            // If a download for this category is already in progress, no second one is started;
            // the receiver listens for that download's status broadcasts instead.
            if (!ResourceManager.isCategoryResourceDownloading(category)) {
                Log.i(TAG, "prepareMode: downloadImmediately")
                ResourceManager.downloadImmediately(category)
            }
        }.sample(20, TimeUnit.MILLISECONDS, true) // throttle progress emissions
            .doFinally {
                Log.i(TAG, "prepareMode(): doFinally unregisterReceiver")
                // doFinally runs on completion, error or disposal, so the receiver is removed in
                // each case.
                receiver?.let {
                    LocalBroadcastManager.getInstance(AppContextHolder.get().appContext)
                        .unregisterReceiver(it)
                }
            }
    }

    internal fun prepareMode(category: Category): Observable<DordaRexFileTask> {
        return hasModelCache(category)
            .flatMap {
                Log.i(TAG, "prepareMode(): hasCache=$it")
                // On a cache hit, one task with mPercent 100 and the resource file named by
                // category.resourceName is emitted, and nothing is downloaded.
                if (it) {
                    val task = DordaRexFileTask(category).apply {
                        mPercent = 100
                        mResult = ResourceManager.getResourceFile(category, category.resourceName)
                    }
                    Observable.just(task)
                } else {
                    downloadModel(category)
                }
            }
    }
}
