/*
 * Supplies the views of a category music list item. getBindView builds the item from the
 * music_item_category_v2 layout through CloudMusicViewFactory, and bindView then looks up each
 * child by id and stores it in a field. Every accessor below only returns one of those fields,
 * matching the IPlayMusicHolder, IFillContentHolder and IMusicCoverHolder methods, so shared code
 * can fill, play and show covers without knowing this layout. Calls must come in order:
 * getBindView, then bindView with the view it produced, and only then the accessors.
 */
package com.velbeno.gifshow.music.cloudmusic.common.viewbinder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import binder.host.owner.ViewBinderOwner
import com.kwai.library.widget.specific.misc.PlayBackView
import com.kwai.library.widget.specific.misc.SpectrumView
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.music.R
import com.velbeno.gifshow.music.utils.CloudMusicViewFactory
import com.velbeno.utility.ViewBindUtils

/**
 * The viewType passed in is forwarded to the base class and reused in getBindView when the item
 * view is created.
 */
class DefaultCategoryMusicItemViewBinder(owner: ViewBinderOwner?, viewType: Int) :
    AbsCategoryMusicItemViewBinder(owner, viewType) {

    override fun bindView(view: View) {
        // The base binding runs before the lookups below. Those lookups search the passed view, so
        // it must be the one built by getBindView, or the music_item_category_v2 ids may not
        // resolve.
        super.bindView(view)
        // The stub names do not follow the id numbers: stub_view_1 and stub_view_2 fill the two
        // top-right slots, stub_view_0 the top-left one, and stub_view_3 the bottom-left one.
        topRightStub0 = ViewBindUtils.bindWidget(view, R.id.stub_view_1)
        topRightStub1 = ViewBindUtils.bindWidget(view, R.id.stub_view_2)
        topLeftStub0 = ViewBindUtils.bindWidget(view, R.id.stub_view_0)
        bottomLeftStub0 = ViewBindUtils.bindWidget(view, R.id.stub_view_3)
        _musicPartnerLabel = ViewBindUtils.bindWidget(view, R.id.music_partner_label)
        _coverImage = ViewBindUtils.bindWidget(view, R.id.cover_image)
        _statusView = ViewBindUtils.bindWidget(view, R.id.status)
        _descView = ViewBindUtils.bindWidget(view, R.id.description)
        _tagView = ViewBindUtils.bindWidget(view, R.id.tag)
        _nameView = ViewBindUtils.bindWidget(view, R.id.name)
        _durationView = ViewBindUtils.bindWidget(view, R.id.duration)
        _photoCountView = ViewBindUtils.bindWidget(view, R.id.photo_count)
        _detailDividerView = ViewBindUtils.bindWidget(view, R.id.detail_divider)
        _descriptionGroup = ViewBindUtils.bindWidget(view, R.id.description_group)
        _detailGroup = ViewBindUtils.bindWidget(view, R.id.detail_group)
        _spectrumView = ViewBindUtils.bindWidget(view, R.id.spectrum)
        _confirmBtn = ViewBindUtils.bindWidget(view, R.id.confirm_btn)
        _playBtn = ViewBindUtils.bindWidget(view, R.id.play_btn)
        _underLayout = ViewBindUtils.bindWidget(view, R.id.under_layout)
        _contentLayout = ViewBindUtils.bindWidget(view, R.id.content_layout)
        // rootView() later returns whatever is found here under item_root, which can differ from
        // the view passed to bindView.
        _rootView = ViewBindUtils.bindWidget(view, R.id.item_root)
    }

    /**
     * This accessor and contentLayout, playBtn, rootView, spectrumView and underLayout have
     * non-null return types. They hand back what bindView stored, so they are meant to be called
     * only after bindView.
     */
    override fun confirmBtn(): LinearLayout {  // com.velbeno.gifshow.music.cloudmusic.common.viewbinder.IPlayMusicHolder
        return _confirmBtn
    }

    override fun contentLayout(): ConstraintLayout {  // com.velbeno.gifshow.music.cloudmusic.common.viewbinder.IFillContentHolder
        return _contentLayout
    }

    /**
     * The cover and partner label are nullable, so callers must cope with either being absent.
     */
    override fun coverImageView(): KwaiImageView? {  // com.velbeno.gifshow.music.cloudmusic.common.viewbinder.IMusicCoverHolder
        return _coverImage
    }

    /**
     * The text views, groups and divider from here down to tagView are typed nullable, following
     * IFillContentHolder.
     */
    override fun descView(): TextView? {  // com.velbeno.gifshow.music.cloudmusic.common.viewbinder.IFillContentHolder
        return _descView
    }

    override fun descriptionGroup(): LinearLayout? {  // com.velbeno.gifshow.music.cloudmusic.common.viewbinder.IFillContentHolder
        return _descriptionGroup
    }

    override fun detailDividerView(): View? {  // com.velbeno.gifshow.music.cloudmusic.common.viewbinder.IFillContentHolder
        return _detailDividerView
    }

    override fun detailGroup(): LinearLayout? {  // com.velbeno.gifshow.music.cloudmusic.common.viewbinder.IFillContentHolder
        return _detailGroup
    }

    override fun durationView(): TextView? {  // com.velbeno.gifshow.music.cloudmusic.common.viewbinder.IFillContentHolder
        return _durationView
    }

    override fun getBindView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {  // com.kuaishou.viewbinder.BaseViewBinder
        // The item is created from the layout id, the parent group and this binder's viewType. The
        // given inflater and bundle do not take part in building it.
        val createView = CloudMusicViewFactory.createView(group, R.layout.music_item_category_v2, viewType)
        return createView
    }

    override fun musicPartnerLabel(): KwaiImageView? {  // com.velbeno.gifshow.music.cloudmusic.common.viewbinder.IMusicCoverHolder
        return _musicPartnerLabel
    }

    override fun nameView(): TextView? {  // com.velbeno.gifshow.music.cloudmusic.common.viewbinder.IFillContentHolder
        return _nameView
    }

    override fun photoCountView(): TextView? {  // com.velbeno.gifshow.music.cloudmusic.common.viewbinder.IFillContentHolder
        return _photoCountView
    }

    override fun playBtn(): PlayBackView {  // com.velbeno.gifshow.music.cloudmusic.common.viewbinder.IPlayMusicHolder
        return _playBtn
    }

    override fun rootView(): View {  // com.velbeno.gifshow.music.cloudmusic.common.viewbinder.IPlayMusicHolder
        return _rootView
    }

    override fun spectrumView(): SpectrumView {  // com.velbeno.gifshow.music.cloudmusic.common.viewbinder.IPlayMusicHolder
        return _spectrumView
    }

    override fun statusView(): TextView? {  // com.velbeno.gifshow.music.cloudmusic.common.viewbinder.IFillContentHolder
        return _statusView
    }

    override fun tagView(): TextView? {  // com.velbeno.gifshow.music.cloudmusic.common.viewbinder.IFillContentHolder
        return _tagView
    }

    override fun underLayout(): View {  // com.velbeno.gifshow.music.cloudmusic.common.viewbinder.IPlayMusicHolder
        return _underLayout
    }
}
