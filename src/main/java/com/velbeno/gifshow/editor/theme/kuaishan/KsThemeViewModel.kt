/*
 * Runs the editor's theme picker: it loads templates from the repository into an observable list,
 * puts an entry for the original look first, and turns a tap into a project download whose
 * progress and result go out through LiveData. Three pieces of state track the selection and are
 * updated together: each item's mIsSelected flag, mCurrentThemeIndex as a (new, old) index pair,
 * and mLastSelected, the item most recently requested. onAttach has to run before changeKsTheme
 * because it creates the container that download subscriptions are added to; onDetach disposes
 * them and clears download state. Saving stores the selected template id as a draft, and
 * discarding restores the player parameter captured at attach.
 */
package com.velbeno.gifshow.editor.theme.kuaishan

import android.annotation.SuppressLint
import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import g.u.s.a.j.toast.ToastHelper
import app.thread.ThreadSchedulers
import template.sdk.project.model.KsTemplate as KsThemeStyle
import com.kwai.video.clipkit.mv.KwaiMvParam
import com.velbeno.gifshow.edit.R
import com.velbeno.gifshow.editor.theme.kuaishan.utils.KsThemeLogger
import com.velbeno.gifshow.editor.theme.kuaishan.utils.KsThemeUtil
import com.velbeno.gifshow.util.CommonUtil
import com.velbeno.gifshow.v3.editor.EditorHelperContract
import com.velbeno.gifshow.v3.editor.EditorViewListener
import com.velbeno.utility.Log
import io.reactivex.disposables.CompositeDisposable

