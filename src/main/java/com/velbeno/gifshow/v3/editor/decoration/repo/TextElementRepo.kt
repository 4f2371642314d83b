/*
 * Keeps the text stickers of a workspace draft in step with a live list that the editor UI
 * observes. Each edit method finds a text by its layer index, which is the zIndex of its result,
 * and changes the matching Text builder inside mTextDraft. It then rebuilds or replaces the
 * matching EditTextDraftData in mTextDraftDataList, usually passing an action code as the payload
 * so observers can tell what kind of change happened. init must run before any other call, and
 * most editing methods expect the draft to be in editing mode. bindPanel, reload and
 * syncTextToPlayer refresh the whole list, the legacy-size list and the player's animated
 * sub-assets from the draft.
 */
package com.velbeno.gifshow.v3.editor.decoration.repo

import androidx.lifecycle.MutableLiveData
import app.livedata.list.ListLiveData2 as ListLiveData
import app.thread.ThreadSchedulers
import com.kuaishou.edit.draft.StickerResult
import com.kuaishou.edit.draft.SubtitleExtraParam
import com.kuaishou.edit.draft.Text
import com.kuaishou.edit.draft.TextExtraParam
import com.kuaishou.edit.draft.TimeRange
import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import com.velbeno.gifshow.activity.preview.EditTextManager
import com.velbeno.gifshow.melrivan.model.Size
import com.velbeno.gifshow.edit.draft.model.DraftFileManager
import com.velbeno.gifshow.edit.draft.model.text.TextDraft
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft
import com.velbeno.gifshow.edit.previewer.utils.DraftToAnimatedSubAssetUtil
import com.velbeno.gifshow.edit.previewer.utils.PictureDraftUtils
import com.velbeno.gifshow.edit.previewer.utils.StickerTextCommonData
import com.velbeno.gifshow.util.DebugUtil
import com.velbeno.gifshow.v3.EditUtils
import com.velbeno.gifshow.v3.editor.decoration.model.EditTextDraftData
import com.velbeno.gifshow.v3.editor.text.model.TextConfigParam
import com.velbeno.gifshow.v3.previewer.player.EditorPictureUtils
import com.velbeno.utility.Log
import io.reactivex.functions.Consumer
import io.reactivex.Observable
import java.io.File
import java.util.ArrayList

/**
 * Threshold for isOldTextDraft: if the first text's resource width or height is at most this
 * value, the whole draft counts as old.
 */
const val OLD_TEXT_DRAFT_MAX_RESOURCE_WIDTH_HEIGHT = 10
const val TAG = "TextElementRepo"
/**
 * Action codes passed as list payloads so observers can tell changes apart. updateTextElement
 * branches only on 5, 6 and 7 itself, and deleteTextElement defaults to 9.
 */
const val TEXT_ACTION_ADD = 4
const val TEXT_ACTION_ADD_SELECT = 3
const val TEXT_ACTION_CHANGE_ALL_FOR_RELOAD = 15
const val TEXT_ACTION_CHANGE_COMMON_DATA = 7
const val TEXT_ACTION_CHANGE_TEXT = 6
const val TEXT_ACTION_CHANGE_TEXT_FONT = 13
const val TEXT_ACTION_CHANGE_TEXT_FONT_UN_SELECT = 14
const val TEXT_ACTION_CHANGE_WITH_UN_SELECT = 5
const val TEXT_ACTION_INSERT_FOR_REPLACE = 12
const val TEXT_ACTION_REMOVE = 8
const val TEXT_ACTION_REMOVE_NOT_IMPACT_DRAFT = 10
const val TEXT_ACTION_REMOVE_NOT_UPDATE_UI = 9
const val TEXT_ACTION_REMOVE_WITH_REPLACE = 11
const val TEXT_ACTION_REPLACE = 1
const val TEXT_ACTION_REPLACE_SELECT = 0

/**
 * workspaceDraft supplies the workspace type and the source for rebuilding animated sub-assets.
 * The text draft itself arrives later through init.
 */
class TextElementRepo(private val workspaceDraft: WorkspaceDraft) {

