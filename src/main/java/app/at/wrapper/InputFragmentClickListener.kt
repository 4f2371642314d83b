/*
 * Turns a click into a setNeedSendAndHide call on the given InputFragment.
 */
package app.at.wrapper

import android.view.View
import com.zensarel.hlg.base.at.InputFragment

class InputFragmentClickListener(private val fragment: InputFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.setNeedSendAndHide()
    }
}
