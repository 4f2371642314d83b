/*
 * Adapts the shared favorite-button presenter to a rank row. The overrides give the base presenter
 * the row's music, the host fragment, the button's view id and a fixed resource type. Each tap
 * shows a success or cancel toast and then logs the click. The tag lookups return an injector only
 * for the "injector" tag.
 */
package com.velbeno.gifshow.music.rank.tab.presenter

import android.annotation.SuppressLint

import com.kuaishou.android.model.music.Music
import com.velbeno.gifshow.model.MusicRankItemModel
import com.velbeno.gifshow.music.R
import com.velbeno.gifshow.music.rank.log.MusicRankLoggerV2
import com.velbeno.gifshow.recycler.fragment.BaseFragment
import com.velbeno.plugin.tag.music.v2.presenter.item.BaseMusicFavoritePresenter

import app.resources.strings.inject.core.BindingCallback
import g.u.s.a.j.toast.ToastHelper

@SuppressLint("PresenterInheritance")
class MusicRankFavoritePresenter : BaseMusicFavoritePresenter(),BindingCallback {
    @JvmField
    var mFragment: BaseFragment? = null
    @JvmField
    var mRankItemModel: MusicRankItemModel? = null

    override fun getResourceType(): Int = 7

    override fun getCollectionViewId(): Int = R.id.music_rank_favorite_view

    /**
     * Null when no item model is bound.
     */
    override fun getMusic(): Music? = mRankItemModel?.music

    override fun getFragment(): BaseFragment? = mFragment!!

    /**
     * When isSelected is true, the tap collected the music and the success toast shows; when
     * false, the cancel toast shows. The log call reads the first demo photo, so demoPhotos must
     * hold at least one entry.
     */
    override fun onCollectButtonClicked(isSelected: Boolean) {
        if (isSelected) {
            ToastHelper.showSuccess(R.string.tag_music_collect_succeed)
        } else {
            ToastHelper.showCancel(R.string.cloud_music_cancel_collection)
        }

        mRankItemModel?.let {
            MusicRankLoggerV2.logClickRankItemCollect(it.demoPhotos!![0], 1,
                    it.music)
        }


    }

    override fun onCollectFinished(isSelected: Boolean) {

    }

    override fun getObjectByTag(tag: String?): Any? = if (tag == "injector") MusicRankFavoritePresenterInjector() else null

    override fun getObjectsByTag(tag: String?): MutableMap<Class<Any>, Any?> {
        var map: HashMap<Class<Any>, Any?> = hashMapOf()
        if (tag == "injector") {
            map[MusicRankFavoritePresenter::class.java as Class<Any>] = MusicRankFavoritePresenterInjector()
        } else {
            map[MusicRankFavoritePresenter::class.java as Class<Any>] = null
        }
        return map
    }
}