    /**
     * Set by init. Any access before then throws UninitializedPropertyAccessException.
     */
    lateinit var mTextDraft: TextDraft
    /**
     * One EditTextDraftData per text. Positions here are looked up by zIndex through
     * layerIndexToDraftDataPosition, not reused from draft positions.
     */
    val mTextDraftDataList = ListLiveData<EditTextDraftData>()
    /**
     * Sub-assets for the player. syncTextToPlayer fills it, and bindPanel publishes an empty list
     * when not on the cover.
     */
    val mAllTextAnimatedSubAsset = MutableLiveData<List<EditorSdk2.AnimatedSubAsset>>()
    /**
     * The first value is true while legacy sizes are being measured. bindPanel sets (true, empty)
     * at once, then posts (false, texts with measured sizes).
     */
    val mOldSubAssetWidthList = MutableLiveData<Pair<Boolean, List<Text>>>()

    // 缓存旧---文字画布，缩放系数值
    val mOldTextFixParamList = java.util.ArrayList<Pair<Int, Double>>()

    // layerIndex ---> 文字画布，缩放系数值
    private fun getOldTextFixParamFromLayerIndex(layerIndex: Int): Double {
        // -1.0 means no cached value. The loop never stops early, so if several pairs share a
        // layer index, the last one wins.
        var oldTextFixParam: Double = -1.0
        mOldTextFixParamList.forEach {
            if (it.first == layerIndex) {
                oldTextFixParam = it.second
            }
        }
        return oldTextFixParam
    }

    private fun getTextAnimatedSubAssetList(fxTextScale: Float): List<EditorSdk2.AnimatedSubAsset> {
        // restoreAllAnimatedSubAsset returns a pair. Only its second part, the sub-asset list, is
        // used, and the text scale is passed straight through.
        return DraftToAnimatedSubAssetUtil.restoreAllAnimatedSubAsset(workspaceDraft, false, true, false, fxTextScale).second
    }

    private fun isOldTextDraft(): Boolean {
        // An empty draft counts as new, which also keeps the messages[0] read below from failing.
        if (mTextDraft.messages.isEmpty()) {
            return false
        }

        // Only the first message is checked. Example: resourceWidth 8 makes the draft old at once,
        // and width 300 with height 10 is also old, since 10 is not above the threshold.
        val isOld = if ((mTextDraft.messages[0] as Text).result.resourceWidth <= OLD_TEXT_DRAFT_MAX_RESOURCE_WIDTH_HEIGHT) {
            true
        } else {
            (mTextDraft.messages[0] as Text).result.resourceHeight <= OLD_TEXT_DRAFT_MAX_RESOURCE_WIDTH_HEIGHT
        }
        Log.i(TAG, "isOldTextDraft isOldTextDraft:${isOld}")
        return isOld
    }

    // layerIndex ---> draftDataList position
    private fun layerIndexToDraftDataPosition(layerIndex: Int): Int {
        // Linear scan by zIndex. When nothing matches it returns the list size, one past the last
        // item, and it returns 0 when the live list has no value yet.
        mTextDraftDataList.value?.list?.let {
            it.forEachIndexed { index, linkedHashMap ->
                if (linkedHashMap.draftText.result.zIndex == layerIndex) {
                    return index
                }
            }
            return it.size
        }
        return 0
    }

    // layerIndex ---> draft position
    private fun layerIndexToDraftPosition(layerIndex: Int): Int {
        // Returns -1 for an empty draft or when no message's zIndex matches. Otherwise it returns
        // the first index whose zIndex matches.
        if (mTextDraft.messages.size == 0) {
            return -1
        }
        var draftLayerIndex = 0
        // The labelled run block is what lets return@test leave forEach without leaving the whole
        // function.
        run test@{
            mTextDraft.messages.forEachIndexed { index, text ->
                Log.i(TAG, "layerIndexToDraftPosition draftLayerIndex:${text.result.zIndex}")
                if (text.result.zIndex == layerIndex) {
                    draftLayerIndex = index
                    return@test
                }
                // A later match replaces this value and return@test leaves the loop, so -1
                // survives only when no message matches.
                draftLayerIndex = -1
            }
        }
        Log.i(TAG, "layerIndexToDraftPosition layerIndex:${layerIndex}")
        return draftLayerIndex
    }

    /**
     * Only stores the reference and does not start editing. Every other method depends on this
     * having run.
     */
    fun init(textDraft: TextDraft) {
        mTextDraft = textDraft
        Log.i(TAG, "init")
    }

    fun isPicturesType(): Boolean {
        return EditUtils.isPicturesType(workspaceDraft.type)
    }

