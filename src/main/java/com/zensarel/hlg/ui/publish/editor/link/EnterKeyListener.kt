/*
 * Swallows Enter key events, both down and up, so the view never handles them; all other keys pass
 * through.
 */
package com.zensarel.hlg.ui.publish.editor.link

import android.view.KeyEvent
import android.view.View

object EnterKeyListener : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_ENTER
    }

}
