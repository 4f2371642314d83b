/*
 * Supplies the views of a music item for search results, on top of AbsSearchMusicItemViewBinder.
 * It builds the item with the same music_item_category_v2 layout the category binder uses, so
 * bindView finds the same ids. getBindView creates the view, bindView fills the fields by id, and
 * each accessor just returns a field for the holder interfaces to use. Accessors give meaningful
 * results only after bindView has run on the view getBindView returned.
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
 * The viewType goes to the base class and is passed again to CloudMusicViewFactory when the view
 * is made.
 */
class DefaultSearchMusicItemViewBinder(owner: ViewBinderOwner?, viewType: Int) :
    AbsSearchMusicItemViewBinder(owner, viewType) {

    override fun bindView(view: View) {
        // The base class binds first. Every lookup after it searches the view from getBindView,
        // whose layout defines these ids.
        super.bindView(view)
        // The mapping is not in number order: ids 1 and 2 become the top-right stubs, id 0 the
        // top-left stub, and id 3 the bottom-left stub.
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
        // The root comes from the item_root id inside the passed view, and rootView() returns
        // exactly this.
        _rootView = ViewBindUtils.bindWidget(view, R.id.item_root)
    }

    /**
     * The play-side accessors (confirmBtn, contentLayout, playBtn, rootView, spectrumView,
     * underLayout) are typed non-null. They rely on bindView having stored a value first.
     */
    override fun confirmBtn(): LinearLayout {  // com.velbeno.gifshow.music.cloudmusic.common.viewbinder.IPlayMusicHolder
        return _confirmBtn
    }

    override fun contentLayout(): ConstraintLayout {  // com.velbeno.gifshow.music.cloudmusic.common.viewbinder.IFillContentHolder
        return _contentLayout
    }

    /**
     * The cover and partner label may be null, and callers must check before loading images into
     * them.
     */
    override fun coverImageView(): KwaiImageView? {  // com.velbeno.gifshow.music.cloudmusic.common.viewbinder.IMusicCoverHolder
        return _coverImage
    }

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
        // This uses the same layout as the category binder but calls the factory with a fourth
        // argument, null, in addition to the parent group, layout id and viewType.
        val createView = CloudMusicViewFactory.createView(group, R.layout.music_item_category_v2,
            viewType, null)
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

    /**
     * The play button, spectrum and under layout are returned as found in bindView, with no lookup
     * on each call.
     */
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
