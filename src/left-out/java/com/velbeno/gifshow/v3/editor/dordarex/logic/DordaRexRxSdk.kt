/*
 * Runs a smart-clip analysis over a list of media and streams its progress and result as an RxJava
 * Observable. rxStartAnalyzing first checks its inputs. On the computation scheduler it then
 * initialises the editor SDK and loads each native plugin through loadSo. Only after that does it
 * build and start an EditorSmartClipTask. The task's listener forwards progress, the result,
 * cancellation and errors to the emitter. It does so by updating one shared DordaRexSdkTask.
 * Disposing the subscription detaches the listener and cancels the task.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import android.graphics.Bitmap
import app.cache.dir.AppDirManager
import app.thread.ThreadSchedulers
import com.kwai.kve.MediaAsset
import com.kwai.kve.VisionEngine
import com.kwai.plugin.dva.Dva
import com.kwai.video.editorsdk2.EditorSdk2Utils
import com.kwai.video.editorsdk2.kve.EditorKveAsset
import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import com.kwai.video.ksmemorykit.EditorSmartClipListener
import com.kwai.video.ksmemorykit.EditorSmartClipResult
import com.kwai.video.ksmemorykit.EditorSmartClipTask
import com.velbeno.gifshow.localwork.model.LongVideoLocalProject
import com.velbeno.gifshow.media.util.VPUtils
import com.velbeno.gifshow.models.QMedia
import com.velbeno.gifshow.util.AdvEditUtil
import com.velbeno.gifshow.util.BitmapUtil
import com.velbeno.gifshow.util.CommonUtil
import com.velbeno.gifshow.util.PostExperimentUtils
import com.velbeno.utility.Log
import com.velbeno.utility.singleton.Singleton
import androidx.core.util.Consumer as a_2
import io.reactivex.Observable
import java.util.Date

const val TAG = "DordaRexSdkTask"
const val CACHE_DIR_FOR_SDK = "ai_cut_cache"
const val MAX_VIDEO_NUM = 31
const val MAX_VIDEO_DURATION = 30.0f

/**
 * loadSo loads these in array order before VisionEngine.loadJni. Any one failing ends the
 * Observable with an error.
 */
@JvmField
val NEED_LIBS = arrayOf("visionengine", "mmu", "voice_detect")

/**
 * The task receives this cache sub-directory as its working directory.
 */
fun getTempCacheDir(): String {
    return Singleton.get(AppDirManager::class.java).getCacheSubDir(CACHE_DIR_FOR_SDK).absolutePath
}

/**
 * The plugin load is awaited, which blocks the calling thread. That is why rxStartAnalyzing calls
 * it inside fromCallable on the computation scheduler.
 */
fun loadSo(name: String) {
    if (!Dva.instance().isLoaded(name)) {
        // ensure that so have been loaded
        try {
            Dva.instance().pluginInstallManager.loadPlugin(name).await()
            Log.i(TAG, "load ${name}success")
        } catch (e: Throwable) {
            Log.e(TAG, "load${name}failed", e)
            // Any plugin-loading failure becomes RuntimeException; inside fromCallable it
            // reaches subscribers as onError.
            throw RuntimeException("$name load failed", e)
        }
    }
    // Checks again after loading. A load that returned without throwing but left the library
    // unregistered still fails, here with DOWNLOAD_SO_FAILED.
    if (!Dva.instance().isLoaded(name)) {
        Log.e(TAG, "rxStartAnalyzing: download lib $name failed")
        throw DordaRexGeneratorException(DordaRexErrorCode.DOWNLOAD_SO_FAILED)
    }
}

