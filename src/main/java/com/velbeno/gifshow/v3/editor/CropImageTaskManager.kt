/*
 * Queues image crop jobs and runs them one at a time on the computation scheduler, writing each
 * cropped, rotated and possibly upscaled bitmap to a JPEG cache file. Each job is keyed by image
 * path, rect and rotation. addTask starts the chain only when the queue was empty. When a job
 * ends, its doAfterTerminate removes it, stores a success in mResultMap, notifies the listener set
 * by setMainThreadCropListener, and calls runTask again for the next key. waitAllTaskComplete
 * emits once the observable task map is empty, and clear empties both maps and disposes the
 * running job.
 */
package com.velbeno.gifshow.v3.editor

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import app.cache.dir.AppDirManager as FileManager
import app.observable.collection.map.util.factory.ObservableMapFactory
import app.thread.ThreadSchedulers
import com.kwai.video.westeros.v2.faceless.Md5
import com.smile.gifmaker.mvps.utils.observable.ObservableMap
import com.velbeno.gifshow.melrivan.model.Size
import com.velbeno.gifshow.media.util.MediaUtility
import com.velbeno.gifshow.util.BitmapUtil
import com.velbeno.gifshow.util.DebugUtil
import com.velbeno.utility.Log
import com.velbeno.utility.io.FileUtils
import com.velbeno.utility.singleton.Singleton
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.io.File
import java.util.concurrent.Callable
import kotlin.math.floor

class CropImageTaskManager {
    /**
     * Pending jobs, including the one running now; it is observable so waitAllTaskComplete can
     * react when it drains.
     */
    private val mTaskMap: ObservableMap<String, CropTask> = ObservableMapFactory.create(HashMap<String, CropTask>())
    /**
     * Successful jobs by key; canAddTask checks this map, so a finished crop is not queued again
     * until clear.
     */
    private val mResultMap = hashMapOf<String, CropTask>()
    private var mTaskDisposable: Disposable? = null
    private var mWorkerThreadCropListener: CropListener? = null
    private var mMainThreadCropListener: CropListener? = null
    private var mErrorConsumer: Consumer<Throwable> = Consumer { DebugUtil.logError(it)}
    /**
     * With -1 the upscale step below is skipped.
     */
    private var mMinimumSide = -1
    private var mMaxSide = -1

    fun setErrorConsumer(consumer: Consumer<Throwable>) {
        this.mErrorConsumer = consumer
    }

    fun setSidesLimit(mMinimumSide: Int, mMaxSide: Int) {
        this.mMinimumSide = mMinimumSide
        this.mMaxSide = mMaxSide
        Log.i(TAG, "setSidesLimit: mMinimumSide=$mMinimumSide,mMaxSide=$mMaxSide")
    }

    private fun runTask() {
        if (mTaskMap.isEmpty()) {
            Log.i(TAG, "run task is empty")
            return
        }
        // The next job is whatever the HashMap iterator returns first, so jobs need not run in the
        // order they were added.
        val keyNow = mTaskMap.keys.iterator().next()
        val task = mTaskMap[keyNow]
        if (task == null) {
            Log.e(TAG, "keyNow=$keyNow,task is null")
            return
        }
        // Set in doOnNext and read in doAfterTerminate, which runs for both success and error, to
        // tell the two apart.
        var succeeded = false
        mTaskDisposable = Observable.fromCallable(Callable<String>{
            // A file left from an earlier run of the same crop is deleted, because
            // getResultTmpPath gives the same name for the same key.
            if (File(task.resultPath).exists()) {
                FileUtils.deleteQuietly(File(task.resultPath))
            }
            Log.i(TAG, " rect:" + task.cropData.rect)
            // A bitmap already held in cropData is used directly; otherwise the image file is
            // decoded with mMaxSide passed as both size bounds.
            val imageBitmap: Bitmap = task.cropData.bitmap ?: BitmapUtil.decodeFile(task.cropData.imagePath, mMaxSide, mMaxSide, false)
            val bitmapWidth = imageBitmap.width
            val bitmapHeight = imageBitmap.height
            val rect = task.cropData.rect

            // The rect holds fractions of the image. For example, left 0.25 and width 0.5 on a
            // 1000 px wide bitmap give left 250 and cropWidth 500. The size is floored and kept at
            // least 1, because createBitmap rejects a zero size.
            val left: Int = floor(rect.left * bitmapWidth).toInt()
            val top: Int = floor(rect.top * bitmapHeight).toInt()
            val cropWidth: Int = floor(rect.width() * bitmapWidth).toInt().coerceAtLeast(1)
            val cropHeight: Int = floor(rect.height() * bitmapHeight).toInt().coerceAtLeast(1)

            val rotation = task.cropData.rotation
            val matrix = Matrix().apply {
                setRotate(rotation)
            }
            val (longSide, shortSide) =
                if (cropWidth > cropHeight) arrayOf(cropWidth, cropHeight) else arrayOf(
                    cropHeight,
                    cropWidth
                )
            // Example with mMinimumSide 720, mMaxSide 1920 and a 400x300 crop: 720/300 gives 2.4,
            // and 1920/400 gives a cap of 4.8, so the scale is 2.4 and the output is 960x720
            // before rotation.
            if (mMinimumSide != -1 && shortSide < mMinimumSide) {
                //图片分辨率太低，放大到mMinimumSide
                val scale = (mMinimumSide / shortSide.toFloat()).coerceAtMost(mMaxSide / longSide.toFloat())
                matrix.postScale(scale, scale)
                Log.i(TAG, "shortSide < mMinimumSide ,shortSide=$shortSide,scale=$scale")
            }

            // The matrix applies the rotation and then any scale to the cropped region, so a 90°
            // rotation swaps the output's width and height.
            val bitmap = Bitmap.createBitmap(
                imageBitmap,
                left,
                top,
                cropWidth,
                cropHeight,
                matrix,
                false
            )
            MediaUtility.compressBitmapToJpeg(bitmap, bitmap.width, bitmap.height, QUALITY, task.resultPath, true)
            Log.i(
                TAG,
                "croppedBitmap.width=" + bitmap.width + ",croppedBitmap.height=" + bitmap.height
            )

            // Runs on the computation thread after the JPEG is written but before the job is moved
            // to mResultMap.
            mWorkerThreadCropListener?.onSingleImageCropped(task)

            task.resultPath
        })
            .subscribeOn(ThreadSchedulers.computationScheduler)
            .observeOn(ThreadSchedulers.defaultScheduler)
            .doOnNext { succeeded = true }
            .doAfterTerminate {
                // Runs after success and after error; only a successful task is moved to mResultMap,
                // and the next task starts either way. After clear() the key is gone, so nothing
                // is recorded.
                val finishedTask = mTaskMap.remove(keyNow)
                if (finishedTask != null && succeeded) {
                    mResultMap[keyNow] = finishedTask
                    mMainThreadCropListener?.onSingleImageCropped(finishedTask)
                }
                Log.i(
                    TAG,
                    "remain " + mTaskMap.size + " tasks. " + mResultMap.size + " results"
                )
                // Starts the next job. When the map is empty, runTask only logs and returns, which
                // ends the chain.
                runTask()
            }.subscribe(Consumer<String> { resultPath -> Log.i(TAG, "a task end resultPath$resultPath") }) {
                mErrorConsumer.accept(it)
            }
    }

