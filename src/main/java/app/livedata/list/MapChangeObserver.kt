/*
 * Turns each ListHolder update of a source list into the same operation on a target list and maps
 * items with mapFunction. The old value is the target's current item for CHANGE and null
 * otherwise.
 */
package app.livedata.list

import androidx.lifecycle.Observer
import com.kuaishou.kotlin.livedata.ListHolder

internal class MapChangeObserver<X : Any?, Y : Any?>(private val target: ListLiveData2<Y>, private val mapFunction: (v: X, old: Y?) -> Y?) : Observer<ListHolder<X>> {

  override fun onChanged(holder: ListHolder<X>) {
    // Update types not listed are ignored.
    when (holder.updateType) {
      ListHolder.UpdateType.INSERT -> target.addItem(mapFunction(holder.list[holder.position], null), holder.position, holder.payload)
      ListHolder.UpdateType.CHANGE -> {
        target.setItem(holder.position, mapFunction(holder.list[holder.position], target[holder.position]), holder.payload)
      }
      ListHolder.UpdateType.REMOVE -> {
        target.removeAt(holder.position, holder.payload)
      }
      ListHolder.UpdateType.CHANGE_ALL -> {
        // A full replacement maps every item with no previous value and forwards the source
        // payload.
        target.changeAll(holder.list.map { mapFunction(it, null) }, holder.payload)
      }
      else -> {
      }
    }
  }
}
