package com.velbeno.gifshow.v3.editor.decoration.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.livedata.list.ListLiveData2
import com.kuaishou.edit.draft.Text
import com.kuaishou.edit.draft.TimeRange
import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import com.velbeno.gifshow.melrivan.model.Size
import com.velbeno.gifshow.activity.preview.EditTextManager
import com.velbeno.gifshow.v3.editor.decoration.DecorationDrawerFileManager
import io.reactivex.Observable
import com.velbeno.gifshow.edit.draft.model.text.TextDraft
import com.velbeno.gifshow.edit.previewer.utils.StickerTextCommonData
import com.velbeno.gifshow.edit.previewer.utils.StickerTextValueType
import com.velbeno.gifshow.v3.editor.decoration.model.EditTextElementUiData
import com.velbeno.gifshow.v3.editor.decoration.repo.TEXT_ACTION_CHANGE_COMMON_DATA
import com.velbeno.gifshow.v3.editor.decoration.repo.TEXT_ACTION_CHANGE_TEXT
import com.velbeno.gifshow.v3.editor.decoration.repo.TEXT_ACTION_CHANGE_TEXT_FONT
import com.velbeno.gifshow.v3.editor.decoration.repo.TEXT_ACTION_CHANGE_TEXT_FONT_UN_SELECT
import com.velbeno.gifshow.v3.editor.decoration.repo.TEXT_ACTION_CHANGE_WITH_UN_SELECT
import com.velbeno.gifshow.v3.editor.decoration.repo.TEXT_ACTION_REMOVE_NOT_UPDATE_UI
import com.velbeno.gifshow.v3.editor.decoration.repo.TextElementRepo
import com.velbeno.gifshow.v3.editor.font.vm.FontViewModel
import com.velbeno.gifshow.v3.editor.text.element.EditTextBaseElement
import com.velbeno.gifshow.v3.editor.text.model.EditTextBaseElementData
import com.velbeno.gifshow.widget.adv.model.TimelineSavedData
import com.velbeno.utility.Log

private const val TAG = "TextElementViewModel"
/**
 * Stored as a fraction, not 0–100: 0.8f means 80 percent.
 */
const val SUBTITLE_DEFAULT_Y_PERCENT = 0.8f

/**
 * The text panel's state over the text draft: the repo keeps the draft's texts, this model shows
 * them as ui data (layer, place, style, text) for the decoration container, and writes what the
 * user does to an element (move, unselect, type, change font, delete) back to the draft with the
 * action code the view binder acts on.
 */
