/*
 * Declares the views a step that fills in a music item's content needs. Only the content layout
 * and spectrum are non-null, while every text view, group and the divider may be null, so callers
 * must check.
 */
package com.velbeno.gifshow.music.cloudmusic.common.viewbinder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.kwai.library.widget.specific.misc.SpectrumView

public interface IFillContentHolder {
    fun contentLayout(): ConstraintLayout

    fun descView(): TextView?

    fun descriptionGroup(): LinearLayout?

    fun detailDividerView(): View?

    fun detailGroup(): LinearLayout?

    fun durationView(): TextView?

    fun nameView(): TextView?

    fun photoCountView(): TextView?

    fun spectrumView(): SpectrumView

    fun statusView(): TextView?

    fun tagView(): TextView?
}
