/*
 * Singleton click handler that wipes the stored location history whenever its view is tapped.
 */
package app.location.model

import android.view.View
import app.common.LocationHistoryManager

object HistoryClearClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        LocationHistoryManager.resetHistory()
    }
}
