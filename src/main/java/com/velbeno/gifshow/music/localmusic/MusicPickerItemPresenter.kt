/*
 * Binds one row of a local music picker: it fills the name, duration and start-time views from
 * mMusic and styles the row by whether mMusic equals the controller's currentMusic. Tapping the
 * upper layout toggles playback through musicPickerController. Dragging the seek bar updates the
 * start-time label as it moves and passes the chosen position to the controller's seek on release.
 * Both mMusic and musicPickerController must be set before onBind, since every path dereferences
 * them with !!.
 */
package com.velbeno.gifshow.music.localmusic

import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.resources.strings.inject.core.BindingCallback
import com.kuaishou.android.model.music.Music
import com.kwai.library.widget.seekbar.KwaiSeekBar
import com.velbeno.gifshow.music.R
import com.velbeno.gifshow.music.utils.MusicViewHelper
import com.velbeno.gifshow.music.utils.kottor.KPresenterV2
import com.velbeno.gifshow.util.CommonUtil
import java.util.HashMap

class MusicPickerItemPresenter() : KPresenterV2(), BindingCallback {
    @JvmField
    var mMusic: Music? = null
    
    @JvmField
    var musicPickerController: MusicPickerController? = null

    private val mSeekBar: KwaiSeekBar by bindView(R.id.offset_seekbar)
    private val mNameView: TextView by bindView(R.id.name)
    private val mIcon: ImageView by bindView(R.id.icon)
    private val mDurationView: TextView by bindView(R.id.duration)
    private val mStartTimeView: TextView by bindView(R.id.start_time)
    private val mUpperLayout: View by bindView(R.id.upper_layout)
    private val mContainerPanel: View by bindView(R.id.container)

    /**
     * Progress uses the same units as mDuration because updateSeekBar sets max to mDuration, so
     * progress/max times duration maps back to that position; e.g. progress 30000 of max 120000
     * gives offset 0.25 and offsetTime 30000.
     */
    private val mOnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // With max 0 this is 0f/0, which is NaN, and toLong turns NaN into 0.
            val offset = progress.toFloat() / mSeekBar.max
            val offsetTime = (offset * mMusic!!.mDuration).toLong()
            mStartTimeView.text = MusicViewHelper.formatTime(offsetTime)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}

        // Only the release calls seek, so dragging changes the label without repeated seeks.
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            val offset = seekBar.progress.toFloat() / mSeekBar.max
            val offsetTime = (offset * (mMusic!!.mDuration)).toLong()
            musicPickerController!!.seek(offsetTime)
        }
    }
    
    private val mOnClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            if (isCurrentMusic()) {
                musicPickerController!!.stop()
            } else {
                musicPickerController!!.play(mMusic!!)
            }
        }
    }

    private fun isCurrentMusic(): Boolean {
        // Kotlin == calls equals, so a distinct Music instance that compares equal counts as
        // current.
        return mMusic == musicPickerController!!.currentMusic
    }

    private fun updateSeekBar() {
        // max is set before progress because SeekBar clamps progress to max; the reverse order
        // could cut the start position when the previous max was smaller.
        mSeekBar.max = mMusic!!.mDuration
        if (isCurrentMusic()) {
            mSeekBar.progress = musicPickerController!!.currentMusicStart.toInt()
        } else {
            mSeekBar.progress = 0
        }
        mSeekBar.setOnSeekBarChangeListener(mOnSeekBarChangeListener)
    }

    override fun getObjectByTag(tag: String): Any? {
        return if (tag == "injector") {
            MusicPickerItemPresenterInjector()
        } else null
    }

    /**
     * The map always holds this class as its only key, mapped to a new injector for "injector" and
     * to null otherwise.
     */
    override fun getObjectsByTag(tag: String): Map<Class<*>, Any?> {
        val map = HashMap<Class<*>, Any?>()
        if (tag == "injector") {
            map[MusicPickerItemPresenter::class.java] = MusicPickerItemPresenterInjector()
        } else {
            map[MusicPickerItemPresenter::class.java] = null
        }
        return map
    }

    override fun onBind() {
        super.onBind()

        mNameView.text = mMusic!!.mName
        mDurationView.text = MusicViewHelper.formatTime(mMusic!!.mDuration.toLong())
        updateSeekBar()
        // The current track gets the expanded panel, orange name, selected icon and the
        // controller's start time; any other row is collapsed and reset to 0, so a rebind clears
        // state left by an earlier bind.
        if (isCurrentMusic()) {
            mContainerPanel.visibility = View.VISIBLE
            mNameView.setTextColor(ContextCompat.getColor(context!!, R.color.orange_color))
            mStartTimeView.text = MusicViewHelper.formatTime(musicPickerController!!.currentMusicStart)
            mIcon.isSelected = true
        } else {
            mContainerPanel.visibility = View.GONE
            mNameView.setTextColor(CommonUtil.color(R.color.black))
            mStartTimeView.text = MusicViewHelper.formatTime(0)
            mIcon.isSelected = false
        }

        mUpperLayout.setOnClickListener(mOnClickListener)
    }
}
