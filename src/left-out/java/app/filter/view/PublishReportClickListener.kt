/*
 * On a click, reads the publishing model state from the global store and starts the publish
 * process with its craftId, its sessionId and false.
 */
package app.filter.view

import android.content.Context
import android.view.View
import app.redux.AppStoreHolder
import app.publish.state.AppState
import app.publish.manager.PublishController

class PublishReportClickListener(private val context: Context) : View.OnClickListener {
    override fun onClick(view: View?) {
        val state = (AppStoreHolder.store.state as AppState).publishingModelState
        // A null publishing state turns the click into a no-op.
        state?.run {
            PublishController.startProcess(context, craftId, this.sessionId, false)
        }
    }
}
