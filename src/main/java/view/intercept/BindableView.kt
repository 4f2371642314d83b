/*
 * A view that binds a ViewItem at a given position and exposes its View.
 */
package view.intercept

import android.content.Context
import android.view.View

interface BindableView {
    
    fun bind(context: Context, position: Int, item: ViewItem)
    
    fun getView(): View
    
}
