/*
 * Shows a bottom-anchored, full-width dialog that lets the user choose a photo or a video option,
 * with a supplied time string shown on the video choice. Clicks on the two options go to listener
 * objects constructed with this dialog instance. The photo and video callbacks are internal
 * properties rather than being called here. The close icon only dismisses.
 */
package com.zensarel.hlg.ui.components.dialog

import app.feedback.listeners.PhotoVideoFirstOptionListener
import app.feedback.listeners.PhotoVideoSecondOptionListener
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import app.base.core.R

class HlgPhotoOrVideoDialog(
    context: Context,
    private val timeString: String,
    internal val photoCallback: () -> Unit,
    internal val videoCallback: () -> Unit,
) : Dialog(context, R.style.baseDialog) {
    /**
     * Exceptions raised during dismissal are swallowed so callers never see them.
     */
    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.photo_or_video_dialog)
        window?.let {
            it.attributes = it.attributes.apply {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
                it.decorView.setPadding(0, 0, 0, 0)
            }
        }
        // Touching outside does not close the dialog, so the close icon or an option is the only
        // way out through touch.
        setCanceledOnTouchOutside(false)
        findViewById<AppCompatTextView>(R.id.videoTime).text = timeString
        // Each listener receives the dialog itself rather than a callback.
        findViewById<LinearLayout>(R.id.photoButton).setOnClickListener(PhotoVideoFirstOptionListener(this))
        findViewById<ConstraintLayout>(R.id.videoButton).setOnClickListener(PhotoVideoSecondOptionListener(this))
        findViewById<AppCompatImageView>(R.id.closeButton).setOnClickListener {
            dismiss()
        }
    }
}
