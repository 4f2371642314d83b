package app.editor.crop.adapter

import app.editor.crop.option.RatioOption

/** A ratio of the crop panel's list was tapped. */
interface RatioClickListener {
    fun onRatioClick(info: RatioOption)
}
