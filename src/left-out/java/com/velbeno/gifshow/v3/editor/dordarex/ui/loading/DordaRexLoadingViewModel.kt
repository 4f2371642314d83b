/*
 * Runs the loading screen while an IAICutProject processes the selected media. init configures the
 * project, registers the listener and starts it, and the listener turns project callbacks into
 * LiveData for progress, the edit button, error dialogs and navigation. When the new-style loading
 * experiment is on, a preview slideshow first cycles thumbnails decoded from the media and then
 * switches to frames the project reports once analysis begins. The thumbnail loader, the listener
 * and the timer all share mShowBitmapList and mCurPosition. Both Rx subscriptions live in
 * mPlayImagesDisposables, which is cleared on leaving for the editor or in onCleared.
 */
package com.velbeno.gifshow.v3.editor.dordarex.ui.loading

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.thread.ThreadSchedulers
import com.kuaishou.android.model.music.MusicType
import com.velbeno.gifshow.models.QMedia
import com.velbeno.gifshow.util.BitmapUtil
import com.velbeno.gifshow.util.CommonUtil
import com.velbeno.gifshow.util.DebugUtil
import com.velbeno.gifshow.util.PostExperimentUtils
import com.velbeno.gifshow.v3.editor.dordarex.logic.DordaRexErrorCode
import com.velbeno.gifshow.v3.editor.dordarex.logic.DordaRexProject
import com.velbeno.gifshow.v3.editor.dordarex.logic.DordaRexStyleInfoManager
import com.velbeno.gifshow.v3.editor.dordarex.logic.IAICutProject
import com.velbeno.gifshow.v3.editor.dordarex.logic.IAICutProjectListener
import com.velbeno.gifshow.v3.editor.dordarex.util.DordaRexLogger
import com.velbeno.gifshow.v3.editor.dordarex.util.DordaRexUtil
import com.velbeno.utility.Log
import com.velbeno.utility.TextUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.CompositeDisposable as a_2
import java.util.concurrent.TimeUnit

private const val TAG = "DordaRexLoadingViewModel"
/**
 * Milliseconds between slideshow frames.
 */
const val INTERVAL_PERIOD = 1500L

class DordaRexLoadingViewModel(private val dataList: List<QMedia>) : ViewModel() {
    val mProject: IAICutProject = DordaRexProject(dataList)
    private var mCurPosition = 0

    val mProgress = MutableLiveData<Int>(0)
    val mGoToEditor = MutableLiveData<Boolean>()
    val mShowErrorDialog = MutableLiveData<DordaRexErrorCode>()
    val mShowEditBtn = MutableLiveData<Boolean>()
    /**
     * Set by init: true only when no preselect id was given.
     */
    var mCanShowEditBtn = false
    val mCurShowBitmap = MutableLiveData<Bitmap>()
    private val mShowBitmapList = ArrayList<Bitmap>()
    private var mGenerateImagesDisposable: Disposable? = null
    private var mStartAnalyze: Boolean = false
    /**
     * True when no item is a video, and also true for an empty list.
     */
    private val mIsOnlyImage = isOnlyImage()

    /**
     * Removing the listener and clearing the subscriptions stops further progress updates and
     * timer ticks once the editor is requested.
     */
    private fun goToEditorPage() {
        mGoToEditor.value = true
        mProject.removeListener(mListener)
        mPlayImagesDisposables.clear()
    }

    private var mPlayImagesDisposables: a_2 = a_2()

    private val mListener = object : IAICutProjectListener {
        override fun onStart() {
            // do nothing
        }

        override fun onTransCodeEnd() {
            mShowEditBtn.value = true
        }

        override fun onEnd(error: DordaRexErrorCode) {
            // Only these four codes let processing continue: they show a toast and go to the
            // editor, while any other code raises the error dialog and stays on this screen.
            if (error != DordaRexErrorCode.NO_ERROR && error != DordaRexErrorCode.DOWNLOAD_STYLE_FAILED &&
                    error != DordaRexErrorCode.NOT_USE_PRESELECT && error != DordaRexErrorCode.DOWNLOAD_MUSIC_FAILED) {
                mShowErrorDialog.value = error
            } else {
                DordaRexUtil.showFailedToast(error)
                goToEditorPage()
            }
        }

        override fun onFlashImage(bitmap: Bitmap) {
            Log.d(TAG, "onFlashImage called bitmap=$bitmap")
            // Image-only selections keep the thumbnail slideshow and ignore analysis frames.
            if (mIsOnlyImage) {
                return
            }

            // The first analyzed frame replaces the thumbnail previews
            if (!mStartAnalyze) {
                mStartAnalyze = true
                // Disposing the thumbnail loader keeps late thumbnails from mixing into the list
                // of analyzed frames.
                mGenerateImagesDisposable?.let {
                    if (!it.isDisposed) {
                        it.dispose()
                    }
                }
                mShowBitmapList.clear()
                // Position 0 makes the next timer tick show the first analyzed frame.
                mCurPosition = 0
            }

            mShowBitmapList.add(bitmap)
        }

        override fun onUpdateProgress(progress: Int) {
            mProgress.value = progress
        }
    }

