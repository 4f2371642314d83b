/*
 * Feeds Music items into a recycler list, building each row from music_item_picker with a
 * MusicPickerItemPresenter, and passes the adapter itself to presenters as an extra context. On
 * construction it becomes the controller's state listener, so a playback change for one track
 * redraws only that track's row. It also answers tag lookups, returning an accessor for the
 * "provider" tag.
 */
package com.velbeno.gifshow.music.localmusic

import android.view.View
import android.view.ViewGroup
import app.resources.strings.inject.core.BindingCallback
import com.kuaishou.android.model.music.Music
import com.smile.gifmaker.mvps.presenter.PresenterV2
import com.velbeno.gifshow.locate.KwaiLayoutInflater
import com.velbeno.gifshow.music.R
import com.velbeno.gifshow.recycler.PresenterHolder
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.utility.ArrayUtil

class MusicPickerAdapter(var musicPickerController: MusicPickerController) :
    RecyclerAdapter<Music>(), BindingCallback {
    /**
     * Only "provider" yields an object, and each call builds a new accessor.
     */
    override fun getObjectByTag(tag: String?): Any? =
        when (tag) {
            "provider" -> MusicPickerAdapterAccessor()
            else -> null
        }

    /**
     * The map always holds a MusicPickerAdapter key; its value is null for any tag other than
     * "provider".
     */
    override fun getObjectsByTag(tag: String?): MutableMap<Class<*>, Any?> =
        HashMap<Class<*>, Any?>().apply {
            when (tag) {
                "provider" -> put(MusicPickerAdapter::class.java, MusicPickerAdapterAccessor())
                else -> put(MusicPickerAdapter::class.java, null)
            }
        }

    init {
        // The controller keeps a single listener, so this replaces any listener set before.
        musicPickerController.setOnMusicStateChangeListener(object :
            MusicPickerController.OnMusicStateChangedListener {
            override fun onMusicStateChanged(music: Music, state: Int) {
                // A negative position means the track is not in the list, and the change is
                // ignored.
                getItemPosition(music).takeIf { it >= 0 }?.also {
                    notifyItemChanged(it)
                }
            }
        })
    }

    override fun onCreatePresenterHolder(parent: ViewGroup, viewType: Int): PresenterHolder {
        val view = KwaiLayoutInflater.inflate(parent, R.layout.music_item_picker)
        val presenter = PresenterV2()
        presenter.add(MusicPickerItemPresenter())
        return PresenterHolder(view, presenter)
    }

    override fun getAdditionalContexts(pos: Int, holder: PresenterHolder): ArrayList<Any> =
        ArrayUtil.asArrayList(this)
}
