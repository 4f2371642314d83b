/*
 * Replaces the adapter's ratio options with each list the view model publishes and redraws the
 * whole list.
 */
package app.editor.crop.action

import androidx.lifecycle.Observer
import app.editor.crop.adapter.RatioAdapter
import app.editor.crop.option.RatioOption

class RatioListObserver<T>(private val adapter: RatioAdapter) : Observer<List<RatioOption>> {
    override fun onChanged(list: List<RatioOption>) {
        adapter.setList(list)
        adapter.notifyDataSetChanged()
    }
}
