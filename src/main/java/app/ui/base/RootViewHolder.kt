/*
 * Keeps a root view for subclasses and offers attach and detach hooks that do nothing unless
 * overridden.
 */
package app.ui.base

import android.view.View

open class RootViewHolder(rootView: View) {
    @JvmField
    val mRootView: View = rootView

    fun getMRootView(): View = mRootView

    open fun onAttach() = Unit

    open fun onDetach() = Unit
}
