package com.zensarel.hlg.ui.publish.epoxy

import android.graphics.BitmapFactory
import android.widget.ImageView
import com.zensarel.hlg.model.publish.edit.PublishEditModel

/**
 * Shows a card's picture: the decoded bitmap the editor keeps, else the picture file its uri
 * names (a draft reopened before its bitmaps are decoded).
 */
internal fun ImageView.showCardImage(model: PublishEditModel?) {
    val image = model?.imageModel
    val bitmap = image?.bitmap
    when {
        bitmap != null -> setImageBitmap(bitmap)
        image != null -> {
            val decoded = try {
                context.contentResolver.openInputStream(image.rawUri)?.use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            }
            if (decoded != null) setImageBitmap(decoded) else setImageDrawable(null)
        }
        else -> setImageDrawable(null)
    }
}

/** The words a text or link card shows. */
internal fun PublishEditModel.cardText(): String =
    inputTextModel?.text ?: linkModel?.let { if (it.desc.isNotEmpty()) it.desc else it.url } ?: ""
