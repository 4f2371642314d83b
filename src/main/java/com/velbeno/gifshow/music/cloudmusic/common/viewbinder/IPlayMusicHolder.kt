/*
 * Declares the views a playback step needs from a music item. All six return non-null, so
 * implementations must have them bound before use.
 */
package com.velbeno.gifshow.music.cloudmusic.common.viewbinder

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.kwai.library.widget.specific.misc.PlayBackView
import com.kwai.library.widget.specific.misc.SpectrumView

public interface IPlayMusicHolder {
    fun confirmBtn(): LinearLayout

    fun contentLayout(): ConstraintLayout

    fun playBtn(): PlayBackView

    fun rootView(): View

    fun spectrumView(): SpectrumView

    fun underLayout(): View
}
