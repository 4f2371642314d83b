/*
 * Forwards taps on the cover layout to the adapter's cover-click callback with its position.
 */
package app.feed.cover2

import android.view.View

internal class CoverClickListener(val adapter : FeedCoverAdapter): View.OnClickListener{
    override fun onClick(view: View) {
        adapter.invokeCoverClick()

    }
}