    /**
     * Copies position, rotation and scale from draftCommonData onto the builder, then applies each
     * optional argument only when it differs from its default. A range is set unless it is the
     * default TimeRange on a pictures workspace, and a non-empty path is registered as the output
     * image. A zIndex of 0 or more replaces the layer, identifiers are added, and only a positive
     * width or height overwrites the resource size. Example: Size(-1, 200) leaves width unchanged
     * and sets height to 200.0.
     */
    private fun updateStickerResult(builder: StickerResult.Builder, draftCommonData: StickerTextCommonData, timeRange: TimeRange = TimeRange.getDefaultInstance(), newLayerIndex: Int = -1, assetIdentifierList: List<String> = emptyList(), filePath: String = "", fxTextSize: Size = Size(-1, -1)): StickerResult {
        builder.also {
            it.centerX = draftCommonData.positionXPercent
            it.centerY = draftCommonData.positionYPercent
            it.rotate = draftCommonData.rotate
            it.scale = draftCommonData.scale
            // On non-picture workspaces the range is written even when it is the default instance.
            if (timeRange != TimeRange.getDefaultInstance() || !EditUtils.isPicturesType(workspaceDraft.type)) {
                it.setRange(timeRange)
            }
            if (filePath.isNotEmpty()) {
                // The path goes through the text draft's registerExternalFile, and its return
                // value is what gets stored.
                it.setOutputImageFile(mTextDraft.registerExternalFile(filePath))
            }
            if (newLayerIndex >= 0) {
                it.zIndex = newLayerIndex
            }
            if (assetIdentifierList.isNotEmpty()) {
                // addAll appends, so identifiers already on the builder are kept.
                it.addAllAssetIdentifier(assetIdentifierList)
            }
            if (fxTextSize.width > 0) {
                it.resourceWidth = fxTextSize.width.toDouble()
            }
            if (fxTextSize.height > 0) {
                it.resourceHeight = fxTextSize.height.toDouble()
            }
        }
        return builder.build()
    }

    /**
     * Appends a new Text to the draft and a matching item to the live list in the same call. A
     * draft not in editing mode is only logged, and the append still goes ahead. The feature id is
     * looked up from the style id. Exactly one of the subtitle or text extra params is set, which
     * fixes the parameter case that subtitleId later checks.
     */
    fun addTextElement(textConfigParam: TextConfigParam, draftCommonData: StickerTextCommonData, timeRange: TimeRange, newLayerIndex: Int, assetIdentifier: List<String>, text: String = "", isSubtitleAsset: Boolean, updateType: Int = TEXT_ACTION_ADD_SELECT) {
        Log.i(TAG, "addTextElement textConfigParam:${textConfigParam}, draftCommonData:${draftCommonData}, timeRange:${timeRange}, layerIndex:${newLayerIndex}, assetIdentifier:${assetIdentifier}, text:${text}")
        if (!mTextDraft.isEditing) {
            DebugUtil.logError(RuntimeException("addTextElement error textDraft not editing"))
        }

        (mTextDraft.append() as Text.Builder).also {
            it.result = updateStickerResult(it.resultBuilder, draftCommonData, timeRange, newLayerIndex, assetIdentifier)
            it.featureId = EditTextManager.findFeatureIdFromTextId(textConfigParam.textStyleId)
            it.text = text

            it.authorText = textConfigParam.textDrawConfigParam.authorText
            it.timeText = textConfigParam.textDrawConfigParam.timeText
            it.locationText = textConfigParam.textDrawConfigParam.locationText
            it.contentFontName = textConfigParam.textDrawConfigParam.fontFileName
            if (isSubtitleAsset) {
                it.setSubtitleExtraParam(SubtitleExtraParam.newBuilder())
            } else {
                it.setTextExtraParam(TextExtraParam.newBuilder())
            }
            // The item wraps a built snapshot. Later builder edits reach it only when an update
            // method rebuilds it.
            val addDraftData = EditTextDraftData(it.build())
            // updateType becomes the payload. It is TEXT_ACTION_ADD_SELECT unless the caller
            // passes another code.
            mTextDraftDataList.addItem(addDraftData, payload = updateType)
        }
    }

