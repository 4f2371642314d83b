/*
 * Supplies the MAGIC_YCNN_SCENE resource as a stream of DordaRexFileTask. prepareYcnnScene checks
 * off the caller's thread whether the resource file already exists. If it does, it emits one task
 * marked 100 percent. If it does not, downloadYcnnModel registers a DownLoadReceiver for a local
 * download-status broadcast and gives it the emitter and task. doFinally unregisters that receiver
 * however the stream ends.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velbeno.gifshow.AppEnv
import com.velbeno.gifshow.util.resource.Category
import com.velbeno.gifshow.util.resource.ResourceManager
import com.velbeno.utility.Log
import io.reactivex.Observable
import java.io.File
import java.util.concurrent.TimeUnit
import app.rx.scheduler.AppSchedulers

internal object DordaRexRxYcnnDownloader {
    fun downloadYcnnModel(): Observable<DordaRexFileTask> {
        // Kept outside create so doFinally can reach it; it stays null if the stream ends before
        // create runs, hence the safe call.
        var downLoadReceiver: DownLoadReceiver? = null
        // Created once per call, so every subscription to the returned Observable shares this task
        // object.
        val ycnnScene = DordaRexFileTask(Category.MAGIC_YCNN_SCENE)
        return Observable.create<DordaRexFileTask> { emitter ->
            Log.i(TAG, "prepareYcnnScene: start download")
            downLoadReceiver = DownLoadReceiver(emitter, ycnnScene)
            // 注册下载监听器
            val filter = IntentFilter()
            filter.addAction("resource.intent.action.DOWNLOAD_STATUS")
            LocalBroadcastManager.getInstance(AppEnv.get().appContext)
                    .registerReceiver(downLoadReceiver!!, filter)
            // The receiver is registered before this check, so status broadcasts from a download
            // that is already running are heard and no second download is started.
            if (!ResourceManager.isCategoryResourceDownloading(Category.MAGIC_YCNN_SCENE)) {
                Log.i(TAG, "prepareYcnnScene: downloadImmediately")
                ResourceManager.downloadImmediately(Category.MAGIC_YCNN_SCENE)
            }
        }
                .sample(20, TimeUnit.MILLISECONDS, true)
                .doFinally {
                    // sample keeps at most one item per 20 ms window; with emitLast true it still
                    // delivers the final pending item on completion.
                    Log.i(TAG, "prepareYcnnScene(): doFinally unregisterReceiver")
                    downLoadReceiver?.let {
                        LocalBroadcastManager.getInstance(AppEnv.get().appContext)
                                .unregisterReceiver(it)
                    }
                }
    }

    private fun hasYcnnModelCache(): Observable<Boolean> {
        return Observable.fromCallable { ResourceManager.isResourceFileExist(Category.MAGIC_YCNN_SCENE) }
                .subscribeOn(AppSchedulers.ASYNC)
    }

    internal fun prepareYcnnScene(): Observable<DordaRexFileTask> {
        return hasYcnnModelCache()
                .flatMap { hasCache ->
                    Log.i(TAG, "prepareYcnnScene(): hasCache=$hasCache")
                    // On a cache hit the download path is skipped entirely, and the file path
                    // comes from the category's mResource.
                    if (hasCache) {
                        val ycnnScene = DordaRexFileTask(Category.MAGIC_YCNN_SCENE)
                        ycnnScene.mPercent = Integer.valueOf(100)
                        ycnnScene.mResult = File(Category.MAGIC_YCNN_SCENE.mResource)
                        Observable.just(ycnnScene)
                    } else {
                        downloadYcnnModel()
                    }
                }
    }
}

private const val TAG = "DordaRexRxYcnnDownloader"
