/*
 * Mirrors each update of a source list into a mapped target list, calling a hook with the source
 * holder before any mapping happens.
 */
package app.livedata.list

import androidx.lifecycle.Observer
import com.kuaishou.kotlin.livedata.ListHolder

internal class HookedMapChangeObserver<X : Any?, Y : Any?>(
  private val hook: (ListHolder<X>) -> Any,
  private val target: ListLiveData2<Y>,
  private val mapFunction: (v: X, old: Y?) -> Y?
) : Observer<ListHolder<X>> {
  override fun onChanged(holder: ListHolder<X>) {
    // The hook runs first on every update, including update types the when below ignores.
    hook(holder)
    when (holder.updateType) {
      ListHolder.UpdateType.INSERT -> target.addItem(mapFunction(holder.list[holder.position], null), holder.position, holder.payload)
      // The target's current item at that index is passed as old, so the map can reuse it; an
      // out-of-range index gives null, and setItem then does nothing.
      ListHolder.UpdateType.CHANGE -> target.setItem(holder.position, mapFunction(holder.list[holder.position], target[holder.position]), holder.payload)
      ListHolder.UpdateType.REMOVE -> target.removeAt(holder.position, holder.payload)
      ListHolder.UpdateType.CHANGE_ALL -> target.changeAll(holder.list.map { mapFunction(it, null) })
      else -> {
      }
    }
  }
}
