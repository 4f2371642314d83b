/*
 * When run, makes the guide's primary button visible; its label and selected state stay as they
 * were.
 */
package app.guide

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.guide.NewUserGuideActivity

class ShowNextButtonRunnable(private val activity: NewUserGuideActivity) : Runnable {
    override fun run() {
        activity.findViewById<AppCompatButton>(ViewIds.informationGuideButton).visibility = View.VISIBLE
    }
}
