/*
 * Declares the callbacks a filter panel raises on swipes, taps, selection, intensity changes, item
 * display and view teardown. Every method has an empty default body, so implementers override only
 * the events they need.
 */
package com.velbeno.gifshow.prettify.filter.interfaces

import android.util.SparseArray
import android.view.View
import com.velbeno.gifshow.model.FilterConfig
import com.velbeno.gifshow.prettify.v4.magic.filter.FilterSelectSource

interface IFilterEventListener {

    fun onFilterDestroyView(stringFilterConfigMap: SparseArray<FilterConfig>) {}

    fun onSwipePrevious() {}

    fun onSwipeNext() {}

    fun onTouchViewClick() {}

    fun onStopTrackingTouch(config: FilterConfig) {}

    fun onItemSelect(position: Int, oldConfig: FilterConfig, source: FilterSelectSource) {}

    fun onIntensityChanged(filterConfig: FilterConfig) {}

    fun onItemShow(view: View, position: Int, config: FilterConfig) {}
}
