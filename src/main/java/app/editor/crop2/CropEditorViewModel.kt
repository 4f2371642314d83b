/*
 * Keeps one EditorPictureHolder per picture of the work and applies the panel's edits to the one
 * at index. onAttach must run first: it opens editing in the repository, rebuilds the holders with
 * their saved ratio types, publishes the ratio list and starts observing crop results. onDetach
 * stops that observation. Each edit changes the current holder's PictureCrop in place and posts it
 * with a CropAction. notifyCropChanged then queues the crop and stores its ratio. handleCropTask
 * forwards each finished task to the crop action listeners, plus a cover notice for cover
 * pictures.
 */
package app.editor.crop2

import android.graphics.Bitmap
import android.graphics.RectF
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.editor.crop.model.picture.EditorPictureHolder
import app.editor.crop.option.RatioOption
import app.editor.crop.ratio.CropLogger
import app.editor.crop.ratio.toCropImageData
import app.editor.crop.ratio.toCropMetaInfo
import app.picture.crop.repo.CropAssetRepository
import app.picture.crop.repo.CropRatioOptions
import app.res.util.listener.ListenerRegistry
import com.braderia.gifshow.v3.editor.crop.data.ratio.CropRatioType
import com.braderia.gifshow.v3.editor.crop.data.ui.CropAction
import com.velbeno.gifshow.v3.editor.CropImageTaskManager
import com.velbeno.gifshow.v3.editor.EditorViewListener
import com.velbeno.gifshow.v3.editor.crop.CropActionListener
import com.velbeno.gifshow.v3.editor.reorder.PictureReorderListener
import com.velbeno.gifshow.v3.previewer.player.viewmodel.EditPicturesViewModel
import com.velbeno.utility.Log
import io.reactivex.Single

private const val TAG = "CropViewModel"

/**
 * The crop panel's state: the work's pictures with their crops, the current one, and what was last
 * done to it (mCurrentCropUIData, replayed by the crop view and the ratio list). Every finished
 * change queues a crop of the current picture in the repository; the panel's confirm waits for the
 * crops, writes them into the draft, and saving the editor commits the draft's edit.
 * reorderListeners is the host's registry that the panel's reorder listener (CropReorderListener,
 * left out) joins.
 */
