/*
 * Runs the title model's action, if any, when its view is tapped.
 */
package app.tagsearch.brand.click

import android.view.View

class BrandActionClickListener(private val model: TagSearchTitleModel) : View.OnClickListener {
    override fun onClick(v: View) {
        model.action?.invoke()
    }
}
