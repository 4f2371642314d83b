/*
 * Wraps a ListHolder in a MediatorLiveData. Each mutator changes the holder in place and then
 * reassigns the same object, so observers get the holder with the update type it recorded. The
 * companion builds derived lists that follow a source list through an observer that maps items.
 */
package app.livedata.list

import androidx.lifecycle.MediatorLiveData
import com.kuaishou.kotlin.livedata.ListHolder
import com.velbeno.utility.Log

class ListLiveData2<T : Any?>(listHolder: ListHolder<T> = ListHolder()) : MediatorLiveData<ListHolder<T>>() {
  /**
   * Returns null for an out-of-range index or when no value is set, e.g. get(3) on a 3-item list.
   */
  operator fun get(i: Int): T? = if (i < 0 || i >= (value?.list?.size ?: 0)) null else value?.list?.get(i)

  operator fun set(i: Int, item: T?) = setItem(i, item)

  /**
   * -1 means no holder is set, so it differs from an empty list's 0.
   */
  val size
    get() = value?.size() ?: -1

  fun changeAll(allItem: List<T?>, payload: Any? = null) {
    Log.d("ListLiveData", "changeAll allItem=$allItem")
    @Suppress("UNCHECKED_CAST")
    value?.replaceAll(allItem as List<T>, payload)
    // Reassigning the same object makes LiveData dispatch again; without it, the in-place change
    // stays unseen by observers.
    value = value
  }

  fun addItem(item: T?, position: Int = value?.size() ?: 0, payload: Any? = null) {
    Log.d("ListLiveData", "add item=[$item], position=[$position]")
    value?.insertAt(item as T, position, payload)
    value = value
  }

  fun removeAt(position: Int, payload: Any? = null) {
    Log.d("ListLiveData", "removeAt position=[$position]")
    value?.removeAt(position, payload)
    value = value
  }

  fun setItem(position: Int, item: T?, payload: Any? = null) {
    Log.d("ListLiveData", "setItem item=[$item], position=[$position]")
    // Out-of-range positions are silently ignored, e.g. position 3 on a 3-item list.
    if (position < 0 || position >= (value?.list?.size ?: 0)) return
    value?.setAt(position, item as T, payload)
    value = value
  }

  init {
    // The initial holder is marked CHANGE_ALL, so a mapping observer first copies the whole list.
    listHolder.updateType = ListHolder.UpdateType.CHANGE_ALL
    value = listHolder
  }

  companion object ListLiveDataFactory {
    fun <X : Any?, Y : Any?> map(source: ListLiveData2<X>, mapFunction: (v: X, old: Y?) -> Y?): ListLiveData2<Y> {
      val d = ListLiveData2<Y>()
      // MediatorLiveData only observes the source while d itself is active.
      d.addSource(source, MapChangeObserver(d, mapFunction))
      return d
    }

    fun <X, Y> mapWithHook(
      source: ListLiveData2<X>,
      mapFunction: (v: X, old: Y?) -> Y?,
      beforeUpdateHookFunc: (ListHolder<X>) -> Any
    ): ListLiveData2<Y> {
      val d = ListLiveData2<Y>()
      d.addSource(source, HookedMapChangeObserver(beforeUpdateHookFunc, d, mapFunction))
      return d
    }
  }
}
