/*
 * On click, clears the button's scrolling flag first and then hides the button, so hide already
 * sees the flag false.
 */
package app.hashtag.chat

import android.view.View
import com.zensarel.hlg.ui.components.hashtag.HashTagChatButton

class ClickResetListener(
    private val button: HashTagChatButton
) : View.OnClickListener {

    override fun onClick(v: View?) {
        button.scrolling.set(false)
        button.hide()
    }
}
