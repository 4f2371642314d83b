/*
 * Holds an EnhanceColorFilter together with a list of resource strings.
 */
package com.velbeno.gifshow.v3.previewer.player.data

import com.kuaishou.edit.draft.EnhanceColorFilter

data class DraftEnhanceColorFilter(val resourceList: List<String>, val enhanceColorFilter: EnhanceColorFilter)
