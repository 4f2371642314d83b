/*
 * Builds the row holders for a music rank list, and answers tag lookups and context requests for
 * the rows it binds. Each row inflates the same layout and gets a presenter chain, with two extra
 * presenters when the rank id is 1. Presenters receive this adapter and its fragment as extra
 * contexts. They can report bind, unbind and focus events through mRankItemListener, which passes
 * each call to whatever mFocusListener holds at that moment.
 */
package com.velbeno.gifshow.music.rank.tab.adapter

import android.view.ViewGroup

import com.smile.gifmaker.mvps.presenter.PresenterV2
import com.velbeno.gifshow.locate.KwaiLayoutInflater
import com.velbeno.gifshow.model.MusicRankItemModel
import com.velbeno.gifshow.music.R
import com.velbeno.gifshow.music.rank.tab.presenter.MusicRankBillboardPresenter
import com.velbeno.gifshow.music.rank.tab.presenter.MusicRankCameraPresenter
import com.velbeno.gifshow.music.rank.tab.presenter.MusicRankFavoritePresenter
import com.velbeno.gifshow.music.rank.tab.presenter.MusicRankItemPresenter
import com.velbeno.gifshow.recycler.PresenterHolder
import com.velbeno.gifshow.recycler.RecyclerAdapter

import app.resources.strings.inject.core.BindingCallback

class MusicRankTabAdapter(@JvmField val mRankId: Long, @JvmField val mTargetRankId: Long) :
    RecyclerAdapter<MusicRankItemModel>(), BindingCallback {
    /**
     * When this is null, every call made through mRankItemListener does nothing.
     */
    var mFocusListener: OnBindListener? = null

    /**
     * Holds the same value as mRankId under a second name; the same holds for targetRankId below.
     */
    @JvmField
    val rankId: Long = mRankId

    @JvmField
    val targetRankId: Long = mTargetRankId

    override fun onCreatePresenterHolder(parent: ViewGroup, viewType: Int): PresenterHolder {
        val itemView = KwaiLayoutInflater.inflate(parent, R.layout.music_rank_item)
        val presenterV2 = PresenterV2()
        presenterV2
            .add(MusicRankItemPresenter())
            .add(MusicRankBillboardPresenter())
        // 1L equals MusicRankTabFragment.HOT_TAB_ID. Any other id gets only the two base
        // presenters, including 0, which the fragment passes when its arguments carry no tab.
        if (mRankId == 1L) {
            // Items of the hot rank also get the camera and favorite actions
            presenterV2
                .add(MusicRankCameraPresenter())
                .add(MusicRankFavoritePresenter())
        }
        return PresenterHolder(itemView, presenterV2)
    }

    override fun getObjectByTag(tag: String): Any? =
        if (tag == "provider") MusicRankTabAdapterAccessor() else null

    /**
     * The returned map always has exactly one entry, keyed by this class. Its value is a new
     * accessor for "provider" and null for any other tag.
     */
    override fun getObjectsByTag(tag: String): MutableMap<Class<*>, Any?> {
        val objects = HashMap<Class<*>, Any?>()
        if (tag == "provider") {
            objects[MusicRankTabAdapter::class.java] = MusicRankTabAdapterAccessor()
        } else {
            objects[MusicRankTabAdapter::class.java] = null
        }
        return objects
    }

    /**
     * The list holds this adapter first and then mFragment, for every position.
     */
    override fun getAdditionalContexts(position: Int, holder: PresenterHolder): ArrayList<Any> =
        ArrayList(listOf(this, mFragment))

    /**
     * mFocusListener is read at each call, so a listener assigned after rows are bound still
     * receives their later calls.
     */
    @JvmField
    val mRankItemListener: OnBindListener = object : OnBindListener {
        override fun onBind(presenter: MusicRankItemPresenter) {
            mFocusListener?.onBind(presenter)
        }

        override fun onUnBind(presenter: MusicRankItemPresenter) {
            mFocusListener?.onUnBind(presenter)
        }

        override fun requestFocus(presenter: MusicRankItemPresenter) {
            mFocusListener?.requestFocus(presenter)
        }
    }
}
