/*
 * Wraps style and music downloads as RxJava Observables of DordaRexFileTask, and rxStartDownload
 * merges both into one shared DordaRexDownloadTask. downloadStyle and downloadMusic each give a
 * callback object the emitter, and they clear its mEmitter when the subscription is cancelled. The
 * module-level NO_CACHE flag, false as written, decides two things: whether the style goes through
 * the cache-aware downloader, and whether getMusicCacheFile may return a cached music file.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import app.thread.ThreadSchedulers
import com.kuaishou.android.model.music.Music
import com.velbeno.gifshow.dordarex.DordaRexStyle
import com.velbeno.gifshow.music.utils.CloudMusicDownloadManager
import com.velbeno.gifshow.music.utils.MusicURLUtils
import com.velbeno.utility.Log
import com.velbeno.utility.io.FileUtils
import com.velbeno.utility.singleton.Singleton
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.concurrent.TimeUnit

private const val TAG = "DordaRexRxDownloader"

private var NO_CACHE: Boolean = false

fun downloadStyle(style: DordaRexStyle): Observable<DordaRexFileTask> {
    Log.i(TAG, "downloadStyle() called with: style = [${style.mStyleId}]")
    // An empty style id fails the Observable at once, before any callback is created.
    if (style.mStyleId.isEmpty()) {
        Log.e(TAG, "downloadStyle: no id $style ")
        return Observable.error(IllegalArgumentException("style no id"))
    }
    return Observable.create { emitter ->
        val callback = StyleDownloadCallback(DordaRexFileTask(style), emitter)
        var disposable: Disposable? = null
        if (NO_CACHE) {
            Log.w(TAG, "downloadStyle: forbidden using cache style = [${style.mStyleId}]")
            // This path returns no Disposable, so cancelling only detaches the emitter from the
            // callback.
            DordaRexStyleDownloader.download(style, callback)
        } else {
            disposable = DordaRexStyleDownloader.downloadWithCache(style, callback)
        }
        // On cancel, the callback's emitter is cleared, and the cache download's Disposable is
        // disposed if it is not already.
        emitter.setCancellable {
            Log.i(TAG, "downloadStyle: cancel $style")
            callback.mEmitter = null
            if (disposable?.isDisposed == false) {
                disposable.dispose()
            }
        }
    }
}

fun getMusicCacheFile(music: Music): File? {
    if (NO_CACHE) {
        Log.w(TAG, "getMusicCacheFile: forbidden using cache style = [${music.mId}]")
        return null
    }
    // A cached file counts only if it is valid and longer than zero bytes; otherwise null is
    // returned and downloadMusic starts a network download.
    return MusicURLUtils.getMusicCacheFile(music).takeIf { FileUtils.isValidFile(it) && it!!.length() > 0 }
}

fun downloadMusic(music: Music): Observable<DordaRexFileTask> {
    Log.i(TAG, "downloadMusic() called with: ${music.mId}")
    return Observable.create<DordaRexFileTask> { emitter ->
        val cache = getMusicCacheFile(music)
        if (cache != null) {
            Log.i(TAG, "downloadMusic: using cache=$cache")
            // On a cache hit, one task with mResult set to the file is emitted and the stream
            // completes without calling the download manager.
            emitter.onNext(DordaRexFileTask(music).apply { mResult = cache })
            emitter.onComplete()
            return@create
        } else {
            Log.i(TAG, "downloadMusic no cache start download")
        }
        MusicDownloadCallback(DordaRexFileTask(music), emitter).run {
            Singleton.get(CloudMusicDownloadManager::class.java)
                .downloadMusic(music, music.mUrl, music.mUrls, this)
            // The only cancel step taken here is clearing mEmitter on the callback.
            emitter.setCancellable {
                Log.i(TAG, "downloadMusic cancel: music=${music.mId}")
                mEmitter = null
            }
        }
    }.subscribeOn(ThreadSchedulers.computationScheduler)
}

// Downloads style and music in parallel and reports their combined progress
fun rxStartDownload(style: DordaRexStyle, music: Music): Observable<DordaRexDownloadTask> {
    Log.i(TAG, "rxStartDownload() called with: style = [${style.mStyleId}], music = [${music.mId}]")
    // A single task is created per call, and every emission below reuses it.
    val task = DordaRexDownloadTask()
    // onErrorReturn turns a failed download into a task holding only its context. Because of this,
    // one failure does not end the merged stream or error it.
    return Observable.merge(
        downloadStyle(style).onErrorReturn { DordaRexFileTask(style) },
        downloadMusic(music).onErrorReturn { DordaRexFileTask(music) }
    ).observeOn(ThreadSchedulers.defaultScheduler)
        .map {
            // Each emission is stored in the slot matching its context type, so subscribers always
            // get the same task holding the latest state of both downloads.
            when (it.mContext) {
                is DordaRexStyle -> task.mStyleTask = it
                is Music -> task.mMusicTask = it
            }
            // The sample call below keeps the newest task per 20 ms window, and with emitLast true
            // the final state still arrives when both sources complete.
            task
        }
        .sample(20, TimeUnit.MILLISECONDS, true) // throttle emissions
}
