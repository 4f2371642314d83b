/*
 * Forwards a row click to the item's clickListener with that item's hashTag.
 */
package app.publish.hashtag.recommend.item

import android.view.View

class HashTagItemClickListener(
    val item: HashTagItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        item.clickListener.invoke(item.hashTag)
    }
}
