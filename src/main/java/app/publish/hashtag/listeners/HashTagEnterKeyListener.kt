/*
 * Returns true for Enter, consuming both its down and up events; other keys pass through.
 */
package app.publish.hashtag.listeners

import android.view.KeyEvent
import android.view.View

object HashTagEnterKeyListener : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_ENTER
    }
}