open class TextElementViewModel(
    private val textElementRepo: TextElementRepo,
    private val layerIndexProvider: LayerIndexProvider,
    val isCoverTextElement: Boolean,
    private val fontViewModel: FontViewModel,
) : ViewModel() {

    /** How much the editor view scales the current asset; text sizes follow it. */
    var mAssetTransformProportion = 1f

    /** The draft's texts, one ui data each, with the repo's update type and payload. */
    val mTextElementUiDataList: ListLiveData2<EditTextElementUiData> =
        ListLiveData2.map(textElementRepo.mTextDraftDataList) { draftData, old: EditTextElementUiData? ->
            (old ?: EditTextElementUiData(null)).apply {
                oldTextFixParam = draftData.oldTextFixParam
                update(draftData, draftData.draftText.parameterCase == Text.ParameterCase.TEXT_EXTRA_PARAM,
                    lastSelectFont(), mAssetTransformProportion)
            }
        }

    val mShowLoading = MutableLiveData<Boolean>()

    /** True while the texts of an old draft are measured again. */
    val mShowOldSubAssetLoadLoading: LiveData<Boolean> =
        Transformations.map(textElementRepo.mOldSubAssetWidthList) { it.first }

    val mAllTextAnimatedSubAsset: LiveData<List<EditorSdk2.AnimatedSubAsset>> =
        textElementRepo.mAllTextAnimatedSubAsset

    val mUpdateVideoSubAssetTransformScale = MutableLiveData<Boolean>()

    /** The keyboard's height while it shows, 0 once it hides. */
    val keyboardListener = MutableLiveData<Int>()

    val subtitleTextId: String
        get() = textElementRepo.subtitleId

    /** The files behind the panel's drawers. */
    val decorationDrawerFileManager = DecorationDrawerFileManager()

    /** Emits once every file task of the drawers is done. */
    fun waitAllTaskComplete(): Observable<Any> =
        if (decorationDrawerFileManager.hasTask()) Observable.never() else Observable.just(Any())

    /** An old draft's text measured again: its new scale and size go to the draft. */
    fun convertOldTextToNew(element: EditTextBaseElement<out EditTextBaseElementData>) {
        val data = element.editTextBaseElementData
        textElementRepo.convertOldTextToNew(element.layerIndex, data.scale,
            Size(data.textAssetWidth, data.textAssetHeight), "")
    }

    fun init(textDraft: TextDraft) {
        textElementRepo.init(textDraft)
    }

    /** Set when the texts' places changed under the panel (pictures reordered): the next bind reloads them all. */
    var forceReloadAll = false

    /** Opens the panel over the draft; loadAll reloads every text into the container. */
    fun bindPanel(loadAll: Boolean) {
        textElementRepo.bindPanel(loadAll || forceReloadAll, isCoverTextElement)
        forceReloadAll = false
        Log.i(TAG, "bindPanel loadAll:$loadAll, layer:${layerIndexProvider.currentLayerIndex()}")
    }

    fun unbindPanel() {
        keyboardListener.value = 0
        mShowLoading.value = false
    }

    fun reload(payload: Int) {
        textElementRepo.reload(payload)
    }

    fun syncTextToPlayer() {
        textElementRepo.syncTextToPlayer(mAssetTransformProportion)
    }

    fun containsTextElement(layerIndex: Int): Boolean =
        mTextElementUiDataList.value?.list?.any { it.mEditTextBaseElementData.layerIndex == layerIndex } == true

    /** The container already dropped the element; only the draft forgets it. */
    fun deleteTextElement(element: EditTextBaseElement<out EditTextBaseElementData>) {
        textElementRepo.deleteTextElement(element.layerIndex, TEXT_ACTION_REMOVE_NOT_UPDATE_UI)
    }

    /** Writes where the element was left (place, scale, rotation, time range, text) to the draft. */
    fun unSelectTextElement(element: EditTextBaseElement<out EditTextBaseElementData>) {
        val data = element.editTextBaseElementData
        textElementRepo.updateTextElement(element.layerIndex, draftCommonData(data), timeRange(data),
            element.text, updateType = TEXT_ACTION_CHANGE_WITH_UN_SELECT)
    }

    /** Puts the same place, scale and rotation on every text the filter picks. */
    fun updateAllTextElementCommonData(filter: (EditTextBaseElementData) -> Boolean, commonData: StickerTextCommonData) {
        val draftData = commonData.generateData(StickerTextValueType.Draft)
        mTextElementUiDataList.value?.list?.map { it.mEditTextBaseElementData }?.filter(filter)?.forEach {
            textElementRepo.updateTextElement(it.layerIndex, draftData, timeRange(it), it.text,
                updateType = TEXT_ACTION_CHANGE_COMMON_DATA)
        }
    }

    /** Shows another text in the element, as if it were typed. */
    fun updateTextElementShowingText(layerIndex: Int, text: String) {
        textElementRepo.updateTextElement(layerIndex, text = text, updateType = TEXT_ACTION_CHANGE_TEXT)
    }

    fun updateDraftText(layerIndex: Int, text: String) {
        textElementRepo.updateTextString(layerIndex, text)
    }

    fun updateDraftTextFont(layerIndex: Int, fontName: String) {
        textElementRepo.updateFontWithoutNotify(layerIndex, fontName)
    }

    fun updateTextElementFont(layerIndex: Int, fontName: String) {
        textElementRepo.updateTextElementFont(layerIndex, fontName, TEXT_ACTION_CHANGE_TEXT_FONT)
    }

    /** A subtitle's font goes to every subtitle; the others are redrawn unselected. */
    fun updateAllTextElementFont(layerIndex: Int, fontName: String) {
        mTextElementUiDataList.value?.list?.map { it.mEditTextBaseElementData }?.forEach {
            if (EditTextManager.addInSubtitle(it.fromWhere) || it.layerIndex == layerIndex) {
                textElementRepo.updateTextElementFont(it.layerIndex, fontName,
                    if (it.layerIndex == layerIndex) TEXT_ACTION_CHANGE_TEXT_FONT else TEXT_ACTION_CHANGE_TEXT_FONT_UN_SELECT)
            }
        }
    }

    /**
     * The asset shown now (a picture's index, or 0 for a video): its size in the editor over its
     * size in the project gives the texts' scale. A negative index (no asset) keeps the last one.
     */
    fun updateAssetIndex(index: Int, timelineSavedData: TimelineSavedData) {
        if (index < 0) {
            return
        }
        val editorSize = timelineSavedData.getEditorFinalSize(index)
        val assetSize = timelineSavedData.getFinalAssetSize(index)
        if (editorSize.width > 0 && assetSize.width > 0) {
            mAssetTransformProportion = editorSize.width.toFloat() / assetSize.width
        }
        Log.i(TAG, "updateAssetIndex index:$index, proportion:$mAssetTransformProportion")
    }

    fun updateVideoSubAssetTransformScale() {
        mUpdateVideoSubAssetTransformScale.value = true
    }

    private fun lastSelectFont(): String =
        fontViewModel.fontListLiveDate.value?.list?.firstOrNull { it.selected }?.fontFileName ?: ""

    private fun draftCommonData(data: EditTextBaseElementData): StickerTextCommonData =
        StickerTextCommonData(data.moveX, data.moveY, data.scale, data.rotate, StickerTextValueType.EditElement,
            data.editorScale).generateData(StickerTextValueType.Draft)

    private fun timeRange(data: EditTextBaseElementData): TimeRange =
        TimeRange.newBuilder().setStart(data.startTime).setDuration(data.duration).build()
}
