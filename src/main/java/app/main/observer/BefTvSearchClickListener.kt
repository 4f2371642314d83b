/*
 * A click on the attached view sets the channel view model's loading flag to true.
 */
package app.main.observer

import android.view.View
import com.zensarel.hlg.ui.main.BefTvFragment

class BefTvSearchClickListener(private val fragment: BefTvFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.channelViewModel.loading.value = true
    }
}
