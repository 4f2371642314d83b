/*
 * Consumes every Enter key event, down and up alike, and lets all other keys through.
 */
package app.publish.edit

import android.view.KeyEvent
import android.view.View

object EnterKeyListener : View.OnKeyListener{
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_ENTER
    }
}
