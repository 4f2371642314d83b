/*
 * Calls the bound item's click callback with its hashtag.
 */
package app.hashtag.subgroup

import android.view.View

class HashTagItemClickListener(
    private val item: HashTagItem
): View.OnClickListener {
    override fun onClick(view: View?) {
        item.clickListener(item.hashTag)
    }
}