    /**
     * Removes the entry from the draft first and then from the live list. The payload pairs the
     * action code with the layer index, so observers know which layer went away. When no draft
     * entry has the layer, nothing is removed and an error is logged.
     */
    fun deleteTextElement(layerIndex: Int, updateType: Int = TEXT_ACTION_REMOVE_NOT_UPDATE_UI) {
        Log.i(TAG, "deleteTextElement layerIndex:$layerIndex")
        if (!mTextDraft.isEditing) {
            DebugUtil.logError(RuntimeException("deleteTextElement error textDraft not editing"))
        }
        val deletePosition = layerIndexToDraftPosition(layerIndex)
        if (deletePosition >= 0) {
            mTextDraft.remove(deletePosition)
            val deleteDraftDataPosition = layerIndexToDraftDataPosition(layerIndex)
            mTextDraftDataList.removeAt(deleteDraftDataPosition, Pair(updateType, layerIndex))
            Log.i(TAG, "deleteTextElement deletePosition:${deletePosition}, deleteDraftDataPosition:${deleteDraftDataPosition}")
        } else {
            DebugUtil.logError(RuntimeException("deleteTextElement error deleteDraftPosition"))
        }
    }

    /**
     * Unlike the other edits, this one returns early when the draft is not editing or the layer is
     * missing. Which fields change depends on updateType. Any other code still rebuilds the list
     * item from the unchanged builder and sets it with that payload, which refreshes a layer
     * without editing it.
     */
    fun updateTextElement(layerIndex: Int, draftCommonData: StickerTextCommonData = StickerTextCommonData(), timeRange: TimeRange = TimeRange.getDefaultInstance(), text: String = "", assetSize: Size = Size(-1, -1), regenerateFilePath: String = "", updateType: Int) {
        Log.i(TAG, "unSelectTextElement layerIndex:${layerIndex}, draftCommonData${draftCommonData}, timeRange${timeRange}, text:${text}, assetSize${assetSize}, regenerateFilePath:${regenerateFilePath}, payload${updateType}")
        if (!mTextDraft.isEditing) {
            Log.e(TAG, "unSelectTextElement error textDraft not editing")
            return
        }

        val updateDraftPosition = layerIndexToDraftPosition(layerIndex)
        if (updateDraftPosition < 0) {
            DebugUtil.logError(RuntimeException("updateTextElement error updateDraftPosition"))
            return
        }
        val builder = mTextDraft.getBuilder(updateDraftPosition) as Text.Builder
        // 5 and 7 rewrite the sticker result, 6 only the text content
        when (updateType) {
            TEXT_ACTION_CHANGE_WITH_UN_SELECT,
            TEXT_ACTION_CHANGE_COMMON_DATA -> {
                builder.resultBuilder.let {
                    // Passes the existing result builder back in, so only the fields
                    // updateStickerResult touches change. The layer and identifiers stay as they
                    // were, because their default arguments are skipped.
                    builder.result = updateStickerResult(it, draftCommonData, timeRange, filePath = regenerateFilePath, fxTextSize = assetSize)
                }
            }
            TEXT_ACTION_CHANGE_TEXT -> {
                builder.text = text
            }
            else -> {}
        }
        // Found again by zIndex in the live list rather than reusing the draft position.
        val updateDraftDataPosition = layerIndexToDraftDataPosition(layerIndex)
        val draftData = mTextDraftDataList.value?.list?.get(updateDraftDataPosition)
        draftData?.let {
            it.draftText = builder.build()
            // setItem carries updateType as the payload to observers.
            mTextDraftDataList.setItem(updateDraftDataPosition, it, updateType)
        }
        Log.i(TAG, "unSelectTextElement updateDraftPosition:${updateDraftPosition}, updateDraftDataPosition:${updateDraftDataPosition}")
    }

    /**
     * Sets the content font on the draft entry and pushes a rebuilt item with updateType. A draft
     * not in editing mode is only logged, and the update still goes ahead.
     */
    fun updateTextElementFont(layerIndex: Int, fontFileName: String, updateType: Int) {
        if (!mTextDraft.isEditing) {
            DebugUtil.logError(RuntimeException("updateTextElementFont error textDraft not editing"))
        }

        val updateDraftPosition = layerIndexToDraftPosition(layerIndex)
        val builder = (mTextDraft.getBuilder(updateDraftPosition) as Text.Builder)
        builder.contentFontName = fontFileName
        val updateDraftDataPosition = layerIndexToDraftDataPosition(layerIndex)
        val draftData = mTextDraftDataList.value?.list?.get(updateDraftDataPosition)
        draftData?.let {
            it.draftText = builder.build()
            mTextDraftDataList.setItem(updateDraftDataPosition, it, updateType)
        }
        Log.i(TAG, "updateTextElementFont updateDraftPosition:${updateDraftPosition}, updateDraftDataPosition:${updateDraftDataPosition}")
    }

