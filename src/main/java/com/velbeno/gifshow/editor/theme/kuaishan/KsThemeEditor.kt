/*
 * Opens and closes the theme panel as a revertable editor. onStart reuses a fragment found by tag
 * in the preview fragment's child manager, or creates one. It passes that fragment the helper
 * contract and the tab height, then adds it with slide animations and raises the editor container.
 * Last, it hands the editor context and player to snapEditorStatusThenReplace. onFinish hides the
 * fragment and lowers the container again. The editor does not pause on open, and context updates
 * and release do nothing.
 */
package com.velbeno.gifshow.editor.theme.kuaishan

import com.velbeno.gifshow.edit.R
import com.velbeno.gifshow.v3.editor.BaseEditor
import com.velbeno.gifshow.v3.editor.EditorContext
import com.velbeno.gifshow.v3.editor.RevertableEditor

class KsThemeEditor : RevertableEditor() {

  override fun getTabHeight(): Int {
    return R.dimen.editor_push_up_height_ks_theme
  }

  override fun onEditorContextUpdated(editorContext: EditorContext) {
  }

  override fun needPauseOnOpen(): Boolean {
    return false
  }

  override fun onStart() {
    // The fragment is configured only on first creation; the contract and tab height are passed
    // again on every start.
    if (mFragment == null) {
      mFragment = findFragmentByTag(delegate.previewFragment?.childFragmentManager, TAG, KsThemeFragment::class.java)
      mFragment = mFragment ?: KsThemeFragment()
      mFragment!!.setEditorParam(mDelegate, mSubType)
    }

    (mFragment as KsThemeFragment).setEditorHelperContract(mEditorHelperContract)
    (mFragment as KsThemeFragment).setPullUpTabHeight(tabHeight)

    val transaction = delegate.previewFragment.childFragmentManager.beginTransaction()
    transaction.setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom)
    addFragment(TAG, transaction)

    adjustEditorContainer(tabHeight, true)

    snapEditorStatusThenReplace(delegate.editorContext, delegate.editorPlayer)
  }

  override fun onFinish(animated: Boolean) {
    hideFragment(animated)
    adjustEditorContainer(tabHeight, false)
  }

  override fun onRelease() {
  }

  override fun createEditorLoggerParam(): BaseEditor.EditorLoggerParam {
    return BaseEditor.EditorLoggerParam(12, mSubType)
  }
}

private const val TAG = "KsThemeEditor"
