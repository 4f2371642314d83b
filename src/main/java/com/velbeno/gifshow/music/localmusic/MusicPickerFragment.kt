/*
 * Shows the local music list through a MusicPickerPageList and a MusicPickerAdapter that shares
 * this fragment's controller. Playback follows the lifecycle: it pauses in onPause, resumes in
 * onResume, stops when loading finishes empty and is released when the view is destroyed. The
 * action bar's right button passes the current track, its player duration and the chosen start to
 * ClipMusicRunner on the thread pool executor.
 */
package com.velbeno.gifshow.music.localmusic

import android.os.Bundle
import android.view.View
import app.resources.strings.inject.core.BindingCallback
import com.kuaishou.android.model.music.Music
import com.velbeno.gifshow.activity.GifshowActivity
import com.velbeno.gifshow.model.MusicSource
import com.velbeno.gifshow.music.R
import com.velbeno.gifshow.music.util.ClipMusicRunner
import com.velbeno.gifshow.page.PageList
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment
import com.velbeno.gifshow.widget.KwaiActionBar
import android.os.AsyncTask

class MusicPickerFragment : RecyclerFragment<Music>(), BindingCallback {
    private val mMusicPickerController = MusicPickerController()
    private var mRequestDuration: Int? = null

    override fun getLayoutResId() = R.layout.music_picker_fragment

    override fun getObjectByTag(tag: String?): Any? = null

    override fun getObjectsByTag(tag: String?): MutableMap<Class<*>, Any?> {
        // Keeps the parent's entries and adds this class's key with a null value.
        val map = super<RecyclerFragment>.getObjectsByTag(tag)
        return map.apply {
            put(MusicPickerFragment::class.java, null)
        }
    }

    override fun onCreatePageList(): PageList<*, Music> =
        MusicPickerPageList()

    override fun onCreateAdapter(): RecyclerAdapter<Music> =
        MusicPickerAdapter(mMusicPickerController)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 for a missing key, so the value is null only when the fragment has no
        // arguments.
        mRequestDuration = arguments?.getInt("duration")
    }

    override fun onPause() {
        super.onPause()
        mMusicPickerController.pause()
    }

    override fun onResume() {
        super.onResume()
        mMusicPickerController.resume()
    }

    override fun onFinishLoading(empty: Boolean, main: Boolean) {
        super.onFinishLoading(empty, main)
        if (empty) {
            // An empty list leaves no row to control playback, so any playing track is stopped.
            mMusicPickerController.stop()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The controller outlives the view, but its player is released here.
        mMusicPickerController.release()
    }

    private fun clipAndReturn() {
        // Does nothing when no track was played or a 0 state has cleared it.
        mMusicPickerController.currentMusic?.also {
            // Passes the player's full duration and the offset last given to seek.
            ClipMusicRunner(
                activity as GifshowActivity, it, MusicSource.LOCAL,
                mMusicPickerController.duration, mMusicPickerController.currentMusicStart,
                false, false
            ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, *arrayOfNulls<Void>(0))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if title_root is not a KwaiActionBar.
        val actionBar = view.findViewById(R.id.title_root) as KwaiActionBar
        actionBar.set(
            R.drawable.nav_btn_close_black, R.drawable.nav_btn_done_black, R.string.select_music
        )
        // Only the right button gets a handler here, and it triggers the clip for the current
        // track.
        actionBar.setRightClick(object : View.OnClickListener {
            override fun onClick(v: View) {
                clipAndReturn()
            }
        })
    }
}
