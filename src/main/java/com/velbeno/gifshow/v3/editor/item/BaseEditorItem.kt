/*
 * Lets each editor tab supply its own icons, label, loading state, backgrounds and new-badge. A
 * subclass names its EditorItemModel, and unless it overrides them, the icon and text ids come
 * from that model. The loading data and both backgrounds default to null, binding does nothing,
 * and the badge is off.
 */
package com.velbeno.gifshow.v3.editor.item

import android.graphics.drawable.Drawable

import com.velbeno.gifshow.v3.EditorManager
import com.velbeno.gifshow.v3.editor.EditorDelegate
import com.velbeno.gifshow.v3.widget.progress.StateLiveDataProgressView

abstract class BaseEditorItem {

    abstract val editorItemModel: EditorManager.EditorItemModel

    /**
     * Set by EditorItemHelper.addEditorItem right after construction; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var editorDelegate: EditorDelegate

    open val iconId: Int
        get() = editorItemModel.iconId

    open val defaultIconId: Int
        get() = editorItemModel.defaultIconId

    open val textId: Int
        get() = editorItemModel.textId

    open val iconLoadingData: StateLiveDataProgressView.ProgressState? = null

    open val loadSuccessStateIconBg: Drawable? = null

    open val loadingStateIconBg: Drawable? = null

    open fun onBindView() {
    }

    open fun showNewIndicator(): Boolean {
        return false
    }
}
