/*
 * Decides once launch finishes whether to measure encoding performance by starting
 * EncodeBenchmarkService or to reuse a cached benchmark result. The work is handed to
 * InitTaskQueue.deferOrRunMain. It proceeds only if the dynamic-encode experiment is on, the
 * imported-video minimum size is at least 1080, or a one-shot force preference is set. It also
 * needs Android N or later. A cached JSON string from AppPreferences is parsed on the computation
 * scheduler. A result with version code 1 is given to PostPlugin's postWorkManager, and any other
 * version starts the service again.
 */
package com.velbeno.gifshow.init.module

import android.content.Intent
import android.os.Build
import common.utility.app.context.AppContextHolder
import app.gson.config.GsonHolder
import app.init.InitModule
import app.init.InitTaskQueue
import app.init.stage.LaunchFinishInfo
import app.preferences.AppPreferences
import app.thread.ThreadSchedulers
import com.kwai.video.editorsdk2.benchmark.BenchmarkResult
import com.velbeno.gifshow.postwork.PostPlugin
import com.velbeno.gifshow.service.EncodeBenchmarkService
import com.velbeno.gifshow.util.GSConfig
import com.velbeno.gifshow.util.PostExperimentUtils
import com.velbeno.utility.Log
import com.velbeno.utility.TextUtils
import com.velbeno.utility.plugin.PluginManager
import io.reactivex.Observable

class EncodeBenchmarkInitModule : InitModule() {

    companion object {
        const val TAG = "EncodeBenchmarkInitModule"
    }

    /**
     * Any exception from startService is caught and logged as a crash stack trace instead of
     * propagating into the launch task.
     */
    fun runBenchmarkService() {
        Log.i(TAG, "start run benchmark service")
        val intent =
            Intent(AppContextHolder.get().appContext, EncodeBenchmarkService::class.java)
        try {
            AppContextHolder.get().appContext.startService(intent)
        } catch (e: Exception) {
            Log.logCrashStackTrace(e)
        }
    }

    override fun onLaunchFinish(info: LaunchFinishInfo) {
        InitTaskQueue.deferOrRunMain {
            val isEnableDynamicEncode = PostExperimentUtils.isEnableDynamicEncodeTypeAndr()
            val isEnableImportedVideo1080pExport =
                GSConfig.getImportedVideoMinSize() >= 1080
            val editorForceRunBenchmark = AppPreferences.isEditorForceRunBenchmark()
            // The force flag is cleared before any gate is checked, so it is consumed exactly
            // once. This holds even when the SDK check below returns without running anything.
            AppPreferences.setEditorForceRunBenchmark(false)
            Log.i(
                TAG,
                "isEnableDynamicEncode: $isEnableDynamicEncode" +
                    " isEnableImportedVideo1080pExport: $isEnableImportedVideo1080pExport" +
                    " editorForceRunBenchmark:  $editorForceRunBenchmark"
            )
            // Any one of the three conditions is enough to continue. For example, a minimum size
            // of 720 with the experiment off and no force returns here.
            if (!isEnableDynamicEncode && !isEnableImportedVideo1080pExport &&
                !editorForceRunBenchmark
            ) {
                Log.d(TAG, "onHomeActivityLoadFinishedOrAfterCreate10s, ab false")
                return@deferOrRunMain
            }
            // Below Android N nothing runs at all. Because the force flag was already reset, a
            // forced run requested on such a device is dropped.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                return@deferOrRunMain
            }
            val strResult = AppPreferences.getEncodeBenchmarkResult()
            // A forced run ignores the cache entirely. An empty or null stored string also falls
            // through to a fresh run in the else branch.
            if (!editorForceRunBenchmark && !TextUtils.isEmpty(strResult)) {
                Log.i(
                    TAG,
                    "onHomeActivityLoadFinishedOrAfterCreate10s: " +
                        "result is not empty, benchmark result: $strResult"
                )
                // JSON parsing happens off the main thread, and the result is delivered on the
                // default scheduler. A parse failure reaches the error consumer, which only logs
                // it and starts no benchmark.
                Observable.fromCallable {
                    GsonHolder.GSON.fromJson(
                        strResult,
                        BenchmarkResult::class.java
                    )
                }.subscribeOn(ThreadSchedulers.computationScheduler).observeOn(
                    ThreadSchedulers.defaultScheduler
                ).subscribe({ benchmarkResult ->
                    if (benchmarkResult.versionCode != 1) {
                        Log.i(
                            TAG,
                            "benchmark version code changed, start run benchmark " +
                                "service"
                        )
                        // A stored result whose versionCode is anything but 1, such as 0 or 2, is
                        // treated as stale and measured again.
                        runBenchmarkService()
                    } else {
                        Log.i(TAG, "putBenchmarkResult: $benchmarkResult")
                        // A cached result with the expected version is reused without rerunning
                        // the service.
                        PluginManager.get(PostPlugin::class.java)
                            .postWorkManager.putBenchmarkResult(benchmarkResult)
                    }
                }, { throwable -> Log.logCrashStackTrace(throwable) })
            } else {
                // There is no cached result yet, or a run is forced, so measure now.
                runBenchmarkService()
            }
        }
    }

    override fun getFT(): Int {
        return 4
    }
}
