/*
 * Flips a shared expanded flag on each click and calls collapseVideos or expandVideos for this
 * position.
 */
package app.profile.collection.card

import android.view.View
import com.zensarel.hlg.ui.main.content.profile.aicollection.ProfileCollectionView
import kotlin.jvm.internal.Ref

class ToggleClickListener(
    private val collectionView: ProfileCollectionView,
    private val expanded: Ref.BooleanRef, private val position: Int
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        // The flag is set before the call, so any holder of the same Ref already sees the new
        // state.
        if (expanded.element) {
            expanded.element = false
            collectionView.collapseVideos(position)
        } else {
            expanded.element = true
            collectionView.expandVideos(position)
        }
    }
}
