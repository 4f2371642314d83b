/*
 * Runs one enhancement job on a video editor project and reports it through an RxJava Observable.
 * startTask builds the job with a ResultListener, picks a temp folder named by the MD5 of the
 * first track asset path, and starts it. The listener stores the result and then emits this task
 * and completes. On error it does the same without a result.
 */
package com.velbeno.gifshow.v3.editor.enhancefilter

import app.storage.file.manager.FileManager
import com.kwai.video.editorsdk2.kve.EditorKveEnhanceTask
import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import com.kwai.video.westeros.v2.faceless.Md5
import com.velbeno.gifshow.util.CommonUtil
import com.velbeno.utility.Log
import com.velbeno.utility.TextUtils
import com.velbeno.utility.singleton.Singleton
import io.reactivex.Emitter
import io.reactivex.Observable
import java.io.File

private const val TAG = "SingleEnhanceTask"

class SingleEnhanceTask(
    val index: Int,
    val project: EditorSdk2.VideoEditorProject,
    val assetSegmentIdentifier: String
) {
    /**
     * Stays null until onFinish, and stays null after an error, so a null result marks a failed
     * run.
     */
    var result: EditorKveEnhanceTask.Result? = null

    private fun getSaveResultTmpDir(assetPath: String): String {
        val dir = Singleton.get(FileManager::class.java).tmpDir
        val file = File(dir, Md5.getMD5(assetPath))
        // If the per-asset folder can't be created, the shared tmp dir itself is used, so start
        // always gets a path.
        val tmpDir = when {
            file.exists() -> file.absolutePath
            file.mkdir() -> file.absolutePath
            else -> dir.absolutePath
        }
        Log.i(
            TAG,
            "index=$index, enhance tmp dir = $tmpDir"
        )
        return tmpDir
    }

    fun startTask(useFace: Boolean): Observable<SingleEnhanceTask> {

        return Observable.create { emitter ->
            val listener = ResultListener(emitter, this)
            val task = EditorKveEnhanceTask(CommonUtil.context(), listener)
            // A null asset list or null path becomes an empty string before hashing.
            val firstAssetPath =
                TextUtils.emptyIfNull(project.trackAssets?.get(0)?.assetPath)
            val tmpDir = getSaveResultTmpDir(firstAssetPath)
            task.start(project, tmpDir, useFace)
            // The cancel hook is registered after start, so disposing the subscription cancels the
            // running task.
            emitter.setCancellable { task.cancel() }
        }
    }

    override fun toString(): String {
        return "SingleEnhanceTask(index=$index, result=${result?.lutPath})"
    }

    class ResultListener(
        val emitter: Emitter<SingleEnhanceTask>,
        val singleTask: SingleEnhanceTask
    ) :
        EditorKveEnhanceTask.Listener {
        override fun onError(error: EditorSdk2.EditorSdkError) {
            Log.e(
                TAG,
                "onError:${error}"
            )
            // Errors do not reach onError: the stream still emits this task and completes
            // normally.
            emitter.onNext(singleTask)
            emitter.onComplete()
        }

        override fun onFinish(result: EditorKveEnhanceTask.Result) {
            singleTask.result = result
            emitter.onNext(singleTask)
            emitter.onComplete()
        }

    }
}
