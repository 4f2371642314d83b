/*
 * Binds one font row: it shows the font's name, draws that name in the font when its file is under
 * FontEnv's save path, colours the text black when selected and white otherwise, and passes a
 * click on to the listener.
 */
package com.velbeno.gifshow.v3.editor.font.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.velbeno.gifshow.edit.R
import com.velbeno.gifshow.v3.editor.font.FontEnv
import com.velbeno.gifshow.v3.editor.font.model.FontDownloadState
import com.velbeno.gifshow.v3.editor.font.model.FontViewData
import com.velbeno.utility.FontUtils
import java.io.File

/** A downloaded font of the font list: its name, drawn in the font itself once its file is there. */
class RemoteFontVH(
    itemView: View,
    private val clickListener: OnFontItemClickListener? = null
) : BaseFontVH(itemView) {

    private val textView by lazy {
        itemView.findViewById<TextView>(R.id.item_font_local_text)
    }

    private val textWrapper by lazy {
        // Both views get a software layer once, when textWrapper is first read.
        itemView.findViewById<View>(R.id.text_wrapper).apply {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            itemView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
    }

    override fun backgroundView(): View = textView

    override fun shadowView(): View = textWrapper

    override fun bind(position: Int, data: FontViewData) {
        super.bind(position, data)
        textView.setOnClickListener(null)
        textView.text = data.fontName
        val file = data.fontFileName?.let { File(FontEnv.getFontSavePath(), it) }
        // No file name, no file on disk or a null FontUtils result leaves the typeface unchanged.
        if (file != null && file.isFile) {
            FontUtils.getFromFile(file)?.let { textView.typeface = it }
        }
        selected = data.selected
        textView.setTextColor(if (selected) Color.BLACK else Color.WHITE)
        textView.setOnClickListener {
            // A font not on disk yet, or the one already picked, takes no click.
            if (data.selected || data.downloadProgress != FontDownloadState.DOWNLOADED) return@setOnClickListener
            // adapterPosition is read at click time, so it is the row's current position, which
            // may differ from the position bound.
            clickListener?.onItemClick(true, adapterPosition, data)
        }
    }
}
