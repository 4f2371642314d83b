package app.at.wrapper

import android.view.KeyEvent
import android.widget.TextView
import com.zensarel.hlg.base.at.AtEditText

class AtEditorActionListener(private val editText: AtEditText) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Consume the action once the text has reached five lines
        if (editText.lineCount >= 5) {
            return true
        }
        return false
    }
}
