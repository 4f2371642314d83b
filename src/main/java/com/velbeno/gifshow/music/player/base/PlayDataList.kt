/*
 * Holds a music queue as a map from id to item plus an ordered list of ids, and derives from these
 * a play list whose order depends on the play mode. Every edit rebuilds the play list through
 * refreshPlayList, which reports the previous, current and next items to the listener; edits to
 * the data also report a data change first. The current item is tracked by id and its position is
 * looked up on each call, so an id that is no longer in the play list resolves to the first entry.
 * Navigation wraps at both ends of the play list.
 */
package com.velbeno.gifshow.music.player.base

import com.velbeno.gifshow.music.data.MusicItem
import io.reactivex.disposables.Disposable
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * play data list
 */
class PlayDataList<T : MusicItem> {

  /**
   * Play mode values accepted by setPlayMode; single mode keeps list order and differs from list
   * mode only in nextPlayItem.
   */
  companion object {
    const val PLAY_MODE_LIST = 0L
    const val PLAY_MODE_RANDOM = 2L
    const val PLAY_MODE_SINGLE = 1L
  }

  interface PlayDataListChangedListener<in T> {
    fun onDataListChanged()
    fun onCurrentItemChanged(prev: T?, current: T?, next: T?, forceUpdate: Boolean = false)
  }

  @Retention(AnnotationRetention.SOURCE)
  annotation class PlayMode

  /**
   * Items keyed by id. mDataList keeps the order the user sees, mPlayList keeps the order used for
   * navigation, and both hold only ids.
   */
  private var mDataHashMap = HashMap<String, T>()
  private var mDataList = ArrayList<String>()
  private var mPlayList = ArrayList<String>()

  private var mCurrentKey = ""
  private val DATA_SAVE_SEPARATOR = ","

  @PlayMode
  private var mPlayMode = 0L

  private var mDataLoadDispose: Disposable? = null
  private var mDataSaveDispose: Disposable? = null

  public var playDataListChangedListener: PlayDataListChangedListener<T>? = null

  val isLoop = true

  init {
    initData()
  }

  private fun getStringKey(item: T) = item.id

  private fun initData() {
  }

  private fun saveDataList() {
  }

  fun getDataList(): List<T> {
    val list = ArrayList<T>()
    mDataList.forEach { item ->
      mDataHashMap[item]?.apply {
        list.add(this)
      }
    }
    return list
  }

  private fun getItem(pos: Int): T? {
    if (mPlayList.isEmpty()) {
      return null
    }
    return mDataHashMap[mPlayList[getPlayListPos(pos)]]
  }

  /**
   * Wraps an offset of one step past either end: with 4 entries, -1 maps to 3 and 4 maps to 0.
   * With one entry, next and previous both return that same entry.
   */
  private fun getPlayListPos(dataListPos: Int): Int {
    val playListSize = mPlayList.size
    return if (playListSize > 0) {
      (playListSize + dataListPos) % playListSize
    } else {
      0
    }
  }

  private fun notifyCurrentItemChanged(fromUser: Boolean = false) {
    playDataListChangedListener?.apply { onCurrentItemChanged(getPreviousItem(), getCurrent(), getNextItem(), fromUser) }
  }

  fun getCurrent(): T? {
    return getItem(getPlayPos())
  }

  fun getNextItem(): T? {
    return getItem(getPlayPos() + 1)
  }

  fun getPreviousItem(): T? {
    return getItem(getPlayPos() - 1)
  }

  private fun getPlayPos(): Int {
    // indexOf gives -1 when the current id is absent, which clamps to the first play list entry.
    return Math.max(0, mPlayList.indexOf(mCurrentKey))
  }

  private fun notifyDataListChanged() {
    saveDataList()
    playDataListChangedListener?.apply { onDataListChanged() }
  }

  fun next(): T? {
    val next = getNextItem()
    if (next != null) {
      mCurrentKey = getStringKey(next)
      notifyCurrentItemChanged(true)
    }
    return next
  }

  fun nextPlayItem(): T? {
    return when (mPlayMode) {
      PLAY_MODE_SINGLE -> {
        // Single mode keeps the same item but reports it as a forced change, so the controller
        // opens it again.
        notifyCurrentItemChanged(true)
        getCurrent()
      }
      PLAY_MODE_LIST ->
        next()
      PLAY_MODE_RANDOM -> next()
      else -> next()
    }
  }

  fun previous(): T? {
    val pre = getPreviousItem()
    if (pre != null) {
      mCurrentKey = getStringKey(pre)
      notifyCurrentItemChanged(true)
    }
    return pre
  }

