/*
 * Passes each title change, possibly null, to the controller's title.
 */
package app.publish.callbacks

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.publish.controller.MainImageListController

class TitleObserver(private val controller: MainImageListController) :Observer<String> {
    override fun onChanged(it: String?) {
        controller.title=it

    }
}