    /**
     * Writes the text into the draft and swaps the list item's snapshot in place without setItem,
     * so no payload is sent. It does nothing when the draft is not editing.
     */
    fun updateTextString(layerIndex: Int, text: String) {
        if (!mTextDraft.isEditing) {
            return
        }

        val updateDraftPosition = layerIndexToDraftPosition(layerIndex)
        if (updateDraftPosition >= 0) {
            (mTextDraft.getBuilder(updateDraftPosition) as Text.Builder).let {
                it.text = text

                val updateDraftDataPosition = layerIndexToDraftDataPosition(layerIndex)
                val draftData = mTextDraftDataList.value?.list?.get(updateDraftDataPosition)
                draftData?.let { draft ->
                    draft.draftText = it.build()
                }
                Log.i(TAG, "updateTextDraft layerIndex:${layerIndex}, text:${text}, updateDraftPosition:${updateDraftPosition}, updateDraftDataPosition:${updateDraftDataPosition}")
            }
        } else {
            DebugUtil.logError(RuntimeException("updateTextString error deleteDraftPosition"))
        }
    }

    /**
     * Works like updateTextElementFont, but swaps the list item's snapshot in place instead of
     * calling setItem, so no payload goes out. It does not look at the editing state.
     */
    fun updateFontWithoutNotify(layerIndex: Int, fontName: String) {
        val updateDraftPosition = layerIndexToDraftPosition(layerIndex)
        (mTextDraft.getBuilder(updateDraftPosition) as Text.Builder).also { builder ->
            builder.contentFontName = fontName
            val updateDraftDataPosition = layerIndexToDraftDataPosition(layerIndex)
            val draftData = mTextDraftDataList.value?.list?.get(updateDraftDataPosition)
            draftData?.let {
                it.draftText = builder.build()
            }
            Log.i(TAG, "updateTextFontName layerIndex:${layerIndex}, fontName:${fontName}, updateDraftPosition:${updateDraftPosition}, updateDraftDataPosition:${updateDraftDataPosition}")
        }
    }

    /**
     * Prepares the panel data in two stages. By default the chain emits (false, empty list). For
     * an old draft outside the cover, it first marks loading with (true, empty) and collects each
     * text whose preview image file resolves. Then, on the computation scheduler, it decodes each
     * image's size into that text's resourceWidth and resourceHeight. The result is delivered on
     * the default scheduler, where a full reload can follow.
     */
    fun bindPanel(loadAll: Boolean, isCover: Boolean) {
        var oldSubAssetWidthPair = Observable.just(Pair(first = ArrayList<Text>(), second = ArrayList<File>())).map { Pair(false, ArrayList<Text>()).apply { mOldSubAssetWidthList.value = this } }

        if (isOldTextDraft() && !isCover) {
            mOldSubAssetWidthList.value = Pair(first = true, second = ArrayList())

            val imageList = mutableListOf<File>()
            val textList = mutableListOf<Text>()
            mTextDraft.messages.forEach {
                // Texts without an effective preview file are left out of both lists, so the two
                // lists stay index-aligned for the loop below.
                DraftFileManager.getInstance().getEffectiveFile(it.result.previewImageFile, mTextDraft)?.let { file ->
                    imageList.add(file)
                    textList.add(it)
                }
            }

            oldSubAssetWidthPair = Observable.just(Pair(textList, imageList)).observeOn(ThreadSchedulers.computationScheduler).map {
                val newTextList = ArrayList<Text>()
                for (index in 0 until (it.first.size)) {
                    // Example: a preview image decoded as 480 by 120 gives that text resourceWidth
                    // 480.0 and resourceHeight 120.0 in the copy. The draft itself is not changed
                    // here.
                    val size = EditorPictureUtils.decodeSize(it.second[index].absolutePath)
                    newTextList.add(it.first[index].toBuilder().also { textBuilder ->
                        textBuilder.result = textBuilder.result.toBuilder().setResourceWidth(size.width.toDouble()).setResourceHeight(size.height.toDouble()).build()
                    }.build())
                }
                Pair(false, newTextList)
            }
        }

        oldSubAssetWidthPair.observeOn(ThreadSchedulers.defaultScheduler).subscribe(Consumer {
            mOldSubAssetWidthList.value = it

            // reload reads mOldTextFixParamList before it is cleared, so cached scale values still
            // apply to this rebuild.
            if (loadAll) {
                reload()
                mOldTextFixParamList.clear()
            }

            if (!isCover) {
                // Publishes an empty sub-asset list. syncTextToPlayer later publishes the built
                // one.
                mAllTextAnimatedSubAsset.value = ArrayList()
            }

            Log.i(TAG, "bindPanel loadAll ok")
        }, Consumer {
            DebugUtil.logError(it)
        })

        Log.i(TAG, "bindPanel loadAll:${loadAll}, isCover:${isCover}")
    }

