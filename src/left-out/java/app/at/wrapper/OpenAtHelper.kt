/*
 * Opens the At picker behind a login check. It reuses the headless OpenAtFragment tagged "open_at"
 * when one exists, or adds a new one under that tag.
 */
package app.at.wrapper

import androidx.fragment.app.FragmentManager
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.base.at.OpenAtFragment
import com.zensarel.hlg.model.main.feed.Author

internal object OpenAtHelper {

    fun show(fm: FragmentManager, callback: (Author) -> Unit) {
        if (UserManager.requireLogin()) {
            val atFragment = fm.findFragmentByTag("open_at")
            if (atFragment is OpenAtFragment) {
                // The listener is replaced on reuse, so only the latest caller receives the chosen
                // Author.
                atFragment.authorListener = callback
                atFragment.openAtActivity()
            } else {
                // A new fragment gets its callback before being added, so the callback is in place
                // when the picker starts.
                val frag = OpenAtFragment()
                frag.authorListener = callback
                fm.beginTransaction().apply {
                    add(frag, "open_at")
                    commit()
                }
            }
        }
    }
}
