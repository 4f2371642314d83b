/*
 * Holder for local fonts shown as a text label. Selecting it turns the label's text from white to
 * black and moves the background from the label to its wrapper.
 */
package com.velbeno.gifshow.v3.editor.font.adapter

import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.velbeno.gifshow.edit.R
import com.velbeno.gifshow.v3.editor.font.model.FontViewData

class LocalFontVH(
    itemView: View,
    private val clickListener: OnFontItemClickListener? = null
) : BaseFontVH(itemView) {

    private val textView by lazy {
        itemView.findViewById<TextView>(R.id.item_font_local_text)
    }

    // Software layers so the shadow background is drawn
    private val textWrapper by lazy {
        // These layer types are set on first access, which happens the first time this holder
        // becomes selected.
        itemView.findViewById<RelativeLayout>(R.id.text_wrapper).apply {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            itemView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
    }


    override fun backgroundView(): View = textView

    override fun shadowView(): View = textWrapper

    private fun updateTextColor() {
        if (selected) {
            textView.setTextColor(Color.BLACK)
        } else {
            textView.setTextColor(Color.WHITE)
        }

    }


    /**
     * Payloads are ignored, since only the two-argument bind is overridden. The new listener
     * ignores taps on an already selected item and reports the holder's current adapter position.
     */
    override fun bind(position: Int, data: FontViewData) {
        super.bind(position,  data)
        textView.setOnClickListener(null)
        selected = data.selected
        updateTextColor()
        textView.setOnClickListener {
            if (data.selected) return@setOnClickListener
            clickListener?.onItemClick(true, adapterPosition, data)
        }
    }

}
