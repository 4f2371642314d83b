/*
 * An Epoxy holder that exposes the title TextView, which tab models fill and make clickable.
 */
package app.home.feed.recommend.tabs

import android.widget.TextView

import butterknife.R

import app.common.ViewHolderBase

class TabTitleHolder : ViewHolderBase() {
    val titleView by bindView<TextView>(R.id.title)
}
