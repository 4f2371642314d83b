/*
 * Holds one template's download and load state: its id, the loaded project objects, a progress
 * value and two download flags, all mutable.
 */
package com.velbeno.gifshow.editor.theme.kuaishan

import template.sdk.project.model.KsProject
import com.kwai.video.editorsdk2.model.nano.EditorSdk2

data class KsProjectTask(val mTemplateId: String) {
  var mKsProject: KsProject? = null
  var mVideoProject: EditorSdk2.VideoEditorProject? = null
  var mProgress: Int = 0
  var mIsDownloading: Boolean = false
  var mIsDownloaded: Boolean = false

  override fun toString() = "KsProject $mTemplateId $mIsDownloading"
}
