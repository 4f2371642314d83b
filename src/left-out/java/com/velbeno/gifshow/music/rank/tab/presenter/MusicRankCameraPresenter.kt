/*
 * Drives the camera shortcut on a rank row. A tap opens the camera with the row's music and logs
 * the click, and the icon turns orange when the row's preview video finishes. The presenter
 * registers with the default EventBus in onCreate and unregisters in onDestroy, so play events
 * reach it only between those calls. Each bind resets the icon to white and clears highLight, and
 * the event handler sets or clears it again for this row only. The click log records whether the
 * icon was highlighted at the time of the tap.
 */
package com.velbeno.gifshow.music.rank.tab.presenter

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.velbeno.gifshow.model.MusicRankItemModel
import com.velbeno.gifshow.model.MusicSource
import com.velbeno.gifshow.music.R
import com.velbeno.gifshow.music.rank.event.RankVideoPlayEvent
import com.velbeno.gifshow.music.rank.log.MusicRankLoggerV2
import com.velbeno.gifshow.music.util.MusicCameraBridge
import com.velbeno.gifshow.music.utils.kottor.KPresenterV2

import app.resources.strings.inject.core.ValueProvider
import app.resources.strings.inject.core.BindingCallback

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MusicRankCameraPresenter : KPresenterV2() , BindingCallback{

    @JvmField
    var mPosition: ValueProvider<Int>? = null

    private val mCameraLayout by bindView<RelativeLayout>(R.id.music_rank_camera_layout)
    private val mCameraView by bindView<ImageView>(R.id.music_rank_camera_view)

    @JvmField
    var mItem: MusicRankItemModel? = null
    /**
     * True while the orange icon is shown. Its value at tap time is passed to the click log.
     */
    private var highLight = false

    /**
     * Starts fully transparent, then fades the orange icon in over 240 ms and marks the row as
     * highlighted.
     */
    private fun playCameraAnimation() {
        mCameraView.alpha = 0f
        mCameraView.setImageResource(R.drawable.universal_icon_camera_normal_orange)
        val objectAnimator = ObjectAnimator.ofFloat(mCameraView, "alpha", 0f, 1f)
        objectAnimator.duration = 240
        objectAnimator.start()
        highLight = true
    }

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
    }

    @SuppressLint("RxJavaEmptyErrorConsumer")
    override fun onBind() {
        super.onBind()
        mCameraView.setImageResource(R.drawable.universal_icon_camera_normal_white)
        highLight = false
        // The listener captures the item bound here. The log call reads the first demo photo, so
        // demoPhotos must be non-null with at least one entry.
        mItem?.let { item ->
            mCameraLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    MusicCameraBridge(activity, MusicSource.BILLBOARD_MUSIC).onCameraBtnClick(item.music)
                    val baseFeed = item.demoPhotos!![0]
                    MusicRankLoggerV2.logClickRankItemCamera(highLight, baseFeed, 1, item.music)
                }
            })
        }
    }

    override fun getObjectByTag(tag: String?): Any? = if (tag == "injector") MusicRankCameraPresenterInjector() else null

    override fun getObjectsByTag(tag: String?): MutableMap<Class<Any>, Any?> {
        var map: HashMap<Class<Any>, Any?> = hashMapOf()
        if (tag == "injector") {
            map[MusicRankCameraPresenter::class.java as Class<Any>] = MusicRankCameraPresenterInjector()
        } else {
            map[MusicRankCameraPresenter::class.java as Class<Any>] = null
        }
        return map
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RankVideoPlayEvent) {
        val position = mPosition?.get()
        if (position != null && position == event.mPosition) {
            if (event.isFinished) {
                playCameraAnimation()
            } else if (!event.isFocus) {
                mCameraView.setImageResource(R.drawable.universal_icon_camera_normal_white)
                highLight = false
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)

    }

}
