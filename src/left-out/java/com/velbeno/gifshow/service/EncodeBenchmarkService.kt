/*
 * Runs an encoder benchmark once per start request and saves its result. onStartCommand subscribes
 * to runBenchmark, whose callable sets up the encode SDK, runs the benchmark with fixed
 * parameters, hands the result object to the post-work manager and turns it into a JSON string
 * with Gson. That string is then written to AppPreferences before the service stops. The service
 * accepts no binding, and it is not recreated if its process is killed.
 */
package com.velbeno.gifshow.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.thread.ThreadSchedulers
import app.core.base.env.AppEnv
import app.gson.config.GsonHolder
import app.preferences.AppPreferences
import com.kwai.video.editorsdk2.benchmark.Benchmark
import com.kwai.video.editorsdk2.benchmark.BenchmarkParams
import com.kwai.video.editorsdk2.benchmark.BenchmarkTestMode
import com.velbeno.gifshow.postwork.PostPlugin
import com.velbeno.utility.Log
import com.velbeno.utility.plugin.PluginManager
import io.reactivex.Observable
import io.reactivex.functions.Consumer

class EncodeBenchmarkService : Service() {

    companion object {
        const val TAG = "EncodeBenchmarkService"
        /**
         * The two constants are passed to the benchmark builder as the software and hardware
         * encode timeouts.
         */
        const val SW_TIME_OUT = 1.0
        const val HW_TIME_OUT = 3.0
    }

    /**
     * A null binder means clients can only start this service, never bind to it.
     */
    override fun onBind(intent: Intent?): IBinder? {
        Log.i(TAG, "onBind")
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The benchmark runs on the ASYNC scheduler and its result is saved on the default
        // scheduler. The service stops itself after a result has been saved or the run has failed.
        runBenchmark()
            .observeOn(ThreadSchedulers.defaultScheduler)
            .subscribe(
                Consumer {
                    Log.i(TAG, "runBenchmark: $it")
                    AppPreferences.setEncodeBenchmarkResult(it)

                    stopSelf()
                },
                Consumer {
                    Log.logCrashStackTrace(it)
                    stopSelf()
                },
            )
        // With START_NOT_STICKY, the system does not recreate the service if the process dies
        // mid-run, so an interrupted benchmark is not retried until the next start request.
        return START_NOT_STICKY
    }

    private fun runBenchmark(): Observable<String> {
        return Observable.fromCallable {
            val postWorkManager =
                PluginManager.get(PostPlugin::class.java).postWorkManager
            // SDK setup runs inside the same callable as the benchmark, so both happen on the
            // ASYNC thread and setup always finishes before runBenchmark is called.
            postWorkManager.encodeManager.initSDKIfNeeded()
            val benchmarkParams = BenchmarkParams.Builder()
                .setContext(AppEnv.get().appContext)
                .setTestSizeMask(6)
                .setTestEncodeTypeMask(3)
                .setTestMode(BenchmarkTestMode.NORMAL)
                .setTestSWEncodeTimeout(SW_TIME_OUT)
                .setTestHWEncodeTimeout(HW_TIME_OUT)
                .build()
            val benchmarkResult =
                Benchmark.runBenchmark(benchmarkParams, Benchmark.OnProgressListener { percent ->

                })
            Log.i(TAG, "putBenchmarkResult: $benchmarkResult")
            // The result is kept in two forms: as an object on the post-work manager here, and as
            // the JSON string returned below, which onStartCommand saves to preferences.
            PluginManager.get(PostPlugin::class.java).postWorkManager.putBenchmarkResult(
                benchmarkResult,
            )
            GsonHolder.GSON.toJson(benchmarkResult)
        }.subscribeOn(ThreadSchedulers.ASYNC)
    }
}
