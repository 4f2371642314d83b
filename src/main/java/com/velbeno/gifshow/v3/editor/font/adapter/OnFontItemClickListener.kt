/*
 * Callback from font holders to the adapter when an item is tapped.
 */
package com.velbeno.gifshow.v3.editor.font.adapter

import com.velbeno.gifshow.v3.editor.font.model.FontViewData

interface OnFontItemClickListener {

    fun onItemClick(fromUser: Boolean,  position: Int, data: FontViewData)

}
