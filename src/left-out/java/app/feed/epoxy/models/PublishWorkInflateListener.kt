/*
 * When the stub inflates, attaches PublishClickListener to the publish work text. The lookup goes
 * through the fragment's root view, not the inflated view passed in.
 */
package app.feed.epoxy.models

import android.view.View
import android.view.ViewStub
import androidx.appcompat.widget.AppCompatTextView
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.main.content.profile.PublishedFragment

class PublishWorkInflateListener(private val fragment: PublishedFragment) : ViewStub.OnInflateListener {

    override fun onInflate(stub: ViewStub?, view: View?) {
        fragment.requireView().findViewById<AppCompatTextView>(ViewIds.publishWork).setOnClickListener(PublishClickListener)
    }
}
