/*
 * A TextView whose scrollTo ignores every call, so its content always stays at the scroll origin;
 * it is open so other views can extend it.
 */
package com.zensarel.hlg.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class PreventScrollTextView : AppCompatTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

    }

    /**
     * View.scrollBy also calls scrollTo, so it has no effect either.
     */
    override fun scrollTo(x: Int, y: Int) {
        //Prevent scroll
    }

}
