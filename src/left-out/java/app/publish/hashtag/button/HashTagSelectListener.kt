/*
 * Opens the button's hashtag picker on click and writes the picked tag back onto the button.
 */
package app.publish.hashtag.button

import android.content.Context
import android.view.View
import com.zensarel.hlg.ui.publish.hashtag.button.HashTagButton

class HashTagSelectListener(val button: HashTagButton, val context: Context) :View.OnClickListener{
    override fun onClick(v: View?) {
        button.customOnClickListener?.invoke()
        // The picked tag is stored on the button before changeCallBack fires, so the callback sees
        // the updated hashTag.
        button.showRequestFragment(button.hashTag, context, button.creationId, button.workType){four ->
            button.hashTag = four
            button.changeCallBack.invoke(four)
        }
    }
}
