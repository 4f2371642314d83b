/*
 * Drives an IStatePlayer from a PlayDataList queue and publishes what happens on RxBus. Subclasses
 * supply the player and openMusic. Queue edits go to the list, whose listener calls back here to
 * open the new current item, or to release the player when none is left, and then posts
 * PlayListChanged. Player state callbacks are posted as PlayerStateChanged and then steer
 * playback, and a 500 ms timer posts progress until release. isPlaying is the controller's own
 * flag, changed only by start and pause, and the state handler reads it to decide whether to
 * resume, advance or skip.
 */
package com.velbeno.gifshow.music.player.base

import android.app.Application
import android.util.Log
import com.velbeno.gifshow.music.data.DataListChanged
import com.velbeno.gifshow.music.data.MusicItem
import com.velbeno.gifshow.music.data.PlayListChanged
import com.velbeno.gifshow.music.data.PlayerProgress
import com.velbeno.gifshow.music.data.PlayerStateChanged
import com.velbeno.gifshow.music.data.PlayingChanged
import com.velbeno.gifshow.util.rx.RxBus
import com.velbeno.plugin.tag.music.v2.player.IStatePlayer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

abstract class BasePlayerController<T : MusicItem> :
  IPlayerController<T> {

  /**
   * Counts error states (-1) seen in a row while playing; only state 31 resets it, so a run of
   * more than five errors pauses playback instead of skipping on.
   */
  private var mConsequentErrorSkipCount = 0

  private var mCurrentMusic: T? = null
  // the instance only serves to obtain a class literal typed with T
  private val playListChangedClass: Class<out PlayListChanged<T>> =
    PlayListChanged<T>(null, false, null, null)::class.java
  private val PROGRESS_UPDATE_TIME = 500L
  private val mPlayList by lazy {
    PlayDataList<T>()
  }
  private val TAG: String = this::class.java.simpleName

  /**
   * Built by the abstract createPlayer while the base class is still constructing, before any
   * subclass property initializers run, so an override must not read subclass state. It is
   * declared above the init block, so it already exists when the listeners are attached there.
   */
  val mPlayer: IStatePlayer = createPlayer()

  private var isPlaying = false

  private var mUpdateTimeTask: Disposable? = null

  override fun getCurrent(): T? {
    return mPlayList.getCurrent()
  }

  override fun getNext(): T? {
    return mPlayList.getNextItem()
  }

  override fun getPrevious(): T? {
    return mPlayList.getPreviousItem()
  }

  override fun getAllMusics(): List<T?>? {
    return mPlayList.getDataList()
  }

  override fun isPlaying(): Boolean {
    return isPlaying
  }

  override fun hasNext(): Boolean {
    return mPlayList.getNextItem() != null
  }

  override fun hasPrevious(): Boolean {
    return mPlayList.getPreviousItem() != null
  }

  override fun setPlayMode(playMode: Long) {
    mPlayList.setPlayMode(playMode)
  }

  override fun getPlayMode(): Long {
    return mPlayList.getPlayMode()
  }

  override fun next(): Boolean {
    // The play list wraps around, so this returns true whenever the play list holds an item, even
    // when the current item is the last one.
    val m = mPlayList.next()
    return m != null
  }

  override fun previous(): Boolean {
    val m = mPlayList.previous()
    return m != null

  }

  override fun getCurrentPosition(): Long {
    return mPlayer.currentPosition
  }

  override fun getCurrentBufferPercent(): Float {
    return mPlayer.bufferPercentage
  }

  override fun getDefinition() = 0

  override fun getCurrentDuration(): Long {
    return mPlayer.duration
  }

  override fun start() {
    // The guard keeps repeated calls from restarting the player or posting duplicate
    // PlayingChanged events.
    if (isPlaying) {
      return
    }
    isPlaying = true
    mPlayer.start()
    notifyPlayingChanged()
  }


  fun setVolume(left: Float, right: Float) {
    mPlayer.setVolume(left, right)
  }

  override fun pause() {
    if (!isPlaying) {
      return
    }
    isPlaying = false
    mPlayer.pause()
    notifyPlayingChanged()
  }

  override fun release() {
    mPlayer.release()
    // Disposing the timer stops the periodic progress posts.
    mUpdateTimeTask?.dispose()
  }

  override fun seekTo(pos: Long) {
    mPlayer.seekTo(pos)
  }

  override fun setDefinition(definition: Int) {
  }

  fun getCurrentDataList(): List<T>? {
    return mPlayList.getDataList()
  }

  abstract fun openMusic(music: T)

  override fun update(musicModels: List<T>, pos: Int) {
    mPlayList.update(musicModels, pos)
  }

  override fun update(music: T) {
    update(arrayListOf(music), 0)
  }

  fun addToNext(music: T) {
    mPlayList.addToNext(arrayListOf(music))
  }

  fun addToBottom(musics: List<T>?) {
    if (musics != null) {
      mPlayList.addToBottom(musics)
    }
  }

  override fun addToNext(musics: List<T>?) {
    if (musics != null) {
      mPlayList.addToNext(musics)
    }

  }

  fun setCurrent(uniqueId: String): Boolean {
    return mPlayList.setCurrentId(uniqueId)
  }

  fun remove(uniqueId: String) {
    mPlayList.remove(uniqueId)
  }

  fun registerCurrentChanged(): Observable<out PlayListChanged<T>> {
    return RxBus.toObservable(playListChangedClass)
  }

  fun registerListChanged(): Observable<DataListChanged> {
    return RxBus.toObservable(DataListChanged::class.java)
  }

  fun registerPlayerStateChanged(): Observable<PlayerStateChanged> {
    return RxBus.toObservable(PlayerStateChanged::class.java)
  }

  fun registerPlayerProgress(): Observable<PlayerProgress> {
    return RxBus.toObservable(PlayerProgress::class.java)
  }

  fun registerPlayingChanged(): Observable<PlayingChanged> {
    return RxBus.toObservable(PlayingChanged::class.java)
  }

  private fun notifyPlayingChanged() {
    RxBus.post(PlayingChanged(isPlaying))
  }

  abstract fun getAppContext(): Application

  abstract fun createPlayer(): IStatePlayer

  private fun onStatusChanged(afterState: Int) {

    // Other states are only forwarded as PlayerStateChanged by the listener in init and need no
    // action here.
    when (afterState) {
      31 -> {
        if (isPlaying) {
          mConsequentErrorSkipCount = 0
          mPlayList.nextPlayItem()
        }
      }
      1 -> {
        if (isPlaying) {
          // On state 1 the player is brought in line with isPlaying, starting it if playing was
          // requested and pausing it otherwise.
          mPlayer.start()
        } else {
          mPlayer.pause()
        }
      }
      -1 -> {
        if (isPlaying) {
          // Example: five errors in a row each skip to the following item; the sixth pauses
          // playback.
          mConsequentErrorSkipCount++
          if (mConsequentErrorSkipCount > 5) {
            pause()
          } else {
            mPlayList.next()
          }
        }
      }
    }
  }


  private fun connectService() {
    Log.i(javaClass.simpleName, "connecting to play service")
  }

  init {
    mPlayer.setStateChangeListener(object : IStatePlayer.OnStateChangeListener {
      override fun onStateChanged(afterState: Int) {
        RxBus.post(PlayerStateChanged(afterState))
        onStatusChanged(afterState)
      }
    })

    // Ticks every 500 ms on the main thread and reads position, duration and buffer from the
    // player on each tick.
    mUpdateTimeTask =
      Observable.interval(PROGRESS_UPDATE_TIME, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers
        .mainThread()).subscribe(object : Consumer<Long> {
        override fun accept(t: Long) {
          RxBus.post(PlayerProgress(getCurrentPosition(), getCurrentDuration(),
            getCurrentBufferPercent()))
        }
      })

    mPlayList.playDataListChangedListener = object : PlayDataList.PlayDataListChangedListener<T> {
      override fun onDataListChanged() {
        RxBus.post(DataListChanged())
      }

      override fun onCurrentItemChanged(previous: T?, current: T?, next: T?, forced: Boolean) {
        // Compares ids, not references, so an item with the same id is reopened only when the list
        // forces the change, as next, previous and nextPlayItem do.
        val changed = current?.id != mCurrentMusic?.id
        if (current == null) {
          // An empty queue releases the player instead of opening anything.
          mPlayer.release()
        } else if (forced || changed) {
          openMusic(current)
        }
        // The outgoing item is kept so subscribers receive both the old and the new current item;
        // the previous item is read from the list after the change.
        val lastCurrent = mCurrentMusic
        mCurrentMusic = current
        RxBus.post(PlayListChanged(current, changed, getPrevious(), next, forced, lastCurrent))
      }
    }

    connectService()
  }
}
