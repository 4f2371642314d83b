/*
 * Connects the text elements of a decoration container to a TextElementViewModel, with traffic in
 * both directions. Container gestures (select, tap, move, unselect, delete) become view model and
 * draft writes. List updates from the view model (insert, change, remove, replace all) become
 * drawer changes in the container. The class also puts the view model's text sub-assets into the
 * player's project, shows loading dialogs, and shows a font popup above the keyboard. The popup
 * and the text editor both act on the container's top element. The init block registers the
 * observers, while the gesture listener is only live between onAttach and onDetach.
 */
package com.velbeno.gifshow.v3.editor.decoration.vb

import android.view.View
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import app.ui.base.RootViewHolder
import com.kuaishou.kotlin.livedata.ListHolder
import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import com.velbeno.gifshow.activity.preview.EditTextManager
import com.velbeno.gifshow.decoration.widget.DecorationContainerView
import com.velbeno.gifshow.edit.R
import com.velbeno.gifshow.edit.previewer.utils.AnimatedSubAssetDraftUtil
import com.velbeno.gifshow.fragment.AttrAnimProgressFragment
import com.velbeno.gifshow.util.DebugUtil
import com.velbeno.gifshow.v3.editor.decoration.DecorationViewUtils
import com.velbeno.gifshow.v3.editor.decoration.EditDecorationBaseDrawer
import com.velbeno.gifshow.v3.editor.decoration.EditDecorationContainerView
import com.velbeno.gifshow.v3.editor.decoration.model.EditBaseDrawerData
import com.velbeno.gifshow.v3.editor.decoration.vm.TextElementViewModel
import com.velbeno.gifshow.v3.editor.font.FontEnv
import com.velbeno.gifshow.v3.editor.font.FontPopupWindow
import com.velbeno.gifshow.v3.editor.font.FontVMDelegate
import com.velbeno.gifshow.v3.editor.font.OnFontChangeListener
import com.velbeno.gifshow.v3.editor.font.OnViewPreparedListener
import com.velbeno.gifshow.v3.editor.text.element.EditTextBaseElement
import com.velbeno.gifshow.v3.editor.text.element.ITextElementAction
import com.velbeno.gifshow.v3.editor.text.element.createEditTextElement
import com.velbeno.gifshow.v3.editor.text.model.EditTextBaseElementData
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView
import com.velbeno.utility.Log
import com.velbeno.utility.ViewUtil
import java.io.File

const val TAG = "TextElementViewBinder"

/**
 * isCoverEditor picks which container view in rootView is driven. isPlayerHidden leaves
 * mPlayerView null, and then neither player observer is registered.
 */
