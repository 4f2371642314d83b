/*
 * Forwards non-empty location arrays to the app store as a list in a LocationBarUpdateAction;
 * empty arrays dispatch nothing.
 */
package app.main.feed

import androidx.lifecycle.Observer
import app.redux.AppStoreHolder
import app.interaction.action.LocationBarUpdateAction
import com.zensarel.hlg.model.poi.LocationItem

object LocationsObserver:Observer<Array<LocationItem>>{
    override fun onChanged(t: Array<LocationItem>?) {
        if (t!!.isNotEmpty()){
            AppStoreHolder.store.dispatch(LocationBarUpdateAction(t.toList()))
        }
    }
}
