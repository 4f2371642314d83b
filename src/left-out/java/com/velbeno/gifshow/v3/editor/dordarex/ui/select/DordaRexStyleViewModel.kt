/*
 * Backs the style picker. It loads styles from cache and turns them into DordaRexStyleItem rows,
 * with an "original" row always first. It exposes the rows, the current selection and download
 * updates through LiveData. Style switches go through the shared IAICutProject, and its listener
 * callbacks update item flags, sync the selected music and restart preview playback. init
 * registers that listener and starts loading, and onCleared unregisters it and clears the style
 * memory cache. The save, edit and share paths save a draft and may copy the chosen music into the
 * share intent, while discard reinitialises the project from the original edit project.
 */
package com.velbeno.gifshow.v3.editor.dordarex.ui.select

import android.graphics.Color
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.velbeno.gifshow.dordarex.DordaRexStyle
import com.velbeno.gifshow.edit.R
import com.velbeno.gifshow.util.CommonUtil
import com.velbeno.gifshow.util.PostExperimentUtils
import com.velbeno.gifshow.v3.editor.EditorHelperContract
import com.velbeno.gifshow.v3.editor.EditorViewListener
import com.velbeno.gifshow.v3.editor.dordarex.DordaRexModule
import com.velbeno.gifshow.v3.editor.dordarex.logic.DordaRexErrorCode
import com.velbeno.gifshow.v3.editor.dordarex.logic.DordaRexProject
import com.velbeno.gifshow.v3.editor.dordarex.logic.DordaRexStyleInfoManager
import com.velbeno.gifshow.v3.editor.dordarex.logic.IAICutProject
import com.velbeno.gifshow.v3.editor.dordarex.logic.IAICutProjectListener
import com.velbeno.gifshow.v3.editor.dordarex.util.DordaRexLogger
import com.velbeno.gifshow.v3.editor.dordarex.util.DordaRexUtil
import com.velbeno.gifshow.v3.vm.SelectedMusicStateViewModel
import com.velbeno.utility.Log
import app.thread.ThreadSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Prepended to each style's mColor so that Color.parseColor receives a '#'-led color string.
 */
const val PREFIX = "#"
const val TAG = "DordaRexStyleViewModel"

class DordaRexStyleViewModel(private val mEditorHelperContract: EditorHelperContract) : ViewModel(), EditorViewListener {
    val mDordaRexStyleList: MutableLiveData<List<DordaRexStyleItem>> = MutableLiveData()
    val mShowRetryBtn: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Holds (new index, old index) within mDordaRexStyleList, with -1 meaning not found.
     * setStyleList sets the second value to 0.
     */
    val mCurrentStyle: MutableLiveData<Pair<Int, Int>> = MutableLiveData()
    /**
     * Despite the name, this carries the list index of the item whose mDownProgress just changed,
     * so observers read the value from that item.
     */
    val mDownProgress: MutableLiveData<Int> = MutableLiveData() // 样式下载进度
    private var mDisposable: Disposable? = null
    /**
     * Reuses the project held in DordaRexModule so style state is shared with other users of it; one
     * with an empty list is created only when none exists yet.
     */
    private val mProject: IAICutProject = if (DordaRexModule.mCurrentProject == null) {
        DordaRexModule.mCurrentProject = DordaRexProject(ArrayList())
        DordaRexModule.mCurrentProject!!
    } else {
        DordaRexModule.mCurrentProject!!
    }

