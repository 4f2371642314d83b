/*
 * Serves as a registry that answers tab display queries by EditorItemModel. It holds one item per
 * model and gives each item the shared delegate. Lookups for models with no registered item fall
 * back to the model's own icon and text ids. For such models the nullable values return null,
 * binding is a no-op and the badge is false.
 */
package com.velbeno.gifshow.v3.editor.item

import android.graphics.drawable.Drawable

import com.velbeno.gifshow.v3.EditorManager
import com.velbeno.gifshow.v3.editor.EditorDelegate
import com.velbeno.gifshow.v3.widget.progress.StateLiveDataProgressView

import java.util.HashMap

class EditorItemHelper(editorDelegate: EditorDelegate) {

    /**
     * Items receive the delegate at registration, so assigning a new value here does not reach
     * items already registered.
     */
    var editorDelegate: EditorDelegate = editorDelegate

    /**
     * Declared before the init block on purpose, because Kotlin runs initializers in declaration
     * order and addEditorItem needs the map to exist.
     */
    private val hashMap = HashMap<EditorManager.EditorItemModel, BaseEditorItem>()

    private fun addEditorItem(editorItem: BaseEditorItem) {
        // One entry per model; registering a second item for the same model replaces the first.
        hashMap[editorItem.editorItemModel] = editorItem
        editorItem.editorDelegate = editorDelegate
    }

    init {
        addEditorItem(ClipV2EditorItem())
        addEditorItem(FrameEditorItem())
        addEditorItem(MusicEditorItem())
    }

    fun getIconId(editorItemModel: EditorManager.EditorItemModel): Int {
        val editorItem = hashMap[editorItemModel]
        // The registered item's getter may itself return the model's id, as in BaseEditorItem, or
        // a computed one, as in FrameEditorItem.
        return editorItem?.iconId ?: editorItemModel.iconId

    }

    fun getDefaultIconId(editorItemModel: EditorManager.EditorItemModel): Int {
        val editorItem = hashMap[editorItemModel]
        return editorItem?.defaultIconId ?: editorItemModel.defaultIconId

    }

    fun getTextId(editorItemModel: EditorManager.EditorItemModel): Int {
        val editorItem = hashMap[editorItemModel]
        return editorItem?.textId ?: editorItemModel.textId
    }

    fun getIconLoadingData(editorItemModel: EditorManager.EditorItemModel): StateLiveDataProgressView.ProgressState? {
        val editorItem = hashMap[editorItemModel]
        return editorItem?.iconLoadingData
    }

    fun getLoadSuccessStateIconBg(editorItemModel: EditorManager.EditorItemModel): Drawable? {
        val editorItem = hashMap[editorItemModel]
        return editorItem?.loadSuccessStateIconBg
    }

    fun getLoadingStateIconBg(editorItemModel: EditorManager.EditorItemModel): Drawable? {
        val editorItem = hashMap[editorItemModel]
        return editorItem?.loadingStateIconBg
    }

    fun onBindView(editorItemModel: EditorManager.EditorItemModel) {
        val editorItem = hashMap[editorItemModel]
        editorItem?.onBindView()
    }

    fun showNewIndicator(editorItemModel: EditorManager.EditorItemModel): Boolean {
        val editorItem = hashMap[editorItemModel]
        return editorItem?.showNewIndicator() ?: false
    }
}
