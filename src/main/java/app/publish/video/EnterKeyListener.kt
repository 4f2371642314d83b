/*
 * Consumes every Enter key event, both down and up, by returning true; all other keys pass
 * through.
 */
package app.publish.video

import android.view.KeyEvent
import android.view.View

object EnterKeyListener : View.OnKeyListener {
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_ENTER
    }
}