    private val mListener: IAICutProjectListener = object : IAICutProjectListener {
        override fun onStartChangeStyle(newId: String) {}

        override fun onStyleChanged(newId: String, oldId: String) {
            // The music state lives in the preview fragment's SelectedMusicStateViewModel, so it
            // is fetched from there on every change.
            val slideModel = ViewModelProviders.of(mEditorHelperContract.editorDelegate.previewFragment).get(SelectedMusicStateViewModel::class.java)
            slideModel.setSelectedMusic(mProject.music, 3)
            // The state passed depends on whether the project now has music.
            slideModel.setCurrentState(mProject.music, if ((mProject.music == null)) 1 else 3)
            onSelectChanged(newId, oldId)
            // The draft is saved and the editor's music is refreshed only when this experiment
            // flag is on.
            if (PostExperimentUtils.isDordaRexStyleViewExpose()) {
                mProject.saveDraft()
                mEditorHelperContract.editorDelegate.updateMusic()
            }
        }

        override fun onStyleDownloadFailed(failed: String, error: DordaRexErrorCode) {
            Log.d(TAG, "onStyleDownloadFailed() called with: failed = [$failed], error = [$error]")
            val index = getIndexById(failed, mDordaRexStyleList.value)
            // Marks the item as failed with -1 before posting its index, so that observers can
            // render the failure.
            mDordaRexStyleList.value!![index].mDownProgress = -1
            mDownProgress.value = index
            DordaRexUtil.showFailedToast(error)
        }

        override fun onUpdateStyleDownloadProgress(styleId: String, progress: Int) {
            // Only the first index of the pair is used. This is the row of the downloading style.
            val indexPair = getIndexById(styleId, "")
            val item = mDordaRexStyleList.value!![indexPair.first]
            // Repeated progress values are dropped, so observers are notified only on real
            // changes.
            if (item.mDownProgress == progress) return
            item.mDownProgress = progress
            mDownProgress.value = indexPair.first
        }
    }

    fun init() {
        // The listener must be added before loading so that project callbacks reach this model.
        // onCleared removes it.
        mProject.addListener(mListener)
        loadList()
    }

    fun onAttach() {
        mProject.setProject(mEditorHelperContract.videoEditProject)
    }

    private fun onSelectChanged(newId: String, oldId: String) {
        Log.d(TAG, "onSelectChanged() called with: newId = [$newId], oldId = [$oldId]")
        // Both rows are found in one pass. The new row is flagged, the old row is unflagged, and
        // setSelected ignores -1.
        val indexPair = getIndexById(newId, oldId)
        setSelected(indexPair.first, true)
        setSelected(indexPair.second, false)
        mCurrentStyle.value = indexPair

        // Without a player view, only the list state is updated and preview playback is skipped.
        val player = mEditorHelperContract.videoSDKPlayerView ?: return

        // Hands the project's SDK project to the player, then gives the editor context the
        // player's project, so both refer to the same one. Playback then restarts at 0 and loops.
        player.setVideoProject(mProject.sdkProject)
        mEditorHelperContract.editorDelegate.editorContext.setVideoEditorProject(player.videoProject)
        player.sendChangeToPlayer()
        player.setLoop(true)
        player.seekTo(0.0)
        player.play()
    }

    fun retryLoad() {
        loadList()
    }

    private fun loadList() {
        // Disposes any earlier load first, so a retry cannot deliver a second, stale list.
        dispose()
        mDisposable = DordaRexStyleInfoManager.loadStylesFromCache()
                .observeOn(ThreadSchedulers.defaultScheduler)
                .subscribe(Consumer { setStyleList(it) },
                        Consumer { Log.e(TAG, "init list failed", it) })
    }

    fun onDetach() {
        mProject.cancelChangeStyle()
    }

    override fun onCleared() {
        super.onCleared()
        Log.i(TAG, "onCleared")
        dispose()
        // Clears the memory cache shared with other users of DordaRexStyleInfoManager, and the
        // project stops calling back into this cleared model.
        DordaRexStyleInfoManager.clearStyleMemoryCache()
        mProject.removeListener(mListener)
    }

    private fun dispose() {
        if (mDisposable != null && mDisposable!!.isDisposed.not()) {
            mDisposable!!.dispose()
        }
    }

    fun gotoEdit(index: Int) {
        // Does nothing until the list has loaded.
        mDordaRexStyleList.value?.let {
            val selectItem = it[index]
            mEditorHelperContract.finishEditor(true)
            mProject.saveDraft()
            setShareActivityParam()
            mEditorHelperContract.closeEditor()
            DordaRexLogger.logDordaRexStyleSelect(selectItem.mId, selectItem.mName, true)
        }
    }

    fun gotoShare() {
        mProject.saveDraft()
        setShareActivityParam()
        mEditorHelperContract.editorDelegate.gotoShare()
    }

    fun changeStyle(index: Int) {
        // Tapping the current row is ignored. When no current style is set, -1 is compared, so any
        // index proceeds.
        if ((mCurrentStyle.value?.first ?: -1) == index) return
        val item = mDordaRexStyleList.value!![index]
        mProject.changeStyle(item.mId)
        DordaRexLogger.logDordaRexStyleSelect(item.mId, item.mName)
    }

