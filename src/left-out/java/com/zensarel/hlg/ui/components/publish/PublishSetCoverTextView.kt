/*
 * A text view that shows a selected or unselected cover icon. It compares the image URI of the
 * store's set-cover state with its own uri. It subscribes to that state slice while attached, with
 * skipRepeats, and unsubscribes on detach. Clicks go to PublishSetCoverClickListener.
 */
package com.zensarel.hlg.ui.components.publish

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.client.core.R
import app.redux.AppStoreHolder
import app.publish.state.SetCoverState
import app.filter.view.PublishSetCoverClickListener
import org.rekotlin.StoreSubscriber

class PublishSetCoverTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr),
    StoreSubscriber<SetCoverState?> {

    /**
     * Changing uri does not redraw the icon; the new value is used only when the next distinct
     * set-cover state arrives.
     */
    var uri : String? = null

    init {
        setOnClickListener(PublishSetCoverClickListener(this))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AppStoreHolder.store.subscribe(this) {
            it.select { state ->
                state.setCoverState
            }.skipRepeats()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppStoreHolder.store.unsubscribe(this)
    }

    /**
     * If imageUri equals uri the selected icon is shown, otherwise the plain one. A null state
     * with a null uri counts as equal, so it shows the selected icon.
     */
    override fun newState(state: SetCoverState?) {
        if (state?.imageUri != uri) {
            setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_publish_setcover), null, null, null)
        } else {
            setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_publish_setcover_selected), null, null, null)
        }
    }
}