    /**
     * Writes the measured size, scale and rendered image path onto an old-format text, then
     * commits the edit and starts a new one. This saves the change right away while keeping the
     * draft editable for later calls. The live list is not touched here, and a later reload picks
     * up the new values.
     */
    fun convertOldTextToNew(layerIndex: Int, scale: Float, size: Size, filePath: String) {
        if (!mTextDraft.isEditing) {
            DebugUtil.logError(java.lang.RuntimeException("convertOldTextToNew error textDraft not editing"))
        }

        val updateDraftPosition = layerIndexToDraftPosition(layerIndex)
        if (updateDraftPosition >= 0) {
            val builder = mTextDraft.getBuilder(updateDraftPosition) as Text.Builder

            builder.result = builder.result.toBuilder().setResourceWidth(size.width.toDouble()).setResourceHeight(size.height.toDouble()).setScale(scale).setOutputImageFile(mTextDraft.registerExternalFile(filePath)).build()
            mTextDraft.commitEdit()
            mTextDraft.startEdit()

            Log.i(TAG, "convertOldTextToNew layerIndex:${layerIndex}, scale:${scale}, filePath:${filePath}, size:${size}")
        } else {
            DebugUtil.logError(java.lang.RuntimeException("convertOldTextToNew error draftPosition"))
        }
    }

    fun replaceNotFoundTextToNew(textID: String) {
        (mTextDraft.ensureFirstBuilder() as Text.Builder).let {
            // Changes the feature id on the builder returned by ensureFirstBuilder, looked up from
            // the given text style id.
            it.featureId = EditTextManager.findFeatureIdFromTextId(textID)
        }
    }

    /**
     * Scans every message and keeps the text id of the last subtitle one. If there is none, id
     * keeps its initial value.
     */
    val subtitleId: String
        get() {
            var id = ""
            mTextDraft.messages.forEach {
                if (it.parameterCase == Text.ParameterCase.SUBTITLE_EXTRA_PARAM) {
                    id = EditTextManager.findTextIdFromFeatureId(it.featureId)
                }
            }
            return id
        }

    /**
     * Rebuilds all sub-assets from the workspace draft rather than from mTextDraftDataList.
     * fxTextScale is passed through and is 1.0 by default.
     */
    fun syncTextToPlayer(fxTextScale: Float = 1.0f) {
        mAllTextAnimatedSubAsset.value = getTextAnimatedSubAssetList(fxTextScale)
        Log.i(TAG, "syncTextToPlayer")
    }

    fun reload(payload: Any? = null) {
        val draftDataList = ArrayList<EditTextDraftData>()

        val textList = ArrayList<Text>()
        mTextDraft.messages.forEach {
            var text = it
            // On a pictures workspace, each text's range is rewritten on a copy: start is the
            // segment index found from its asset identifiers, and duration is 1. Example:
            // identifiers in segment 2 give start 2.0 and duration 1.0. The draft itself keeps its
            // stored range.
            if (isPicturesType()) {
                text = it.toBuilder().apply {
                    resultBuilder.apply {
                        val segmentIndex = PictureDraftUtils.getAssetSegmentIndexFromIdentifierList(assetIdentifierList, workspaceDraft)
                        setRange(TimeRange.newBuilder().setStart(segmentIndex.toDouble()).setDuration(1.0))
                    }
                    setResult(resultBuilder)
                }.build()
            }
            textList.add(text)
        }

        textList.forEach {
            // Texts without a cached entry get -1.0.
            val oldTextFixParam = getOldTextFixParamFromLayerIndex(it.result.zIndex)
            val draftData = EditTextDraftData(it, oldTextFixParam)
            draftDataList.add(draftData)
        }

        // changeAll replaces the whole list in one step with the caller's payload, which is null
        // by default.
        mTextDraftDataList.changeAll(draftDataList, payload)
    }

    companion object {
        const val TAG = "TextElementRepo"
    }
}
