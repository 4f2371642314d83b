package com.velbeno.gifshow.v3.editor.font

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView

/** What shows the font list to FontAdapter: its activity, the list's layout manager and who hears a pick. */
interface IFontViewHost {
    val activity: Activity?

    val layoutManager: RecyclerView.LayoutManager?

    fun getFontChangeListener(): OnFontChangeListener?
}