class CropEditorViewModel(
    private val picturesViewModel: EditPicturesViewModel,
    private val reorderListeners: ListenerRegistry<PictureReorderListener>,
    val repository: CropAssetRepository,
    private val cropActionListeners: ListenerRegistry<CropActionListener>,
) : ViewModel(), EditorViewListener {

    /**
     * The same holder object is posted again after each change, so observers always read its crop
     * as it is now.
     */
    val mCurrentCropUIData = MutableLiveData<Pair<EditorPictureHolder, CropAction>>()
    val ratioList = MutableLiveData<List<RatioOption>>()
    /**
     * first: the current crop differs from an untouched one; second: the change should be
     * animated.
     */
    private val resetButton = MutableLiveData<Pair<Boolean, Boolean>>()
    private val taskObserver = CropTaskObserver(this)
    private val ratioOptions = CropRatioOptions().getRatioOptions()

    var pictures: List<EditorPictureHolder> = emptyList()
    var index = 0
    private var mode = 0
    private var editing = false
    private var cropBitmap: Bitmap? = null

    fun onAttach() {
        repository.startEditing()
        val cropInfos = repository.getCropInfos()
        // Holders follow the player's picture order, and saved crop infos are matched by position.
        // A picture past the end of the saved list starts as FREE: with three pictures and two
        // infos, the third is FREE.
        pictures = picturesViewModel.allEditorPictureData.mapIndexed { i, data ->
            val ratioType = cropInfos.getOrNull(i)?.ratioType ?: CropRatioType.FREE
            EditorPictureHolder(data, EditorPictureHolder.PictureCrop(ratioType = ratioType, ratioOption = optionOf(ratioType)))
        }
        // Keeps an earlier index inside the new list: index 5 with three pictures becomes 2. With
        // no pictures it becomes 0, and current() then returns null, so edits do nothing.
        index = index.coerceIn(0, (pictures.size - 1).coerceAtLeast(0))
        ratioList.value = ratioOptions
        // observeForever is not tied to a lifecycle, so the observer stays registered until
        // onDetach removes it.
        repository.cropResultLiveData.observeForever(taskObserver)
        Log.i(TAG, "onAttach pictures:${pictures.size}")
    }

    fun onDetach() {
        repository.cropResultLiveData.removeObserver(taskObserver)
        cropBitmap = null
    }

    /** Mode 1 is the compact panel; the current picture is shown again in the mode. */
    fun applyMode(mode: Int) {
        this.mode = mode
        current()?.let { mCurrentCropUIData.value = it to CropAction.POSITION_CHANGE }
    }

    fun isCompactMode(): Boolean = mode == 1

    fun resetButtonData(): LiveData<Pair<Boolean, Boolean>> = resetButton

    fun rotate() {
        val holder = current() ?: return
        // Adds a quarter turn and wraps round: 270 + 90 = 360 gives 0.
        holder.cropInfo.rotation = (holder.cropInfo.rotation + 90f) % 360f
        CropLogger.logRotateClick(index, repository.isSinglePicture())
        // ROTATE is posted before any ratio change, so observers see the turn first and then
        // RATIO_CHANGE_ROTATE.
        mCurrentCropUIData.value = holder to CropAction.ROTATE
        // The frame turns with the picture, so a portrait ratio becomes its landscape twin.
        val turned = turnedRatio(holder.cropInfo.ratioType)
        if (turned != holder.cropInfo.ratioType) {
            holder.cropInfo.ratioType = turned
            holder.cropInfo.ratioOption = optionOf(turned)
            mCurrentCropUIData.value = holder to CropAction.RATIO_CHANGE_ROTATE
        }
    }

    fun selectRatio(ratioType: CropRatioType) {
        val holder = current() ?: return
        holder.cropInfo.ratioType = ratioType
        holder.cropInfo.ratioOption = optionOf(ratioType)
        CropLogger.logRatioChange(ratioType, index, repository.isSinglePicture())
        mCurrentCropUIData.value = holder to CropAction.RATIO_CHANGE_SELECT
    }

    fun resetCrop() {
        val holder = current() ?: return
        // Back to the whole picture, unrotated and free. The flipped flag is not touched.
        holder.cropInfo.cropRect = RectF(0f, 0f, 1f, 1f)
        holder.cropInfo.rotation = 0f
        holder.cropInfo.ratioType = CropRatioType.FREE
        holder.cropInfo.ratioOption = optionOf(CropRatioType.FREE)
        CropLogger.logResetClick(index, repository.isSinglePicture())
        mCurrentCropUIData.value = holder to CropAction.RESET
    }

    fun updateCropRect(rectF: RectF) {
        // Stores a copy, so later changes to the caller's RectF do not alter the crop.
        current()?.cropInfo?.cropRect = RectF(rectF)
    }

    fun updateCropBitmap(bitmap: Bitmap?) {
        cropBitmap = bitmap
    }

    fun onPreviewImageLoaded() {
        updateResetButton(false)
    }

    fun onAnimationStart() {
        editing = true
    }

    fun finishEdit() {
        editing = false
    }

    fun onRotateFinished() {
        finishEdit()
    }

    fun endBoxChange() {
        CropLogger.logDragClick(index, repository.isSinglePicture())
    }

    /** Queues the crop of the current picture as it now stands, and tells the listeners. */
    fun notifyCropChanged() {
        val holder = current() ?: return
        repository.addCropTask(holder.toCropImageData(index))
        // The ratio is recorded under the picture's segment identifier, one entry per call.
        repository.putRatioTypes(mapOf(holder.editorPictureData.assetSegment.identifier to holder.cropInfo.ratioType))
        // Animated here, unlike the update after a preview image loads.
        updateResetButton(true)
        cropActionListeners.notifyListeners(CroppedApplier)
    }

    fun handleCropTask(task: CropImageTaskManager.CropTask) {
        Log.i(TAG, "handleCropTask ${task.cropData.index}")
        cropActionListeners.notifyListeners(CropResultApplier(task))
        // getCoverIndexes may return null; comparing with true treats null as "not a cover".
        if (repository.getCoverIndexes()?.contains(task.cropData.index) == true) {
            cropActionListeners.notifyListeners(CoverCroppedApplier)
        }
    }

    fun isTaskProcessing(): Boolean = repository.hasCropTask()

    fun isAllTaskFinished(): Boolean = repository.hasCropResults()

    /** Waits for the queued crops, then writes each picture's crop and meta into the draft. */
    fun waitAllTaskComplete(): Single<Any> {
        // Every picture is submitted with its own index, whether or not it changed.
        val cropImageDataList = pictures.mapIndexed { i, holder -> holder.toCropImageData(i) }
        return repository.waitForCropTasks(cropImageDataList)
            .doOnSuccess { repository.saveCropMetas(ArrayList(pictures.map { it.toCropMetaInfo() })) }
    }

    override fun saveEditorChanges() {
        // Differs from discardEditChanges only in the flag given to finishEditing; both then
        // detach the repository.
        repository.finishEditing(true)
        repository.detach()
    }

    override fun discardEditChanges() {
        repository.finishEditing(false)
        repository.detach()
    }

    /**
     * Null when the list is empty or index is outside it; the edit methods then return early.
     */
    private fun current(): EditorPictureHolder? = pictures.getOrNull(index)

    /**
     * Null when the options list has no entry of that type.
     */
    private fun optionOf(ratioType: CropRatioType): RatioOption? = ratioOptions.firstOrNull { it.cropRatioType == ratioType }

    private fun updateResetButton(animate: Boolean) {
        val crop = current()?.cropInfo ?: return
        // Ratio is not compared, so a crop whose only change is its ratio counts as unchanged.
        // RectF equality compares all four edges exactly.
        val changed = crop.rotation != 0f || crop.cropRect != RectF(0f, 0f, 1f, 1f)
        // Logs only when the button goes from hidden or never set to shown, not on every update.
        if (changed && resetButton.value?.first != true) {
            CropLogger.logResetShow(index, repository.isSinglePicture())
        }
        resetButton.value = changed to animate
    }

    /**
     * Swaps each listed portrait ratio with its landscape twin and back. Any other type, FREE
     * among them, is returned unchanged.
     */
    private fun turnedRatio(ratioType: CropRatioType): CropRatioType = when (ratioType) {
        CropRatioType.RATIO_3_4 -> CropRatioType.RATIO_4_3
        CropRatioType.RATIO_4_3 -> CropRatioType.RATIO_3_4
        CropRatioType.RATIO_9_16 -> CropRatioType.RATIO_16_9
        CropRatioType.RATIO_16_9 -> CropRatioType.RATIO_9_16
        else -> ratioType
    }
}
