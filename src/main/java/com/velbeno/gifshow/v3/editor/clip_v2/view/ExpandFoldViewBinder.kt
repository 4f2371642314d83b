/*
 * Wires the editor's expand/fold option bar to the fragment's listener lists and to click logging.
 * On attach it initializes the helper view with the fragment's report type and title. The left
 * button becomes discard-then-finish, the right button becomes save-then-finish, and move-start
 * and expanded events are broadcast to each EditorViewListener in fragment.viewListeners. It also
 * adds its own listener, which re-expands the bar on restart. On detach it clears the bar's
 * listener and removes its own entry, so each attach must be paired with a detach.
 */
package com.velbeno.gifshow.v3.editor.clip_v2.view

import android.view.View
import app.ui.base.RootViewHolder
import com.velbeno.gifshow.edit.R
import com.velbeno.gifshow.v3.EditorV3Logger
import com.velbeno.gifshow.v3.editor.BaseEditorFragment
import com.velbeno.gifshow.v3.editor.EditorViewListener
import com.velbeno.gifshow.v3.widget.ExpandFoldHelperView
import com.velbeno.utility.TextUtils
import com.velbeno.utility.Utils

class ExpandFoldViewBinder(val fragment: BaseEditorFragment,
                           rootView: View)
    : RootViewHolder(rootView) {

    private val OP_CANCEL: String = "cancel"
    private val OP_FINISH: String = "finish"
    private val OP_SAVE: String = "save"

    private val mExpandFoldHelperView: ExpandFoldHelperView = rootView.findViewById(R.id.opview)

    /**
     * Lives in fragment.viewListeners between onAttach and onDetach, and expands the bar again
     * whenever the fragment broadcasts onRestart.
     */
    private val mViewListener: EditorViewListener = object : EditorViewListener {

        override fun onExpandFoldHelperViewExpanded() {
            super.onExpandFoldHelperViewExpanded()
        }

        override fun onRestart() {
            mExpandFoldHelperView.expand()
        }
    }

    override fun onAttach() {
        super.onAttach()
        mExpandFoldHelperView.init(mRootView, fragment.reportType)
        // An empty or null title leaves the helper view's title unchanged.
        if (!TextUtils.isEmpty(fragment.title)) {
            mExpandFoldHelperView.setTitle(fragment.title)
        }
        mExpandFoldHelperView.setExpandFoldListener(object : ExpandFoldHelperView.ExpandFoldListener {

            override fun onLeftBtnClicked() {
                // Every view listener discards its changes before any control listener finishes
                // the editor, so edits are dropped before the editor closes.
                for (viewListener in fragment.viewListeners) {
                    viewListener.discardEditChanges()
                }
                for (controlListener in fragment.controlListeners) {
                    controlListener.finishEditor()
                }
                reportExpandFoldView(OP_CANCEL)
            }

            override fun onRightBtnClicked() {
                // Same order as cancel: every view listener saves first, then the editor is
                // finished.
                for (viewListener in fragment.viewListeners) {
                    viewListener.saveEditorChanges()
                }
                for (controlListener in fragment.controlListeners) {
                    controlListener.finishEditor()
                }
                reportExpandFoldView(OP_FINISH)
            }

            override fun onMoveStart() {
                for (viewListener in fragment.viewListeners) {
                    viewListener.onExpandFoldHelperViewMoveStart()
                }
            }

            override fun onExpanded() {
                for (viewListener in fragment.viewListeners) {
                    viewListener.onExpandFoldHelperViewExpanded()
                }
            }
        })
        // Added to the same list the callbacks above iterate, so this binder also receives the
        // move-start and expanded broadcasts it sends.
        fragment.viewListeners.add(mViewListener)
    }

    override fun onDetach() {
        super.onDetach()
        mExpandFoldHelperView.setExpandFoldListener(null)
        fragment.viewListeners.remove(mViewListener)
    }

    private fun reportExpandFoldView(operation: String) {
        // The elapsed time is Utils.since(startEditTime) only when a start time greater than 0 was
        // recorded, otherwise 0.
        EditorV3Logger.logClickExpandFoldView(fragment.reportType,
                fragment.subType, fragment.subType,
                operation, if (fragment.startEditTime > 0) Utils.since(fragment.startEditTime) else 0)
    }
}