class KsThemeViewModel(
    private val mEditorHelperContract: EditorHelperContract,
    private val mRepo: KsThemeRepo
) : ViewModel(), EditorViewListener {

    /**
     * 全部的数据
     */
    val mThemeList: MutableLiveData<List<KsThemeItem>> = MutableLiveData()

    /**
     * Set as soon as a row is tapped, before its download ends; a finished download is applied
     * only if its template id still matches this, so a later tap wins over an earlier slow one.
     */
    private var mLastSelected: KsThemeItem? = null

    /**
     * Pair of (selected index, previously selected index); wherever it is read, a null value
     * counts as index 0, the original entry.
     */
    val mCurrentThemeIndex: MutableLiveData<Pair<Int, Int>> = MutableLiveData()

    /**
     * 下载进度
     */
    val mDownloadUpdate: MutableLiveData<Int> = MutableLiveData()

    /**
     * 点击某个item position
     */
    val mClickIndex: MutableLiveData<Int> = MutableLiveData()

    val mOnSaveEditingClicked: MutableLiveData<Boolean> = MutableLiveData()

    val mVideoEditorProjectUpdate: MutableLiveData<KsProjectTask> = MutableLiveData()

    /**
     * Captured in onAttach so discardEditChanges can put the player back as it was.
     */
    private var mOriginalKuaiShanMvParam: KwaiMvParam? = null

    /**
     * 多任务
     */
    private lateinit var mDisposables: CompositeDisposable

    /**
     * Returns null rather than throwing for an index outside the list, or when no list has been
     * loaded yet.
     */
    private fun getTemplate(position: Int): KsThemeItem? {
        return mThemeList.value?.let {
            if (position in 0 until it.size) it[position] else null
        }
    }

    fun onAttach() {
        Log.d(TAG, "onAttach: ")
        mOriginalKuaiShanMvParam = mEditorHelperContract.videoSDKPlayerView?.kuaiShanMvParam
        // A fresh container on each attach, since a disposed CompositeDisposable immediately
        // disposes anything added to it later.
        mDisposables = CompositeDisposable()

        recoverLastSelect()
    }

    fun onDetach() {
        Log.d(TAG, "onDetach() called")
        mOriginalKuaiShanMvParam = null
        mDisposables.dispose()
        mDisposables.clear()
        resetDownloadStatus()
    }

    override fun onCleared() {
        super.onCleared()
        Log.d(TAG, "onCleared: ")
        // Repository downloads are cancelled only here; onDetach just disposes the subscriptions.
        mRepo.cancelAllDownloads()
    }

    fun init() {
        refreshList()
    }

    @SuppressLint("CheckResult")
    fun refreshList() {
        Log.i(TAG, "refreshList")
        // Both callbacks assign LiveData.value, which must happen on the main thread.
        mRepo.refreshList().subscribe({ ksThemeStyleList ->
            if (ksThemeStyleList.isEmpty()) {
                // An empty result gives a list without the original entry, unlike setKsThemeList.
                mThemeList.value = listOf()
            } else {
                setKsThemeList(ksThemeStyleList)
            }
        }, { throwable: Throwable ->
            mThemeList.value = emptyList()
            // A failure also publishes an empty list, so observers see the same state as for an
            // empty result.
            Log.e(TAG, "init ksTheme list failed", throwable)
            KsThemeUtil.handleException(throwable)
        })

    }

    private fun setKsThemeList(list: List<KsThemeStyle>) {
        Log.i(TAG, "setKsThemeList list size: " + list.size)
        val items: MutableList<KsThemeItem> = ArrayList()
        for (ksThemeStyle in list) {
            var colorInt: Int = Color.parseColor("#26FFFFFF")
            try {
                // The color is expected without a leading #, so one is prepended, e.g. "FF0000"
                // parses to opaque red; a parse failure keeps the fallback.
                colorInt = Color.parseColor("#" + ksThemeStyle.color)
            } catch (throwable: Exception) {
                Log.e(TAG, "setKsThemeList: " + ksThemeStyle.name + " style color is wrong", throwable)
            }

            items.add(
                KsThemeItem(
                    ksThemeStyle.templateId,
                    ksThemeStyle.name,
                    ksThemeStyle.cdnUrls,
                    colorInt
                )
            )
        }
        // The original entry has id "-1" and no CDN urls and goes in at index 0, so every template
        // sits one position after its place in the repository list: three templates give four
        // items, the first template at index 1.
        val text = CommonUtil.string(R.string.ai_cut_style_original)
        val colorInt: Int = Color.parseColor("#26FFFFFF")
        items.add(0, KsThemeItem("-1", text, null, colorInt))

        mThemeList.value = items
        // Runs only after the list is published, because recoverLastSelect reads mThemeList.value.
        recoverLastSelect()
    }

    /**
     * 恢复已经选中的item
     */
    private fun recoverLastSelect() {
        // Selects the first item whose id matches the draft's template id; if none matches,
        // nothing changes.
        val id = mRepo.recoverTemplateIdFromDraft()
        val list = mThemeList.value
        if (list != null) {
            for ((newIndex, tagItem) in list.withIndex()) {
                if (tagItem.mId == id) {
                    // With no previous selection the old index is 0, so the original entry is
                    // unflagged before the matched item is flagged.
                    val oldIndex = mCurrentThemeIndex.value?.first ?: 0

                    mThemeList.value?.get(oldIndex)?.mIsSelected = false

                    Log.i(TAG, "recoverFromDraft find index $newIndex, id $id , old index $oldIndex")

                    tagItem.mIsSelected = true
                    mCurrentThemeIndex.value = Pair(newIndex, oldIndex)
                    mClickIndex.value = newIndex
                    // Recording it here makes changeKsTheme ignore a tap on the restored row.
                    mLastSelected = tagItem

                    break
                }
            }
        }


    }

    /**
     * 重置所有 item 下载状态
     */
    private fun resetDownloadStatus() {
        val list = mThemeList.value
        if (list != null) {
            for ((index, themeItem) in list.withIndex()) {
                // Unselected rows go back to the not-downloaded progress of -1 and are refreshed
                // one index at a time.
                if (!themeItem.mIsSelected) {
                    themeItem.mDownProgress = -1
                    mDownloadUpdate.value = index
                } else {
                    // The selected row keeps its progress but loses its flag; setting
                    // mCurrentThemeIndex to its own value notifies observers so the mark is
                    // redrawn.
                    themeItem.mIsSelected = false
                    //update selected view
                    mCurrentThemeIndex.value = mCurrentThemeIndex.value
                }
            }
        }
        mLastSelected = null
    }

    fun changeKsTheme(position: Int) {
        val item = getTemplate(position)
        Log.i(TAG, "changeKsTheme() position=$position $item")

        if (item == null) {
            Log.e(TAG, "changeKsTheme: cant get template at pos=$position")
            return
        }
        // The click is published and logged even when the tap repeats the current choice.
        mClickIndex.value = position
        KsThemeLogger.logClickData(position, item)

        // Repeated taps on the item already requested start no second download.
        if (item.mId == mLastSelected?.mId) {
            Log.i(TAG, "changeKsTheme() same as last")
            return
        } else {
            mLastSelected = item
        }

        // Each emission carries the current progress; the one that carries a video project marks
        // the download as complete.
        val disposable = mRepo.createFinalVideoProject(item.mId)
            .observeOn(ThreadSchedulers.defaultScheduler)
            .subscribe({ ksProjectTask: KsProjectTask ->
                Log.d(
                    TAG,
                    "changeKsTheme() " + ksProjectTask.mTemplateId + " progrss: " + ksProjectTask.mProgress
                )
                item.mDownProgress = ksProjectTask.mProgress
                mDownloadUpdate.value = position
                if (ksProjectTask.mVideoProject != null) {
                    Log.i(
                        TAG,
                        "changeKsTheme() create project over " + ksProjectTask.mTemplateId + "  mLastSelected=" + mLastSelected
                    )
                    // Applied only if this is still the latest tap; a stale result is released in
                    // the repository instead.
                    if (ksProjectTask.mTemplateId == mLastSelected?.mId) {
                        mEditorHelperContract.videoSDKPlayerView?.setKwaiMvParam(
                            ksProjectTask.mKsProject?.kwaiMvParam
                        )
                        onSelectChanged(position, ksProjectTask)
                    } else {
                        mRepo.clearTask(ksProjectTask.mTemplateId)
                    }
                }
            }, fun(throwable: Throwable) {
                ToastHelper.toast(
                    R.string.ks_theme_template_download_fail
                )
                Log.e(TAG, "changeKsTheme createFinalVideoProject " + item.mId, throwable)
                // Rolls mLastSelected back to the row shown as selected, so tapping the failed
                // item again retries it; if no index is known it becomes null.
                if (item.mId == mLastSelected?.mId) {
                    val oldIndex = mCurrentThemeIndex.value?.first

                    mLastSelected = oldIndex?.let { mThemeList.value?.get(it) }
                }
                // 下载失败时需要更新成未下载状态
                item.mDownProgress = -1
                // Progress -1 marks the row as not downloaded again.
                mDownloadUpdate.value = position

                KsThemeUtil.handleException(throwable)
            })

        mDisposables.add(disposable)
    }

    /**
     * 切换联排 item 成功之后的回调
     */
    private fun onSelectChanged(newId: Int, ksProjectTask: KsProjectTask) {
        // newId and oldId are list positions, not template ids.
        val oldId = mCurrentThemeIndex.value?.first ?: 0

        val mThemeList = mThemeList.value!!
        val oldItem = mThemeList[oldId]
        val newItem = mThemeList[newId]

        Log.d(
            TAG,
            "onSelectChanged() called with: newId = [" + newItem.mId + "], oldId = [" + oldItem.mId + "]"
        )

        oldItem.mIsSelected = false
        newItem.mIsSelected = true
        mCurrentThemeIndex.value = Pair(newId, oldId)
        mVideoEditorProjectUpdate.value = ksProjectTask

        // 当前点击的和原先选中的不是同一个
        if (newItem.mId != oldItem.mId) {
            // The previous template's task is released only when it is a different template.
            mRepo.clearTask(oldItem.mId)
        }
    }

    override fun saveEditorChanges() {
        super.saveEditorChanges()
        mEditorHelperContract.finishEditor(true)

        //只save  选中的 item 的数据
        mThemeList.value?.let { list: List<KsThemeItem> ->
            val pos = mCurrentThemeIndex.value?.first ?: -1
            Log.i(TAG, "saveEditorChanges need save draft index: $pos")
            val size = list.size
            // Saves only for a valid index; with no selection the default -1 skips the draft and
            // only the repository is cleared.
            if (pos >= 0 && size > pos) {
                Log.i(TAG, "saveEditorChanges id: " + list[pos].mId)
                mRepo.saveDraft(list[pos].mId)
            }
        }
        mRepo.clear()
        mOnSaveEditingClicked.value = true
    }

    override fun discardEditChanges() {
        super.discardEditChanges()
        mEditorHelperContract.finishEditor(false)
        // Unlike saving, discarding also restores the player parameter captured on attach, undoing
        // any theme applied in this session.
        mRepo.discardDraft()
        mRepo.clear()
        mOnSaveEditingClicked.value = false
        // 退出编辑的时候恢复原始kuaishanMvParam
        mEditorHelperContract.videoSDKPlayerView?.setKwaiMvParam(mOriginalKuaiShanMvParam)
    }

    /**
     * These listener overrides only delegate to the interface defaults.
     */
    override fun onEditorWillShow() {
        super.onEditorWillShow()
    }

    override fun onEnterAnimationFinish() {
        super.onEnterAnimationFinish()
    }

    override fun onEnterAnimationStart() {
        super.onEnterAnimationStart()
    }

    override fun onExitAnimationFinish() {
        super.onExitAnimationFinish()
    }

    override fun onExitAnimationStart() {
        super.onExitAnimationStart()
    }

    override fun onExpandFoldHelperViewMoveStart() {
        super.onExpandFoldHelperViewMoveStart()
    }

    override fun onExpandFoldHelperViewExpanded() {
        super.onExpandFoldHelperViewExpanded()
    }

    override fun onRestart() {
        super.onRestart()
    }


}

/**
 * 日志 TAG
 */
private const val TAG = "KsThemeViewModel"
