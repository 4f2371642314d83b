/*
 * Builds the text view models for a ViewModelProvider. Each new model gets its own TextElementRepo
 * over the shared workspace draft, plus the shared layer index provider and font view model.
 * TextElementViewModel is built with isCoverTextElement false and CoverTextElementViewModel with
 * it true. Any other class throws.
 */
package com.velbeno.gifshow.v3.editor.decoration.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft
import com.velbeno.gifshow.v3.editor.decoration.repo.TextElementRepo
import com.velbeno.gifshow.v3.editor.font.vm.FontViewModel

class TextElementViewModelFactory(
    val workspaceDraft: WorkspaceDraft,
    val layerIndexProvider: LayerIndexProvider,
    val fontViewModel: FontViewModel,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The match is on the exact class, so a requested subclass matches only its own branch.
        // The cast to T is unchecked, but each branch returns an instance of the requested class.
        when (modelClass) {
            TextElementViewModel::class.java -> return TextElementViewModel(
                TextElementRepo(workspaceDraft),
                layerIndexProvider = layerIndexProvider,
                isCoverTextElement = false,
                fontViewModel = fontViewModel,
            ) as T

            CoverTextElementViewModel::class.java -> return CoverTextElementViewModel(
                TextElementRepo(workspaceDraft),
                layerIndexProvider = layerIndexProvider,
                isCoverTextElement = true,
                fontViewModel = fontViewModel,
            ) as T

            else -> throw IllegalArgumentException("Donot Use TextElementViewModelFactory to create")
        }
    }
}