fun rxStartAnalyzing(
    medias: List<QMedia>,
    metaData: String,
    selectStyleId: String = "",
    selectMusicId: String = "",
    voiceDetectModePath: String? = "",
    flashImageConsumer: a_2<Bitmap>
): Observable<DordaRexSdkTask> {
    Log.i(
        TAG,
        "rxStartAnalyzing() medias=${medias.size}, selectStyleId = [$selectStyleId]," +
                "selectMusicId = [$selectMusicId]"
    )
    // Invalid input yields an error Observable at once, before any SDK work is scheduled.
    if (medias.isEmpty() || metaData.isEmpty()) {
        return Observable.error(IllegalArgumentException("medias=${medias.size} or metaData=${metaData.length} is empty"))
    }
    // One instance per call is mutated and re-emitted on every onNext. Subscribers holding an
    // earlier emission will later see newer mPercent values.
    val dordaRexTask = DordaRexSdkTask(metaData)
    // The callable's value is ignored by flatMap. It exists only to finish initialisation and
    // plugin loading before the clip task is built.
    return Observable.fromCallable {
        AdvEditUtil.initializeSDKIfNeeded()
        NEED_LIBS.forEach {
            loadSo(it)
        }
        VisionEngine.setHandler(object : VisionEngine.Handler {
            override fun loadLibrary(name: String?) {
                VPUtils.loadLibrary(name)
            }
        })
        VisionEngine.loadJni()
        EditorSdk2Utils.loadVisionEnginePlugin()
        EditorSdk2Utils.loadAudioProcessorPlugin()
    }.subscribeOn(ThreadSchedulers.computationScheduler).flatMap {
        Observable.create<DordaRexSdkTask> { emitter ->
            val assets: MutableList<EditorKveAsset> = ArrayList(medias.size)
            medias.forEach {
                val asset = EditorKveAsset(it.mExportFilePath)
                asset.creationTime = Date(it.mModified)
                assets.add(asset)
            }
            val startClipTask = EditorSmartClipTask(
                assets,
                getTempCacheDir(),
                metaData,
                selectStyleId,
                selectMusicId,
                voiceDetectModePath,
                if (medias.size == 1 && medias[0].isImage) 6f else 3f,
                MAX_VIDEO_NUM,
                LongVideoLocalProject.getMaxMilliseconds(false) / 1000.0f,
                MAX_VIDEO_DURATION
            ).apply {
                setListener(object : EditorSmartClipListener {
                    override fun onCancel() {
                        Log.w(TAG, "onCancel: ")
                        // A cancel reported by the SDK surfaces as an error, not as completion.
                        emitter.onError(RuntimeException("sdk cancel "))
                    }

                    override fun onError(error: EditorSdk2.EditorSdkError?) {
                        Log.e(TAG, "onError: error $error")
                        // Progress is reset to 0 on failure. Subscribers that already received
                        // this instance see the reset.
                        dordaRexTask.mPercent = 0
                        emitter.onError(RuntimeException("sdk failed ${error?.message}"))
                    }

                    override fun onFinish(result: EditorSmartClipResult?) {
                        Log.i(TAG, "onFinish: $result")
                        // A result is emitted only when all four fields are present. Otherwise the
                        // stream errors.
                        if (result == null || result.project == null || result.themeId == null || result.selectedMusicId == null) {
                            Log.e(TAG, "onFinish: result failed $result")
                            emitter.onError(RuntimeException("sdk result is failed"))
                        } else {
                            Log.i(TAG, "onFinish: success")
                            dordaRexTask.mPercent = 100
                            dordaRexTask.mSdkResult = result
                            emitter.onNext(dordaRexTask)
                            emitter.onComplete()
                        }
                    }

                    override fun onFlashImage(asset: MediaAsset, frame: Bitmap, frameIndex: Int) {
                        if (PostExperimentUtils.isNewStyleLoading()) {
                            Log.d(TAG, "onFlashImage called")
                            // The frame is scaled with 45dp converted to pixels. With the
                            // experiment off, frames are dropped and the consumer is never called.
                            val bullet = BitmapUtil.scale(frame, CommonUtil.dip2px(45f), null);
                            flashImageConsumer.accept(bullet)
                        }
                    }

                    override fun onProgress(progress: Double) {
                        // Progress is treated as a fraction and truncated, so 0.374 becomes 37.
                        dordaRexTask.mPercent = (progress * 100).toInt()
                        emitter.onNext(dordaRexTask)
                    }
                })
                emitter.setCancellable {
                    Log.i(TAG, "rxStartAnalyzing: cancel ")
                    // The listener is cleared before cancel(). Callbacks triggered by cancelling
                    // therefore no longer reach the disposed emitter.
                    setListener(null)
                    cancel()
                }
            }
            // The task starts only after the listener and the cancellable are attached, so an
            // early callback or dispose is not missed.
            startClipTask.start()
        }
    }
}
