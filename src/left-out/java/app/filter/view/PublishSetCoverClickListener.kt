/*
 * On a click, dispatches a SetCoverAction to the global store with the cover view's URI, or with
 * an empty string when that URI is null.
 */
package app.filter.view

import android.view.View
import app.redux.AppStoreHolder
import app.interaction.action.SetCoverAction
import com.zensarel.hlg.ui.components.publish.PublishSetCoverTextView

class PublishSetCoverClickListener(private val coverView: PublishSetCoverTextView) : View.OnClickListener{
    override fun onClick(view: View?) {
        AppStoreHolder.store.dispatch(SetCoverAction(coverView.getUri()?: ""))
    }
}