class TextElementViewBinder(
    isCoverEditor: Boolean,
    val fragment: Fragment,
    private val fontVMDelegate: FontVMDelegate,
    rootView: View,
    private val mTextElementViewModel: TextElementViewModel,
    isPlayerHidden: Boolean = false,
) : RootViewHolder(rootView) {

    /**
     * Built lazily by showFontPopup and set back to null by releasePopup, so a non-null value
     * means a live popup with its listeners attached.
     */
    private var mFontPopupWindow: FontPopupWindow? = null

    /**
     * Set true when the popup is shown and false when it is released. The keyboard observer reads
     * it so that each keyboard appearance opens the popup once and each hide releases it once.
     */
    @Volatile
    private var isKeyboardShowing: Boolean = false

    /**
     * Both loading observers share this one field, and each of them clears it after dismissing.
     */
    private var mLoadingDialog: AttrAnimProgressFragment? = null
    /**
     * The window's decor view is the anchor for the font popup. It is null when the fragment has
     * no activity.
     */
    private var mDecorView: View? = null

    private val screenHeight: Int
    private val screenWidth: Int

    var mContainerView: EditDecorationContainerView<EditTextBaseElementData, EditTextBaseElement<out EditTextBaseElementData>>
    val mPlayerView: VideoSDKPlayerView?
    private val mDecorationActionListener: DecorationContainerView.DefaultDecorationActionListener<EditTextBaseElementData, EditTextBaseElement<out EditTextBaseElementData>>
    /**
     * Each element built by createEditTextElement gets this action, so typing writes through to
     * the draft by layer index.
     */
    private val mTextElementAction: ITextElementAction

    init {
        mTextElementAction = object : ITextElementAction {
            // Only the new string is stored; oldString is ignored.
            override fun onTextChange(layerIndex: Int, oldString: String, newString: String) {
                mTextElementViewModel.updateDraftText(layerIndex, newString)
            }
        }
        mDecorView = fragment.activity?.window?.decorView
        // Only the width is used later, halved to get the popup's x position.
        screenHeight = ViewUtil.getScreenHeight(fragment.context)
        screenWidth = ViewUtil.getScreenWidth(fragment.context)
        mContainerView = if (isCoverEditor) {
            rootView.findViewById(R.id.cover_decoration_editor_view)
        } else {
            rootView.findViewById(R.id.decoration_editor_view)
        }
        // With the player hidden, this stays null, and every player-side sync below is skipped.
        mPlayerView = if (!isPlayerHidden) rootView.findViewById<VideoSDKPlayerView>(R.id.player) else null
        mDecorationActionListener = object : DecorationContainerView.DefaultDecorationActionListener<EditTextBaseElementData, EditTextBaseElement<out EditTextBaseElementData>>() {
            override fun onSingleTapBlankScreen(decorationDrawer: EditTextBaseElement<out EditTextBaseElementData>?) {
                super.onSingleTapBlankScreen(decorationDrawer)
                // A tap on empty space drops the container's selection.
                mContainerView.unSelectDecoration()
                Log.i("TextElementViewBinder", "onSingleTapBlankScreen decorationDrawer:$decorationDrawer")
            }

            override fun onDelete(decorationDrawer: EditTextBaseElement<out EditTextBaseElementData>, payload: Any?) {
                super.onDelete(decorationDrawer, payload)
                // Payload 10 is the value CHANGE_ALL passes to deleteAll; with that payload
                // neither the draft nor the popup is touched. For any other payload, the draft
                // entry is deleted only when the ui list still holds that layer index, and
                // deleteTextElement uses the remove action that does not redraw the UI.
                if (payload != 10 && mTextElementViewModel.containsTextElement(decorationDrawer.layerIndex)) {
                    mTextElementViewModel.deleteTextElement(decorationDrawer)
                }
                if (payload != 10) {
                    dismissFontPopup()
                }
                Log.i("TextElementViewBinder", "onDelete decorationDrawer:$decorationDrawer, payload:$payload")
            }

            override fun onUnSelect(decorationDrawer: EditTextBaseElement<out EditTextBaseElementData>?) {
                super.onUnSelect(decorationDrawer)
                decorationDrawer?.let {
                    // An unselected element stops taking edit events; onSelect turns them back on.
                    it.textDrawerLayout.acceptEvent = false
                    // Writes the element's final place, scale, rotation, time range and text to
                    // the draft.
                    mTextElementViewModel.unSelectTextElement(it)
                    // An element left with empty text does not stay; it is deleted from the
                    // container by its layer index with a null payload.
                    if (it.text.isEmpty()) {
                        mContainerView.deleteFromLayerIndex(it.layerIndex, null)
                    }
                }
                dismissFontPopup()
                Log.i("TextElementViewBinder", "onUnSelect decorationDrawer:$decorationDrawer")
            }

            override fun onAdd(decorationDrawer: EditTextBaseElement<out EditTextBaseElementData>?, payload: Any?) {
                super.onAdd(decorationDrawer, payload)
                // Only payload 3 with a non-null drawer opens the keyboard straight after the add.
                if (payload == 3 && decorationDrawer != null) {
                    startTextEditor()
                }
                Log.i("TextElementViewBinder", "onAdd decorationDrawer:$decorationDrawer")
            }

            override fun onSelectedTap(decorationDrawer: EditTextBaseElement<out EditTextBaseElementData>?) {
                super.onSelectedTap(decorationDrawer)
                Log.i("TextElementViewBinder", "onSelectedTap decorationDrawer:$decorationDrawer")
                // A tap on an element that is already selected reopens the keyboard on it.
                startTextEditor()
            }

            override fun onSelect(decorationDrawer: EditTextBaseElement<out EditTextBaseElementData>?) {
                super.onSelect(decorationDrawer)
                // The text layout only takes events while selected and not being dragged; the
                // move-start and move-end handlers below switch the flag around a drag.
                decorationDrawer?.textDrawerLayout?.acceptEvent = true
            }

            override fun onSingleFingerMoveEnd(decorationDrawer: EditTextBaseElement<out EditTextBaseElementData>?) {
                super.onSingleFingerMoveEnd(decorationDrawer)
                decorationDrawer?.run {
                    textDrawerLayout?.acceptEvent = true
                }
            }

            override fun onSingleFingerMoveStart(decorationDrawer: EditTextBaseElement<out EditTextBaseElementData>?) {
                super.onSingleFingerMoveStart(decorationDrawer)
                decorationDrawer?.run {
                    textDrawerLayout?.acceptEvent = false
                }
                // A drag also closes the font popup and the keyboard.
                dismissFontPopup()
                Log.i("TextElementViewBinder", "onSingleFingerMoveStart decorationDrawer:$decorationDrawer")
            }
        }

        // Applies each list update from the view model to the container, choosing the branch by
        // updateType. For INSERT and CHANGE, position indexes the affected item in it.list.
        mTextElementViewModel.mTextElementUiDataList.observe(fragment, Observer {
            val position = it.position
            Log.i("TextElementViewBinder", "mTextElementUiDataList updateType:${it.updateType},it.payload:${it.payload}")
            it.updateType?.let { updateType ->
                when (updateType) {
                    ListHolder.UpdateType.INSERT -> {
                        val textElementUiData = it.list[position]
                        val newTextElement = createEditTextElement(textElementUiData.mEditTextBaseElementData, textElementUiData.text, mTextElementAction)
                        Log.i("TextElementViewBinder", "INSERT textElementUiData:$textElementUiData payload:${it.payload}")
                        // Only payloads 3, 4, 0 and 1 insert anything; any other payload makes
                        // success false and is only logged.
                        val success = when {
                            it.payload == 3 ||
                                it.payload == 4 ||
                                it.payload == 0 ||
                                it.payload == 1 -> {
                                // With payloads 4 and 1 the element is added without selection,
                                // and its state is written to the draft at once. With 3 and 0 it
                                // is added and selected.
                                val success = if (it.payload == 4 || it.payload == 1) {
                                    val added = mContainerView.addUpdate(newTextElement, it.payload)
                                    mTextElementViewModel.unSelectTextElement(newTextElement)
                                    added
                                } else {
                                    mContainerView.addSelectUpdate(newTextElement, it.payload)
                                }
                                // A successful add that left the index negative takes the top
                                // element's index plus one, or 0 with no top element. For example,
                                // a top element at layer 5 gives 6.
                                if (success && newTextElement.layerIndex < 0) {
                                    newTextElement.layerIndex = mContainerView.topElement?.layerIndex?.plus(1) ?: 0
                                }
                                // The element's font is written to the draft without a notify, so
                                // no new list update is produced.
                                mTextElementViewModel.updateDraftTextFont(newTextElement.layerIndex, newTextElement.textFontName)
                                // Copies the drawer's resulting data back into the ui data, so
                                // that list and container agree.
                                textElementUiData.mEditTextBaseElementData.copy(newTextElement.editTextBaseElementData)
                                success
                            }
                            else -> false
                        }
                        // A failed insert is logged and not thrown, so the observer keeps running.
                        if (!success) {
                            DebugUtil.logError(RuntimeException("INSERT error insert failed"))
                        }
                    }
                    ListHolder.UpdateType.CHANGE -> {
                        val textElementUiData = it.list[position]
                        Log.i("TextElementViewBinder", "CHANGE editTextUiData:$textElementUiData")
                        val value = it.payload
                        when {
                            // Payloads 5 and 6 redraw the drawer, copy its data back and store its
                            // text in the draft. A missing drawer is logged.
                            value == 6 ||
                                value == 5 -> {
                                val element = mContainerView.getElementForLayerIndex(textElementUiData.mEditTextBaseElementData.layerIndex)
                                if (element != null) {
                                    mContainerView.update(element)
                                    textElementUiData.mEditTextBaseElementData.copy(element.editTextBaseElementData)
                                    mTextElementViewModel.updateDraftText(element.layerIndex, element.text)
                                } else {
                                    DebugUtil.logError(RuntimeException("CHANGE error change text"))
                                }
                            }
                            // Payload 7 applies the ui data's common data to the drawer and writes
                            // it to the draft through unSelectTextElement. A missing drawer is
                            // skipped silently.
                            it.payload == 7 -> {
                                val element = mContainerView.getElementForLayerIndex(textElementUiData.mEditTextBaseElementData.layerIndex)
                                if (element != null) {
                                    element.updateCommonData(textElementUiData.mEditTextBaseElementData.generateCommonData())
                                    mTextElementViewModel.unSelectTextElement(element)
                                }
                            }
                            // Payload 13 sets the new font, redraws through the container, copies
                            // the data back and stores the text, in the same way as 5 and 6.
                            it.payload == 13 -> {
                                val element = mContainerView.getElementForLayerIndex(textElementUiData.mEditTextBaseElementData.layerIndex)
                                if (element != null) {
                                    val changedElement = element
                                    val changedFont = textElementUiData.mEditTextBaseElementData.textDrawConfigParam.fontFileName
                                    Log.d("TextElementViewBinder", "changedElement font: $changedFont")
                                    changedElement.updateTextFont(changedFont)
                                    mContainerView.update(changedElement)
                                    textElementUiData.mEditTextBaseElementData.copy(changedElement.editTextBaseElementData)
                                    mTextElementViewModel.updateDraftText(changedElement.layerIndex, changedElement.text)
                                }
                            }
                            // Payload 14 marks the drawer's file for regeneration and sets the
                            // font. It then writes to the draft through unSelectTextElement, with
                            // no container update.
                            it.payload == 14 -> {
                                val element = mContainerView.getElementForLayerIndex(textElementUiData.mEditTextBaseElementData.layerIndex)
                                if (element != null) {
                                    val changedElement = element
                                    val changedFont = textElementUiData.mEditTextBaseElementData.textDrawConfigParam.fontFileName
                                    Log.d("TextElementViewBinder", "changedElement font: $changedFont")
                                    changedElement.needReGenerateFile = true
                                    changedElement.updateTextFont(changedFont)
                                    mTextElementViewModel.unSelectTextElement(changedElement)
                                }
                            }
                            else -> {
                                // Any other CHANGE payload throws, so each new action code must
                                // get its own branch here.
                                throw java.lang.RuntimeException("CHANGE no this action payload:${it.payload}")
                            }
                        }
                    }
                    ListHolder.UpdateType.REMOVE -> {
                        // A REMOVE payload is a pair: first the action code, second the layer
                        // index.
                        val updatePayload = it.payload as Pair<Int, Int>
                        Log.i("TextElementViewBinder", "REMOVE payload:$updatePayload")
                        // Action 9 leaves the container alone. Actions 8 and 11 delete by layer
                        // index and pass the action on as the payload. Any other action throws.
                        if (updatePayload.first == 9) {
                            Log.i("TextElementViewBinder", "REMOVE do nothing")
                        } else if (updatePayload.first == 8 ||
                            updatePayload.first == 11
                        ) {
                            if (!mContainerView.deleteFromLayerIndex(updatePayload.second, updatePayload.first)) {
                                // A failed delete is only logged.
                                DebugUtil.logError(RuntimeException("REMOVE error remove failed"))
                            }
                        } else {
                            throw RuntimeException("REMOVE no this action payload:$updatePayload")
                        }
                    }
                    // Clears every drawer, using an always-true filter and payload 10, then
                    // rebuilds the container from the full list. Because onDelete checks for 10,
                    // this clearing leaves the draft entries and the popup alone. The container is
                    // cast to its base drawer type to reach deleteAll.
                    ListHolder.UpdateType.CHANGE_ALL -> {
                        Log.i("TextElementViewBinder", "CHANGE_ALL")
                        (mContainerView as EditDecorationContainerView<EditBaseDrawerData, EditDecorationBaseDrawer<out EditBaseDrawerData>>)
                            .deleteAll({ true }, 10)
                        it.list.forEach { textElementUiData ->
                            val replaceDefaultFont = checkNeedReplaceDefaultFont(textElementUiData.mEditTextBaseElementData)
                            val newTextElement = createEditTextElement(textElementUiData.mEditTextBaseElementData, textElementUiData.text, mTextElementAction)
                            // Each element goes back at its own layer index, with the update's
                            // payload.
                            if (mContainerView.insertFromLayerIndex(newTextElement, it.payload)) {
                                // A positive oldTextFixParam marks text from an old draft: it is
                                // rescaled, and the new scale and size go to the draft.
                                if (textElementUiData.oldTextFixParam > 0) {
                                    newTextElement.fixOldTextScale(textElementUiData.oldTextFixParam)
                                    mTextElementViewModel.convertOldTextToNew(newTextElement)
                                }
                                mContainerView.update(newTextElement)
                                if (replaceDefaultFont) {
                                    // The default font that replaced a missing one is stored in
                                    // the draft without a notify.
                                    mTextElementViewModel.updateDraftTextFont(newTextElement.layerIndex, newTextElement.textFontName)
                                }
                                textElementUiData.mEditTextBaseElementData.copy(newTextElement.editTextBaseElementData)
                            } else {
                                DebugUtil.logError(RuntimeException("CHANGE_ALL error insert failed"))
                            }
                        }
                        // Visibility is refreshed once, after every drawer has been inserted.
                        mContainerView.changeDrawersVisible()
                    }
                }
            }
        })
        // true builds and shows a new progress fragment, and false dismisses the current one and
        // forgets it.
        mTextElementViewModel.mShowLoading.observe(fragment, Observer {
            if (it) {
                mLoadingDialog = AttrAnimProgressFragment()
                mLoadingDialog?.show(fragment.childFragmentManager, "text close tab")
            } else {
                mLoadingDialog?.dismiss()
                mLoadingDialog = null
            }
            Log.i("TextElementViewBinder", "mShowLoading showLoading:$it")
        })
        // Uses the same dialog field as mShowLoading, with a different fragment tag.
        mTextElementViewModel.mShowOldSubAssetLoadLoading.observe(fragment, Observer {
            if (it) {
                mLoadingDialog = AttrAnimProgressFragment()
                mLoadingDialog?.show(fragment.childFragmentManager, "load old sub asset")
            } else {
                mLoadingDialog?.dismiss()
                mLoadingDialog = null
            }
            Log.i("TextElementViewBinder", "mShowOldSubAssetLoadLoading showLoading:$it")
        })
        mPlayerView?.let {
            // Rebuilds the project's sub-assets. Non-text assets are kept, every text asset is
            // replaced with the view model's list, the result is sorted, and it is written into a
            // new array. For example, 2 other assets and 3 old text ones, with 4 new text ones,
            // give 6 entries.
            mTextElementViewModel.mAllTextAnimatedSubAsset.observe(fragment, Observer { textAnimatedSubAssets ->
                val oldVideoSubAssets = ArrayList<EditorSdk2.AnimatedSubAsset>(it.videoProject.animatedSubAssets.toList())
                oldVideoSubAssets.removeAll {
                    AnimatedSubAssetDraftUtil.isTextAnimatedSubAsset(it.opaque)
                }
                oldVideoSubAssets.addAll(textAnimatedSubAssets)
                DecorationViewUtils.sortAnimatedSubAsset(oldVideoSubAssets)
                // The new array has exactly one slot per kept or added asset, and the loop fills
                // every slot.
                it.videoProject.animatedSubAssets = arrayOfNulls(oldVideoSubAssets.size)
                val assetTransformedScale = mTextElementViewModel.mAssetTransformProportion
                var index = 0
                for (asset in oldVideoSubAssets) {
                    it.videoProject.animatedSubAssets[index++] = asset
                    // Each asset gets the current editor scale, passing false here and true in the
                    // scale-only update below.
                    AnimatedSubAssetDraftUtil.updateTextStickerAssetTransformedScale(asset, assetTransformedScale, false)
                }
                // The player sees the new array only after this call.
                it.sendChangeToPlayer()
                Log.i("TextElementViewBinder", "mAllTextAnimatedSubAsset index:$index")
            })

            // Only true triggers work: every sub-asset already in the project is rescaled in
            // place, with no rebuild, and then sent to the player.
            mTextElementViewModel.mUpdateVideoSubAssetTransformScale.observe(fragment, Observer { update ->
                if (update) {
                    val assetTransformedScale = mTextElementViewModel.mAssetTransformProportion
                    val oldVideoSubAssets = it.videoProject.animatedSubAssets
                    for (asset in oldVideoSubAssets) {
                        AnimatedSubAssetDraftUtil.updateTextStickerAssetTransformedScale(asset, assetTransformedScale, true)
                    }
                    it.sendChangeToPlayer()
                    Log.i("TextElementViewBinder", "mUpdateVideoSubAssetTransformScale assetTransformedScale:$assetTransformedScale")
                }
            })
        }
        // Pausing the fragment hides the keyboard and releases the popup.
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) {
                dismissFontPopup()
            }
        })
        // A positive value is the keyboard's height. The popup opens at the horizontal center of
        // the screen, at that height, and only once per appearance while the fragment is resumed;
        // a 1080-wide screen gives x 540. A value of 0 or less releases the popup if it was
        // opened.
        mTextElementViewModel.keyboardListener.observe(fragment, Observer {
            if (it > 0) {
                if (!isKeyboardShowing && fragment.isResumed) {
                    showFontPopup(screenWidth / 2, it)
                }
            } else {
                if (isKeyboardShowing) {
                    releasePopup()
                }
            }
        })

    }

    /**
     * Returns true only when all of these hold: the font name is empty or its file is missing
     * under the font save path, the element allows font changes, and default font data exists. In
     * that case the data's draw config is replaced in place with the default font (an empty name
     * if it has none) and the default line space.
     */
    private fun checkNeedReplaceDefaultFont(editTextBaseElementData: EditTextBaseElementData): Boolean {
        val textFontName = editTextBaseElementData.textDrawConfigParam.fontFileName
        var replaceDefaultFont = false

        if (textFontName.isEmpty() || !File(FontEnv.getFontSavePath(), textFontName).exists()) {
            if (editTextBaseElementData.textDrawConfigParam.enableChangeFont) {
                val defaultFontData = fontVMDelegate.defaultFontData
                if (defaultFontData != null) {
                    editTextBaseElementData.textDrawConfigParam = editTextBaseElementData.textDrawConfigParam.copyWithFont(defaultFontData.fontFileName
                        ?: "", defaultFontData.lineSpace)
                    replaceDefaultFont = true
                }
            }
        }
        return replaceDefaultFont
    }

    /**
     * Creates the popup and wires it to the top element. A font pick is applied only when it
     * differs from the element's current font. When the popup's view is ready, the list scrolls to
     * match the element's font. Dismissal goes through dismissFontPopup.
     */
    private fun initPopup() {
        mFontPopupWindow = FontPopupWindow(fragment, fontVMDelegate)
        mFontPopupWindow?.run {
            setOnFontChangeListener(object : OnFontChangeListener {
                override fun onFontChange(font: String) {
                    val element = mContainerView.topElement
                    Log.i("TextElementViewBinder", "onFontChange: $font")
                    element?.let {
                        if (it.textFontName != font) {
                            updateTextFont(it, font)
                        }
                    }
                }
            })
            setOnViewPreparedListener(object : OnViewPreparedListener {
                override fun onPrepared() {
                    /**
                     * 草稿字体为空时，滚动到当前选中的字体并应用
                     */
                    val element = mContainerView.topElement
                    // With no top element, the draft font counts as empty.
                    val draftFontName = element?.textFontName ?: ""
                    val floatCurrentFontName = fontVMDelegate.selectFont
                    Log.d("TextElementViewBinder", "floatCurrentFontName: $floatCurrentFontName draftFontName: $draftFontName")

                    // An element with no font takes the popup's current selection, and the list
                    // scrolls to it.
                    if (draftFontName.isNullOrEmpty() && floatCurrentFontName.isNotEmpty()) {
                        val position = fontVMDelegate.fontIndexOf(floatCurrentFontName)
                        scrollToPosition(position)
                        mContainerView.topElement?.let {
                            updateTextFont(it, floatCurrentFontName)
                        }
                    }

                    /**
                     * 草稿字体不为空时，滚动到对应位置
                     */
                    if (draftFontName.isNotEmpty()) {
                        if (draftFontName != floatCurrentFontName) {
                            /**
                             * 字体的位置不为-1，滚动到该位置；
                             * 字体的位置为-1，滚到顶部并改为默认字体
                             */
                            val position = fontVMDelegate.fontIndexOf(draftFontName)
                            // The draft font is not in the list. The default font is applied with
                            // a scroll to the top, or the current selection is applied if there is
                            // no default.
                            if (position >= 0) {
                                scrollToPosition(position)
                            } else {
                                // 默认字体为空时，使用当前选中的字体
                                val defaultFont = fontVMDelegate.getDefaultFont()
                                val selectFont = if (defaultFont.isNullOrEmpty()) {
                                    floatCurrentFontName
                                } else {
                                    scrollToPosition(0)
                                    defaultFont
                                }
                                mContainerView.topElement?.let {
                                    updateTextFont(it, selectFont)
                                }
                            }
                        } else {
                            // The draft font is already the selection, so only the scroll is
                            // needed.
                            val position = fontVMDelegate.fontIndexOf(floatCurrentFontName)
                            scrollToPosition(position)
                        }
                    }
                }
            })
            // releasePopup clears this listener before calling dismiss, so the dismissal it causes
            // does not enter here again.
            setOnDismissListener(PopupWindow.OnDismissListener {
                dismissFontPopup()
            })
        }
    }

    /**
     * After this call, the next showFontPopup builds a new popup, and the keyboard observer counts
     * the keyboard as not showing.
     */
    private fun releasePopup() {
        Log.d("TextElementViewBinder", "releasePopup")
        mFontPopupWindow?.run {
            setOnFontChangeListener(null)
            setOnViewPreparedListener(null)
            setOnDismissListener(null)
            dismiss()
        }
        mFontPopupWindow = null
        isKeyboardShowing = false
    }

    /**
     * Stops if the top element forbids font changes. A popup that is already showing is only
     * moved, keeping its size. Otherwise a popup is built if needed and shown at the top of the
     * decor view.
     */
    private fun showFontPopup(x: Int, y: Int) {
        Log.d("TextElementViewBinder", "showFontPopup")
        val element = mContainerView.topElement
        element?.let {
            // Only an explicit false blocks. With no top element, or with null data, the popup
            // still opens.
            if (it.editTextBaseElementData?.textDrawConfigParam?.enableChangeFont == false) {
                return
            }
        }
        // Set before the early returns below, so a move of a popup that is already showing also
        // counts as showing.
        isKeyboardShowing = true

        mFontPopupWindow?.let {
            if (it.isShowing) {
                mFontPopupWindow?.update(x, y, it.width, it.height)
                return
            }
        }

        if (mFontPopupWindow == null) {
            initPopup()
        }

        mFontPopupWindow?.showAtTop(mDecorView, x, y)
    }

    /**
     * An element added as a subtitle passes the font to every subtitle through the view model. Any
     * other element changes only its own font.
     */
    internal fun updateTextFont(element: EditTextBaseElement<out EditTextBaseElementData>, font: String) {
        if (EditTextManager.addInSubtitle(element.editTextBaseElementData.fromWhere)) {
            mTextElementViewModel.updateAllTextElementFont(element.layerIndex, font)

        } else {
            mTextElementViewModel.updateTextElementFont(element.layerIndex, font)
        }
    }

    /**
     * Hides the keyboard first and then releases the popup. Several listeners call this, including
     * the pause observer and the popup's own dismiss listener.
     */
    fun dismissFontPopup() {
        Log.d("TextElementViewBinder", "dismissFontPopup")
        ViewUtil.hideSoftInput(fragment.activity)
        releasePopup()
    }

    override fun onAttach() {
        super.onAttach()
        mContainerView.addDecorationActionListener(mDecorationActionListener)
    }

    override fun onDetach() {
        super.onDetach()
        mContainerView.removeDecorationActionListener(mDecorationActionListener)
    }

    /**
     * Does nothing while the font popup shows. Otherwise the top element's edit text is focused
     * and the soft keyboard is requested, with 200 as its delay argument.
     */
    public fun startTextEditor() {
        Log.d("TextElementViewBinder", "startTextEditor")
        if (mFontPopupWindow?.isShowing == true) {
            return
        }
        mContainerView.topElement?.let {
            val editText = it.textDrawerLayout.focusEditText
            // These flags are set before requestFocus, because Android refuses focus to a view
            // that is not focusable.
            editText.isFocusable = true
            editText.isFocusableInTouchMode = true
            if (!editText.hasFocus()) {
                editText.requestFocus()
            }
            ViewUtil.showSoftInput(mContainerView.context, editText, 200)
        }
    }
}