    private fun isOnlyImage(): Boolean {
        for (qMedia in dataList) {
            if (qMedia.isVideo) {
                return false
            }
        }
        return true
    }

    private fun playImages() {
        // Thumbnails are decoded to a 45dp square.
        val widthAndHeight = CommonUtil.dip2px(45f)
        mGenerateImagesDisposable = Observable.fromIterable(dataList)
                .subscribeOn(ThreadSchedulers.computationScheduler)
                .flatMap { qMedia ->
                    val path = qMedia.path
                    var bmp = BitmapUtil.decodeImageWithFill(path, widthAndHeight, widthAndHeight)
                    if (bmp == null) {
                        // A 1x1 placeholder replaces a failed decode, so every media item still
                        // yields one bitmap.
                        bmp = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565)
                    }
                    return@flatMap Observable.just(bmp)
                }
                .observeOn(ThreadSchedulers.defaultScheduler)
                .subscribe({
                    // The first thumbnail is shown at once, and mCurPosition becomes 1 so the
                    // first tick shows the second thumbnail.
                    if (mShowBitmapList.size == 0) {
                        mCurShowBitmap.value = it
                        mCurPosition++
                    }
                    mShowBitmapList.add(it)
                }) { DebugUtil.logError(it) }

        mGenerateImagesDisposable?.let {
            mPlayImagesDisposables.add(it)
        }

        // A single image gets its one thumbnail and no timer.
        if (dataList.size == 1 && mIsOnlyImage) {
            Log.i(TAG, "playImages only one image")
            return
        }

        // Cycle through the bitmaps; once analysis has started, stop at the last one until new frames arrive
        mPlayImagesDisposables.add(Observable.interval(INTERVAL_PERIOD, TimeUnit.MILLISECONDS)
                .subscribeOn(ThreadSchedulers.computationScheduler)
                .observeOn(ThreadSchedulers.defaultScheduler)
                .subscribe({
                    // Nothing to do when the list is empty, or when its only bitmap is already
                    // shown (position 1 with size 1).
                    if (mShowBitmapList.size == 0 || (mCurPosition == 1 && mShowBitmapList.size == 1)) {
                        return@subscribe
                    }
                    // Running past the end wraps to 0 before analysis, so 3 thumbnails loop
                    // 0,1,2,0. After analysis the timer waits here until onFlashImage appends
                    // another frame.
                    if (mCurPosition >= mShowBitmapList.size) {
                        if (mStartAnalyze) {
                            return@subscribe
                        } else {
                            mCurPosition = 0
                        }
                    }
                    mCurShowBitmap.value = mShowBitmapList[mCurPosition]
                    Log.i(TAG, "playImages mCurPosition = $mCurPosition")
                    mCurPosition++

                }) { DebugUtil.logError(it) })
    }

    fun init(taskId: String?, preSelectId: String?, preSelectExtra: String?, musicType: MusicType?) {
        if (!TextUtils.isEmpty(taskId)) {
            mProject.setMTaskId(taskId.toString())
        }
        // The edit button may appear only when no preselect id is given.
        mCanShowEditBtn = TextUtils.isEmpty(preSelectId)
        mProject.setPreSelect(preSelectId, preSelectExtra, musicType)
        // Registering before start() means any callback issued from start() onward reaches the
        // listener.
        mProject.addListener(mListener)
        mProject.start()
        if (PostExperimentUtils.isNewStyleLoading()) {
            playImages()
        }
    }

    fun editDirectly() {
        mProject.editDirectly()
    }

    fun setThirdAppInfo(shareApp: String?, extraInfo: String?, tag: String?) {
        Log.d(TAG, "setThirdAppInfo() called with: shareApp = [$shareApp], extraInfo = [$extraInfo], tag = [$tag]")
        mProject.setThirdAppInfo(shareApp, extraInfo, tag)
    }

    fun backBtnPress() {
        DordaRexStyleInfoManager.clearStyleMemoryCache()
        mProject.stop()
        // False tells the observer to leave without opening the editor.
        mGoToEditor.value = false
        DordaRexLogger.logCancelClick()
    }

    /**
     * Stopping the project and clearing the subscriptions prevents LiveData updates after the view
     * model is gone.
     */
    override fun onCleared() {
        super.onCleared()
        Log.i(TAG, "onCleared() ")
        mProject.stop()
        mProject.removeListener(mListener)
        mPlayImagesDisposables.clear()
    }

    /**
     * Restarts with the listener and settings from init. The slideshow is not restarted.
     */
    fun retry() {
        mProject.start()
    }
}
