/*
 * Click handler that clears the button's hashtag and reports null through its change callback.
 */
package app.publish.hashtag.button

import android.view.View
import com.zensarel.hlg.ui.publish.hashtag.button.HashTagButton

class ClearHashTagListener(val button: HashTagButton) : View.OnClickListener {
    override fun onClick(v: View?) {
        button.hashTag = null
        button.changeCallBack.invoke(null)
    }
}