  fun update(items: List<T>, current: Int) {
    mDataLoadDispose?.apply {
      if (!this.isDisposed) {
        this.dispose()
        mDataLoadDispose = null
      }
    }
    mDataHashMap.clear()
    mDataList.clear()
    if (items.isNotEmpty()) {
      items.forEach {
        val key = getStringKey(it)
        mDataHashMap[key] = it
        mDataList.add(key)
      }
      // An index outside 1 to size-1 falls back to the first item: with 3 items and current 5, the
      // first item becomes current. With an empty input the old id is kept, but lookups on the
      // empty lists then find nothing.
      mCurrentKey = if (current > 0 && current < mDataList.size) mDataList[current] else
        mDataList[0]
    }
    notifyDataListChanged()
    refreshPlayList()
  }

  fun addToBottom(newItems: List<T>) {
    mDataLoadDispose?.apply {
      if (!this.isDisposed) {
        this.dispose()
        mDataLoadDispose = null
      }
    }
    if (newItems.isEmpty()) {
      return
    }
    if (mDataList.isEmpty()) {
      mCurrentKey = ""
    }
    val insertList = newItems.map { item ->
      val songUniqueId = getStringKey(item)
      mDataHashMap[songUniqueId] = item
      return@map songUniqueId
    }
    val newList = ArrayList<String>()
    newList.addAll(insertList)
    // Ids already queued keep their place and are not appended again, though their map entry now
    // holds the new item.
    newList.removeAll(mDataList)
    mDataList.addAll(newList)
    // Keeps the current id if it is still queued, otherwise falls back to the first id; the early
    // return guarantees a non-empty list, so the index is valid.
    mCurrentKey = mDataList[Math.max(0, mDataList.indexOf(mCurrentKey))]
    notifyDataListChanged()
    refreshPlayList()
  }

  fun addToNext(newItems: List<T>) {
    mDataLoadDispose?.apply {
      if (!this.isDisposed) {
        this.dispose()
        mDataLoadDispose = null
      }
    }
    if (newItems.isEmpty()) {
      return
    }
    if (mDataList.isEmpty()) {
      mCurrentKey = ""
    }
    val insertList = newItems.map { item ->
      val songUniqueId = getStringKey(item)
      mDataHashMap[songUniqueId] = item
      return@map songUniqueId
    }
    val newList = ArrayList<String>()
    newList.addAll(insertList)
    val curPos = mDataList.indexOf(mCurrentKey)
    // With no current id the new items go to the front, and when the current item is last they are
    // moved to the end.
    if (curPos < 0) {
      mDataList.removeAll(newList)
      mDataList.addAll(0, newList)
    } else if (curPos >= mDataList.size - 1) {
      mDataList.removeAll(newList)
      mDataList.addAll(newList)
    } else {
      // Example: with a,b,c,d and current b, adding d,x gives a,b,d,x,c, because inserted ids are
      // filtered out of both halves first.
      val toCurrent = mDataList.subList(0, curPos + 1).filter { !newList.contains(it) }
      val fromCurrent = mDataList.subList(curPos + 1, mDataList.size).filter { !newList.contains(it) }
      mDataList.clear()
      mDataList.addAll(toCurrent)
      mDataList.addAll(newList)
      mDataList.addAll(fromCurrent)
    }
    mCurrentKey = mDataList[Math.max(0, mDataList.indexOf(mCurrentKey))]
    notifyDataListChanged()
    refreshPlayList()
  }

  fun remove(uniqueId: String) {
    if (mCurrentKey == uniqueId) {
      // Moving off the removed item first lets playback continue with what followed it. With a
      // single item, next is the item itself, so the queue ends up empty and listeners receive a
      // null current.
      val next = getNextItem()
      if (next != null) {
        mCurrentKey = getStringKey(next)
      }
    }
    mDataHashMap.remove(uniqueId)
    mDataList.remove(uniqueId)
    notifyDataListChanged()
    refreshPlayList()
  }

  fun setPlayMode(@PlayMode playMode: Long) {
    if (playMode != mPlayMode) {
      mPlayMode = playMode
      refreshPlayList()
    }
  }

  fun getPlayMode(): Long {
    return mPlayMode
  }

  fun setCurrentId(uniqueId: String): Boolean {
    if (mDataList.contains(uniqueId)) {
      mCurrentKey = uniqueId
      refreshPlayList()
      return true
    }
    return false
  }

  private fun refreshPlayList() {
    mPlayList.clear()
    when (mPlayMode) {
      PLAY_MODE_LIST -> mPlayList.addAll(mDataList)
      PLAY_MODE_RANDOM -> {
        mPlayList.addAll(mDataList)
        // Random mode shuffles all other ids and pins the current id at index 0, so the current
        // item stays current and the rest follow in random order.
        mPlayList.remove(mCurrentKey)
        mPlayList.shuffle()
        mPlayList.add(0, mCurrentKey)
      }
      PLAY_MODE_SINGLE -> mPlayList.addAll(mDataList)
    }
    // Reported as an unforced change, so the controller opens the item only when its id differs
    // from the one it last saw.
    notifyCurrentItemChanged()
  }
}
