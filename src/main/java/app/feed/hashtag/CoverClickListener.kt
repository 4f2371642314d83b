/*
 * Passes every click on its view to the owning model's coverClick lambda.
 */
package app.feed.hashtag

import android.view.View

class CoverClickListener(private val owner: HashTagCardModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.coverClick()
    }
}
