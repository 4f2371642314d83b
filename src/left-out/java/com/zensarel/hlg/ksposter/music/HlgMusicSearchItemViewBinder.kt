/*
 * Binds one music-search result row. It uses the same numeric layout id and the same id-to-field
 * lookups as HlgCategoryMusicItemViewBinder, but extends AbsSearchMusicItemViewBinder. getBindView
 * asks CloudMusicViewFactory for the row. bindView fills the inherited fields after super. The
 * one-line getters return those fields when the base class asks for them. The getters return null
 * until bindView has assigned them, and five of them read fields that are never set in this class.
 */
package com.zensarel.hlg.ksposter.music

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.view.intercept.ViewHost
import com.kwai.library.widget.specific.misc.PlayBackView
import com.kwai.library.widget.specific.misc.SpectrumView
import com.velbeno.gifshow.edit.R
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.music.cloudmusic.common.viewbinder.AbsSearchMusicItemViewBinder
import com.velbeno.gifshow.music.utils.CloudMusicViewFactory
import com.velbeno.utility.ViewBindUtils.bindWidget

class HlgMusicSearchItemViewBinder(viewHost: ViewHost, viewType: Int) :
    AbsSearchMusicItemViewBinder(viewHost, viewType) {

    /**
     * The factory receives the container and this binder's viewType along with the layout id. The
     * view it returns is then passed to bindView.
     */
    override fun getBindView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Hlg category music item layout
        return CloudMusicViewFactory.createView(container, 2131493652, viewType)
    }

    override fun bindView(view: View) {
        // Calling super before the lookups means the base class binding cannot overwrite the
        // fields assigned below.
        super.bindView(view)
        // The nullable casts accept a missing stub as null, but a view of an unexpected class
        // throws.
        topRightStub0 = bindWidget(view, R.id.stub_view_1) as ViewGroup?
        topRightStub1 = bindWidget(view, R.id.stub_view_2) as ViewGroup?
        topLeftStub0 = bindWidget(view, R.id.stub_view_0) as ViewGroup?
        bottomLeftStub0 = bindWidget(view, R.id.stub_view_2) as ViewGroup?
        _musicPartnerLabel = bindWidget(view, R.id.music_partner_label) as KwaiImageView?
        _coverImage = bindWidget(view, R.id.cover_image) as KwaiImageView?
        _statusView = bindWidget(view, R.id.status) as TextView?
        _descView = bindWidget(view, com.kwai.yoda.R.id.description) as TextView?
        _tagView = bindWidget(view, R.id.tag) as TextView?
        _nameView = bindWidget(view, com.velbeno.music.core.R.id.name) as TextView?
        _spectrumView = bindWidget(view, com.velbeno.widget.music.R.id.spectrum) as SpectrumView
        // Non-null casts here and on the spectrum line above make these views mandatory. If one is
        // missing, the row fails to bind with an exception.
        _confirmBtn = bindWidget(view, R.id.confirm_btn) as LinearLayout
        _playBtn = bindWidget(view, R.id.play_btn) as PlayBackView
        // Both under_layout and item_root are stored uncast as View.
        _underLayout = bindWidget(view, R.id.under_layout)
        _contentLayout = bindWidget(view, com.velbeno.music.core.R.id.content_layout) as ConstraintLayout
        _rootView = bindWidget(view, R.id.item_root)
    }

    /**
     * The getters add no logic. Whatever bindView stored, null included, is what the base class
     * receives.
     */
    override fun confirmBtn(): LinearLayout? = _confirmBtn

    override fun spectrumView(): SpectrumView? = _spectrumView

    override fun playBtn(): PlayBackView? = _playBtn

    override fun nameView(): TextView? = _nameView

    override fun tagView(): TextView? = _tagView

    override fun descView(): TextView? = _descView

    override fun statusView(): TextView? = _statusView

    override fun coverImageView(): KwaiImageView? = _coverImage

    override fun contentLayout(): ConstraintLayout? = _contentLayout

    override fun underLayout(): View? = _underLayout

    override fun musicPartnerLabel(): KwaiImageView? = _musicPartnerLabel

    /**
     * These five return fields that this binder leaves to the base class.
     */
    override fun detailDividerView(): View? = _detailDividerView

    override fun descriptionGroup(): LinearLayout? = _descriptionGroup

    override fun detailGroup(): LinearLayout? = _detailGroup

    override fun photoCountView(): TextView? = _photoCountView

    override fun durationView(): TextView? = _durationView

    override fun rootView(): View? = _rootView
}
