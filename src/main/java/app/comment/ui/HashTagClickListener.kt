/*
 * Opens the hashtag screen with the model's hashTagName and tagText; clicks do nothing while
 * hashTagName is null.
 */
package app.comment.ui

import android.view.View
import com.zensarel.hlg.ui.hashtag.HashTagActivity

class HashTagClickListener(val model: ProfileTagModel) : View.OnClickListener {
    override fun onClick(v: View?) {

        if (model.hashTagName != null) {
            HashTagActivity.navigate(model.hashTagName!!, model.tagText)
        }
    }
}
