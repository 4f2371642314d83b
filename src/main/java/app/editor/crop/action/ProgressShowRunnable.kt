/*
 * Shows the progress fragment on the host activity's fragment manager under the tag
 * CropViewBinder; the activity must still be attached when this runs.
 */
package app.editor.crop.action

import com.velbeno.gifshow.fragment.AttrAnimProgressFragment

class ProgressShowRunnable(
    private val binder: CropPreActionListener,
    private val fragment: AttrAnimProgressFragment
) : Runnable {
    override fun run() {
        fragment.show(binder.viewHolder.fragment.activity!!.supportFragmentManager, "CropViewBinder")
    }
}
