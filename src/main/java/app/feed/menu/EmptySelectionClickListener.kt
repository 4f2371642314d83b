/*
 * Click listener that triggers the owner's cover click only when the title holds no text
 * selection.
 */
package app.feed.menu

import android.view.View

class EmptySelectionClickListener(
    private val owner: MultiFeedBinder,
    private val holder: MultiFeedBinder.ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Both ends at -1 means there is no selection, so a tap that ends a selection does not
        // open the cover.
        if (holder.title.selectionStart == -1 && holder.title.selectionEnd == -1) {
            owner.fireCoverClick()
        }
    }
}