    // EditorViewListener 回调
    override fun saveEditorChanges() {
        // Same save sequence as gotoEdit, but the editor is not closed.
        Log.i(TAG, "saveEditorChanges")
        mEditorHelperContract.finishEditor(true)
        mProject.saveDraft()
        setShareActivityParam()
        DordaRexLogger.logDordaRexStyleConfirmClick()
    }

    private fun setShareActivityParam() {
        // The share intent is touched only when the project reports a music change. A null music
        // removes the extra so that no earlier music is carried along.
        if (!mProject.isMusicChanged) return
        val music = mProject.music
        Log.i(TAG, "setShareActivityParam: music=${music?.mName}")
        val intent = mEditorHelperContract.editorDelegate.editorContext.shareIntent
        if (music != null) {
            intent.putExtra("music", music)
        } else {
            intent.removeExtra("music")
        }
    }

    override fun discardEditChanges() {
        Log.i(TAG, "discardEditChanges")
        // Rebuilds project state from the original edit project and the workspace draft, then
        // finishes the editor without saving.
        val project = mEditorHelperContract.originVideoEditProject!!
        mProject.initIfNeed(project, mEditorHelperContract.editorDelegate.workspaceDraft)
        mEditorHelperContract.finishEditor(false)
        DordaRexLogger.logDordaRexStyleCancelClick()
    }

    private fun setSelected(index: Int, isSelected: Boolean) {
        if (index != -1) mDordaRexStyleList.value!![index].mIsSelected = isSelected
    }

    private fun setStyleList(styles: List<DordaRexStyle>) {
        Log.d(TAG, "setStyleList() called with: styles size = [${styles.size}]")
        val list = ArrayList<DordaRexStyleItem>()
        for (i in styles) {
            val color: Int
            // A malformed color logs an error and falls back to the same fixed translucent color
            // as the original row.
            color = try {
                Color.parseColor(PREFIX + i.mColor)
            } catch (e: Exception) {
                Log.e(TAG, "setStyleList: ${i.mName} style color is wrong", e)
                Color.parseColor("#26FFFFFF")
            }
            list.add(DordaRexStyleItem(i.mStyleId, i.mName, i.mCoverUrls, color))
        }
        val name = CommonUtil.string(R.string.ai_cut_style_original)
        // The original row uses id "-1" and always sits at index 0, ahead of every cached style.
        list.add(0, DordaRexStyleItem("-1", name, null, Color.parseColor("#26FFFFFF")))
        val videoEditProject = mEditorHelperContract.videoEditProject
        val workspaceDraft = mEditorHelperContract.editorDelegate.workspaceDraft
        mProject.initIfNeed(videoEditProject, workspaceDraft)
        // Runs after initIfNeed so that currentStyleId reflects the project's style before it is
        // looked up.
        if (PostExperimentUtils.enableRecommendStyleFirst()) moveInitStyleToFirst(list)
        if (PostExperimentUtils.isNewStyleLoading()) {
            // A size of 1 means only the original row exists, so no styles were loaded and the
            // retry button is shown.
            mShowRetryBtn.value = (list.size == 1)
        }
        mDordaRexStyleList.value = list

        if (mDordaRexStyleList.value!!.isEmpty()) return
        val indexPair = getIndexById(mProject.currentStyleId, list)
        setSelected(indexPair, true)
        mCurrentStyle.value = Pair(indexPair, 0)
    }

    private fun moveInitStyleToFirst(list: ArrayList<DordaRexStyleItem>) {
        val index = getIndexById(mProject.currentStyleId, list)
        // The current style goes to index 1, right after the original row. If it is already at 0
        // or 1, or missing, nothing moves. For example, a style at index 4 is moved to 1, and the
        // rows at 1–3 shift to 2–4.
        if (index == -1 || index == 1 || index == 0) return
        val item = list.removeAt(index)
        list.add(1, item)
    }

    private fun getIndexById(styleId: String, list: List<DordaRexStyleItem>?): Int {
        return list?.indexOfFirst { styleId == it.mId } ?: -1
    }

    private fun getIndexById(styleId: String, oldId: String): Pair<Int, Int> {
        var newStyleIndex = -1
        var oldStyleIndex = -1
        mDordaRexStyleList.value?.forEachIndexed { index, item ->
            when {
                TextUtils.equals(item.mId, styleId) -> newStyleIndex = index
                TextUtils.equals(item.mId, oldId) -> oldStyleIndex = index
            }
        }

        return Pair(newStyleIndex, oldStyleIndex)
    }
}
