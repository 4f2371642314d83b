/*
 * A TextElementViewModel that adds nothing of its own. The factory builds it with
 * isCoverTextElement true, so bindPanel opens the panel over cover texts.
 */
package com.velbeno.gifshow.v3.editor.decoration.vm

import com.velbeno.gifshow.v3.editor.decoration.repo.TextElementRepo
import com.velbeno.gifshow.v3.editor.font.vm.FontViewModel

private const val TAG = "CoverTextElementViewModel"

class CoverTextElementViewModel(
    textElementRepo: TextElementRepo,
    layerIndexProvider: LayerIndexProvider,
    isCoverTextElement: Boolean,
    fontViewModel: FontViewModel,
) : TextElementViewModel(textElementRepo, layerIndexProvider, isCoverTextElement, fontViewModel)