    fun addTask(cropData: CropImageData): Boolean {
        //如果没有裁剪，直接reject
        Log.i(TAG, "addTask called")
        return if (canAddTask(cropData)) {
            val key = getKey(cropData)
            Log.i(TAG, "add a task,have " + mTaskMap.size + " tasks")
            // Emptiness must be read before the insert. A run is started only on the
            // empty-to-non-empty change; otherwise the running chain picks the job up later, which
            // keeps one job at a time.
            val isTaskEmpty = mTaskMap.isEmpty()
            mTaskMap[key] = CropTask(cropData, getResultTmpPath(cropData))
            if (isTaskEmpty) {
                runTask()
            }
            true
        } else {
            false
        }
    }

    /**
     * Returns at once if nothing is queued. Otherwise it waits for the first empty state among the
     * map's emissions, and first(Any()) supplies the default if the stream completes without one.
     */
    fun waitAllTaskComplete(): Single<Any> {
        if (mTaskMap.size <= 0) {
            Log.i(TAG, "No task.")
            return Single.just(Any())
        }
        Log.i(TAG, "Wait for " + mTaskMap.size + " tasks, " + mResultMap.size + " results")
        return mTaskMap.observable()
            .filter { it.isEmpty() }
            .map { Any() }
            .first(Any())
    }

    fun hasCropTask(): Boolean {
        return !mTaskMap.isEmpty()
    }

    fun hasCropResults(): Boolean {
        return !mResultMap.isEmpty()
    }

    fun setWorkerThreadCropListener(listener: CropListener) {
        this.mWorkerThreadCropListener = listener
    }

    fun setMainThreadCropListener(listener: CropListener) {
        this.mMainThreadCropListener = listener
    }

    /**
     * Rejects crops that change nothing, and keys that are already queued or already done.
     */
    fun canAddTask(cropData: CropImageData): Boolean {
        return if (!shouldCrop(cropData)) {
            Log.i(TAG, "canAddTask shouldn't crop")
            false
        } else {
            val key = getKey(cropData)
            if (mResultMap.containsKey(key) || mTaskMap.containsKey(key)) {
                Log.i(TAG, "canAddTask has cropped")
                false
            } else {
                true
            }
        }
    }

    fun getResult(cropData: CropImageData): CropTask? {
        return mResultMap[getKey(cropData)]
    }

    /**
     * Both maps are emptied before the running job is disposed, so the next addTask sees an empty
     * queue and starts a new run.
     */
    fun clear() {
        mTaskMap.clear()
        mResultMap.clear()
        mTaskDisposable?.dispose()
    }

    private fun getKey(cropData: CropImageData): String {
        // The bitmap field is not part of the key, so the same path, rect and rotation count as
        // one crop.
        return cropData.imagePath + "+" + cropData.rect + "+" + cropData.rotation
    }

    private fun getResultTmpPath(cropData: CropImageData): String {
        // The file name is the MD5 of the key, so one crop always maps to one cache file.
        val file = Singleton.get(FileManager::class.java).ensureCacheDir()
        return File(file, Md5.getMD5(getKey(cropData)) + ".jpg").absolutePath
    }

    private fun shouldCrop(cropData: CropImageData): Boolean {
        val rect = cropData.rect
        if (rect.isEmpty) {
            return false
        }
        // A rect of exactly 1x1 with no rotation is the whole image unchanged, so no job is made.
        return !(rect.width() == 1f && rect.height() == 1f && cropData.rotation == 0f)
    }

    /**
     * bitmap is an optional source that is already decoded; originImageSize and index are not read
     * in this class.
     */
    data class CropImageData(
        val imagePath: String,
        val rect: RectF,
        val rotation: Float,
        val originImageSize: Size,
        val index: Int,
        var bitmap: Bitmap? = null,
    )

    data class CropTask(
        val cropData: CropImageData,
        val resultPath: String,
    )

    interface CropListener {
        fun onSingleImageCropped(task: CropTask)
    }
}
