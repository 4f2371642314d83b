/*
 * Builds the cover proportion view model, wrapping the workspace draft and timeline data in a new
 * repo on each create call. Any other requested class is rejected with IllegalArgumentException.
 */
package com.velbeno.gifshow.v3.editor.cover.proportion

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft
import com.velbeno.gifshow.widget.adv.model.TimelineSavedData

class VideoCoverProportionViewModelFactory(
  private val mWorkspaceDraft: WorkspaceDraft,
  private val mTimelineSavedData: TimelineSavedData,
) : ViewModelProvider.Factory {

  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    if (modelClass == VideoCoverProportionViewModel::class.java) {
      // The unchecked cast holds because modelClass was just matched.
      return VideoCoverProportionViewModel(
        VideoCoverProportionRepo(
          mWorkspaceDraft,
          mTimelineSavedData
        )
      ) as T
    } else {
      throw IllegalArgumentException("failed to create view model, class = $modelClass")
    }
  }
}
